// Stand-in for Play services auth's ProxyRequest (its credentials and proxy types are not in any served play-services-auth): keeps what its parcel creator read.
package com.google.android.gms.auth.api.proxy;

import android.os.Bundle;
import android.os.Parcelable;

import auth.proxy.parcel.ProxyRequestCreator;

public class ProxyRequest {
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new ProxyRequestCreator();

    public final int version;
    public final String url;
    public final int httpMethod;
    public final long timeoutMillis;
    public final byte[] body;
    public final Bundle headers;

    public ProxyRequest(int version, String url, int httpMethod, long timeoutMillis, byte[] body, Bundle headers) {
        this.version = version;
        this.url = url;
        this.httpMethod = httpMethod;
        this.timeoutMillis = timeoutMillis;
        this.body = body;
        this.headers = headers;
    }
}

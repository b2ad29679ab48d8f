// Stand-in for Play services auth's ProxyResponse (its credentials and proxy types are not in any served play-services-auth): keeps what its parcel creator read.
package com.google.android.gms.auth.api.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcelable;

import auth.proxy.parcel.ProxyResponseCreator;

public class ProxyResponse {
    public static final Parcelable.Creator<ProxyResponse> CREATOR = new ProxyResponseCreator();

    public final int version;
    public final int statusCode;
    public final PendingIntent pendingIntent;
    public final int retryWaitTimeMillis;
    public final Bundle headers;
    public final byte[] body;

    public ProxyResponse(int version, int statusCode, PendingIntent pendingIntent, int retryWaitTimeMillis, Bundle headers, byte[] body) {
        this.version = version;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.retryWaitTimeMillis = retryWaitTimeMillis;
        this.headers = headers;
        this.body = body;
    }
}

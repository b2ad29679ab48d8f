// Stand-in for Play services auth's IdToken (its credentials and proxy types are not in any served play-services-auth): keeps what its parcel creator read.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

import auth.credentials.parcel.IdTokenCreator;

public class IdToken {
    public static final Parcelable.Creator<IdToken> CREATOR = new IdTokenCreator();

    public final String name;
    public final String id;

    public IdToken(String name, String id) {
        this.name = name;
        this.id = id;
    }
}

// Stand-in for Play services auth's Credential (its credentials and proxy types are not in any served play-services-auth): keeps what its parcel creator read.
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import android.os.Parcelable;

import java.util.ArrayList;

import auth.credentials.parcel.CredentialCreator;

public class Credential {
    public static final Parcelable.Creator<Credential> CREATOR = new CredentialCreator();

    public final String id;
    public final String name;
    public final Uri profilePictureUri;
    public final ArrayList<IdToken> idTokens;
    public final String password;
    public final String accountType;
    public final String eventId;
    public final String authenticatedSession;

    public Credential(String id, String name, Uri profilePictureUri, ArrayList<IdToken> idTokens, String password, String accountType, String eventId, String authenticatedSession) {
        this.id = id;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.idTokens = idTokens;
        this.password = password;
        this.accountType = accountType;
        this.eventId = eventId;
        this.authenticatedSession = authenticatedSession;
    }
}

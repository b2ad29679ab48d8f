// Stand-in for Play services auth's HintRequest (its credentials and proxy types are not in any served play-services-auth): keeps what its parcel creator read.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

import auth.credentials.parcel.HintRequestCreator;

public class HintRequest {
    public static final Parcelable.Creator<HintRequest> CREATOR = new HintRequestCreator();

    public final int version;
    public final CredentialPickerConfig credentialPickerConfig;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String[] accountTypes;
    public final boolean thirdFlag;
    public final String eventId;
    public final String authenticatedSession;

    /**
     * Arguments are kept as given, while Play services' HintRequest rejects a null picker config
     * and turns null account types into an empty array.
     */
    public HintRequest(int version, CredentialPickerConfig credentialPickerConfig, boolean firstFlag, boolean secondFlag, String[] accountTypes, boolean thirdFlag, String eventId, String authenticatedSession) {
        this.version = version;
        this.credentialPickerConfig = credentialPickerConfig;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.accountTypes = accountTypes;
        this.thirdFlag = thirdFlag;
        this.eventId = eventId;
        this.authenticatedSession = authenticatedSession;
    }
}

// Stand-in for Play services auth's CredentialRequest (its credentials and proxy types are not in any served play-services-auth): keeps what its parcel creator read.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

import auth.credentials.parcel.CredentialRequestCreator;

public class CredentialRequest {
    public static final Parcelable.Creator<CredentialRequest> CREATOR = new CredentialRequestCreator();

    public final int version;
    public final boolean firstFlag;
    public final String[] accountTypes;
    public final CredentialPickerConfig credentialPickerConfig;
    public final CredentialPickerConfig credentialPickerConfig2;
    public final boolean secondFlag;
    public final String eventId;
    public final String authenticatedSession;
    public final boolean thirdFlag;

    /**
     * This stub keeps every argument as given, while Play services' CredentialRequest rejects null
     * account types and puts a default CredentialPickerConfig in place of a null one.
     */
    public CredentialRequest(int version, boolean firstFlag, String[] accountTypes, CredentialPickerConfig credentialPickerConfig, CredentialPickerConfig credentialPickerConfig2, boolean secondFlag, String eventId, String authenticatedSession, boolean thirdFlag) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.accountTypes = accountTypes;
        this.credentialPickerConfig = credentialPickerConfig;
        this.credentialPickerConfig2 = credentialPickerConfig2;
        this.secondFlag = secondFlag;
        this.eventId = eventId;
        this.authenticatedSession = authenticatedSession;
        this.thirdFlag = thirdFlag;
    }
}

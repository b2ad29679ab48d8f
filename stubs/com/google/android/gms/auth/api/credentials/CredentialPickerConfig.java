// Stand-in for Play services auth's CredentialPickerConfig (its credentials and proxy types are not in any served play-services-auth): keeps what its parcel creator read.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

import auth.credentials.parcel.CredentialPickerConfigCreator;

public class CredentialPickerConfig {
    public static final Parcelable.Creator<CredentialPickerConfig> CREATOR = new CredentialPickerConfigCreator();

    public final int version;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int intValue;

    public CredentialPickerConfig(int version, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int intValue) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.intValue = intValue;
    }
}

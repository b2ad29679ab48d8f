// Stand-in for Play services Drive's CustomPropertyKey (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.metadata;

import android.os.Parcelable;

import drive.metadata.types.CustomPropertyKeyCreator;

public class CustomPropertyKey {
    public static final Parcelable.Creator<CustomPropertyKey> CREATOR = new CustomPropertyKeyCreator();

    public final String key;
    public final int visibility;

    public CustomPropertyKey(String key, int visibility) {
        this.key = key;
        this.visibility = visibility;
    }
}

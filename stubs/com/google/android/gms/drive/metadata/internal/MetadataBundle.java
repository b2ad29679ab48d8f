// Stand-in for Play services Drive's MetadataBundle (not served on Maven Central): its CREATOR reads what it holds from a plain parcel.
package com.google.android.gms.drive.metadata.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class MetadataBundle {
    public static final Parcelable.Creator<MetadataBundle> CREATOR = new Parcelable.Creator<MetadataBundle>() {
        @Override
        public MetadataBundle createFromParcel(Parcel in) {
            return new MetadataBundle(in.readBundle(MetadataBundle.class.getClassLoader()));
        }

        @Override
        public MetadataBundle[] newArray(int size) {
            return new MetadataBundle[size];
        }
    };

    public final Bundle values;

    public MetadataBundle(Bundle values) {
        this.values = values;
    }
}

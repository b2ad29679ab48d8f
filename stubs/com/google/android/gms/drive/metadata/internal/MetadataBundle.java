// Stand-in for Play services Drive's MetadataBundle (not served on Maven Central): what it holds is written to a plain parcel and read back by its CREATOR.
package com.google.android.gms.drive.metadata.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class MetadataBundle implements Parcelable {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }
}

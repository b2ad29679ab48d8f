// Stand-in for Play services Drive's Contents (not served on Maven Central): its CREATOR reads what it holds from a plain parcel.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public class Contents {
    public static final Parcelable.Creator<Contents> CREATOR = new Parcelable.Creator<Contents>() {
        @Override
        public Contents createFromParcel(Parcel in) {
            return new Contents(in.createByteArray());
        }

        @Override
        public Contents[] newArray(int size) {
            return new Contents[size];
        }
    };

    public final byte[] data;

    public Contents(byte[] data) {
        this.data = data;
    }
}

// Stand-in for Play services Drive's Contents (not served on Maven Central): what it holds is written to a plain parcel and read back by its CREATOR.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public class Contents implements Parcelable {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(data);
    }
}

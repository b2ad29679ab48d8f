// Stand-in for Play services Drive's DriveSpace (not served on Maven Central): what it holds is written to a plain parcel and read back by its CREATOR.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public class DriveSpace implements Parcelable {
    public static final Parcelable.Creator<DriveSpace> CREATOR = new Parcelable.Creator<DriveSpace>() {
        @Override
        public DriveSpace createFromParcel(Parcel in) {
            return new DriveSpace(in.readString());
        }

        @Override
        public DriveSpace[] newArray(int size) {
            return new DriveSpace[size];
        }
    };

    public final String name;

    public DriveSpace(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}

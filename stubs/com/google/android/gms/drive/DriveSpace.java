// Stand-in for Play services Drive's DriveSpace (not served on Maven Central): its CREATOR reads what it holds from a plain parcel.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public class DriveSpace {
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
}

// Stand-in for Play services Drive's DriveId (not served on Maven Central): its CREATOR reads what it holds from a plain parcel.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public class DriveId {
    public static final Parcelable.Creator<DriveId> CREATOR = new Parcelable.Creator<DriveId>() {
        @Override
        public DriveId createFromParcel(Parcel in) {
            return new DriveId(in.readString());
        }

        @Override
        public DriveId[] newArray(int size) {
            return new DriveId[size];
        }
    };

    public final String resourceId;

    public DriveId(String resourceId) {
        this.resourceId = resourceId;
    }
}

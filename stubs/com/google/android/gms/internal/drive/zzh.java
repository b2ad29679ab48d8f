// Stand-in for the Play services Drive event handle zzh (not served on Maven Central): what it holds is written to a plain parcel and read back by its CREATOR.
package com.google.android.gms.internal.drive;

import android.os.Parcel;
import android.os.Parcelable;

public class zzh implements Parcelable {
    public static final Parcelable.Creator<zzh> CREATOR = new Parcelable.Creator<zzh>() {
        @Override
        public zzh createFromParcel(Parcel in) {
            return new zzh(in.readLong());
        }

        @Override
        public zzh[] newArray(int size) {
            return new zzh[size];
        }
    };

    public final long handle;

    public zzh(long handle) {
        this.handle = handle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(handle);
    }
}

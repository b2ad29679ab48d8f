// Stand-in for Play services' BitmapTeleporter (play-services-basement is an AAR this build does not use): its CREATOR reads the bitmap from a plain parcel.
package com.google.android.gms.common.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class BitmapTeleporter {
    public static final Parcelable.Creator<BitmapTeleporter> CREATOR = new Parcelable.Creator<BitmapTeleporter>() {
        @Override
        public BitmapTeleporter createFromParcel(Parcel in) {
            return new BitmapTeleporter(in.readParcelable(Bitmap.class.getClassLoader()));
        }

        @Override
        public BitmapTeleporter[] newArray(int size) {
            return new BitmapTeleporter[size];
        }
    };

    public final Bitmap bitmap;

    public BitmapTeleporter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

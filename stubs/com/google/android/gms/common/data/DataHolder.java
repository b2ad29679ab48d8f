// Stand-in for Play services' DataHolder, here rows of values (play-services-basement is an AAR this build does not use): read from a plain parcel by its CREATOR.
package com.google.android.gms.common.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DataHolder {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel in) {
            return new DataHolder(in.createTypedArray(Bundle.CREATOR));
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    public final Bundle[] rows;

    public DataHolder(Bundle[] rows) {
        this.rows = rows;
    }
}

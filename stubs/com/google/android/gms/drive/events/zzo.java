// Stand-in for Play services Drive's zzo (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import drive.events.parcel.DataHolderEventCreator;

public class zzo {
    public static final Parcelable.Creator<zzo> CREATOR = new DataHolderEventCreator();

    public final DataHolder dataHolder;
    public final boolean flag;
    public final int value;

    public zzo(DataHolder dataHolder, boolean flag, int value) {
        this.dataHolder = dataHolder;
        this.flag = flag;
        this.value = value;
    }
}

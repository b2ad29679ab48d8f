// Stand-in for Play services Drive's zzt (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

import android.os.Parcelable;

import drive.events.parcel.IntEventCreator;

public class zzt {
    public static final Parcelable.Creator<zzt> CREATOR = new IntEventCreator();

    public final int value;

    public zzt(int value) {
        this.value = value;
    }
}

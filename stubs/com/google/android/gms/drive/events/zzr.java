// Stand-in for Play services Drive's zzr (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

import android.os.Parcelable;

import com.google.android.gms.internal.drive.zzh;

import drive.events.parcel.WrappedHandleCreator;

public class zzr {
    public static final Parcelable.Creator<zzr> CREATOR = new WrappedHandleCreator();

    public final zzh handle;

    public zzr(zzh handle) {
        this.handle = handle;
    }
}

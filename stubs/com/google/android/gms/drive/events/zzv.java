// Stand-in for Play services Drive's zzv (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

import android.os.Parcelable;

import com.google.android.gms.internal.drive.zzh;

import java.util.ArrayList;

import drive.events.parcel.HandleListCreator;

public class zzv {
    public static final Parcelable.Creator<zzv> CREATOR = new HandleListCreator();

    public final ArrayList<zzh> handles;

    public zzv(ArrayList<zzh> handles) {
        this.handles = handles;
    }
}

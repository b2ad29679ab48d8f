// Stand-in for Play services Drive's zzb (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

import android.os.Parcelable;

import drive.events.parcel.ChangeEventHolderCreator;

public class zzb {
    public static final Parcelable.Creator<zzb> CREATOR = new ChangeEventHolderCreator();

    public final zze spacesEvent;

    public zzb(zze spacesEvent) {
        this.spacesEvent = spacesEvent;
    }
}

// Stand-in for Play services Drive's zzx (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

import android.os.Parcelable;

import com.google.android.gms.drive.DriveSpace;

import java.util.ArrayList;

import drive.events.parcel.SpaceListEventCreator;

public class zzx {
    public static final Parcelable.Creator<zzx> CREATOR = new SpaceListEventCreator();

    public final ArrayList<DriveSpace> spaces;

    public zzx(ArrayList<DriveSpace> spaces) {
        this.spaces = spaces;
    }
}

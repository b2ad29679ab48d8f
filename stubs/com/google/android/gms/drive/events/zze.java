// Stand-in for Play services Drive's zze (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

import android.os.Parcelable;

import com.google.android.gms.drive.DriveSpace;

import java.util.ArrayList;

import drive.events.parcel.SpacesEventCreator;

public class zze {
    public static final Parcelable.Creator<zze> CREATOR = new SpacesEventCreator();

    public final int type;
    public final boolean flag;
    public final ArrayList<DriveSpace> spaces;

    public zze(int type, boolean flag, ArrayList<DriveSpace> spaces) {
        this.type = type;
        this.flag = flag;
        this.spaces = spaces;
    }
}

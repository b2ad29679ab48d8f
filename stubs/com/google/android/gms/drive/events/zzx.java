// Stand-in for Play services Drive's zzx (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

import com.google.android.gms.drive.DriveSpace;

import java.util.ArrayList;

public class zzx {
    public final ArrayList<DriveSpace> spaces;

    public zzx(ArrayList<DriveSpace> spaces) {
        this.spaces = spaces;
    }
}

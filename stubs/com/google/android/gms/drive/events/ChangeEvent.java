// Stand-in for Play services Drive's ChangeEvent (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;

import drive.events.parcel.ChangeEventCreator;

public class ChangeEvent {
    public static final Parcelable.Creator<ChangeEvent> CREATOR = new ChangeEventCreator();

    public final DriveId driveId;
    public final int changeFlags;

    public ChangeEvent(DriveId driveId, int changeFlags) {
        this.driveId = driveId;
        this.changeFlags = changeFlags;
    }
}

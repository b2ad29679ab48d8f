// Stand-in for Play services Drive's CompletionEvent (play-services-drive is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.drive.events;

import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import java.util.ArrayList;

import drive.events.parcel.CompletionEventCreator;

/**
 * Unlike Play services' CompletionEvent, this stub is not Parcelable and has no writeToParcel,
 * dismiss or snooze; it only holds eight public final fields.
 */
public class CompletionEvent {
    public static final Parcelable.Creator<CompletionEvent> CREATOR = new CompletionEventCreator();

    public final DriveId driveId;
    public final String accountName;
    public final ParcelFileDescriptor baseDescriptor;
    public final ParcelFileDescriptor modifiedDescriptor;
    public final MetadataBundle metadata;
    public final ArrayList<String> trackingTags;
    public final int status;
    public final IBinder releaseCallback;

    public CompletionEvent(DriveId driveId, String accountName, ParcelFileDescriptor baseDescriptor, ParcelFileDescriptor modifiedDescriptor, MetadataBundle metadata, ArrayList<String> trackingTags, int status, IBinder releaseCallback) {
        this.driveId = driveId;
        this.accountName = accountName;
        this.baseDescriptor = baseDescriptor;
        this.modifiedDescriptor = modifiedDescriptor;
        this.metadata = metadata;
        this.trackingTags = trackingTags;
        this.status = status;
        this.releaseCallback = releaseCallback;
    }
}

// Stand-in for Play Games' SnapshotContentsEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.snapshot;

import android.os.Parcelable;

import com.google.android.gms.drive.Contents;

import app.games.snapshot.SnapshotContentsCreator;

public class SnapshotContentsEntity {
    public static final Parcelable.Creator<SnapshotContentsEntity> CREATOR = new SnapshotContentsCreator();

    public final Contents contents;

    public SnapshotContentsEntity(Contents contents) {
        this.contents = contents;
    }
}

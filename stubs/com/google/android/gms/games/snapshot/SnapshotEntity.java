// Stand-in for Play Games' SnapshotEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.snapshot;

import android.os.Parcelable;

import app.games.snapshot.SnapshotEntityCreator;

public class SnapshotEntity {
    public static final Parcelable.Creator<SnapshotEntity> CREATOR = new SnapshotEntityCreator();

    public final SnapshotMetadataEntity metadata;
    public final SnapshotContentsEntity contents;

    public SnapshotEntity(SnapshotMetadataEntity metadata, SnapshotContentsEntity contents) {
        this.metadata = metadata;
        this.contents = contents;
    }
}

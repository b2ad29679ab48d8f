// Stand-in for Play Games' SnapshotEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.snapshot;

public class SnapshotEntity {
    public final SnapshotMetadataEntity metadata;
    public final SnapshotContentsEntity contents;

    public SnapshotEntity(SnapshotMetadataEntity metadata, SnapshotContentsEntity contents) {
        this.metadata = metadata;
        this.contents = contents;
    }
}

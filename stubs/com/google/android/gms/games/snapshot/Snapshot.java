// Stand-in for Play Games' Snapshot: h2() is getSnapshotContents, b2() getMetadata;
// toSnapshot() freezes it, getSnapshotData() gives its metadata.
package com.google.android.gms.games.snapshot;

public interface Snapshot {
    SnapshotContents h2();

    SnapshotMetadata b2();

    Snapshot toSnapshot();

    SnapshotMetadata getSnapshotData();
}

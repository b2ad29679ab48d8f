// Stand-in for Play Games' SnapshotMetadataRef (play-services-games is not served on Maven Central): keeps what it was built with.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.DataHolder;

public class SnapshotMetadataRef {
    public final DataHolder dataHolder;
    public final int row;

    public SnapshotMetadataRef(DataHolder dataHolder, int row) {
        this.dataHolder = dataHolder;
        this.row = row;
    }
}

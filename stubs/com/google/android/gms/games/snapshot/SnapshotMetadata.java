// Stand-in for Play Games' SnapshotMetadata: V0() is getPlayedTime, I1() getProgressValue,
// O0() getCoverImageUri (-1 means not set); toSnapshot() freezes it.
package com.google.android.gms.games.snapshot;

import android.net.Uri;

public interface SnapshotMetadata {
    String getDescription();

    long V0();

    long I1();

    Uri O0();

    SnapshotMetadata toSnapshot();
}

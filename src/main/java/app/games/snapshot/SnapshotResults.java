/*
 * Declares two deprecated result types that extend j_2: SnapshotOpenResult exposes the opened
 * snapshot plus a conflict id, a conflicting snapshot and contents, and SnapshotMetadataResult
 * exposes only metadata.
 */
package app.games.snapshot;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import g.b.b.c.e.k.j_2;

@Deprecated
public interface SnapshotResults {

    @Deprecated
    interface SnapshotOpenResult extends j_2 {
        Snapshot getSnapshot();
        String getConflictId();
        Snapshot getConflictingSnapshot();
        SnapshotContents getSnapshotContents();
    }

    @Deprecated
    interface SnapshotMetadataResult extends j_2 {
        SnapshotMetadata getMetadata();
    }

}

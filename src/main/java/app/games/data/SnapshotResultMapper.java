/*
 * Converts a SnapshotOpenResult into a SnapshotResultTypes.Success. Status 0 yields the converted
 * snapshot with no conflict. Status 4004 yields a Conflict and a null snapshot. Any other outcome
 * returns null.
 */
package app.games.data;

import com.google.android.gms.games.snapshot.Snapshot;

import app.play.services.sdk.common.api.Result;
import app.play.services.sdk.common.internal.ResultMapper;
import app.games.snapshot.SnapshotResults.SnapshotOpenResult;

public final class SnapshotResultMapper implements ResultMapper {
    @Override
    public final Object map(Result result) {
        SnapshotOpenResult openResult = (SnapshotOpenResult) result;
        SnapshotResultTypes.Conflict conflict;
        Snapshot snapshot;

        // A null input returns null before any getter is called.
        if (openResult == null)
            return null;
        // The snapshot is converted before the status is checked, so both branches can use it;
        // with status 0, a missing snapshot still gives a Success holding null.
        snapshot = null;
        if (openResult.getSnapshot() != null)
            snapshot = openResult.getSnapshot().toSnapshot();
        if (openResult.getStatus().getStatusCode() == 0)
            return new SnapshotResultTypes.Success<Snapshot, SnapshotResultTypes.Conflict>(snapshot, null);
        // Status 4004 comes with a second, conflicting version of the snapshot
        if (openResult.getStatus().getStatusCode() == 4004) {
            conflict = null;
            // A Conflict needs all four pieces: the snapshot, the conflict id, the conflicting
            // snapshot and the contents. If any of them is null, conflict stays null and the
            // method falls through to return null.
            if ((snapshot != null) && (openResult.getConflictId() != null) && (openResult.getConflictingSnapshot() != null) && (openResult.getSnapshotContents() != null))
                conflict = new SnapshotResultTypes.Conflict(snapshot, openResult.getConflictId(), openResult.getConflictingSnapshot().toSnapshot(), openResult.getSnapshotContents());
            if (conflict != null)
                return new SnapshotResultTypes.Success<Object, SnapshotResultTypes.Conflict>(null, conflict);
        }
        // Reached for any status other than 0 and 4004, or for 4004 when the conflict could not be
        // built.
        return null;
    }
}

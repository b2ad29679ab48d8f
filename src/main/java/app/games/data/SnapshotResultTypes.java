/*
 * Result shapes for Play Games snapshot operations: a data-or-conflict pair, a conflict holding
 * both snapshot versions with the contents offered for resolving it, and a failure that carries
 * the API status together with the snapshot's metadata.
 */
package app.games.data;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import app.play.services.sdk.common.api.ApiResult;

/**
 * What the snapshot mappers give: the opened data or a conflict, and the failure that keeps the
 * snapshot's metadata.
 */
public final class SnapshotResultTypes {
    /** DataOrConflict: a is the data, b the conflict. */
    public static final class Success<A, B> extends g.b.b.c.i.g_2.a {
        public Success(A data, B conflict) {
            // Both values go to the superclass constructor as given.
            super(data, conflict);
        }
    }

    /**
     * The snapshot opened, the id naming this conflict, the snapshot it clashes with, and the
     * contents given for resolution.
     */
    public static final class Conflict {
        public final Snapshot snapshot;
        public final String conflictId;
        public final Snapshot conflictingSnapshot;
        public final SnapshotContents resolutionContents;

        public Conflict(Snapshot snapshot, String conflictId, Snapshot conflictingSnapshot, SnapshotContents resolutionContents) {
            this.snapshot = snapshot;
            this.conflictId = conflictId;
            this.conflictingSnapshot = conflictingSnapshot;
            this.resolutionContents = resolutionContents;
        }
    }

    public static final class Failure extends ApiResult {
        public final SnapshotMetadata metadata;

        public Failure(Status status, SnapshotMetadata metadata) {
            // status goes to ApiResult; metadata stays on this failure for the caller.
            super(status);
            this.metadata = metadata;
        }
    }
}

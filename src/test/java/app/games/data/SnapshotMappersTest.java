/*
 * Checks how SnapshotResultMapper and SnapshotLoadMapper turn a snapshot-open result into a result
 * type, chosen by its status code and conflict data. Saved is a stub that acts as its own contents
 * and metadata. opened builds a result with a fixed code, snapshot and conflict. Tests compare
 * outputs by identity, to show which object each mapper passed on.
 */
package app.games.data;

import static org.junit.Assert.*;

import android.net.Uri;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import org.junit.Test;

import app.games.snapshot.SnapshotResults.SnapshotOpenResult;
import app.play.services.sdk.common.api.ApiResult;

public class SnapshotMappersTest {
    /** A snapshot that is its own contents and metadata. */
    static final class Saved implements Snapshot, SnapshotContents, SnapshotMetadata {
        public SnapshotContents h2() { return this; }
        public SnapshotMetadata b2() { return this; }
        public Saved toSnapshot() { return this; }
        public SnapshotMetadata getSnapshotData() { return this; }
        public boolean b(byte[] data) { return false; }
        public byte[] k2() { return null; }
        public String getDescription() { return null; }
        public long V0() { return 0; }
        public long I1() { return 0; }
        public Uri O0() { return null; }
    }

    static SnapshotOpenResult opened(final int code, final Snapshot snapshot, final String conflictId, final Snapshot conflicting) {
        return new SnapshotOpenResult() {
            public Snapshot getSnapshot() { return snapshot; }
            public String getConflictId() { return conflictId; }
            public Snapshot getConflictingSnapshot() { return conflicting; }
            // The contents come from the conflicting snapshot, and are null when there is none.
            public SnapshotContents getSnapshotContents() { return conflicting == null ? null : conflicting.h2(); }
            public Status getStatus() { return new Status(code); }
        };
    }

    @Test
    public void resultMapperGivesDataOrConflict() {
        Saved mine = new Saved(), theirs = new Saved();
        SnapshotResultMapper mapper = new SnapshotResultMapper();
        // Status 0 gives a Success holding the snapshot in a and no conflict in b.
        SnapshotResultTypes.Success<?, ?> ok = (SnapshotResultTypes.Success<?, ?>) mapper.map(opened(0, mine, null, null));
        assertSame(mine, ok.a);
        assertNull(ok.b);
        // Status 4004 with a conflict id and a conflicting snapshot gives a Success whose b is a
        // Conflict carrying that id and the other snapshot.
        SnapshotResultTypes.Conflict conflict = (SnapshotResultTypes.Conflict) ((SnapshotResultTypes.Success<?, ?>) mapper.map(opened(4004, mine, "c1", theirs))).b;
        assertEquals("c1", conflict.conflictId);
        assertSame(theirs, conflict.conflictingSnapshot);
        // The same status without a conflicting snapshot gives null, and so does status 26570.
        assertNull(mapper.map(opened(4004, mine, "c1", null)));
        assertNull(mapper.map(opened(26570, mine, null, null)));
    }

    @Test
    public void loadMapperKeepsMetadataOnlyForStatus26572() {
        Saved saved = new Saved();
        Status unavailable = new Status(26572);
        // Only status 26572 gives a Failure, which keeps the snapshot as metadata and holds the
        // very Status object that was passed in.
        ApiResult failure = new SnapshotLoadMapper().map(unavailable, opened(26572, saved, null, null));
        assertSame(saved, ((SnapshotResultTypes.Failure) failure).metadata);
        assertSame(unavailable, failure.c);
        // Any other status, here 4, gives a plain result carrying that code.
        ApiResult other = new SnapshotLoadMapper().map(new Status(4), opened(4, saved, null, null));
        assertFalse(other instanceof SnapshotResultTypes.Failure);
        assertEquals(4, other.c.getStatusCode());
    }
}

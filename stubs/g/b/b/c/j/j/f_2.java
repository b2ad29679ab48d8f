// Stand-in for Play Games' Snapshots implementation (obfuscated g.b.b.c.j.j.f_2): keeps each
// account's snapshots in memory by name; open gives a copy to edit, commit stores it back with the
// metadata change.
package g.b.b.c.j.j;

import android.net.Uri;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

import java.util.HashMap;
import java.util.Map;

import app.games.snapshot.SnapshotResults;
import g.b.b.c.e.k.e_2;
import g.b.b.c.i.k.PendingResult;

/**
 * Snapshots live only in this static map for as long as the process runs, keyed by account and
 * name, whereas Play Games keeps saved games on its servers across devices and reinstalls.
 */
public class f_2 implements g.b.b.c.i.n.c {
    public static final Map<String, Stored> saved = new HashMap<String, Stored>();

    /** A snapshot's data and metadata. */
    public static class Stored implements Snapshot, SnapshotContents, SnapshotMetadata {
        public final String key;
        public byte[] data = new byte[0];
        public String description;
        public long playedTime = -1, progress = -1;
        public Uri cover;

        Stored(String key) {
            this.key = key;
        }

        Stored copy() {
            Stored s = new Stored(key);
            s.data = data.clone();
            s.description = description;
            s.playedTime = playedTime;
            s.progress = progress;
            s.cover = cover;
            return s;
        }

        public SnapshotContents h2() { return this; }
        public SnapshotMetadata b2() { return this; }
        public Stored toSnapshot() { return this; }
        public SnapshotMetadata getSnapshotData() { return this; }
        public boolean b(byte[] bytes) { data = bytes.clone(); return true; }
        public byte[] k2() { return data.clone(); }
        public String getDescription() { return description; }
        public long V0() { return playedTime; }
        public long I1() { return progress; }
        public Uri O0() { return cover; }
    }

    /** open(client, name, createIfMissing, conflictPolicy); status 4 when nobody is signed in. */
    public PendingResult<SnapshotResults.SnapshotOpenResult> a(e_2 client, String name, boolean create, int policy) {
        Stored snapshot = null;
        int code = 4;
        if (client.account != null) {
            String key = client.account.L() + "/" + name;
            synchronized (saved) {
                if (!saved.containsKey(key) && create)
                    saved.put(key, new Stored(key));
                snapshot = saved.containsKey(key) ? saved.get(key).copy() : null;
            }
            code = snapshot == null ? 26570 : 0;
        }
        final Stored opened = snapshot;
        final Status status = new Status(code);
        return new PendingResult<SnapshotResults.SnapshotOpenResult>(new SnapshotResults.SnapshotOpenResult() {
            public Snapshot getSnapshot() { return opened; }
            // The conflict policy argument is never read and no conflict is ever reported here,
            // unlike the service, which can return a conflicting version to resolve.
            public String getConflictId() { return null; }
            public Snapshot getConflictingSnapshot() { return null; }
            public SnapshotContents getSnapshotContents() { return null; }
            public Status getStatus() { return status; }
        });
    }

    /** commitAndClose(client, snapshot, change) */
    public PendingResult<SnapshotResults.SnapshotMetadataResult> a(e_2 client, Snapshot snapshot, SnapshotMetadataChangeEntity change) {
        final Stored stored = ((Stored) snapshot).copy();
        if (change.description != null) stored.description = change.description;
        if (change.playedTimeMillis != null) stored.playedTime = change.playedTimeMillis;
        if (change.progressValue != null) stored.progress = change.progressValue;
        if (change.coverImageUri != null) stored.cover = change.coverImageUri;
        synchronized (saved) {
            saved.put(stored.key, stored);
        }
        return new PendingResult<SnapshotResults.SnapshotMetadataResult>(new SnapshotResults.SnapshotMetadataResult() {
            public SnapshotMetadata getMetadata() { return stored; }
            public Status getStatus() { return new Status(0); }
        });
    }
}

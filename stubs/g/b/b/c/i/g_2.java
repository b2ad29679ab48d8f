// Stand-in for Play Games' SnapshotsClient (obfuscated g.b.b.c.i.g_2): the converters of its open
// call (n maps to data-or-conflict, o maps a failed status, m and k cast the result) and of its
// commit call (l gives the new metadata); a is DataOrConflict (a = data, b = conflict).
package g.b.b.c.i;

import app.games.data.SnapshotCastMapper;
import app.games.data.SnapshotLoadMapper;
import app.games.data.SnapshotResultMapper;
import app.games.snapshot.SnapshotResults;
import app.play.services.sdk.common.api.Result;
import app.play.services.sdk.common.internal.ResultMapper;

public class g_2 {
    public static class a {
        public final Object a, b;

        public a(Object a, Object b) {
            this.a = a;
            this.b = b;
        }
    }

    public static final ResultMapper n = new SnapshotResultMapper();
    public static final SnapshotLoadMapper o = new SnapshotLoadMapper();
    public static final ResultMapper m = new SnapshotCastMapper();
    public static final ResultMapper k = m;
    public static final ResultMapper l = new ResultMapper() {
        @Override
        public Object map(Result result) {
            return ((SnapshotResults.SnapshotMetadataResult) result).getMetadata();
        }
    };
}

/*
 * Gives snapshot metadata backed by a DataHolder: the constructor hands the holder to the
 * superclass, and each get call wraps the inherited c and the position in a new
 * SnapshotMetadataRef.
 */
package app.games.snapshot;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadataRef;

public final class SnapshotMetadataBuffer extends g.b.b.c.e.l.a {
    /* Returns SnapshotMetadataRef */
    @Override
    public final Object get(int position) {
        return new SnapshotMetadataRef(c, position);
    }

    public SnapshotMetadataBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }
}

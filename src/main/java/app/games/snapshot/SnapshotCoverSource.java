package app.games.snapshot;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

public interface SnapshotCoverSource {
    // Builds an empty change entity when the interface is initialized
    static boolean initialized = initialize();
    /**
     * Builds one entity with all five arguments null, discards it, and always returns true.
     */
    static boolean initialize() {
        new SnapshotMetadataChangeEntity(null, null, null, null, null);
        return true;
    }

    BitmapTeleporter getCoverImage();
}

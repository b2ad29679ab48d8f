/*
 * Maps a Result by casting it to SnapshotOpenResult: a null result passes through as null, and a
 * Result of any other class throws ClassCastException.
 */
package app.games.data;

import app.play.services.sdk.common.api.Result;
import app.play.services.sdk.common.internal.ResultMapper;
import app.games.snapshot.SnapshotResults.SnapshotOpenResult;

public final class SnapshotCastMapper implements ResultMapper {
    @Override
    public final Object map(Result result) {
        return (SnapshotOpenResult) result;
    }
}

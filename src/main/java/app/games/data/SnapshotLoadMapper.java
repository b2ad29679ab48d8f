/*
 * Turns a snapshot open result and its Status into an ApiResult. Status 26572 with snapshot data
 * present gives a SnapshotResultTypes.Failure that carries that data, converted by toSnapshot();
 * every other case goes to i_2.a with the status alone.
 */
package app.games.data;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.common.api.Status;

import app.play.services.sdk.common.api.ApiResult;
import app.games.snapshot.SnapshotResults.SnapshotOpenResult;
import app.play.services.sdk.games.status.StatusMapper;

public final class SnapshotLoadMapper implements StatusMapper<SnapshotOpenResult> {

    public final ApiResult map(Status status, SnapshotOpenResult result) {
        // For status 26572 the failure keeps the data of the snapshot
        if ((status.getStatusCode() == 26572)
                && (result.getSnapshot() != null)
                && (result.getSnapshot().getSnapshotData() != null)) {
            return new SnapshotResultTypes.Failure(status, result.getSnapshot().getSnapshotData().toSnapshot());
        }
        // Reached for any status code other than 26572, or for 26572 when the snapshot or its data
        // is null; result is not used on this path.
        return AppCompatDelegateImpl.i_2.a(status);
    }
}

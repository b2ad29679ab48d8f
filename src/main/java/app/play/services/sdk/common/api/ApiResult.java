package app.play.services.sdk.common.api;

import com.google.android.gms.common.api.Status;

/**
 * The failure of a Play services call, thrown or handed on with the Status it failed with.
 */
public class ApiResult extends g.b.b.c.e.k.b {
    public ApiResult(Status status) {
        super(status);
    }
}

package app.play.services.sdk.games.status;

import com.google.android.gms.common.api.Status;

import app.play.services.sdk.common.api.ApiResult;

/**
 * Turns a failed Status, with the result it came with, into the failure its task gives.
 */
public interface StatusMapper<R> {
    ApiResult map(Status status, R result);
}

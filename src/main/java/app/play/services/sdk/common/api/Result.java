package app.play.services.sdk.common.api;

import com.google.android.gms.common.api.Status;

/**
 * A Play services call's result: the status it ended with.
 */
public interface Result {
    Status getStatus();
}

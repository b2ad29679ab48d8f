package app.play.services.sdk.common.internal;

import app.play.services.sdk.common.api.Result;

/**
 * Turns a finished call's Result into the value its task gives.
 */
public interface ResultMapper {
    Object map(Result result);
}

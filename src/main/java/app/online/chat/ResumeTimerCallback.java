package app.online.chat;

import app.util.GameCallback;

/**
 * Ignores the callback state and always requests an interstitial with 600.
 */
public final class ResumeTimerCallback implements GameCallback {
    @Override
    public void invoke(Object state) {
        AdManager.getInstance().showInterstitial(600L, null);
    }
}

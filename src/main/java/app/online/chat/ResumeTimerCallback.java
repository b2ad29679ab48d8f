/*
 * On any update, asks the shared ad manager to show an interstitial ad.
 */
package app.online.chat;

import app.util.GameCallback;

public final class ResumeTimerCallback implements GameCallback {
    @Override
    public void onUpdate(Object state) {
        AdMobManager.getInstance().showInterstitial(600L, null);
    }
}

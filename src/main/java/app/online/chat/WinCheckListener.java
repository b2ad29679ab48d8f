/*
 * Runs the after-ad action only if local mode is on when notified, not merely when the listener
 * was built.
 */
package app.online.chat;

import app.game.base.AppSettings;
import app.util.GameCallback;

public final class WinCheckListener implements GameCallback {
    public final AppSettings settings;
    public final AfterAdAction callback;

    public WinCheckListener(AppSettings settings, AfterAdAction callback) {
        this.settings = settings;
        this.callback = callback;
    }

    @Override
    public void onUpdate(Object request) {
        if (settings.isLocalModeOn())
            callback.execute();
    }
}

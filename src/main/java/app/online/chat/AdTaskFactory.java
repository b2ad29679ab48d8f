package app.online.chat;

import android.content.Context;

import app.game.base.AppSettings;
import app.game.base.BaseAdTask;
import app.util.GameCallback;

public class AdTaskFactory extends BaseAdTask {
    public static GameCallback defaultListener;

    /**
     * Listeners are attached only in local mode with a callback. The resume listener is
     * defaultListener when set, else a new ResumeTimerCallback. In every other case both are null.
     */
    public static Runnable createTask(Context activity, AfterAdAction callback, AppSettings game, int minPeriod, boolean isLocalMode) {
        GameCallback listener = defaultListener != null ? defaultListener : new ResumeTimerCallback();
        if (isLocalMode && callback != null) {
            // the callback is only attached while the local mode is on
            if (game.isLocalModeOn())
                return BaseAdTask.create(activity, game, minPeriod, new WinCheckListener(game, callback), listener);
            else
                return BaseAdTask.create(activity, game, minPeriod, null, listener);
        }
        return BaseAdTask.create(activity, game, minPeriod, null, null);
    }

    protected AdTaskFactory() {
        super(null);
    }
}

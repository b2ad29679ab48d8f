package app.online.chat;

import android.content.Context;

import app.game.base.AppSettings;
import app.game.base.BaseAdTask;
import app.util.GameCallback;

public class AdTaskFactory extends BaseAdTask {
    public static GameCallback defaultListener;

    /**
     * Listeners are attached only to a lost game's message, with a callback. The resume listener is
     * defaultListener when set, else a new ResumeTimerCallback. In every other case both are null.
     */
    public static Runnable createTask(Context activity, AfterAdAction callback, AppSettings game, int messageId, boolean lost) {
        GameCallback listener = defaultListener != null ? defaultListener : new ResumeTimerCallback();
        if (lost && callback != null) {
            // the callback is only attached while the local mode is on
            if (game.isLocalModeOn())
                return BaseAdTask.create(activity, game, messageId, new WinCheckListener(game, callback), listener);
            else
                return BaseAdTask.create(activity, game, messageId, null, listener);
        }
        return BaseAdTask.create(activity, game, messageId, null, null);
    }

    protected AdTaskFactory() {
        super(null);
    }
}

package app.game.base;

import android.content.Context;
import android.view.View;

import app.game.AlertDialog;
import app.game.R;
import app.util.GameCallback;

/**
 * The game-over task: the ad callback runs first (it may show an interstitial over the screen),
 * then the result message is shown, so it is seen after the ad or at once when no ad is due.
 * The after-message callback runs when the message is confirmed.
 */
public class BaseAdTask implements Runnable {
    public final Context context;
    public int messageId;
    public GameCallback afterMessage, adCallback;

    protected BaseAdTask(Context context) {
        this.context = context;
    }

    public static Runnable create(Context context, AppSettings game, int messageId, GameCallback afterMessage, GameCallback adCallback) {
        BaseAdTask task = new BaseAdTask(context);
        task.messageId = messageId;
        task.afterMessage = afterMessage;
        task.adCallback = adCallback;
        return task;
    }

    @Override
    public void run() {
        if (adCallback != null)
            adCallback.onUpdate(null);
        AlertDialog dialog = new AlertDialog(context, R.layout.message_dialog, R.drawable.message_box);
        dialog.setContent(R.string.term_message_header_game_over, messageId);
        dialog.setButton(R.string.term_button_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (afterMessage != null)
                    afterMessage.onUpdate(null);
            }
        });
        dialog.show();
    }
}

/*
 * Asks the player to confirm leaving and finishes the activity only from the yes button; the
 * cancel button is given a null listener.
 */
package app.online.chat;

import android.app.Activity;
import android.view.View;

import app.game.base.dialogs.ConfirmDialog;

public class LeaveGameRunner implements Runnable {
    public final Activity activity;

    public LeaveGameRunner(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConfirmDialog.show(activity, R.string.term_notification_header,
                R.string.term_message_want_leave_game,
                R.string.term_button_yes, R.string.term_button_cancel,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                }, null);
    }
}

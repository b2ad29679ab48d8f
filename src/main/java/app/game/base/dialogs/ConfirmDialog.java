package app.game.base.dialogs;

import android.content.Context;
import android.view.View;

import app.game.AlertDialog;
import elmelio.checkers.gothic.R;

/**
 * Yes/no question; either button closes the dialog after running its listener.
 */
public class ConfirmDialog {

    public static void show(Context context, int title, int message, int yes, int no,
                            View.OnClickListener onYes, View.OnClickListener onNo) {
        AlertDialog dialog = new AlertDialog(context, R.layout.message_dialog, R.drawable.message_box);
        dialog.setContent(title, message);
        dialog.setButton(yes, onYes);
        dialog.setCancelButton(no, onNo);
        dialog.show();
    }

    /** Asks "Are you sure?" under the given title. */
    public static void show(Context context, int title, View.OnClickListener onYes) {
        show(context, title, R.string.term_message_are_you_sure, R.string.term_button_yes,
                R.string.term_button_cancel, onYes, null);
    }
}

package gamekit.ui.board;

import android.content.Context;
import android.view.View;

import app.game.base.SavedGamesStore;
import app.ui.BaseDialog;
import elmelio.checkers.gothic.R;

/**
 * The settings dialog; the activity fills its boxes and DialogOkListener stores them.
 */
public class SettingsDialog extends BaseDialog {

    public SettingsDialog(Context context) {
        super(context, R.layout.settings_dialog, R.drawable.message_box);
    }

    /** Lets Cancel close the dialog without storing anything. */
    public static void prepare(SavedGamesStore settings, final SettingsDialog dialog) {
        dialog.findViewById(R.id.dialogButtonCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

/*
 * Offers a choice between the two colours, using labels and icons from the settings. A chosen
 * colour reaches the listener and then onChosen, in that order; Cancel reaches only onCancelled.
 * When colour choice is off, no dialog appears and white is chosen at once. All three callbacks
 * are optional.
 */
package gamekit.ui.board;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.chess.core.PieceColor;
import app.game.base.SavedGamesStore;
import app.game.base.SelectionListener;
import app.ui.BaseDialog;
import app.util.GameCallback;
import elmelio.checkers.gothic.R;

/**
 * Asks which colour to play. The choice goes to the listener, then to onChosen; Cancel runs
 * onCancelled. Without colour choice the player takes white at once.
 */
public class GameStartDialog extends BaseDialog {

    public GameStartDialog(Context context) {
        super(context, R.layout.start_dialog, R.drawable.message_box);
    }

    public static void show(Context context, SavedGamesStore settings, final SelectionListener listener,
                            final GameCallback onChosen, final GameCallback onCancelled) {
        // The choice is delivered synchronously, before show returns.
        if (!settings.colorChoiceEnabled) {
            choose(listener, onChosen, PieceColor.WHITE);
            return;
        }
        final GameStartDialog dialog = new GameStartDialog(context);
        bind(dialog, R.id.btnStartWhite, settings.whiteLabelId, settings.whiteIconId, listener, onChosen, PieceColor.WHITE);
        bind(dialog, R.id.btnStartBlack, settings.blackLabelId, settings.blackIconId, listener, onChosen, PieceColor.BLACK);
        // Cancel dismisses the dialog and gives onCancelled null rather than a colour.
        dialog.findViewById(R.id.dialogButtonCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onCancelled != null)
                    onCancelled.onUpdate(null);
            }
        });
        dialog.show();
    }

    static void bind(final GameStartDialog dialog, int buttonId, int labelId, int iconId,
                     final SelectionListener listener, final GameCallback onChosen, final PieceColor color) {
        Button button = (Button) dialog.findViewById(buttonId);
        button.setText(labelId);
        // The icon goes on the left side only; 0 leaves the other sides empty.
        button.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callbacks run, so anything they open appears
                // after it has closed.
                dialog.dismiss();
                choose(listener, onChosen, color);
            }
        });
    }

    static void choose(SelectionListener listener, GameCallback onChosen, PieceColor color) {
        // The listener is told first, so it has the colour before onChosen runs.
        if (listener != null)
            listener.onChange(color);
        if (onChosen != null)
            onChosen.onUpdate(color);
    }
}

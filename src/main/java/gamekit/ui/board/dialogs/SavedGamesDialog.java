/*
 * Shows the games held by the SavedGamesStore as a column of buttons and lets the user preview,
 * load or delete one. The constructor wires the Cancel, Load, Delete and Next buttons and builds
 * the list. Tapping a game's button calls select, which tears down any previous replay panel, asks
 * the store to build a BoardPanel for that game and mounts the panel's top and bottom views in the
 * replay area. The fields selected and panel are the state that Load, Delete and Next act on, and
 * select also sets which of those buttons are enabled.
 */
package gamekit.ui.board.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.common.DisplayUtils;
import app.game.base.BoardMarker;
import app.game.base.BoardPanel;
import app.game.base.SavedGamesStore;
import app.ui.BaseDialog;
import elmelio.checkers.gothic.R;
import elmelio.ui.games.SavedBoardGame;

/**
 * Lists the saved games. A picked game is shown on its replay panel (the settings create it),
 * where its moves can be stepped through; Load hands it to the marker, Delete removes it.
 */
public class SavedGamesDialog extends BaseDialog {

    public final SavedGamesStore settings;
    public final BoardMarker marker;
    /**
     * The game that Load and Delete act on. It is set only through select and becomes null after a
     * delete.
     */
    public SavedBoardGame selected;
    /**
     * Replay panel for selected, built by the store. select calls onHide on it before replacing
     * it, so only one panel is shown at a time.
     */
    public BoardPanel panel;

    public SavedGamesDialog(Context context, SavedGamesStore settings, BoardMarker marker) {
        super(context, R.layout.saved_games_dialog, R.drawable.message_box);
        this.settings = settings;
        this.marker = marker;
        findViewById(R.id.dialogButtonCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btnLoadGame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the game is handed over, so the marker acts with
                // the dialog already closed.
                dismiss();
                SavedGamesDialog.this.marker.onGameSelected(selected);
            }
        });
        findViewById(R.id.btnDeleteGame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the store removes the game, clearing the selection tears down its replay
                // panel and disables the buttons before the list is rebuilt without that game.
                SavedGamesDialog.this.settings.deleteGame(selected);
                select(null);
                fillList();
            }
        });
        findViewById(R.id.btnReplayNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's enabled state follows showNextMove's result, so a false return
                // greys the button out until select enables it again.
                v.setEnabled(panel.showNextMove());
            }
        });
        // The list is built once here and rebuilt only after a delete.
        fillList();
    }

    public static void show(Context context, Activity activity, SavedGamesStore settings, BoardMarker marker) {
        new SavedGamesDialog(context, settings, marker).show();
    }

    public final void fillList() {
        LinearLayout list = (LinearLayout) findViewById(R.id.savedGamesList);
        // Old entries are removed first, because fillList runs again after each delete and would
        // otherwise append the games a second time.
        list.removeAllViews();
        List<SavedBoardGame> games = settings.getSavedGames();
        // An empty store shows a single message line in place of buttons, and the loop below then
        // adds nothing.
        if (games.isEmpty()) {
            TextView empty = new TextView(getContext());
            empty.setText(R.string.term_message_empty_list);
            list.addView(empty);
        }
        for (int i = 0; i < games.size(); i++) {
            final SavedBoardGame game = games.get(i);
            Button button = new Button(getContext());
            // An untitled game gets a numbered label from its 1-based position; for example, the
            // third game (i = 2) is labelled with 3.
            button.setText(game.Title != null ? game.Title : getContext().getString(R.string.term_saved_game, i + 1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(game);
                }
            });
            list.addView(button);
        }
    }

    public final void select(SavedBoardGame game) {
        // The old panel is told it is hidden before its views are removed.
        if (panel != null)
            panel.onHide();
        LinearLayout replay = (LinearLayout) findViewById(R.id.replayPanel);
        replay.removeAllViews();
        selected = game;
        // A null game leaves no panel, so select(null) just empties the replay area.
        panel = game == null ? null : settings.createGameView(game);
        if (panel != null) {
            // The top view fills the width and is 240 dp tall, converted to pixels for the current
            // screen.
            replay.addView(panel.createTopView(getContext()), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) DisplayUtils.dpToPx(240, getContext())));
            replay.addView(panel.createBottomView(getContext()));
            panel.onShow();
        }
        // Load and Delete follow whether a game is chosen, while Next follows whether a panel
        // exists. The two can differ if the store returns no panel.
        findViewById(R.id.btnLoadGame).setEnabled(game != null);
        findViewById(R.id.btnDeleteGame).setEnabled(game != null);
        findViewById(R.id.btnReplayNext).setEnabled(panel != null);
    }
}

/*
 * Writes the settings dialog's visible check boxes and bars into the shared preferences through
 * one editor and commits them together. It then dismisses the dialog and notifies the callback.
 * Each box maps to the key its value is stored under, and hidden boxes are skipped, so their
 * stored values stay as they were.
 */
package gamekit.ui.board;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import app.game.base.SavedGamesStore;
import app.util.GameCallback;
import elmelio.checkers.gothic.R;

/**
 * Stores every option the settings dialog shows under the key it was read from, closes the
 * dialog and runs the callback. Hidden options keep their stored values.
 */
public class DialogOkListener implements View.OnClickListener {

    public final SavedGamesStore settings;
    public final SettingsDialog dialog;
    public final GameCallback callback;

    public DialogOkListener(SavedGamesStore settings, SettingsDialog dialog, Activity activity, GameCallback callback) {
        this.settings = settings;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // All puts collect here and reach the store only at commit.
        SharedPreferences.Editor editor = settings.prefs.edit();
        put(editor, R.id.boxDarkCells, "DarkCellsKey", false);
        put(editor, R.id.numbersBox, "BoardNumbersKey", false);
        put(editor, R.id.boxShowBiggerFigures, "ShowBiggerFigures", false);
        put(editor, R.id.autoDiceBox, "AutoDiceKey", false);
        put(editor, R.id.longMovesBox, "LongMovesKey", false);
        put(editor, R.id.quickMovesBox, "QuickMovesKey", false);
        put(editor, R.id.doublingCubeBox, "DoublingCubeKey", false);
        put(editor, R.id.playSoundsBox, "PlaySounds", false);
        put(editor, R.id.highlightCellsBox, "HighlightCells", false);
        put(editor, R.id.highlightHome, "HighlightHome", false);
        put(editor, R.id.isSinglePlayerBox, "IsSinglePlayer", false);
        put(editor, R.id.showBoardFrameBox, "ShowBoardFrame", false);
        put(editor, R.id.markLastMoveBox, "UseMarkLastMove", false);
        put(editor, R.id.showAttackedPiecesBox, "UseShowAttackedPiecesKey", false);
        put(editor, R.id.enableHintBox, "EnableHintKey", false);
        // Checked means undo is on; the key records the opposite.
        put(editor, R.id.enableUndoBox, "DisableUndoMove", true);

        SeekBar difficulty = (SeekBar) dialog.findViewById(R.id.difficultySeekBar);
        // The bar starts at 0, so the stored level adds minLevel: with minLevel 1, progress 2 is
        // stored as 3.
        editor.putInt("DifficultyValue", difficulty.getProgress() + settings.minLevel);
        SeekBar boardSize = (SeekBar) dialog.findViewById(R.id.boardSizeSeekBar);
        // Board size is stored as the raw progress, and only when the bar is shown.
        if (boardSize.getVisibility() == View.VISIBLE)
            editor.putInt("BoardSizeValue", boardSize.getProgress());
        // commit writes synchronously, so the callback below already reads the new values.
        editor.commit();

        dialog.dismiss();
        // The callback gets null; it only learns that settings changed.
        if (callback != null)
            callback.onUpdate(null);
    }

    void put(SharedPreferences.Editor editor, int boxId, String key, boolean inverted) {
        CheckBox box = (CheckBox) dialog.findViewById(boxId);
        // The stored value is checked XOR inverted: with inverted true, a checked undo box stores
        // DisableUndoMove false.
        if (box.getVisibility() == View.VISIBLE)
            editor.putBoolean(key, box.isChecked() != inverted);
    }
}

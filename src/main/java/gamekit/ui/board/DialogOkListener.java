package gamekit.ui.board;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import app.game.base.SavedGamesStore;
import app.util.GameCallback;
import gamekit.ui.ViewIds;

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
        SharedPreferences.Editor editor = settings.prefs.edit();
        put(editor, ViewIds.boxDarkCells, "DarkCellsKey", false);
        put(editor, ViewIds.numbersBox, "BoardNumbersKey", false);
        put(editor, ViewIds.boxShowBiggerFigures, "ShowBiggerFigures", false);
        put(editor, ViewIds.autoDiceBox, "AutoDiceKey", false);
        put(editor, ViewIds.longMovesBox, "LongMovesKey", false);
        put(editor, ViewIds.quickMovesBox, "QuickMovesKey", false);
        put(editor, ViewIds.doublingCubeBox, "DoublingCubeKey", false);
        put(editor, ViewIds.playSoundsBox, "PlaySounds", false);
        put(editor, ViewIds.highlightCellsBox, "HighlightCells", false);
        put(editor, ViewIds.highlightHome, "HighlightHome", false);
        put(editor, ViewIds.isSinglePlayerBox, "IsSinglePlayer", false);
        put(editor, ViewIds.showBoardFrameBox, "ShowBoardFrame", false);
        put(editor, ViewIds.markLastMoveBox, "UseMarkLastMove", false);
        put(editor, ViewIds.showAttackedPiecesBox, "UseShowAttackedPiecesKey", false);
        put(editor, ViewIds.enableHintBox, "EnableHintKey", false);
        // Checked means undo is on; the key records the opposite.
        put(editor, ViewIds.enableUndoBox, "DisableUndoMove", true);

        SeekBar difficulty = (SeekBar) dialog.findViewById(ViewIds.difficultySeekBar);
        editor.putInt("DifficultyValue", difficulty.getProgress() + settings.minLevel);
        SeekBar boardSize = (SeekBar) dialog.findViewById(ViewIds.boardSizeSeekBar);
        if (boardSize.getVisibility() == View.VISIBLE)
            editor.putInt("BoardSizeValue", boardSize.getProgress());
        editor.commit();

        dialog.dismiss();
        if (callback != null)
            callback.onUpdate(null);
    }

    void put(SharedPreferences.Editor editor, int boxId, String key, boolean inverted) {
        CheckBox box = (CheckBox) dialog.findViewById(boxId);
        if (box.getVisibility() == View.VISIBLE)
            editor.putBoolean(key, box.isChecked() != inverted);
    }
}

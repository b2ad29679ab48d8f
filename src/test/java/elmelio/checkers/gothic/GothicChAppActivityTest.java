/*
 * Runs the real main activity under Robolectric and drives it through its buttons, menu and
 * dialogs. It then checks the board, the stored preferences, toasts and started intents. Each test
 * gets a fresh activity from start. Helpers open the menu, find menu buttons by label, open the
 * saved-games list and read dialog headers. They read ShadowDialog.getLatestDialog, so each helper
 * must run right after the click that shows its dialog. The computer's reply and the delayed start
 * dialog arrive later, so some tests sleep and idle the main looper before checking.
 */
package elmelio.checkers.gothic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.chess.core.GameStatus;
import app.chess.core.PieceColor;
import app.chess.engine.Move;
import app.game.HighlightMode;
import app.gothic.GothicGameController;
import app.menu.MenuDialog;
import elmelio.ui.games.ComposeBoardActivity;
import elmelio.ui.games.CustomDraw;
import elmelio.ui.games.SavedBoardGame;
import gamekit.ui.board.GameStartDialog;
import gamekit.ui.board.dialogs.SavedGamesDialog;

/** The main screen's own jobs: menu, saved games, resume, composed position, settings, stats, rating, buttons. */
@RunWith(RobolectricTestRunner.class)
public class GothicChAppActivityTest {
    /**
     * Kept so a test can pause and stop the activity, which writes the running game to prefs.
     */
    ActivityController<GothicChAppActivity> controller;
    GothicChAppActivity activity;
    SharedPreferences prefs;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(GothicChAppActivity.class).setup();
        activity = controller.get();
        // The activity's own preferences; tests write keys here directly to set up stored state.
        prefs = activity.settings.prefs;
        // Runs anything onCreate posted to the main looper before the test body starts.
        ShadowLooper.idleMainLooper();
    }

    MenuDialog openMenu() {
        // Calls the click handler directly with a null view, in place of a real tap.
        activity.btnMenu_Click(null);
        // The menu is the newest dialog, so this read must follow the click immediately.
        return (MenuDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Scans only indexes below nextButtonIndex and compares each button's text with the localized
     * string. Returns null when the item is not in the menu.
     */
    Button item(MenuDialog menu, int textId) {
        for (int i = 0; i < menu.nextButtonIndex; i++)
            if (menu.getButton(i).getText().toString().equals(activity.getString(textId)))
                return menu.getButton(i);
        return null;
    }

    SavedGamesDialog openSavedGames() {
        // Load game in the menu opens the saved-games list, which is then the newest dialog.
        item(openMenu(), R.string.term_menu_load_game).performClick();
        return (SavedGamesDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the row at index in the dialog's list, selecting that saved game for load or delete.
     */
    void pick(SavedGamesDialog dialog, int index) {
        ((LinearLayout) dialog.findViewById(R.id.savedGamesList)).getChildAt(index).performClick();
    }

    String header(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.header)).getText().toString();
    }

    /** The activity starts through its own onCreate and shows the board with the starting pieces. */
    @Test
    public void startShowsTheBoardWithTheStartingPieces() {
        // Rows 0 and 1 must hold black pieces, rows 6 and 7 white pieces, and rows 2 to 5 nothing.
        // For example, row 1 expects piece_black and row 4 expects no figure.
        for (int row = 0; row < 8; row++)
            for (int col = 0; col < 8; col++) {
                CustomDraw figure = activity.boardView.getFigureAt(col, row);
                assertEquals(row < 2 ? Integer.valueOf(R.drawable.piece_black) : row > 5 ? Integer.valueOf(R.drawable.piece_white) : null,
                        figure == null ? null : figure.drawableId);
            }
        assertEquals(GameStatus.Started, activity.getGameController().game.status);
    }

    @Test
    public void menuCancelCloses() {
        MenuDialog menu = openMenu();
        menu.findViewById(R.id.dialogButtonCancel).performClick();
        assertFalse(menu.isShowing());
    }

    @Test
    public void menuSavesTheGameAndLoadsItFromTheList() throws Exception {
        GothicGameController game = activity.getGameController();
        String start = game.board.serialize();
        // Plays the first legal move by selecting its source cell and then its target cell, as two
        // taps would.
        Move first = game.game.moves.get(0);
        game.onCellSelected(first.from.col, first.from.row);
        game.onCellSelected(first.to.col, first.to.row);
        // Waits up to about ten seconds, 100 tries of 100 ms, for the computer to answer and hand
        // the turn back.
        for (int i = 0; i < 100 && game.game.turnPlayer != game.player; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        MenuDialog menu = openMenu();
        // Without a purchase, the menu offers Remove ads, and offline play leaves out the online
        // profile item.
        assertNotNull(item(menu, R.string.term_Message_remove_ads));
        assertNull(item(menu, R.string.term_online_about_me));
        item(menu, R.string.term_menu_save_game).performClick();
        assertEquals(1, activity.settings.getSavedGames().size());
        SavedBoardGame saved = activity.settings.getSavedGames().get(0);
        // Single player, playing white and white began, joined into one string so one assert
        // checks all three.
        assertEquals("true true true", saved.IsSinglePlayer + " " + saved.MyColorIsWhite + " " + saved.BeginWhites);
        assertEquals(activity.getGameController().board.serialize(), saved.BoardData);
        // The list is also written to prefs under SavedGames2, not only kept in memory.
        assertFalse(prefs.getString("SavedGames2", "").isEmpty());

        SavedGamesDialog dialog = openSavedGames();
        pick(dialog, 0);
        // Selecting a game fills the replay panel with its moves.
        assertTrue(((LinearLayout) dialog.findViewById(R.id.replayPanel)).getChildCount() > 0);
        dialog.findViewById(R.id.btnLoadGame).performClick();
        assertEquals(activity.getString(R.string.term_toast_game_loaded_started), ShadowToast.getTextOfLatestToast());
        // the loaded game keeps its moves: the last one is marked and undo takes both back
        Move last = game.game.history.getLastMove();
        assertEquals(HighlightMode.Exclusive, activity.boardView.getCells()[last.to.row][last.to.col].mode);
        activity.btnUndo_Click(null);
        // Comparing serialized boards checks every square against the position captured before the
        // first move.
        assertEquals(start, game.board.serialize());
    }

    @Test
    public void brokenSavedGameShowsTheErrorAndCanBeDeleted() {
        // An empty SavedBoardGame has no board data, so loading it fails.
        activity.settings.getSavedGames().add(new SavedBoardGame());
        SavedGamesDialog dialog = openSavedGames();
        pick(dialog, 0);
        dialog.findViewById(R.id.btnLoadGame).performClick();
        // The failure appears as a dialog with the error header.
        assertEquals(activity.getString(R.string.term_error_header), header(ShadowDialog.getLatestDialog()));

        // Reopens the list to select the same broken entry and delete it.
        dialog = openSavedGames();
        pick(dialog, 0);
        dialog.findViewById(R.id.btnDeleteGame).performClick();
        assertTrue(activity.settings.getSavedGames().isEmpty());
    }

    @Test
    public void parentalControlLocksTheMenu() {
        // With a parental password stored, the menu click must show no new dialog.
        prefs.edit().putString("ParentalControlPsw", "1234").commit();
        // If the latest dialog is the same after the click, no menu opened.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.btnMenu_Click(null);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void stoppedGameComesBackOnTheNextStart() throws Exception {
        // Two-player mode, so no computer reply changes the position after the move.
        prefs.edit().putBoolean("IsSinglePlayer", false).commit();
        GothicGameController game = activity.getGameController();
        game.startGame(true);
        Move first = game.game.moves.get(0);
        game.onCellSelected(first.from.col, first.from.row);
        game.onCellSelected(first.to.col, first.to.row);
        String position = game.game.getSnapshot().position;
        // Pausing and stopping the activity writes the running game's position under
        // SavedGameBoardData.
        controller.pause().stop();
        assertEquals(position, prefs.getString("SavedGameBoardData", ""));
        // Switching the setting back to single player shows that the restored game keeps its own
        // mode, since singlePlayer stays false below.
        prefs.edit().putBoolean("IsSinglePlayer", true).commit();

        // A second activity on the same prefs restores the saved game: one move in history and
        // black to move.
        GothicGameController again = Robolectric.buildActivity(GothicChAppActivity.class).setup().get().getGameController();
        assertEquals(position, again.game.getSnapshot().position);
        assertEquals(1, again.game.history.size());
        assertEquals(PieceColor.BLACK, again.game.turnPlayer.color);
        assertFalse(again.singlePlayer);
    }

    @Test
    public void composedPositionOffersTheStartDialogOnce() throws Exception {
        // This menu item starts the compose-board activity instead of showing a dialog.
        item(openMenu(), R.string.term_menu_my_game_position).performClick();
        assertEquals(ComposeBoardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SavedBoardGame composed = new SavedBoardGame();
        composed.BoardData = activity.getGameController().board.serialize();
        composed.BeginWhites = true;
        // Stores a composed position as the board editor would, using the start position as valid
        // data.
        activity.settings.saveComposedGame(composed);
        assertTrue(activity.restoreComposedGame());
        // The first restore uses up the composed game, so a second call finds nothing.
        assertFalse(activity.restoreComposedGame());
        // The start dialog appears after a delay, so the test waits and idles the looper before
        // looking for it.
        Thread.sleep(800);
        ShadowLooper.idleMainLooper();
        Dialog start = ShadowDialog.getLatestDialog();
        assertTrue(start instanceof GameStartDialog);
        // Choosing black gives the human player the black pieces.
        start.findViewById(R.id.btnStartBlack).performClick();
        assertEquals(activity.getString(R.string.term_toast_game_loaded_started), ShadowToast.getTextOfLatestToast());
        assertEquals(PieceColor.BLACK, activity.getGameController().player.color);
    }

    @Test
    public void settingsOkSetsTheLevelHiddenOptionsStayAndButtonsFollow() {
        activity.btnSettings_Click(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Immersive mode is hidden in these settings, while the board-frame option is shown.
        assertEquals(View.GONE, dialog.findViewById(R.id.immersiveModeBox).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.showBoardFrameBox).getVisibility());

        ((CheckBox) dialog.findViewById(R.id.enableUndoBox)).setChecked(false);
        ((SeekBar) dialog.findViewById(R.id.difficultySeekBar)).setProgress(4);
        // SeekBar progress is zero-based, so progress 4 shows as level 5 in the label.
        assertEquals(activity.getString(R.string.term_stats_level).toLowerCase() + " 5",
                ((TextView) dialog.findViewById(R.id.difficultyLevel)).getText().toString());
        dialog.findViewById(R.id.dialogButtonOK).performClick();

        assertTrue(prefs.getBoolean("DisableUndoMove", false));
        // A hidden option is not written: the TalkBack key stays absent after OK.
        assertFalse(prefs.contains("TalkBackKey"));
        assertEquals(5, activity.settings.getDifficulty());
        // The chosen level goes straight to the computer player's search depth.
        assertEquals(5, activity.getGameController().computerPlayer.depth);
        assertEquals(activity.getString(R.string.term_toast_difficulty_changed), ShadowToast.getTextOfLatestToast());
        // With undo disabled, its button hides. New game stays visible and surrender stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btnUndo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnNewGame).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnSurrender).getVisibility());
    }

    /** Each shown box starts at its default, OK stores it under the key it is read from, and the dialog shows it again. */
    @Test
    public void eachShownOptionHasItsDefaultAndItsKey() {
        // Parallel arrays, matched by index: each box id, the preference key it is stored under,
        // and its default.
        int[] boxes = {R.id.numbersBox, R.id.boxShowBiggerFigures, R.id.quickMovesBox, R.id.playSoundsBox,
                R.id.highlightCellsBox, R.id.showBoardFrameBox, R.id.markLastMoveBox, R.id.enableHintBox, R.id.enableUndoBox};
        String[] keys = {"BoardNumbersKey", "ShowBiggerFigures", "QuickMovesKey", "PlaySounds",
                "HighlightCells", "ShowBoardFrame", "UseMarkLastMove", "EnableHintKey", "DisableUndoMove"};
        boolean[] defaults = {false, false, false, true, true, true, true, false, true};
        // Pass 0 sees the defaults and flips every box. Pass 1 sees the flipped values and flips
        // them back.
        for (int pass = 0; pass < 2; pass++) {
            activity.btnSettings_Click(null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            for (int i = 0; i < boxes.length; i++) {
                CheckBox box = (CheckBox) dialog.findViewById(boxes[i]);
                // In pass 0 each box must equal its default, in pass 1 its opposite. For example,
                // playSoundsBox expects true and then false.
                assertEquals(keys[i], defaults[i] != (pass == 1), box.isChecked());
                box.setChecked(!box.isChecked());
            }
            // After OK, each key holds the box's value after its flip. For example, PlaySounds
            // (default true) holds false after pass 0 and true again after pass 1.
            dialog.findViewById(R.id.dialogButtonOK).performClick();
            // DisableUndoMove, the last key, stores the opposite of its box.
            for (int i = 0; i < boxes.length; i++)
                assertEquals(keys[i], defaults[i] == (pass == 1) != (i == boxes.length - 1), prefs.getBoolean(keys[i], false));
        }
    }

    @Test
    public void skinButtonsCycleAndWrapAround() {
        activity.btnSettings_Click(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Skin indexes here run from 1 to count.
        int count = activity.settings.skinList.size();
        dialog.findViewById(R.id.btnChangeSkinPrev).performClick();
        // Prev from the first skin wraps round to the last, index count.
        assertEquals(count, activity.settings.getChosenSkinIndex());
        dialog.findViewById(R.id.btnChangeSkinNext).performClick();
        // Next from the last skin wraps back to index 1.
        assertEquals(1, activity.settings.getChosenSkinIndex());
        dialog.findViewById(R.id.btnChangeSkinNext).performClick();
        ImageButton image = (ImageButton) dialog.findViewById(R.id.btnChangeImageSkin);
        // One more Next gives index 2, and the image shows skinList entry 1, so the list position
        // is the index minus one.
        assertEquals(activity.settings.skinList.get(1).imageId, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /**
     * Types a password into the newest prompt and confirms it.
     */
    void answerPassword(String password) {
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.password)).setText(password);
        prompt.findViewById(R.id.dialogButtonOK).performClick();
    }

    @Test
    public void parentalBoxSetsAndChecksThePassword() {
        activity.btnSettings_Click(null);
        CheckBox box = (CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.parentalControlBox);
        // Checking the box asks for a new password. Confirming stores it and keeps the box
        // checked.
        box.performClick();
        answerPassword("42");
        assertTrue(box.isChecked());
        assertEquals("42", activity.settings.getParentalControlPassword());

        // Unchecking needs the stored password. A wrong one keeps the box checked and the password
        // unchanged.
        box.performClick();
        answerPassword("7");
        assertTrue(box.isChecked());
        assertEquals("42", activity.settings.getParentalControlPassword());

        // The right password unchecks the box and clears the stored password to empty.
        box.performClick();
        answerPassword("42");
        assertFalse(box.isChecked());
        assertEquals("", activity.settings.getParentalControlPassword());
    }

    @Test
    public void statsListEveryLevel() {
        activity.btnStats_Click(null);
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
        // Level 5 serves as one sample of the per-level lines.
        assertTrue(text.contains(activity.getString(R.string.term_stats_level) + " 5:"));
    }

    @Test
    public void rateOpensTheStoreAndKeepsTheFlag() {
        activity.btnReview_Click(null);
        // The rated flag is set as soon as the store page opens.
        assertTrue(prefs.getBoolean("IsAppRatedOrReviewed", false));
        // The store link is a market URI built from the app's package id.
        assertEquals("market://details?id=elmelio.checkers.gothic",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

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

import app.chess.core.PieceColor;
import app.menu.MenuDialog;
import elmelio.ui.games.ComposeBoardActivity;
import elmelio.ui.games.SavedBoardGame;
import gamekit.ui.board.GameStartDialog;
import gamekit.ui.board.dialogs.SavedGamesDialog;

/** The main screen's own jobs: menu, saved games, resume, composed position, settings, stats, rating, buttons. */
@RunWith(RobolectricTestRunner.class)
public class GothicChAppActivityTest {
    ActivityController<GothicChAppActivity> controller;
    GothicChAppActivity activity;
    SharedPreferences prefs;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(GothicChAppActivity.class).setup();
        activity = controller.get();
        prefs = activity.settings.prefs;
        ShadowLooper.idleMainLooper();
    }

    MenuDialog openMenu() {
        activity.btnMenu_Click(null);
        return (MenuDialog) ShadowDialog.getLatestDialog();
    }

    Button item(MenuDialog menu, int textId) {
        for (int i = 0; i < menu.nextButtonIndex; i++)
            if (menu.getButton(i).getText().toString().equals(activity.getString(textId)))
                return menu.getButton(i);
        return null;
    }

    SavedGamesDialog openSavedGames() {
        item(openMenu(), R.string.term_menu_load_game).performClick();
        return (SavedGamesDialog) ShadowDialog.getLatestDialog();
    }

    void pick(SavedGamesDialog dialog, int index) {
        ((LinearLayout) dialog.findViewById(R.id.savedGamesList)).getChildAt(index).performClick();
    }

    String header(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.header)).getText().toString();
    }

    @Test
    public void menuSavesTheGameAndLoadsItFromTheList() {
        MenuDialog menu = openMenu();
        assertNotNull(item(menu, R.string.term_Message_remove_ads));
        assertNull(item(menu, R.string.term_online_about_me));
        item(menu, R.string.term_menu_save_game).performClick();
        assertEquals(1, activity.settings.getSavedGames().size());
        assertFalse(prefs.getString("SavedGames2", "").isEmpty());

        SavedGamesDialog dialog = openSavedGames();
        pick(dialog, 0);
        assertTrue(((LinearLayout) dialog.findViewById(R.id.replayPanel)).getChildCount() > 0);
        dialog.findViewById(R.id.btnLoadGame).performClick();
        assertEquals(activity.getString(R.string.term_toast_game_loaded_started), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brokenSavedGameShowsTheErrorAndCanBeDeleted() {
        activity.settings.getSavedGames().add(new SavedBoardGame());
        SavedGamesDialog dialog = openSavedGames();
        pick(dialog, 0);
        dialog.findViewById(R.id.btnLoadGame).performClick();
        assertEquals(activity.getString(R.string.term_error_header), header(ShadowDialog.getLatestDialog()));

        dialog = openSavedGames();
        pick(dialog, 0);
        dialog.findViewById(R.id.btnDeleteGame).performClick();
        assertTrue(activity.settings.getSavedGames().isEmpty());
    }

    @Test
    public void parentalControlLocksTheMenu() {
        prefs.edit().putString("ParentalControlPsw", "1234").commit();
        Dialog before = ShadowDialog.getLatestDialog();
        activity.btnMenu_Click(null);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void stoppedGameComesBackOnTheNextStart() {
        String position = activity.getGameController().game.getSnapshot().position;
        controller.pause().stop();
        assertEquals(position, prefs.getString("SavedGameBoardData", ""));
        assertTrue(prefs.getBoolean("SavedGameIsSinglePlayer", false));

        GothicChAppActivity again = Robolectric.buildActivity(GothicChAppActivity.class).setup().get();
        assertEquals(position, again.getGameController().game.getSnapshot().position);
    }

    @Test
    public void composedPositionOffersTheStartDialogOnce() throws Exception {
        item(openMenu(), R.string.term_menu_my_game_position).performClick();
        assertEquals(ComposeBoardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SavedBoardGame composed = new SavedBoardGame();
        composed.BoardData = activity.getGameController().board.serialize();
        composed.BeginWhites = true;
        activity.settings.saveComposedGame(composed);
        assertTrue(activity.restoreComposedGame());
        assertFalse(activity.restoreComposedGame());
        Thread.sleep(800);
        ShadowLooper.idleMainLooper();
        Dialog start = ShadowDialog.getLatestDialog();
        assertTrue(start instanceof GameStartDialog);
        start.findViewById(R.id.btnStartBlack).performClick();
        assertEquals(activity.getString(R.string.term_toast_game_loaded_started), ShadowToast.getTextOfLatestToast());
        assertEquals(PieceColor.BLACK, activity.getGameController().player.color);
    }

    @Test
    public void settingsShowStoredValuesAndOkStoresWhatIsShown() {
        prefs.edit().putBoolean("PlaySounds", false).commit();
        activity.btnSettings_Click(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckBox sounds = (CheckBox) dialog.findViewById(R.id.playSoundsBox);
        assertFalse(sounds.isChecked());
        assertEquals(View.GONE, dialog.findViewById(R.id.immersiveModeBox).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.isSinglePlayerBox).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.showBoardFrameBox).getVisibility());

        sounds.setChecked(true);
        ((CheckBox) dialog.findViewById(R.id.enableUndoBox)).setChecked(false);
        ((SeekBar) dialog.findViewById(R.id.difficultySeekBar)).setProgress(4);
        assertEquals(activity.getString(R.string.term_stats_level).toLowerCase() + " 5",
                ((TextView) dialog.findViewById(R.id.difficultyLevel)).getText().toString());
        dialog.findViewById(R.id.dialogButtonOK).performClick();

        assertTrue(prefs.getBoolean("PlaySounds", false));
        assertTrue(prefs.getBoolean("DisableUndoMove", false));
        assertFalse(prefs.contains("TalkBackKey"));
        assertEquals(5, activity.settings.getDifficulty());
        assertEquals(5, activity.getGameController().computerPlayer.depth);
        assertEquals(activity.getString(R.string.term_toast_difficulty_changed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.btnUndo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnNewGame).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnSurrender).getVisibility());
    }

    @Test
    public void skinButtonsCycleAndWrapAround() {
        activity.btnSettings_Click(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        int count = activity.settings.skinList.size();
        dialog.findViewById(R.id.btnChangeSkinPrev).performClick();
        assertEquals(count, activity.settings.getChosenSkinIndex());
        dialog.findViewById(R.id.btnChangeSkinNext).performClick();
        assertEquals(1, activity.settings.getChosenSkinIndex());
    }

    void answerPassword(String password) {
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.password)).setText(password);
        prompt.findViewById(R.id.dialogButtonOK).performClick();
    }

    @Test
    public void parentalBoxSetsAndChecksThePassword() {
        activity.btnSettings_Click(null);
        CheckBox box = (CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.parentalControlBox);
        box.performClick();
        answerPassword("42");
        assertTrue(box.isChecked());
        assertEquals("42", activity.settings.getParentalControlPassword());

        box.performClick();
        answerPassword("7");
        assertTrue(box.isChecked());
        assertEquals("42", activity.settings.getParentalControlPassword());

        box.performClick();
        answerPassword("42");
        assertFalse(box.isChecked());
        assertEquals("", activity.settings.getParentalControlPassword());
    }

    @Test
    public void statsListEveryLevel() {
        activity.btnStats_Click(null);
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
        assertTrue(text.contains(activity.getString(R.string.term_stats_level) + " 5:"));
    }

    @Test
    public void rateOpensTheStoreAndKeepsTheFlag() {
        activity.btnReview_Click(null);
        assertTrue(prefs.getBoolean("IsAppRatedOrReviewed", false));
        assertEquals("market://details?id=elmelio.checkers.gothic",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

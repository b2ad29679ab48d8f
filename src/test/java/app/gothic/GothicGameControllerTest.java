/*
 * Drives the real activity under Robolectric and plays by tapping cell centres on the board view.
 * Each test then checks the controller's game, the view's figures and highlights, toasts, dialogs,
 * sounds and the piece counts in the bottom gadget. Every test starts from the activity's default
 * game against the computer. load replaces that game with a given position, and preferences
 * written before startGame shape the next game. Computer replies arrive only after polling, so
 * helpers sleep and idle the main looper until the human has the turn again.
 */
package app.gothic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import app.chess.core.GameStatus;
import app.chess.core.PieceColor;
import app.chess.engine.Checker;
import app.chess.engine.LocalPlayer;
import app.chess.engine.Move;
import app.game.HighlightMode;
import app.online.model.RatingTable;
import elmelio.checkers.gothic.GothicChAppActivity;
import elmelio.checkers.gothic.GothicChBoardView;
import elmelio.checkers.gothic.R;
import elmelio.ui.checkers.CheckersGadgetView;
import elmelio.ui.games.SavedBoardGame;

/** Local play on the main screen, by taps on the board view. */
@RunWith(RobolectricTestRunner.class)
public class GothicGameControllerTest {
    GothicChAppActivity activity;
    GothicGameController controller;
    GothicChBoardView view;
    CheckersGadgetView gadget;

    @Before
    public void start() {
        // setup drives the activity through its lifecycle, and idling the looper lets work posted
        // during start-up run before the fields are read.
        activity = Robolectric.buildActivity(GothicChAppActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        controller = activity.getGameController();
        view = activity.boardView;
        gadget = (CheckersGadgetView) activity.findViewById(R.id.checkersBottomGadget);
    }

    void tap(int x, int y) {
        // Aims at the cell centre: the board offset, plus the cell offset, plus half a cell. For
        // example, with a cell size of 100, a cell at left 200 on a board at left 10 is tapped at
        // x 260.
        float px = view.boardLeft + view.getCellLeft(x) + view.getCellSize() / 2f;
        float py = view.boardTop + view.getCellTop(y) + view.getCellSize() / 2f;
        // Both a down and an up event are sent at the same point, since a down alone is not a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, px, py, 0));
        // 300 ms of looper time lets delayed tasks posted by the tap run before the next tap.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    void play(Move move) {
        // A move takes two taps, its from cell and then its to cell, with col as x and row as y.
        tap(move.from.col, move.from.row);
        tap(move.to.col, move.to.row);
    }

    void waitForHuman() throws InterruptedException {
        // Up to 100 rounds of a 100 ms sleep, each followed by 300 ms of looper time, wait for the
        // computer's reply to be posted back.
        for (int i = 0; i < 100 && controller.game.turnPlayer != controller.player; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        assertSame(controller.player, controller.game.turnPlayer);
    }

    /** Two people on one board, from a position given row by row from the top. */
    void load(String... rows) throws Exception {
        load(false, rows);
    }

    /** The same against the computer (black) when singlePlayer is set. */
    void load(boolean singlePlayer, String... rows) throws Exception {
        // Builds a saved game from the rows with white to move and the player as white, and hands
        // it to loadGame in place of the running game.
        SavedBoardGame game = new SavedBoardGame();
        game.BoardData = String.join("", rows);
        game.BeginWhites = game.MyColorIsWhite = true;
        game.IsSinglePlayer = singlePlayer;
        controller.loadGame(game);
    }

    /** Each square of the board view shows the piece the board holds there. */
    void assertViewShowsBoard() {
        for (int row = 0; row < 8; row++)
            for (int col = 0; col < 8; col++) {
                // grid is indexed [row][col], while getFigureAt takes (col, row).
                Checker checker = controller.board.grid[row][col].checker;
                if (checker == null)
                    assertNull(view.getFigureAt(col, row));
                else
                    assertEquals(checker.king ? (checker.color == PieceColor.WHITE ? R.drawable.king_white : R.drawable.king_black)
                            : (checker.color == PieceColor.WHITE ? R.drawable.piece_white : R.drawable.piece_black), view.getFigureAt(col, row).drawableId);
            }
    }

    String dialogMessage() {
        // Reads the message text of the latest dialog, which is where results at the end of a game
        // appear.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void computerAnswersEachMoveAndOtherSideTapsAreRefused() throws Exception {
        assertTrue(controller.game.status == GameStatus.Started && controller.opponent instanceof LocalPlayer);
        assertViewShowsBoard();
        // Plays white's first legal move, and the computer then answers on its own.
        play(controller.game.moves.get(0));
        assertEquals(1, controller.game.history.size());
        // A tap on A1 while the computer is to move only shows the not-your-turn toast.
        tap(0, 7);
        assertEquals(activity.getString(R.string.term_toast_not_your_turn), ShadowToast.getTextOfLatestToast());
        waitForHuman();
        assertEquals(2, controller.game.history.size());
        assertViewShowsBoard();
        // The square where the computer's move ended is highlighted Exclusive.
        assertEquals(HighlightMode.Exclusive, view.getCells()[controller.game.history.getLastMove().to.row][controller.game.history.getLastMove().to.col].mode);
        // No capture has happened, so white still has all 16 men.
        assertEquals(16, gadget.white.pieces);
    }

    @Test
    public void twoPlayersMoveInTurnWithHighlightsAndIllegalTapsChangeNothing() throws Exception {
        // two players are switched on in the settings, and New game starts their game
        activity.btnSettings_Click(null);
        // Unchecking single player and pressing New game gives a two-person game with no computer
        // opponent.
        Dialog settings = ShadowDialog.getLatestDialog();
        CheckBox singlePlayer = (CheckBox) settings.findViewById(R.id.isSinglePlayerBox);
        assertEquals(View.VISIBLE, singlePlayer.getVisibility());
        singlePlayer.setChecked(false);
        settings.findViewById(R.id.dialogButtonOK).performClick();
        activity.findViewById(R.id.btnNewGame).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(controller.opponent instanceof LocalPlayer);
        Move first = controller.game.moves.get(0);
        // Before any tap, a piece with a legal move is marked Possible.
        assertEquals(HighlightMode.Possible, view.getCells()[first.from.row][first.from.col].mode);
        tap(first.from.col, first.from.row);
        assertEquals(HighlightMode.Selected, view.getCells()[first.from.row][first.from.col].mode);
        // Selecting a piece marks both the piece and its target Selected.
        assertEquals(HighlightMode.Selected, view.getCells()[first.to.row][first.to.col].mode);
        // These taps are not legal moves for the selected piece, so the history stays empty.
        tap(first.to.col, 3);
        tap(first.to.col, 4);
        assertEquals(0, controller.game.history.size());
        // The target is still offered, so this tap completes white's move, and black then plays
        // its first legal move.
        tap(first.to.col, first.to.row);
        play(controller.game.moves.get(0));
        // Two entries, the second one by black, show that the turns alternate.
        assertEquals(2, controller.game.history.size());
        assertEquals(PieceColor.BLACK, controller.game.history.getLastMove().color);
        assertViewShowsBoard();
    }

    @Test
    public void loneMoveAndLonePieceArePreselectedAndQuickMovesPlayWithOneTap() throws Exception {
        load("___b___b", "________", "________", "________", "________", "________", "________", "w_______");
        // White's only piece is A1, and its only move is to B2, so A1 starts out selected and one
        // tap on B2 plays the move.
        assertEquals(HighlightMode.Selected, view.getCells()[7][0].mode);
        tap(1, 6);
        assertEquals(1, controller.game.history.size());
        // With quick moves on, tapping H8, whose only move is to G7, plays that move at once even
        // though black also has D8.
        activity.settings.prefs.edit().putBoolean("QuickMovesKey", true).commit();
        tap(7, 0);
        assertEquals(2, controller.game.history.size());
        // White's lone man on B2 is preselected, so a single tap on A3 moves it.
        assertEquals(HighlightMode.Selected, view.getCells()[6][1].mode);
        tap(0, 5);
        assertEquals(3, controller.game.history.size());
        assertViewShowsBoard();
    }

    @Test
    public void capturePromotingOnTheFarRowRemovesThePieceAndCrowns() throws Exception {
        // White D6 jumps D7 and lands on D8, the far row. Black H8 keeps the game going.
        load("_______b", "___b____", "___w____", "________", "________", "________", "________", "________");
        tap(3, 2);
        tap(3, 0);
        // An extra 500 ms lets the capture and the crowning finish before the figures are checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull(view.getFigureAt(3, 1));
        assertEquals(R.drawable.king_white, view.getFigureAt(3, 0).drawableId);
        assertEquals(activity.getString(R.string.term_toast_figure_upgraded), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(controller.soundPlayer.pool).wasResourcePlayed(R.raw.sound_upgrade));
        // The gadget now counts one white king and one black man.
        assertEquals(1, gadget.white.kings);
        assertEquals(1, gadget.black.pieces);
    }

    @Test
    public void takingTheLastPieceWinsAndATapOnTheEndedBoardOffersANewGame() throws Exception {
        // White D4 takes the only black man, on D5, which ends the game.
        load("________", "________", "________", "___b____", "___w____", "________", "________", "________");
        tap(3, 4);
        tap(3, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(GameStatus.Ended, controller.game.status);
        assertEquals(activity.getString(R.string.term_message_white_won), dialogMessage());
        // Any tap on the ended board opens the start dialog. Choosing black gives white to the
        // computer, which moves first.
        tap(0, 0);
        Dialog start = ShadowDialog.getLatestDialog();
        start.findViewById(R.id.btnStartBlack).performClick();
        assertEquals(PieceColor.BLACK, controller.player.color);
        waitForHuman();
        assertEquals(1, controller.game.history.size());
    }

    @Test
    public void thirdRepetitionIsADrawWithItsOwnMessage() throws Exception {
        // A black king on A8 and a white king on H1 shuffle back and forth. After two full cycles,
        // the extra move H1-H2 produces the position after that move for the third time.
        load("B_______", "________", "________", "________", "________", "________", "________", "_______W");
        for (int i = 0; i < 2; i++) {
            tap(7, 7); tap(7, 6);
            tap(0, 0); tap(0, 1);
            tap(7, 6); tap(7, 7);
            tap(0, 1); tap(0, 0);
        }
        tap(7, 7); tap(7, 6);
        ShadowLooper.idleMainLooper();
        assertEquals(GameStatus.Ended, controller.game.status);
        assertEquals(activity.getString(R.string.term_message_draw_position_reapeated), dialogMessage());
    }

    @Test
    public void undoPutsTheCapturedPieceBackOnBoardAndGadget() throws Exception {
        // White D4 takes D5, while black A8 and white H1 keep both sides on the board.
        load("b_______", "________", "________", "___b____", "___w____", "________", "________", "_______w");
        tap(3, 4);
        tap(3, 2);
        // Undo puts the taken man back, so the black count goes from 1 back to 2.
        assertEquals(1, gadget.black.pieces);
        activity.btnUndo_Click(null);
        assertEquals(0, controller.game.history.size());
        assertEquals(2, gadget.black.pieces);
        assertViewShowsBoard();
    }

    @Test
    public void touchExplorationSpeaksCellsAndTheLastMove() throws Exception {
        AccessibilityManager manager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // With touch exploration on, the view and the gadget give spoken descriptions.
        shadowOf(manager).setEnabled(true);
        shadowOf(manager).setTouchExplorationEnabled(true);
        // With two players, no computer reply replaces the last move before it is checked.
        activity.settings.prefs.edit().putBoolean("IsSinglePlayer", false).commit();
        controller.startGame(true);
        // describeCell gives the square as letter-dash-number and then the piece, so (0, 7) reads
        // as A1.
        assertEquals("A-1, " + activity.getString(R.string.term_piece_white), view.describeCell(0, 7));
        assertEquals("B-1, " + activity.getString(R.string.term_piece_white), view.describeCell(1, 7));
        tap(4, 6);
        tap(3, 5);
        String said = activity.getString(R.string.term_piece_white) + ", E2, D3";
        // The gadget describes the last move as piece, from and to, here white from E2 to D3.
        assertEquals(activity.getString(R.string.term_last_move) + ": " + said, gadget.getContentDescription());
        // After 1.5 s the same words appear as a toast.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(said, ShadowToast.getTextOfLatestToast());
        // a capture names the colour that was taken
        load("_______b", "________", "________", "________", "________", "________", "b_______", "w_______");
        tap(0, 7);
        tap(0, 5);
        assertEquals(activity.getString(R.string.term_last_move) + ": " + activity.getString(R.string.term_piece_white) + ", A1, "
                + activity.getString(R.string.term_piece_black).toLowerCase() + ", A3", gadget.getContentDescription());
        // Against the computer with black, the board keeps white at the bottom and the view turns round.
        activity.settings.prefs.edit().putBoolean("IsSinglePlayer", true).putBoolean("MyCheckersAreWhites", false).commit();
        controller.startGame(true);
        assertTrue(controller.board.whiteAtBottom);
        assertEquals(180f, view.getRotation(), 0f);
    }

    @Test
    public void withHighlightsAndSoundsOffOnlyTheTappedPieceIsMarkedAndMovesAreSilent() throws Exception {
        // Highlights and sounds are both switched off for a two-player game.
        activity.settings.prefs.edit().putBoolean("IsSinglePlayer", false).putBoolean("HighlightCells", false)
                .putBoolean("PlaySounds", false).commit();
        controller.startGame(true);
        Move first = controller.game.moves.get(0);
        // No Possible marks appear. After the tap only the tapped piece is Selected, and its
        // target is not marked.
        assertEquals(HighlightMode.None, view.getCells()[first.from.row][first.from.col].mode);
        tap(first.from.col, first.from.row);
        assertEquals(HighlightMode.Selected, view.getCells()[first.from.row][first.from.col].mode);
        assertEquals(HighlightMode.None, view.getCells()[first.to.row][first.to.col].mode);
        tap(first.to.col, first.to.row);
        assertEquals(1, controller.game.history.size());
        // With sounds off, the piece sound is not played.
        assertFalse(shadowOf(controller.soundPlayer.pool).wasResourcePlayed(R.raw.sound_wooden_figure));
    }

    @Test
    public void undoAfterTheComputersAnswerTakesBackBothTurns() throws Exception {
        // Keeps the starting board so it can be compared after the undo.
        String start = controller.board.serialize();
        play(controller.game.moves.get(0));
        waitForHuman();
        // A single undo takes back both the computer's reply and the human's move, and returns the
        // turn to the human.
        activity.btnUndo_Click(null);
        assertEquals(start, controller.board.serialize());
        assertEquals(0, controller.game.history.size());
        assertSame(controller.player, controller.game.turnPlayer);
        assertViewShowsBoard();
    }

    /** Against the computer a won and a lost game are counted with their sounds; undo reopens either. */
    @Test
    public void endedGamesAgainstTheComputerAreCountedAndUndoReopensThem() throws Exception {
        // Finds the table for the current difficulty at index difficulty - minLevel + 1; for
        // example, difficulty 3 with minLevel 1 gives index 3. Its win and loss counts are read
        // before play.
        RatingTable table = activity.settings.getStats().tables.get(activity.settings.getDifficulty() - activity.settings.minLevel + 1);
        int wins = table.wins, losses = table.losses;
        ShadowSoundPool sounds = shadowOf(controller.soundPlayer.pool);
        // White D4 takes the last black man and wins at once.
        load(true, "________", "________", "________", "___b____", "___w____", "________", "________", "________");
        tap(3, 4);
        tap(3, 2);
        assertEquals(wins + 1, table.wins);
        assertTrue(sounds.wasResourcePlayed(R.raw.sound_win));
        // Undo after the win reopens the game with no moves played and the human to play.
        activity.btnUndo_Click(null);
        assertEquals(GameStatus.Started, controller.game.status);
        assertEquals(0, controller.game.history.size());
        assertSame(controller.player, controller.game.turnPlayer);

        // White's lone man on A3 is preselected, so one tap on B4 moves it next to black B5. The
        // computer then jumps it and takes white's last piece.
        load(true, "________", "________", "________", "_b______", "________", "w_______", "________", "________");
        String start = controller.board.serialize();
        tap(1, 4);
        // Polls until the computer's capture ends the game.
        for (int i = 0; i < 100 && controller.game.status != GameStatus.Ended; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(losses + 1, table.losses);
        assertTrue(sounds.wasResourcePlayed(R.raw.sound_lose));
        assertEquals(activity.getString(R.string.term_message_black_won), dialogMessage());
        // Undo returns to the loaded position with the human to move, taking back both the
        // computer's winning capture and the human's move.
        activity.btnUndo_Click(null);
        assertEquals(start, controller.board.serialize());
        assertSame(controller.player, controller.game.turnPlayer);
        assertViewShowsBoard();
    }
}

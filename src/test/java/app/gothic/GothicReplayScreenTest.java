/*
 * Checks that the replay panel for a saved game starts from the game's first position, applies the
 * recorded moves one step at a time, and ends on the saved position. The test loads a start board
 * into the game controller, plays the first available move twice, saves the game and builds a
 * replay panel for the stored copy. A panel built from a history that cannot be read shows the
 * saved board and has no steps to play.
 */
package app.gothic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import elmelio.checkers.gothic.GothicChAppActivity;
import elmelio.checkers.gothic.GothicChBoardView;
import elmelio.ui.games.SavedBoardGame;

/** The saved-games panel replays a stored game from its start, one move per step. */
@RunWith(RobolectricTestRunner.class)
public class GothicReplayScreenTest {
    @Test
    public void replayStartsFromTheFirstPositionAndStepsToTheSavedOne() throws Exception {
        GothicChAppActivity activity = Robolectric.buildActivity(GothicChAppActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GothicGameController controller = activity.getGameController();
        SavedBoardGame game = new SavedBoardGame();
        // Eight rows of eight cells: black pieces on row 0 column 0 and row 3 column 3, white
        // pieces on row 4 column 3 and row 7 column 7.
        String start = "b_______" + "________" + "________" + "___b____" + "___w____" + "________" + "________" + "_______w";
        game.BoardData = start;
        game.BeginWhites = game.MyColorIsWhite = true;
        controller.loadGame(game);
        // Each call plays whichever move comes first in the current list of legal moves, so the
        // recorded history holds exactly two moves.
        controller.game.makeMove(controller.game.moves.get(0).from, controller.game.moves.get(0).to);
        controller.game.makeMove(controller.game.moves.get(0).from, controller.game.moves.get(0).to);
        controller.saveGame();
        SavedBoardGame saved = activity.settings.getSavedGames().get(0);

        GothicReplayScreen panel = (GothicReplayScreen) activity.settings.createGameView(saved);
        // The top view is kept so the test can look at the pieces drawn on the board; the bottom
        // view is built only so the piece counters exist.
        GothicChBoardView view = (GothicChBoardView) panel.createTopView(activity);
        panel.createBottomView(activity);
        assertEquals(start, panel.board.serialize());
        assertEquals(2, panel.gadgetView.black.pieces);
        // The first step takes the black piece on row 3 column 3, so that cell empties and black's
        // counter drops from 2 to 1.
        assertTrue(panel.showNextMove());
        assertNull(view.getFigureAt(3, 3));
        assertEquals(1, panel.gadgetView.black.pieces);
        // The second step returns false, and only after 300 ms of main-looper work has run does
        // the board equal the saved position.
        assertFalse(panel.showNextMove());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(saved.BoardData, panel.board.serialize());
        assertFalse(panel.showNextMove());

        // Replacing the history with text that does not parse makes the new panel open on the
        // saved board with nothing left to step through.
        saved.History = "not a history";
        panel = (GothicReplayScreen) activity.settings.createGameView(saved);
        panel.createTopView(activity);
        assertEquals(saved.BoardData, panel.board.serialize());
        assertFalse(panel.showNextMove());
    }
}

/*
 * Checks under Robolectric that a computer playing black searches the position, chooses the longer
 * capture chain and plays every step of it by itself. Each step must reach the observer on the
 * main looper, and the turn must end back with the human.
 */
package app.chess.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.chess.core.PieceColor;
import app.chess.engine.Board2;
import app.chess.engine.GameHistory;
import app.chess.engine.LocalPlayer;
import app.chess.engine.Move;
import app.chess.engine.MoveObserver;
import app.chess.engine.Player2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComputerPlayerTest {
    /**
     * Black (the computer) may take one piece or three in a chain; it searches, picks the chain and
     * plays all of it by itself, off the UI thread, while the steps reach the observer on it.
     */
    @Test
    public void computerPlaysItsBestCaptureChainToTheEnd() throws Exception {
        // Rows run from the top, with white at the bottom. Black D8 can chain over D7, D5 and D3
        // to land on D2, while black G8 can only take G7.
        Board2 board = new Board2("___b__b_" + "___w__w_" + "________" + "___w____" + "________" + "___w____" + "________" + "________");
        board.whiteAtBottom = true;
        Player2 human = new Player2();
        MoveSearchContext match = new MoveSearchContext(board, human, new LocalPlayer(new ComputerPlayer(2)));
        final List<String> played = new ArrayList<>();
        match.moveObserver = new MoveObserver() {
            @Override
            public void onMovePlayed(Move move, GameHistory history, Player2 player) {
                // A step reported away from the main looper is tagged, so the expected string
                // fails if a notification arrives from the search thread.
                played.add(move.from + "-" + move.to + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the UI thread"));
            }

            @Override
            public void onMoveUndone(Move move, GameHistory history, Player2 player) {
            }
        };
        match.start(PieceColor.WHITE, false, 0L);
        // Polls up to 200 times, 50 ms apart (about 10 s). Each round runs queued main-looper
        // tasks so that steps posted from the search reach the observer, and polling stops once
        // the turn is back with the human.
        for (int i = 0; i < 200 && match.turnPlayer != human; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[D8-D6, D6-D4, D4-D2]", played.toString());
        assertSame(human, match.turnPlayer);
        assertTrue(human.awaitingMove);
    }
}

/*
 * Checks that the GameHistory text and the board string carry enough to resume a game. A history
 * serialized after a promoting capture chain must parse back to the same text and undo the chain
 * on a board rebuilt from its string. Board2 must also recover the layout and the orientation from
 * the board string alone.
 */
package app.chess.engine;

import static org.junit.Assert.assertEquals;

import app.chess.ai.BoardSetup;
import app.chess.ai.MoveSearchContext;
import app.chess.core.BoardPosition;
import app.chess.core.PieceColor;
import org.junit.Test;

public class GameHistoryTest {
    /**
     * White D6 takes D7 and then E8, promoting on F8, while black A3 stays on the board.
     */
    static final String START = "____b___" + "___b____" + "___w____" + "________" + "________" + "b_______" + "________" + "________";

    /** A resumed game: the board string and the parsed history undo a capture chain with promotion. */
    @Test
    public void serializedHistoryKeepsWhatUndoNeeds() throws Exception {
        BoardSetup board = new BoardSetup(START);
        MatchControl match = new MoveSearchContext(board, new Player2(), new Player2());
        match.start(PieceColor.WHITE);
        match.makeMove(BoardPosition.parse("D6"), BoardPosition.parse("D8"));
        match.makeMove(BoardPosition.parse("D8"), BoardPosition.parse("F8"));
        String text = match.history.serialize();
        GameHistory parsed = GameHistory.parse(text);
        assertEquals(text, parsed.serialize());
        Move first = parsed.moves.get(0), last = parsed.getLastMove();
        // The first step records its capture square D7, no promotion and the mover's colour. The
        // last step records E8, the promotion, and the taken black man as its board character.
        assertEquals("D6 D8 D7 false WHITE", first.from + " " + first.to + " " + first.captured + " " + first.promoted + " " + first.color);
        assertEquals("D8 F8 E8 true b", last.from + " " + last.to + " " + last.captured + " " + last.promoted + " " + Board.toChar(last.capturedPiece));

        BoardSetup resumed = new BoardSetup(board.serialize());
        MatchControl again = new MoveSearchContext(resumed, new Player2(), new Player2());
        again.start(PieceColor.WHITE, false, 0L);
        // The parsed history replaces the new match's own, so undo works only from what came
        // through the two strings.
        again.history = parsed;
        again.undoMove();
        assertEquals(START, resumed.serialize());
        assertEquals(PieceColor.WHITE, again.turnPlayer.color);
    }

    @Test
    public void boardStringKeepsLayoutAndOrientation() {
        for (boolean whiteAtBottom : new boolean[] {true, false}) {
            Board2 board = new Board2(new BoardSetup(whiteAtBottom).serialize());
            assertEquals(whiteAtBottom, board.whiteAtBottom);
            assertEquals(new BoardSetup(whiteAtBottom).serialize(), board.serialize());
        }
        // A white piece on A8 and a black piece on H1 are read as white at the top.
        assertEquals(false, new Board2("w" + "_".repeat(62) + "b").whiteAtBottom);
    }
}

package app.chess.standard;

import static org.junit.Assert.assertEquals;

import app.chess.core.PieceColor;
import app.chess.engine.Move;
import app.chess.engine.MoveLine;
import java.util.List;
import org.junit.Test;

public class StandardRulesTest {
    /** A flying king takes an enemy on its row and turns to take a second; only the longest line stays. */
    @Test
    public void kingFliesCapturesTwiceAndTheLongestCaptureIsCompulsory() throws Exception {
        StandardGame board = new StandardGame("________" + "_____b__" + "________" + "W__b____" + "________" + "______b_" + "______w_" + "________");
        board.whiteAtBottom = true;
        List<MoveLine> lines = new StandardRules(board).generateLines(PieceColor.WHITE);
        assertEquals(1, lines.size());
        StringBuilder steps = new StringBuilder();
        for (Move m : lines.get(0).moves) steps.append(m.from).append('-').append(m.to).append('x').append(m.captured).append(' ');
        assertEquals("A5-F5xD5 F5-F8xF7 ", steps.toString());
    }
}

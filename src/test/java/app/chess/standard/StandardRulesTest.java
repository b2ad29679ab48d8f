package app.chess.standard;

import static org.junit.Assert.assertEquals;

import app.chess.core.PieceColor;
import app.chess.engine.Move;
import app.chess.engine.MoveLine;
import java.util.List;
import org.junit.Test;

public class StandardRulesTest {
    static List<MoveLine> whiteLines(String rows) throws Exception {
        StandardGame board = new StandardGame(rows);
        board.whiteAtBottom = true;
        return new StandardRules(board).generateLines(PieceColor.WHITE);
    }

    /** A flying king takes an enemy on its row and turns to take a second; only the longest line stays. */
    @Test
    public void kingFliesCapturesTwiceAndTheLongestCaptureIsCompulsory() throws Exception {
        List<MoveLine> lines = whiteLines("________" + "_____b__" + "________" + "W__b____" + "________" + "______b_" + "______w_" + "________");
        assertEquals(1, lines.size());
        StringBuilder steps = new StringBuilder();
        for (Move m : lines.get(0).moves) steps.append(m.from).append('-').append(m.to).append('x').append(m.captured).append(' ');
        assertEquals("A5-F5xD5 F5-F8xF7 ", steps.toString());
    }

    /** A man jumps the enemy in front of it and never a friend beside it. */
    @Test
    public void manTakesAnEnemyButNeverAFriend() throws Exception {
        List<MoveLine> lines = whiteLines("________" + "________" + "________" + "___b____" + "___ww___" + "________" + "________" + "________");
        assertEquals(1, lines.size());
        Move m = lines.get(0).moves.get(0);
        assertEquals("D4-D6xD5", m.from + "-" + m.to + "x" + m.captured);
    }
}

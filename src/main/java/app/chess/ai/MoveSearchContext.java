package app.chess.ai;

import app.chess.engine.Board2;
import app.chess.engine.MatchControl;
import app.chess.engine.Player2;

/**
 * Match control that uses MoveGenerator as the rules for board.
 */
public class MoveSearchContext extends MatchControl {
    public MoveSearchContext(Board2 board, Player2 first, Player2 second) throws Exception {
        super(board, first, second);
        this.rules = new MoveGenerator(board);
    }
}

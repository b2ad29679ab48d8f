package app.chess.ai;

import app.chess.engine.Board2;
import app.chess.engine.MatchControl;
import app.chess.engine.Player2;

/**
 * Match control that uses MoveGenerator as the rules for board2.
 */
public class MoveSearchContext extends MatchControl {
    public MoveSearchContext(Board2 board2, Player2 game2, Player2 game3) throws Exception {
        super(board2, game2, game3);
        this.rules = new MoveGenerator(board2);
    }
}

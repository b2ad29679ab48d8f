package app.chess.engine;

/**
 * Marks the search for the continuation of a capture chain after move; the direction straight
 * back along that move is excluded.
 */
public class MoveFilter {
    public Move move;

    public MoveFilter(Move move) {
        this.move = move;
    }

    public boolean isExcluded(int dx, int dy) {
        return Integer.signum(move.from.col - move.to.col) == dx && Integer.signum(move.from.row - move.to.row) == dy;
    }
}

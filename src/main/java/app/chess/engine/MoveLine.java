package app.chess.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * One turn: a simple move, or the steps of a capture chain in order.
 */
public class MoveLine {
    public List<Move> moves = new ArrayList<>();

    public MoveLine() {
    }

    public MoveLine(Move move) {
        moves.add(move);
    }
}

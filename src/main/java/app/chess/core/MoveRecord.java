package app.chess.core;

/**
 * One step of a move: from is the origin square, to the target square.
 */
public class MoveRecord {
    public BoardPosition from;
    public BoardPosition to;
}

/*
 * A board cell: where it sits, its colour, whether pieces may stand on it, and the piece on it, if
 * any.
 */
package app.chess.engine;

import app.chess.core.BoardPosition;
import app.chess.core.SquareColor;

public class Square {
    public BoardPosition position;
    public SquareColor color;
    public boolean playable;
    public Checker checker;

    public Square(BoardPosition position, SquareColor color, boolean playable) {
        this.position = position;
        this.color = color;
        this.playable = playable;
    }

    /**
     * Stores any piece, or null, without the playable check that place makes.
     */
    public void setChecker(Checker checker) {
        this.checker = checker;
    }

    /**
     * Puts a piece on this square; a square that is not playable refuses it.
     */
    public void place(Checker checker) throws Exception {
        if (!playable) throw new Exception("Square is not playable");
        this.checker = checker;
    }

    /**
     * Expects a piece on this square; it crowns that piece in place.
     */
    public void promote() {
        checker.king = true;
    }
}

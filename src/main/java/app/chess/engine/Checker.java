package app.chess.engine;

import app.chess.core.PieceColor;

/**
 * A piece: a man, or a king once king is set.
 */
public class Checker {
    public PieceColor color;
    public boolean king;

    public Checker(PieceColor color) {
        this.color = color;
    }
}

/*
 * The two piece colours; opposite() maps each colour to the other one.
 */
package app.chess.core;

public enum PieceColor {
    WHITE, BLACK;

    public PieceColor opposite() {
        return this == WHITE ? BLACK : WHITE;
    }
}

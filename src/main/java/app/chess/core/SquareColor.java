/*
 * Colour of a board square; Board2 makes squares with odd row+col Black.
 */
package app.chess.core;

public enum SquareColor {
    Black, White
}

/*
 * Builds the starting position for a board of Board.size rows and columns. Every cell gets a
 * square coloured by the parity of row plus column, and rows 0, 1, 6 and 7 get a checker on every
 * square, coloured by which side is at the bottom. The finished grid is then handed to
 * collectPlayableSquares.
 */
package app.chess.ai;

import app.chess.core.BoardPosition;
import app.chess.core.PieceColor;
import app.chess.core.SquareColor;
import app.chess.engine.Board;
import app.chess.engine.Board2;
import app.chess.engine.Checker;
import app.chess.engine.Square;

public class BoardSetup extends Board2 {
    public BoardSetup(boolean whiteAtBottom) {
        super(whiteAtBottom);
    }

    public BoardSetup(String s) {
        super(s);
    }

    @Override
    public void setup() {
        for(int row = 0; row < Board.size; row++) {
            for(int col = 0; col < Board.size; col++) {
                Square square = null;

                // Odd row plus column gives a black square: row 0, col 1 sums to 1, so Black; row
                // 1, col 1 sums to 2, so White.
                if((row + col) % 2 == 1) {
                    square = new Square(new BoardPosition(col, row), SquareColor.Black, true);
                    grid[row][col] = square;
                } else {
                    square = new Square(new BoardPosition(col, row), SquareColor.White, true);
                    grid[row][col] = square;
                }

                Checker piece = null;

                // With white at the bottom, rows 0 and 1 take black checkers and rows 6 and 7
                // white ones; otherwise the colours swap. Other rows keep their square empty and
                // skip placement.
                if(row == 0 || row == 1) {
                    piece = new Checker(whiteAtBottom ? PieceColor.BLACK : PieceColor.WHITE);
                } else if(row == 6 || row == 7) {
                    piece = new Checker(whiteAtBottom ? PieceColor.WHITE : PieceColor.BLACK);
                } else {
                    continue;
                }

                try {
                    square.place(piece);
                } catch (Exception ex) {

                }
            }
        }

        // Runs once, after both loops, so it sees every square and piece already in place.
        collectPlayableSquares();
    }
}

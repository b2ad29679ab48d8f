package app.chess.engine;

import app.chess.core.BoardPosition;
import app.chess.core.SquareColor;

/**
 * A board built either in its starting layout or from a board string (see Board.serialize).
 * The string holds no orientation, so parsing derives it from the men: a man never rests on the
 * row where it would promote; failing that, the colour whose men stand lower on average is at the
 * bottom (white when there is no telling).
 */
public class Board2 extends Board {
    public int whiteLeft, blackLeft, whiteCaptured, blackCaptured;

    public Board2(boolean whiteAtBottom) {
        this.whiteAtBottom = whiteAtBottom;
        setup();
    }

    public Board2(String boardData) {
        if (boardData == null || boardData.length() != size * size) throw new IllegalArgumentException("Bad board data");
        int white = 0, black = 0, whiteRows = 0, blackRows = 0;
        boolean whiteLow = false, whiteHigh = false;
        for (int i = 0; i < boardData.length(); i++) {
            int row = i / size;
            char c = boardData.charAt(i);
            if (c == 'w') { white++; whiteRows += row; whiteLow |= row == size - 1; whiteHigh |= row == 0; }
            if (c == 'b') { black++; blackRows += row; whiteLow |= row == 0; whiteHigh |= row == size - 1; }
        }
        whiteAtBottom = whiteLow != whiteHigh ? whiteLow : white == 0 || black == 0 || whiteRows * black >= blackRows * white;
        setup();
        for (int i = 0; i < boardData.length(); i++)
            grid[i / size][i % size].setChecker(fromChar(boardData.charAt(i)));
    }

    /**
     * Creates the squares and places the starting pieces; subclasses lay out their own game.
     */
    public void setup() {
        for (int row = 0; row < size; row++)
            for (int col = 0; col < size; col++)
                grid[row][col] = new Square(new BoardPosition(col, row), (row + col) % 2 == 1 ? SquareColor.Black : SquareColor.White, true);
        collectPlayableSquares();
    }

    public void collectPlayableSquares() {
        squares.clear();
        for (int row = 0; row < size; row++)
            for (int col = 0; col < size; col++)
                if (grid[row][col].playable) squares.add(grid[row][col]);
    }
}

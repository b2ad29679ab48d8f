package app.chess.core;

/**
 * A square given as (col, row): col counts from the left, row from the top of the unflipped board.
 */
public class BoardPosition {
    public int col;
    public int row;

    public BoardPosition(int col, int row) {
        this.col = col;
        this.row = row;
    }

    public BoardPosition offset(int dx, int dy) {
        return new BoardPosition(col + dx, row + dy);
    }

    public boolean sameAs(BoardPosition other) {
        return other != null && other.col == col && other.row == row;
    }

    /**
     * Square name as on the board labels, "A8" for (0,0); it holds no '-', which separates the two
     * squares of a move sent to a peer.
     */
    @Override
    public String toString() {
        return "" + (char) ('A' + col) + (8 - row);
    }

    /**
     * Reads a square name written by toString, such as "A8".
     */
    public static BoardPosition parse(String name) {
        return new BoardPosition(Character.toUpperCase(name.charAt(0)) - 'A', 8 - Integer.parseInt(name.substring(1).trim()));
    }
}

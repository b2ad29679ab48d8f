package app.chess.engine;

import app.chess.core.BoardPosition;
import app.chess.core.PieceColor;

import java.util.ArrayList;
import java.util.List;

/**
 * The 8x8 position. grid is indexed [row][col], row 0 at the top; squares lists the playable
 * squares. The colour at the bottom (white when whiteAtBottom) moves up, towards row 0.
 */
public class Board {
    public static int size = 8;

    public Square[][] grid = new Square[size][size];
    public List<Square> squares = new ArrayList<>();
    public boolean whiteAtBottom;

    /** Half-moves played; rewound by Rules.rewindCounters. */
    public int ply;
    /** -1 while no-capture moves are not counted; the 333-move draw applies then. */
    public int idleMoves = -1;
    /** How often the current position has occurred, as last computed by the rules. */
    public int repetitions;
    /** Why the game was drawn: 3 for a repeated position, 0 otherwise. */
    public int drawReason;

    /** The side a colour plays from: direction is its row step forward. */
    public static class Side {
        public int direction;

        public Side(int direction) {
            this.direction = direction;
        }
    }

    public Side player(PieceColor color) {
        return new Side((color == PieceColor.WHITE) == whiteAtBottom ? -1 : 1);
    }

    public Square squareAt(BoardPosition position) {
        return grid[position.row][position.col];
    }

    public boolean isOnBoard(BoardPosition position) {
        return position.col >= 0 && position.col < size && position.row >= 0 && position.row < size;
    }

    /**
     * 64 characters, row by row from the top-left square: 'b'/'w' men, 'B'/'W' kings, '_' empty.
     * It waits for a computer search on this board (LocalPlayer holds it), so no half-searched
     * position is saved.
     */
    public synchronized String serialize() {
        StringBuilder sb = new StringBuilder();
        for (int row = 0; row < size; row++)
            for (int col = 0; col < size; col++)
                sb.append(toChar(grid[row][col].checker));
        return sb.toString();
    }

    public static char toChar(Checker checker) {
        if (checker == null) return '_';
        char c = checker.color == PieceColor.WHITE ? 'w' : 'b';
        return checker.king ? Character.toUpperCase(c) : c;
    }

    public static Checker fromChar(char c) {
        if (c == '_') return null;
        if ("wWbB".indexOf(c) < 0) throw new IllegalArgumentException("Unknown piece " + c);
        Checker checker = new Checker(Character.toLowerCase(c) == 'w' ? PieceColor.WHITE : PieceColor.BLACK);
        checker.king = Character.isUpperCase(c);
        return checker;
    }
}

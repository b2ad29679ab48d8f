package app.chess.engine;

import app.chess.core.BoardPosition;
import app.chess.core.MoveKind;
import app.chess.core.PieceColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The steps played so far, with the board string after each (null for steps read by parse), for
 * the repetition count. A turn is the run of consecutive steps of one colour.
 */
public class GameHistory {
    public List<Move> moves = new ArrayList<>();
    public List<String> positions = new ArrayList<>();

    public void add(Move move, String position) {
        moves.add(move);
        positions.add(position);
    }

    public Move removeLast() {
        positions.remove(positions.size() - 1);
        return moves.remove(moves.size() - 1);
    }

    /** Number of steps. */
    public int size() {
        return moves.size();
    }

    /** Number of turns. */
    public int moveCount() {
        int count = 0;
        for (int i = 0; i < moves.size(); i++)
            if (i == 0 || moves.get(i).color != moves.get(i - 1).color) count++;
        return count;
    }

    public Move getLastMove() {
        return moves.isEmpty() ? null : moves.get(moves.size() - 1);
    }

    public List<Move> getLast(int n) {
        return new ArrayList<>(moves.subList(Math.max(0, moves.size() - n), moves.size()));
    }

    /** How often the latest position has occurred. */
    public int repetitionCount() {
        String last = positions.isEmpty() ? null : positions.get(positions.size() - 1);
        return last == null ? 0 : Collections.frequency(positions, last);
    }

    /**
     * Steps separated by spaces, each: mover ('w'/'b'), from col,row, to col,row, '-' for a simple
     * step or 'x' for a capture, '=' if it promotes else '.', and for a capture the captured
     * col,row and the piece taken as in a board string. Example: "w1625-. b2534x.24w".
     */
    public String serialize() {
        StringBuilder sb = new StringBuilder();
        for (Move m : moves) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(m.color == PieceColor.WHITE ? 'w' : 'b').append(m.from.col).append(m.from.row).append(m.to.col).append(m.to.row)
                    .append(m.kind == MoveKind.BeatMove ? 'x' : '-').append(m.promoted ? '=' : '.');
            if (m.kind == MoveKind.BeatMove)
                sb.append(m.captured.col).append(m.captured.row).append(Board.toChar(m.capturedPiece));
        }
        return sb.toString();
    }

    /**
     * Returns null for null or empty text; throws on text that serialize did not write.
     */
    public static GameHistory parse(String text) throws Exception {
        if (text == null || text.isEmpty()) return null;
        GameHistory history = new GameHistory();
        for (String s : text.split(" ")) {
            Move m = new Move();
            m.color = s.charAt(0) == 'w' ? PieceColor.WHITE : PieceColor.BLACK;
            m.from = new BoardPosition(digit(s, 1), digit(s, 2));
            m.to = new BoardPosition(digit(s, 3), digit(s, 4));
            m.kind = s.charAt(5) == 'x' ? MoveKind.BeatMove : MoveKind.SimpleMove;
            m.promoted = s.charAt(6) == '=';
            if (m.kind == MoveKind.BeatMove) {
                m.captured = new BoardPosition(digit(s, 7), digit(s, 8));
                m.capturedPiece = Board.fromChar(s.charAt(9));
            }
            history.add(m, null);
        }
        return history;
    }

    private static int digit(String s, int index) throws Exception {
        int d = Character.digit(s.charAt(index), 10);
        if (d < 0 || d >= Board.size) throw new Exception("Bad history: " + s);
        return d;
    }
}

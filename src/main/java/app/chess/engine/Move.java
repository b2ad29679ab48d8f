package app.chess.engine;

import app.chess.core.BoardPosition;
import app.chess.core.MoveKind;
import app.chess.core.MoveRecord;
import app.chess.core.PieceColor;

/**
 * One step from origin from to target to, made by the piece of colour color. A capture records
 * the jumped square (captured) and the piece taken there (capturedPiece). promoted is set when a man
 * reaches its far row.
 */
public class Move extends MoveRecord {
    public MoveKind kind;
    public PieceColor color;
    public boolean promoted;
    public BoardPosition captured;
    public Checker capturedPiece;

    public Move(Board board, BoardPosition from, BoardPosition to, MoveKind kind) {
        this(board, from, to, kind, null);
    }

    /**
     * Reads the mover, the promotion and the captured piece from board before the step is made.
     */
    public Move(Board board, BoardPosition from, BoardPosition to, MoveKind kind, BoardPosition captured) {
        this.from = from;
        this.to = to;
        this.kind = kind;
        this.captured = captured;
        Checker piece = board.squareAt(from).checker;
        if (captured != null) capturedPiece = board.squareAt(captured).checker;
        // StandardRules also builds moves from an empty landing square, only to count them.
        if (piece == null) return;
        color = piece.color;
        promoted = !piece.king && to.row == (board.player(color).direction < 0 ? 0 : Board.size - 1);
    }

    Move() {
    }
}

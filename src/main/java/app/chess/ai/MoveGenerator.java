/*
 * Implements the rules used by the search: generating move lines for a colour, applying moves,
 * scoring positions and judging the game result. generateLines collects the capture and simple
 * moves of the chosen pieces, keeps only captures if any exist, and expands each capture through
 * findCaptureChains. findCaptureChains applies a capture with applyMove, which asks generateMoves
 * for follow-up captures from the landing square. It then recurses on each follow-up and unmakes
 * the capture. score compares an Evaluation built for each colour from the current board.
 */
package app.chess.ai;

import app.chess.rules.Rules;
import app.chess.core.BoardPosition;
import app.chess.core.GameResult;
import app.chess.core.MoveKind;
import app.chess.core.PieceColor;
import app.chess.engine.Board;
import app.chess.engine.Checker;
import app.chess.engine.GameHistory;
import app.chess.engine.Move;
import app.chess.engine.MoveFilter;
import app.chess.engine.MoveLine;
import app.chess.engine.Square;
import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.List;

public class MoveGenerator extends Rules {

    public MoveGenerator(Board board) throws Exception {
        super(board);
    }


    /**
     * Adds the capture that jumps two steps of (x, y) from the piece over the square one step
     * away, when captureMove allows it; kings use this in all eight directions.
     */
    public void addJumpMove(List<Move> moves, Square piece, PieceColor color, int x, int y) {
        BoardPosition newPosition = piece.position.offset(x*2, y*2);
        BoardPosition mid = new BoardPosition(piece.position.col + x, piece.position.row + y);
        Move m = captureMove(color, piece.position, mid, newPosition);
        if(m != null) {
            moves.add(m);
        }
    }


    /**
     * Returns whole move lines for color. A non-null pieceSq limits the scan to that square. A
     * non-null filter marks a chain that is being continued, and it suppresses simple moves.
     */
    public List<MoveLine> generateLines(PieceColor color, Square pieceSq, MoveFilter filter) {
        List<MoveLine> result = new ArrayList<>();
        List<Square> squares = this.board.squares;
        // dir holds a man's row direction, taken from the player of color; the king branch does
        // not use it.
        int dir = 0;
        // A single square is scanned when a chain is continued from the square a capture landed
        // on.
        if(pieceSq != null) {
            squares = new ArrayList<Square>();
            squares.add(pieceSq);
        }
        List<Move> simpleMoves = new ArrayList<Move>();
        List<Move> captureMoves = new ArrayList<Move>();
        for(Square sq : squares) {
            Checker piece = sq.checker;
            if(piece == null || piece.color != color) continue;

            // Men capture straight forward, sideways both ways and diagonally forward, jumping two
            // squares over an opposing piece; there is no backward capture.
            if(!piece.king) {
                dir = this.board.player(color).direction;

                List<Move> moves = new ArrayList<Move>();
                BoardPosition pos1 = sq.position.offset(0, board.player(color).direction*2);
                BoardPosition mid0 = sq.position.offset(0, board.player(color).direction);

                Move m = this.captureMove(color, sq.position, mid0, pos1);
                if(m != null) {
                    moves.add(m);
                }
                BoardPosition pos2 = sq.position.offset(2,0);
                BoardPosition mid1 = sq.position.offset(1,0);
                m = this.captureMove(color, sq.position, mid1, pos2);
                if(m != null) {
                    moves.add(m);
                }
                BoardPosition pos3 = sq.position.offset(-2,0);
                BoardPosition mid2 = sq.position.offset(-1,0);
                m = this.captureMove(color, sq.position, mid2, pos3);
                if(m != null) {
                    moves.add(m);
                }
                BoardPosition pos4 = sq.position.offset(2,dir*2);
                BoardPosition mid3 = sq.position.offset(1,dir);
                m = this.captureMove(color, sq.position, mid3, pos4);
                if(m != null) {
                    moves.add(m);
                }
                BoardPosition pos5 = sq.position.offset(-2,dir*2);
                BoardPosition mid4 = sq.position.offset(-1,dir);
                m = this.captureMove(color, sq.position, mid4, pos5);
                if(m != null) {
                    moves.add(m);
                }
                captureMoves.addAll(moves);

                // Simple moves only count while no capture exists and no capture chain is being continued
                if(captureMoves.size() == 0 && filter == null) {
                    // Men step one square diagonally forward, to the left or right column of the
                    // next row in dir.
                    BoardPosition p3 = sq.position.offset(-1, dir);

                    if(this.board.isOnBoard(p3) && this.board.grid[p3.row][p3.col].checker == null) {
                        simpleMoves.add(new Move(this.board, sq.position, p3, MoveKind.SimpleMove));
                    }
                    BoardPosition p4 = sq.position.offset(1, dir);

                    if(this.board.isOnBoard(p4) && this.board.grid[p4.row][p4.col].checker == null) {
                        simpleMoves.add(new Move(this.board, sq.position, p4, MoveKind.SimpleMove));
                    }
                }
            } else {
                // Kings jump two squares in any of the eight directions over an adjacent opposing
                // piece.
                addJumpMove(captureMoves, sq, color, +1, +1);
                addJumpMove(captureMoves, sq, color, +1, -1);
                addJumpMove(captureMoves, sq, color, -1, +1);
                addJumpMove(captureMoves, sq, color, -1, -1);

                addJumpMove(captureMoves, sq, color, 0, +1);
                addJumpMove(captureMoves, sq, color, 0, -1);
                addJumpMove(captureMoves, sq, color, 1, 0);
                addJumpMove(captureMoves, sq, color, -1, 0);
                // Kings step one square in any of the eight directions. Unlike the man branch this
                // does not check filter, so a chain continuation can return king steps, which
                // applyMove treats as the end of the chain.
                if(captureMoves.size() == 0) {
                    BoardPosition pos0 = sq.position;
                    BoardPosition p5 = sq.position.offset(1, 1);
                    if(this.board.isOnBoard(p5) && this.board.grid[p5.row][p5.col].checker == null) {
                        simpleMoves.add(new Move(this.board, pos0, p5, MoveKind.SimpleMove));
                    }
                    BoardPosition p6 = sq.position.offset(1, -1);
                    if(this.board.isOnBoard(p6) && this.board.grid[p6.row][p6.col].checker == null) {
                        simpleMoves.add(new Move(this.board, pos0, p6, MoveKind.SimpleMove));
                    }
                    BoardPosition p7 = sq.position.offset(-1, 1);
                    if(this.board.isOnBoard(p7) && this.board.grid[p7.row][p7.col].checker == null) {
                        simpleMoves.add(new Move(this.board, pos0, p7, MoveKind.SimpleMove));
                    }
                    BoardPosition p8 = sq.position.offset(-1, -1);
                    if(this.board.isOnBoard(p8) && this.board.grid[p8.row][p8.col].checker == null) {
                        simpleMoves.add(new Move(this.board, pos0, p8, MoveKind.SimpleMove));
                    }
                    BoardPosition p9 = sq.position.offset(0, 1);
                    if(this.board.isOnBoard(p9) && this.board.grid[p9.row][p9.col].checker == null) {
                        simpleMoves.add(new Move(this.board, pos0, p9, MoveKind.SimpleMove));
                    }
                    BoardPosition p10 = sq.position.offset(0, -1);
                    if(this.board.isOnBoard(p10) && this.board.grid[p10.row][p10.col].checker == null) {
                        simpleMoves.add(new Move(this.board, pos0, p10, MoveKind.SimpleMove));
                    }
                    BoardPosition p11 = sq.position.offset(1, 0);
                    if(this.board.isOnBoard(p11) && this.board.grid[p11.row][p11.col].checker == null) {
                        simpleMoves.add(new Move(this.board, pos0, p11, MoveKind.SimpleMove));
                    }
                    BoardPosition p12 = sq.position.offset(-1, 0);
                    if(this.board.isOnBoard(p12) && this.board.grid[p12.row][p12.col].checker == null) {
                        simpleMoves.add(new Move(this.board, pos0, p12, MoveKind.SimpleMove));
                    }
                }
            }
        }
        // Captures are compulsory: when any exists, every simple move is discarded.
        List<Move> moves = captureMoves;
        if(captureMoves.size() <= 0) {
            moves = simpleMoves;
        }
        for(Move it : moves) {

            // A simple move becomes a one-move line; a capture is expanded into every complete
            // chain that starts with it.
            if(it.kind == MoveKind.SimpleMove) {
                MoveLine line = new MoveLine();
                line.moves.add(it);
                result.add(line);
            } else {
                result.addAll(findCaptureChains(it));
            }

        }
        return result;
    }


    /**
     * Returns one line per complete chain starting with move. Example: capture A with follow-ups B
     * and C, each ending there, gives [A, B] and [A, C]; a capture with no follow-up gives [A].
     */
    public List<MoveLine> findCaptureChains(Move move) {
        List<MoveLine> newLines = new ArrayList<MoveLine>();
        List<Move> moves = null;
        // A promoting capture is applied without promotion so that applyMove still looks for
        // follow-ups. The flag is set back only when none exist, so in a chain that continues this
        // step is recorded unpromoted.
        if(move.promoted) {
            move.promoted = false;
            moves = applyMove(move, true);
            if(moves == null || moves.size() == 0) {
                move.promoted = true;
            }
        } else {
            moves = applyMove(move, true);
        }

        // A null list from applyMove means the chain ends at this move.
        if(moves != null) {
            for(Move m : moves) {
                List<MoveLine> chains = findCaptureChains(m);
                for(MoveLine chain : chains) {

                    MoveLine line = new MoveLine();
                    line.moves.add(move);
                    line.moves.addAll(chain.moves);
                    newLines.add(line);
                }
            }
        }  else {
            newLines.add(new MoveLine(move));
        }

        // Each level undoes its own move after its children have undone theirs, so the board
        // returns to the position before move.
        unmakeMove(move);
        return newLines;
    }

    @Override
    public List<MoveLine> generateLines(PieceColor color) {
        return this.generateLines(color, null, null);
    }

    @Override
    public List<Move> generateMoves(PieceColor color, Square pieceSq, MoveFilter filter) {
        List<MoveLine> lines = null;
        try {
            lines = this.generateLines(color, pieceSq, filter);
        } catch(Exception ignored) {}

        // Lines are reduced to moves by distinctTargets; applyMove uses this path to find chain
        // follow-ups.
        return distinctTargets(lines);
    }

    /**
     * Scores the position from color's side as its own evaluation minus the opponent's.
     */
    @Override
    public int score(PieceColor color, int ply) {
        Evaluation white = new Evaluation(this.board, PieceColor.WHITE);
        Evaluation black = new Evaluation(this.board, PieceColor.BLACK);

        Evaluation own;
        Evaluation opponent;

        if(color == PieceColor.WHITE) {
            own = white;
            opponent = black;
        } else {
            own = black;
            opponent = white;
        }

        return own.compare(opponent, ply);
    }

    @Override
    public GameResult gameResult(List<Move> moves, PieceColor color, GameHistory history) {
        // The side to move loses when it has no legal moves.
        if(moves.size() == 0) {
            if(color == PieceColor.BLACK) {
                return GameResult.WhitesWin;
            }
            if(color == PieceColor.WHITE) {
                return GameResult.BlacksWin;
            }
        }

        // No draw is declared while a capture is available.
        if(moves.get(0).kind == MoveKind.BeatMove) return GameResult.Undefined;

        // The repetition count is also stored on the board; three or more repetitions give a draw.
        int reps = history.repetitionCount();
        this.board.repetitions = reps;

        if(reps >= 3) {
            return GameResult.Draw;
        }

        Evaluation white = new Evaluation(this.board, PieceColor.WHITE);
        Evaluation black = new Evaluation(this.board, PieceColor.BLACK);

        // When idleMoves is -1, the game is drawn once the history holds more than 333 moves.
        if(this.board.idleMoves == -1 && history.moveCount() > 333) {
            return GameResult.Draw;
        }

        return GameResult.Undefined;
    }

    /**
     * Returns a capture that records mid as captured when to is on the board and empty and mid
     * holds a piece of the other colour; otherwise returns null.
     */
    public Move captureMove(PieceColor color, BoardPosition from, BoardPosition mid, BoardPosition to) {
        Move result = null;

        if(this.board.isOnBoard(to) && this.board.grid[mid.row][mid.col].checker != null && this.board.grid[to.row][to.col].checker == null && this.board.grid[mid.row][mid.col].checker.color != color) {
            result = new Move(this.board, from, to, MoveKind.BeatMove, mid);
        }

        return result;
    }


    @Override
    @SneakyThrows
    public List<Move> applyMove(Move move, boolean forGenerator) {
        List<Move> moves;

        if(move != null) {
            switch(move.kind) {
                case BeatMove:
                    // The piece is set on the target before the origin is cleared, and the
                    // captured piece is then removed.
                    this.board.squareAt(move.to).setChecker(this.board.squareAt(move.from).checker);
                    this.board.squareAt(move.from).checker = null;
                    this.board.squareAt(move.captured).checker = null;

                    // Promotion happens on the landing square, and a promoted capture returns
                    // null, which ends the chain.
                    if(move.promoted) {
                        this.board.squareAt(move.to).promote();
                    }

                    // Returns the follow-up captures of a chain, or null when the chain ends here
                    if(forGenerator && !move.promoted) {
                        moves = this.generateMoves(this.board.squareAt(move.to).checker.color, this.board.squareAt(move.to), new MoveFilter(move));
                        // A first move that is a simple move counts as no follow-up, since king
                        // steps can come back despite the filter.
                        if(moves.size() == 0 || (moves.size() > 0 && moves.get(0).kind == MoveKind.SimpleMove)) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                    return moves;
                case SimpleMove:
                    // A simple move never continues a chain, so this branch always returns null.
                    this.board.squareAt(move.to).setChecker(this.board.squareAt(move.from).checker);

                    this.board.squareAt(move.from).checker = null;
                    if(move.promoted) {
                        this.board.squareAt(move.to).promote();
                    }
                    return null;
                default:
                    throw new Exception();
            }
        } else {
            throw new Exception("Argument exception");
        }
    }
}

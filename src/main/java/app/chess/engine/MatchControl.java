package app.chess.engine;

import android.os.Handler;
import android.os.Looper;

import app.chess.core.BoardPosition;
import app.chess.core.GameResult;
import app.chess.core.GameStatus;
import app.chess.core.PieceColor;
import app.chess.rules.Rules;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a match between two players on position under rules (set by the subclass). moves holds the
 * legal steps of the side to move; after a capture that can go on, the same piece must continue.
 * Moves made off the main thread (the computer's) are carried out on it, so the listeners and the
 * screen always run on the UI thread.
 */
public class MatchControl {
    public Board2 position;
    public Rules rules;
    public Player2 first;
    public Player2 second;
    public Player2 turnPlayer;
    public List<Move> moves = new ArrayList<>();
    public GameHistory history = new GameHistory();
    public GameStatus status = GameStatus.NotStarted;

    public ResultListener resultListener;
    public MoveObserver moveObserver;
    public BoardBinder boardBinder;
    public GameEventListener eventListener;

    /** What a stopped game needs to resume: the board, the side to move and the human's colour. */
    public static class Snapshot {
        public String position;
        public PieceColor firstColor;
        public PieceColor myColor;
    }

    /**
     * first is the human player.
     */
    public MatchControl(Board2 board, Player2 first, Player2 second) throws Exception {
        this.position = board;
        this.first = first;
        this.second = second;
        first.match = this;
        second.match = this;
    }

    /** A new game: white moves first. */
    public void start(PieceColor humanColor) {
        start(humanColor, humanColor == PieceColor.WHITE, 0L);
    }

    /**
     * Starts from the board as it stands; elapsed is the time already played and is not tracked.
     */
    public void start(PieceColor humanColor, boolean humanMovesFirst, long elapsed) {
        first.color = humanColor;
        second.color = humanColor.opposite();
        history = new GameHistory();
        status = GameStatus.Started;
        first.reset = second.reset = true;
        first.awaitingMove = second.awaitingMove = false;
        turnPlayer = humanMovesFirst ? first : second;
        moves = rules.generateMoves(turnPlayer.color, null, null);
        turnPlayer.proceed();
    }

    public Player2 other(Player2 player) {
        return player == first ? second : first;
    }

    public boolean canSelect(BoardPosition position) {
        for (Move move : moves)
            if (move.from.sameAs(position)) return true;
        return false;
    }

    public boolean isValidMove(BoardPosition from, BoardPosition to) {
        return rules.findMove(moves, from, to) != null;
    }

    /** True while the side to move is neither a human nor this device's computer. */
    public boolean isAwaitingServer() {
        return status == GameStatus.Started && turnPlayer != null && !turnPlayer.isHuman && !(turnPlayer instanceof LocalPlayer);
    }

    /**
     * Plays the step from-to if it is legal. When the capture chain goes on, the same player moves
     * again, else the turn passes; the game ends when the rules give a result.
     */
    public void makeMove(final BoardPosition from, final BoardPosition to) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    makeMove(from, to);
                }
            });
            return;
        }
        Move move = status == GameStatus.Started ? rules.findMove(moves, from, to) : null;
        if (move == null) return;
        Player2 mover = turnPlayer;
        mover.awaitingMove = false;
        List<Move> next = rules.applyMove(move, true);
        position.ply++;
        history.add(move, position.serialize());
        if (next != null && next.size() > 0) {
            moves = next;
        } else {
            turnPlayer = other(mover);
            moves = rules.generateMoves(turnPlayer.color, null, null);
        }
        GameResult result = next != null && next.size() > 0 ? GameResult.Undefined : rules.gameResult(moves, turnPlayer.color, history);
        if (result != GameResult.Undefined) {
            status = GameStatus.Ended;
            position.drawReason = result == GameResult.Draw && position.repetitions >= 3 ? 3 : 0;
        }
        if (moveObserver != null) moveObserver.onMovePlayed(move, history, mover);
        if (result == GameResult.Undefined)
            turnPlayer.proceed();
        else if (resultListener != null)
            resultListener.onGameOver(result);
    }

    /**
     * Takes back the last turn (a whole capture chain), or what was played of the current one; the
     * player who made it moves again.
     */
    public void undoMove() {
        if (takeBack()) turnPlayer.proceed();
    }

    public void undoTwoMoves() {
        boolean undone = takeBack();
        if (takeBack() || undone) turnPlayer.proceed();
    }

    /**
     * The observer hears of each step taken back once the board, the turn and moves are restored.
     */
    private boolean takeBack() {
        Move last = history.getLastMove();
        if (last == null) return false;
        Player2 mover = first.color == last.color ? first : second;
        List<Move> undone = new ArrayList<>();
        while (history.getLastMove() != null && history.getLastMove().color == last.color) {
            Move move = history.removeLast();
            rules.unmakeMove(move);
            rules.rewindCounters();
            undone.add(move);
        }
        status = GameStatus.Started;
        first.reset = second.reset = true;
        first.awaitingMove = second.awaitingMove = false;
        turnPlayer = mover;
        moves = rules.generateMoves(mover.color, null, null);
        for (Move move : undone)
            if (moveObserver != null) moveObserver.onMoveUndone(move, history, mover);
        return true;
    }

    public Snapshot getSnapshot() {
        Snapshot snapshot = new Snapshot();
        snapshot.position = position.serialize();
        snapshot.firstColor = turnPlayer.color;
        snapshot.myColor = first.color;
        return snapshot;
    }

    /**
     * Ends the match without a result: a move still on its way (the computer's) is then dropped.
     */
    public void clear() {
        moves = new ArrayList<>();
        status = GameStatus.Ended;
    }
}

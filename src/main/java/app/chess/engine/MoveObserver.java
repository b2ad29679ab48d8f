package app.chess.engine;

/**
 * Told of every step played or taken back, with the player who made it.
 */
public interface MoveObserver {
    void onMovePlayed(Move move, GameHistory history, Player2 player);

    void onMoveUndone(Move move, GameHistory history, Player2 player);
}

package app.chess.core;

import app.util.GameClock;

/**
 * Base of the computer player: its search depth and the clock of its current turn.
 */
public abstract class AbstractPlayer {
    public int depth;
    public GameClock clock;

    /**
     * Runs just before the player's move is made; nothing needs refreshing by default.
     */
    public void update() {
    }
}

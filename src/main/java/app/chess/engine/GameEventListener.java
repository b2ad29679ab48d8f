package app.chess.engine;

/**
 * The screen side that resumes a stored game and saves the running one.
 */
public interface GameEventListener {
    void resumeIfNeeded();

    void saveGame();
}

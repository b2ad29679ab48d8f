package app.game;

/**
 * Resources a game screen holds for its controller and frees when the game is torn down.
 */
public interface GameResources {
    void release();
}

package gamekit.ui;

/**
 * What the game host activity offers beyond its base class.
 */
public interface ActivityCallbacks {
    boolean isRemoteGame();
}

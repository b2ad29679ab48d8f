package app.online.chat;

/**
 * What the host does once the game-over ad and message are done (see WinCheckListener).
 */
public interface AfterAdAction {
    void execute();
}

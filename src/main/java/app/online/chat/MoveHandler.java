package app.online.chat;

/**
 * Takes a move message received from the opponent.
 */
public interface MoveHandler {
	void handle(GameMove move);
}

package app.online.chat;

/**
 * The match as its turn timer and the game-over ad see it.
 */
public interface GameListener {
	void proposeRematch();
}

package app.online.chat;

import app.chess.core.BoardPosition;
import app.chess.engine.Player2;

/**
 * The opponent on the other device: it takes the host's incoming moves ("A3-B4", one step each)
 * and plays them on the match.
 */
public class RemotePlayer extends Player2 implements MoveHandler {
	public final BaseMatchActivity host;

	public RemotePlayer(BaseMatchActivity host) {
		this.host = host;
		isHuman = false;
		if (host != null)
			host.moveHandler = this;
	}

	@Override
	public void handle(GameMove move) {
		String[] squares = move.payload.split("-");
		match.makeMove(BoardPosition.parse(squares[0]), BoardPosition.parse(squares[1]));
		host.settings.setWaiting(false);
	}
}

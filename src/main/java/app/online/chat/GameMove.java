package app.online.chat;

/**
 * One message between the players: its type and the text after the type code.
 */
public class GameMove {
	public final MessageType type;
	public final String payload;

	public GameMove(MessageType type, String payload) {
		this.type = type;
		this.payload = payload;
	}

	public byte[] toBytes() {
		return (type.code() + payload).getBytes();
	}

	public static GameMove parse(byte[] data) {
		return new GameMove(MessageType.of((char) data[0]), new String(data, 1, data.length - 1));
	}
}

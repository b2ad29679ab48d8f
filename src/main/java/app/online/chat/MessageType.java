package app.online.chat;

/**
 * Kinds of message between the players; each goes out as its one-character code followed by the
 * payload.
 */
public enum MessageType {
	StartType('C'), StartTimeout('T'), Stats('I'), Move('M'), Chat('H'), ProposeDraw('D'), AcceptDraw('A'),
	ProposeRematch('R'), TurnOffTimer('F'), AcceptTurnOffTimer('O'), Surrender('X'), Avatar('V');

	public final char code;

	MessageType(char code) {
		this.code = code;
	}

	public char code() {
		return code;
	}

	public static MessageType of(char code) {
		for (MessageType type : values())
			if (type.code == code)
				return type;
		return null;
	}
}

package app.online.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat lines of the match, newest first; get(i) is null past the end.
 */
public class ChatLog {
	public final List<ChatMessage> messages = new ArrayList<ChatMessage>();

	public void add(String author, String text) {
		messages.add(0, new ChatMessage(author, text));
	}

	public ChatMessage get(int index) {
		return index < messages.size() ? messages.get(index) : null;
	}
}

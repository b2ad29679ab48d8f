/*
 * Holds one chat entry as an author and text pair, shown as "author: text". Static helpers check
 * text against a fixed word list and test whether it is blank.
 */
package app.online.chat;

import app.util.StringUtils;

public class ChatMessage {

	public static String[] badWords = new String[]{
		"fuck",
		"пидар",
		"соси",
		"саси",
		"хуй",
		"урод",
		"ебал",
		"ебать",
		"ебан",
		"хуев",
		"блядин",
		"сука",
		"сучар",
		"сучк",
		"пiдар",
		"долбоеб",
		"дебил",
		"тупой"
	};

	public String	author;

	public String	text;

	public ChatMessage(String author, String text) {

		this.author = author;
		this.text = text;
	}
	public static boolean isClean(String text) {

		// This is a case-sensitive substring test, so a listed word inside a longer word also
		// fails the check.
		for(int i = 0; i < badWords.length; i++) {
			if(text.contains(badWords[i]))
				return false;
		}
		return true;
	}

	public static boolean isNotBlank(String text) {

		return !StringUtils.isBlank(text);
	}
	public String toString() {

		return author + ": " + text;
	}	
}

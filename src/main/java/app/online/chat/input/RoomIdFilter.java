package app.online.chat.input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only digits and dashes into a private room id, as generatePrivateRoom makes them.
 */
public class RoomIdFilter implements InputFilter {
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		StringBuilder kept = new StringBuilder();
		for (int i = start; i < end; i++) {
			char c = source.charAt(i);
			if (Character.isDigit(c) || c == '-')
				kept.append(c);
		}
		return kept.length() == end - start ? null : kept;
	}
}

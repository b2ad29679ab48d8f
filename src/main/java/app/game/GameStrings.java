package app.game;

import elmelio.checkers.gothic.R;

/**
 * Strings of the game dialogs.
 */
public class GameStrings {
	public static final int term_error_header = R.string.term_error_header;
	public static final int term_button_ok = R.string.term_button_ok;
}

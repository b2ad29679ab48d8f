package app.game;

import elmelio.checkers.gothic.R;

/**
 * Backgrounds of the online dialogs.
 */
public class Styles {
	public static final int message_box = R.drawable.message_box;
}

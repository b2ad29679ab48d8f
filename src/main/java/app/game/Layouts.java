package app.game;

import elmelio.checkers.gothic.R;

/**
 * Layouts the online dialogs inflate.
 */
public class Layouts {
	public static final int single_button_dialog = R.layout.single_button_dialog;
}

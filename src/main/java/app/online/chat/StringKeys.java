package app.online.chat;

import elmelio.checkers.gothic.R;

/**
 * Strings of the sign-in and device-list messages and of the move list.
 */
public class StringKeys {
	public static final int term_message_login_failed = R.string.term_message_login_failed;
	public static final int term_message_no_devices = R.string.term_message_no_devices;
	public static final int term_message_scanning = R.string.term_message_scanning;
	public static final int term_message_select_device = R.string.term_message_select_device;
	public static final int term_piece_white = R.string.term_piece_white;
	public static final int term_piece_black = R.string.term_piece_black;
	public static final int term_last_move = R.string.term_last_move;
}

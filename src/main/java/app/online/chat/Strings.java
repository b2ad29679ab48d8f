package app.online.chat;

import elmelio.checkers.gothic.R;

/**
 * Strings of the online match dialogs and menus.
 */
public class Strings {
	public static final int term_menu_propose_draw = R.string.term_menu_propose_draw;
	public static final int term_message_are_you_sure = R.string.term_message_are_you_sure;
	public static final int term_button_yes = R.string.term_button_yes;
	public static final int term_button_cancel = R.string.term_button_cancel;
	public static final int term_private_room_help = R.string.term_private_room_help;
	public static final int term_button_private_room = R.string.term_button_private_room;
	public static final int term_menu_new_private_room = R.string.term_menu_new_private_room;
	public static final int term_button_online_invite_friend = R.string.term_button_online_invite_friend;
	public static final int term_menu_enter_private_room = R.string.term_menu_enter_private_room;
	public static final int term_button_online_match_opponent = R.string.term_button_online_match_opponent;
	public static final int term_message_private_room_created = R.string.term_message_private_room_created;
	public static final int term_message_enter_private_room_id = R.string.term_message_enter_private_room_id;
	public static final int term_button_add = R.string.term_button_add;
	public static final int term_message_signin_with_play_games = R.string.term_message_signin_with_play_games;
	public static final int term_notification_header = R.string.term_notification_header;
	public static final int term_button_ok = R.string.term_button_ok;
	public static final int term_message_timeout = R.string.term_message_timeout;
	public static final int term_message_timeout_you_lost = R.string.term_message_timeout_you_lost;
	public static final int term_message_timeout_you_won = R.string.term_message_timeout_you_won;
	public static final int term_message_header_game_over = R.string.term_message_header_game_over;
	public static final int term_menu_surrender = R.string.term_menu_surrender;
	public static final int term_message_check_connection = R.string.term_message_check_connection;
	public static final int term_message_opponent_proposes_draw = R.string.term_message_opponent_proposes_draw;
	public static final int term_button_accept = R.string.term_button_accept;
	public static final int term_button_reject = R.string.term_button_reject;
}

package app.online.chat.settings;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.AlertDialog;
import app.game.base.AppSettings;
import elmelio.checkers.gothic.R;

/**
 * Chat settings: the blacklist with a field to add to it, disabling the chat and refusing to play
 * blacklisted players.
 */
public class ChatSettingsDialog extends AlertDialog {

	public ChatSettingsDialog(Context context) {
		super(context, R.layout.chat_settings_dialog, R.drawable.message_box);
	}

	/** Shows one blacklisted name or id as a row of the list. */
	public static void addWordRow(Context context, AppSettings settings, LinearLayout list, String word) {
		TextView row = new TextView(context);
		row.setTextColor(0xFF481313);
		row.setText(word);
		list.addView(row);
	}
}

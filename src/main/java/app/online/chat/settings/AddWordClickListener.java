/*
 * On click, the trimmed text, or the room id when the field is blank, is added to a copy of the
 * stored blacklist, which is saved back to prefs and shown as a new row.
 */
package app.online.chat.settings;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import app.game.base.AppSettings;
import elmelio.checkers.gothic.R;

/**
 * Adds the typed name to the blacklist, or, with nothing typed, the opponent of the current room
 * (the room id); the empty-list hint goes away.
 */
public class AddWordClickListener implements View.OnClickListener {
	public final AppSettings settings;
	public final String roomId;
	public TextView emptyMessage;
	public final LinearLayout list;
	public final Context context;
	public final ChatSettingsDialog dialog;

	public AddWordClickListener(AppSettings settings, String roomId, TextView emptyMessage, LinearLayout list,
								Context context, ChatSettingsDialog dialog) {
		this.settings = settings;
		this.roomId = roomId;
		this.emptyMessage = emptyMessage;
		this.list = list;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		EditText field = (EditText) dialog.findViewById(R.id.message);
		String word = field.getText().toString().trim();
		if (word.length() == 0)
			word = roomId;
		// A duplicate makes add return false, so nothing is saved, no row is added and the typed
		// text stays in the field.
		Set<String> blackList = new HashSet<String>(settings.getChatBlackList());
		if (!blackList.add(word))
			return;
		settings.prefs.edit().putStringSet("ChatBlackListKey", blackList).commit();
		// The hint is removed only on the first successful add; nulling the field afterwards stops
		// later clicks from removing it again.
		if (emptyMessage != null) {
			list.removeView(emptyMessage);
			emptyMessage = null;
		}
		ChatSettingsDialog.addWordRow(context, settings, list, word);
		field.setText("");
	}
}

/*
 * Writes the box's new state straight to prefs on each toggle; commit saves it synchronously, so a
 * read right after sees the value.
 */
package app.online.chat.settings;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.game.base.AppSettings;

/**
 * The "don't play with blacklisted players" box (pref "ignorePlayersFromBlackList").
 */
public class BlacklistCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final AppSettings settings;
	public final CheckBox checkBox;

	public BlacklistCheckListener(AppSettings settings, CheckBox checkBox) {
		this.settings = settings;
		this.checkBox = checkBox;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		settings.prefs.edit().putBoolean("ignorePlayersFromBlackList", isChecked).commit();
	}
}

/*
 * Forwards each toggle of the box to settings, so the stored chat state follows the checkbox both
 * ways.
 */
package app.online.chat.settings;

import android.widget.CompoundButton;

import app.game.base.AppSettings;

/**
 * The "disable chat" box: checked turns the chat off.
 */
public class DisableChatListener implements CompoundButton.OnCheckedChangeListener {
	public final AppSettings settings;

	public DisableChatListener(AppSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked)
			settings.disableChat();
		else
			settings.enableChat();
	}
}

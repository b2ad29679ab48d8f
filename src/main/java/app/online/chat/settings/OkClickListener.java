/*
 * Closes the dialog on click; nothing is saved here, since the other listeners write each setting
 * as it changes.
 */
package app.online.chat.settings;

import android.view.View;

/**
 * Closes the chat settings.
 */
public class OkClickListener implements View.OnClickListener {
	public final ChatSettingsDialog dialog;

	public OkClickListener(ChatSettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

/*
 * Click listener that only dismisses the dialog it was built with.
 */
package app.online.chat;

import android.view.View;

import app.game.AlertDialog;

public class DismissListener implements View.OnClickListener {

	public final AlertDialog	dialog;

	public DismissListener(ChatDialog activity, AlertDialog dialog) {

		this.dialog = dialog;
	}
	public void onClick(View v) {

		dialog.dismiss();
	}
}

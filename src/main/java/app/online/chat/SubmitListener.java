/*
 * Click listener that reads the dialog's message field, hands the text to a TextCallback and then
 * dismisses the dialog.
 */
package app.online.chat;

import android.view.View;
import android.widget.EditText;

import app.game.AlertDialog;
import app.util.TextCallback;

public class SubmitListener implements View.OnClickListener {

	public final AlertDialog	dialog;
	public final TextCallback	listener;

	public SubmitListener(ChatDialog activity, AlertDialog dialog, TextCallback listener) {
		this.dialog = dialog;
		this.listener = listener;
	}
	public void onClick(View v) {
		View view = dialog.findViewById(R.id.message);
		// The dialog is dismissed only after the callback returns, so an exception in the callback
		// leaves it open.
		String message = ((EditText)view).getText().toString();
		listener.accept(message);
		dialog.dismiss();
	}
}

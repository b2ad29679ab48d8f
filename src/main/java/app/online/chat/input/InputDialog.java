package app.online.chat.input;

import android.content.Context;
import android.widget.Button;

import app.game.AlertDialog;
import app.online.chat.DismissListener;
import app.online.chat.SubmitListener;
import app.util.TextCallback;
import elmelio.checkers.gothic.R;

/**
 * Asks for one line of text (the field R.id.message) under a header.
 */
public class InputDialog extends AlertDialog {

	public InputDialog(Context context) {
		super(context, R.layout.input_dialog, R.drawable.message_box);
	}

	/** A null listener only closes the dialog; otherwise the text goes to it first. */
	public void setButton(int target, int resKey, TextCallback listener) {
		Button button = (Button) findViewById(target);
		button.setText(resKey);
		button.setOnClickListener(listener == null ? new DismissListener(null, this) : new SubmitListener(null, this, listener));
	}
}

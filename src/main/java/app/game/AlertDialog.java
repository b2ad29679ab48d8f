/*
 * Builds message dialogs on a BaseDialog layout. bindButton wires each button: it makes the button
 * visible and, on click, dismisses the dialog before running the caller's listener. The static
 * helpers inflate message_dialog with the message_box background, fill header and message, bind
 * the OK button and show the dialog.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.BaseDialog;

/**
 * Message dialog: a header, a message and an OK button (ids header, message, dialogButtonOK),
 * plus an optional second button (dialogButtonCancel). Each button closes the dialog.
 */
public class AlertDialog extends BaseDialog {

    public AlertDialog(Context context, int layoutId, int backgroundId) {
        super(context, layoutId, backgroundId);
    }

    /**
     * header and message are string resource ids, which setText looks up.
     */
    public void setContent(int header, int message) {
        ((TextView) findViewById(R.id.header)).setText(header);
        ((TextView) findViewById(R.id.message)).setText(message);
    }

    public void setContent(String header, String message) {
        ((TextView) findViewById(R.id.header)).setText(header);
        ((TextView) findViewById(R.id.message)).setText(message);
    }

    public void setButton(int label, View.OnClickListener listener) {
        bindButton(R.id.dialogButtonOK, listener).setText(label);
    }

    public void setCancelButton(int label, View.OnClickListener listener) {
        // Wired the same way as OK: close first, then the listener.
        bindButton(R.id.dialogButtonCancel, listener).setText(label);
    }

    public final Button bindButton(int buttonId, final View.OnClickListener listener) {
        Button button = (Button) findViewById(buttonId);
        // Made visible here, so a button the layout hides shows only once it is bound.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when the listener runs, even
                // if the listener throws or opens another dialog.
                dismiss();
                if (listener != null)
                    listener.onClick(v);
            }
        });
        return button;
    }

    /** Shows the dialog unless the activity is already finishing. */
    public static void display(Activity activity, AlertDialog dialog) {
        // A finishing activity's window may be gone, so showing a dialog over it is skipped.
        if (!activity.isFinishing())
            dialog.show();
    }

    public static void showMessage(Activity activity, String header, String message, String button) {
        AlertDialog dialog = new AlertDialog(activity, R.layout.message_dialog, R.drawable.message_box);
        dialog.setContent(header, message);
        // A null listener leaves a button that only closes the dialog.
        dialog.bindButton(R.id.dialogButtonOK, null).setText(button);
        display(activity, dialog);
    }

    public static void showMessageRes(Context context, int header, int message, int button) {
        AlertDialog dialog = new AlertDialog(context, R.layout.message_dialog, R.drawable.message_box);
        dialog.setContent(header, message);
        dialog.setButton(button, null);
        // Unlike showMessage, this shows without an isFinishing check and takes any Context.
        dialog.show();
    }
}

package app.game.base.ui;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message box with an optional title, a formatted text and an OK button.
 */
public class MessageHelper
{
    public static void show(Context context, CharSequence title, CharSequence message)
    {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}

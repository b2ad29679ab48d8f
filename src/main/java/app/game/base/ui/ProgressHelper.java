package app.game.base.ui;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One spinner at a time over the screen while a network step runs.
 */
public class ProgressHelper
{
    public static ProgressDialog dialog = null;

    public static void show(Activity activity)
    {
        hide();
        dialog = ProgressDialog.show(activity, null, null, true);
    }

    public static void hide()
    {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = null;
    }
}

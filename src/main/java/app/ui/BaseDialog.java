package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A title-less dialog showing one layout over a background drawable.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutId, int backgroundId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        getWindow().setBackgroundDrawableResource(backgroundId);
    }
}

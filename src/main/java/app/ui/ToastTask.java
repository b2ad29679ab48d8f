package app.ui;

import android.view.View;
import android.widget.Toast;

/**
 * Shows a short toast from the view's context when run (post it to run on the view's thread).
 */
public class ToastTask implements Runnable {
    public final View view;
    public final String text;

    public ToastTask(View view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}

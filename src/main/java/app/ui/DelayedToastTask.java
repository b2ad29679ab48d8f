package app.ui;

import android.view.View;
import android.widget.Toast;

/**
 * Shows the text after delay ms for about duration ms (a long toast from 2000 ms on), and speaks
 * it to accessibility services.
 */
public class DelayedToastTask implements Runnable {
    public final int delay;
    public final View view;
    public final String text;
    public final int duration;

    public DelayedToastTask(int delay, View view, String text, int duration) {
        this.delay = delay;
        this.view = view;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(view.getContext(), text, duration >= 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
                view.announceForAccessibility(text);
            }
        }, delay);
    }
}

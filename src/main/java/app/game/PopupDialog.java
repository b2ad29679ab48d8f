package app.game;

import android.view.MotionEvent;
import android.view.View;

/**
 * A popup that closes when a touch it accepts picks one of its choices.
 */
public interface PopupDialog {
    boolean acceptsTouch(View v, MotionEvent event);
    void dismiss();
}

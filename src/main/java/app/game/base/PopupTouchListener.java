/*
 * Touch listener that passes a touch the popup accepts to a callback and then closes the popup.
 */
package app.game.base;

import android.view.MotionEvent;
import android.view.View;

import app.game.PopupDialog;
import app.online.chat.GameListener;
import app.util.GameCallback;

public class PopupTouchListener implements View.OnTouchListener
{
    public final PopupDialog popup;
    public final GameCallback callback;

    public PopupTouchListener(GameListener context, PopupDialog popup, GameCallback callback)
    {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // When acceptsTouch agrees, the callback gets the touched view before the popup is
        // dismissed, and the event is consumed. Otherwise returning false lets the touch pass on.
        if(popup.acceptsTouch(v, event))
        {
            callback.onUpdate(v);

            popup.dismiss();
            return true;
        }

        return false;
    }
}

/*
 * A game callback that, on each update, asks the activity's board view to lay out again and
 * unlocks the app when the activity says it should. The update data is ignored.
 */
package app.gothic;

import app.util.GameCallback;
import elmelio.checkers.gothic.GothicChAppActivity;

public class BoardUpdater implements GameCallback {

    public final GothicChAppActivity activity;

    public BoardUpdater(GothicChAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(Object data) {
        try {
            activity.boardView.requestLayout();
            if (activity.shouldUnlock()) {
                activity.unlockApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Base for a panel whose top and bottom views are built by subclasses; titles, footer, show and
 * hide hooks and next-move default to empty or no-op.
 */
package app.game.base;

import android.content.Context;
import android.view.View;

public abstract class BoardPanel {

    public abstract View createTopView(Context context);
    public String getTopTitle(){return "";}
    public abstract View createBottomView(Context context);
    public String getBottomTitle(){return "";}
    public String getFooter(){return "";}
    public void onShow(){}
    public void onHide(){}
    public boolean showNextMove(){return false;}
}

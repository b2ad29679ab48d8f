/*
 * Holds how one board cell is highlighted: a mode that picks the paint colour, plus drawables
 * positioned at the cell's bounds.
 */
package app.game.base;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.game.HighlightMode;

public class CellHighlight {
    public int strokeWidth = 1;
    public Drawable selectedDrawable = null;
    public Drawable markDrawable = null;
    public Paint paint = new Paint();
    public HighlightMode mode = HighlightMode.None;
    public Rect bounds = null;

    public void setBounds(Rect bounds)
    {
        // markDrawable must be set before the bounds for it to be positioned, because bounds given
        // earlier are not reapplied to a later drawable. A null rect throws while markDrawable is
        // set.
        if(markDrawable!=null)
            markDrawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
        this.bounds = bounds;
    }

    public void setMode(HighlightMode mode)
    {
        this.mode = mode;

        // The colour is chosen by the mode's position in the enum; other modes keep the current colour
        switch (mode.ordinal())
        {
            case 0:
                paint.setColor(Color.YELLOW);
                break;

            case 1:
                paint.setColor(Color.GREEN);
                break;

            case 3:
                paint.setColor(Color.RED);
                break;

            case 4:
                paint.setColor(Color.BLACK);
                break;
        }
    }
}

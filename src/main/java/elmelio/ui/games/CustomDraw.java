package elmelio.ui.games;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A figure on the board: one drawable resource placed in a square of the view.
 */
public class CustomDraw {
    public final int drawableId;
    public final Drawable drawable;

    public CustomDraw(View view, int drawableId) {
        this.drawableId = drawableId;
        this.drawable = view.getResources().getDrawable(drawableId).mutate();
    }

    public void arrange(int left, int top, int size) {
        drawable.setBounds(left, top, left + size, top + size);
    }

    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }
}

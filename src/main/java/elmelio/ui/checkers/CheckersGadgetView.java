/*
 * Draws a material bar of four cells, each a piece image followed by its count: white men and
 * kings packed from the left edge, black kings and men packed against the right. The owner calls
 * setup once with the theme and a text size, then updateEvaluation whenever the counts change.
 * Each setter stores its value and invalidates, so onDraw repaints from the current fields.
 */
package elmelio.ui.checkers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.chess.ai.Evaluation;
import app.common.DisplayUtils;
import app.game.ui.MarkerTheme;

/**
 * The material bar under the board: white's men and kings on the left, black's on the right, each
 * as the skin's piece image followed by its count.
 */
public class CheckersGadgetView extends View {
    public MarkerTheme theme = null;
    public Evaluation white = null;
    public Evaluation black = null;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CheckersGadgetView(Context context) {
        this(context, null);
    }

    public CheckersGadgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        setBackgroundColor(0xFFE0D8C8);
    }

    /** textSize is in dp. */
    public void setup(MarkerTheme theme, int textSize) {
        textPaint.setTextSize(DisplayUtils.dpToPx(textSize, getContext()));
        update(theme);
    }

    public void update(MarkerTheme theme) {
        this.theme = theme;
        invalidate();
    }

    public void updateEvaluation(Evaluation white, Evaluation black) {
        this.white = white;
        this.black = black;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the theme and both evaluations have been set.
        if (theme == null || white == null || black == null)
            return;
        // With a height of 40, size is 30, top is 5 and step is 35 plus the width of "00 ",
        // leaving room for a two-digit count.
        int size = getHeight() * 3 / 4, top = (getHeight() - size) / 2, step = size + top + (int) textPaint.measureText("00 ");
        // ascent is negative, so this puts the middle of the text on the bar's middle line.
        float baseline = (getHeight() - textPaint.ascent() - textPaint.descent()) / 2;
        int[] images = { theme.whitePieceImage, theme.whiteQueenImage, theme.blackQueenImage, theme.blackPieceImage };
        // Men are pieces minus kings, so pieces counts kings too.
        int[] counts = { white.pieces - white.kings, white.kings, black.kings, black.pieces - black.kings };
        for (int i = 0; i < 4; i++) {
            // Cells 0 and 1 sit at top and top+step; cells 2 and 3 start 2*step and step before
            // the right edge.
            int left = i < 2 ? top + i * step : getWidth() - (4 - i) * step;
            Drawable image = getResources().getDrawable(images[i]);
            image.setBounds(left, top, left + size, top + size);
            image.draw(canvas);
            canvas.drawText(Integer.toString(counts[i]), left + size + top, baseline, textPaint);
        }
    }
}

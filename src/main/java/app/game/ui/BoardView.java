/*
 * Board view that adds checker handling to BoardRenderer. It places drawables for the checkers of
 * a Board, animates moves and, when a move ends, swaps the moved figure's drawable for one made
 * from the checker passed in. A selected cell gets a cancel button laid out and drawn over it.
 * Drawables come from createFigureDrawable, which returns null in this class.
 */
package app.game.ui;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import app.chess.core.BoardPosition;
import app.chess.engine.Board;
import app.chess.engine.Checker;
import app.chess.engine.Square;
import app.game.R;
import app.board.BoardRenderer;
import app.util.GameCallback;

import java.util.ArrayList;

import elmelio.ui.games.CustomDraw;

public class BoardView extends BoardRenderer {

    public CustomDraw cancelButton = new CustomDraw(this, R.drawable.btn_cancel);
    public BoardPosition selected = null;
    public GameCallback listener = null;
    public BoardPosition target = null;
    public AnimatorSet animation = null;

    public BoardView(Context context)
    {
        super(context);
        new ArrayList<>();
        new ArrayList<>();
        // Every constructor ends with initView, so all three set the view up the same way.
        initView(context);
    }

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
        new ArrayList<>();
        initView(context);
    }

    public BoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new ArrayList<>();
        new ArrayList<>();
        initView(context);
    }

    public CustomDraw createFigureDrawable(Checker figure)
    {
        return null;
    }

    public void moveFigure(BoardPosition from, BoardPosition to)
    {
        animateMove(from.col, from.row, to.col, to.row);
    }

    public void moveTo(final BoardPosition from, final BoardPosition to, final Checker checker)
    {
        // A non-null checker marks the destination for dropFigure to refresh once the animation
        // ends.
        if(checker!=null)
            target = to;

        // If the figure already headed for target moves again, target follows it to the new cell.
        if(target!=null && from.sameAs(target))
            target =to;

        animateMoveWithCallback(from.col, from.row, to.col, to.row, new GameCallback(){
            @Override
            public void onUpdate(Object view)
            {
                // Runs after the animation, so the drawable is swapped at the final cell.
                dropFigure(checker);
            }
        });
    }

    public void placeFigure(Checker figure, BoardPosition to, boolean override) throws Exception
    {
        // override is passed straight to setFigure; setBoard passes true and refreshCell passes
        // false.
        setFigure(createFigureDrawable(figure), to.col, to.row, override);
    }

    @Override
    public void drawContent(Canvas canvas)
    {
        super.drawContent(canvas);

        // Drawn after the board content, so the cancel button sits on top.
        if(selected!=null)
            drawFigure(canvas, cancelButton);
    }

    public void dropFigure(Checker figure)
    {
        // Acts only with a checker, a pending target and a figure already in that cell; the grid
        // is indexed [row][col].
        if(figure!=null && target!=null && getFigures()[target.row][target.col] != null)
        {
            // The listener is told of the change before the old drawable is removed.
            if(listener!=null)
                listener.onUpdate(this);

            getFigures()[target.row][target.col] = null;

            try{
                setFigure(createFigureDrawable(figure), target.col, target.row, false);
                // target is cleared only when setFigure succeeds; an exception is swallowed and
                // leaves target set.
                target = null;
            }catch(Exception e){}
        }
    }

    @Override
    public void layoutFigures()
    {
        super.layoutFigures();

        // Re-placed on each layout, so the button follows changes in cell size.
        if(selected!=null)
            cancelButton.arrange(getCellLeft(selected.col), getCellTop(selected.row), getFigureSize());
    }

    public void setBoard(Board board) throws Exception
    {
        // Stops a running animation first, so it does not move figures while the grid is refilled.
        cancelAnimation();

        for(int i=0;i<Board.size;i++)
        for (int j = 0; j < Board.size; j++)
        {
            BoardPosition position = new BoardPosition(j,i);
            Checker checker = board.grid[position.row][position.col].checker;
            // Only occupied squares are placed, with override true; figures on cells that are now
            // empty are left as they are.
            if(checker != null)
                placeFigure(checker, new BoardPosition(j,i), true);
        }

        invalidate();
    }

    public void refreshCell(Square square) throws Exception
    {
        // Removes whatever is drawn in the cell, then places the square's checker if there is one,
        // so the cell matches the square.
        CustomDraw figure = getFigureAt(square.position.col,square.position.row);
        if(figure != null)
            removeFigure(square.position.col, square.position.row, false);

        if(square.checker!=null)
            placeFigure(square.checker,square.position, false);
    }

    public void cancelAnimation()
    {
        // Only a running animation is cancelled and cleared; a finished one stays referenced.
        if(animation!=null && animation.isRunning())
        {
            animation.cancel();
            animation = null;
        }
    }

}

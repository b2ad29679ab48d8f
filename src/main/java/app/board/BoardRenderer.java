package app.board;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.chess.core.BoardPosition;
import app.game.HighlightMode;
import app.game.base.CellHighlight;
import app.game.base.OnCellSelectedListener;
import app.util.GameCallback;
import elmelio.checkers.gothic.R;
import elmelio.ui.games.CustomDraw;

/**
 * A square board view: an optional frame, the board image drawn by renderer (tiles, grid and
 * labels in the margins), a highlight cell and a figure per square. Cells and figures are
 * indexed [row][column] and placed in board coordinates, whose origin is the board's top-left
 * corner. Taps on a square go to cellSelectedListener as (column, row) unless readOnly is set.
 */
public class BoardRenderer extends View
{
	public BoardRenderer2 renderer = null;
	public CellHighlight[][] cells;
	public CustomDraw[][] figures;
	public Map<CellHighlight, BoardPosition> cellPositions = new HashMap<>();
	public Drawable boardBackground = null;
	public Drawable frame = null;
	public boolean flipped = false;
	public boolean showFrame = false;
	public boolean readOnly = false;
	public boolean showLabels = false;
	public boolean biggerFigures = false;
	public OnCellSelectedListener cellSelectedListener = null;
	public ValueAnimator animator = null;
	public int boardLeft, boardTop, boardSize, margin, cellSize;
	public String hoverText = null;

	public BoardRenderer(Context context)
	{
		super(context);
	}

	public BoardRenderer(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BoardRenderer(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public void initView(Context context)
	{
		cells = new CellHighlight[getCellCount()][getCellCount()];
		figures = new CustomDraw[getCellCount()][getCellCount()];
		for (int row = 0; row < getCellCount(); row++)
			for (int column = 0; column < getCellCount(); column++)
				cells[row][column] = createCell(context, row, column);
		frame = context.getResources().getDrawable(R.drawable.board_frame);
		initBoardDrawing();
	}

	/** The screen hands the view its activity; nothing in the view needs it. */
	public void attach(Activity activity)
	{
	}

	public CellHighlight createCell(Context context, int row, int column)
	{
		return new CellHighlight();
	}

	public void initBoardDrawing()
	{
		renderer = new BoardRenderer2(this, 0, 0, 0, getCellCount(), true, true, true, false);
	}

	public int getCellCount()
	{
		return 8;
	}

	public int getCellSize()
	{
		return cellSize;
	}

	public int getCellsMarginSize()
	{
		return margin;
	}

	public int getFigureSize()
	{
		return cellSize;
	}

	public int getCellLeft(int x)
	{
		return margin + x * cellSize;
	}

	public int getCellTop(int y)
	{
		return margin + y * cellSize;
	}

	public CellHighlight[][] getCells()
	{
		return cells;
	}

	public CustomDraw[][] getFigures()
	{
		return figures;
	}

	public CustomDraw getFigureAt(int x, int y)
	{
		return figures[y][x];
	}

	public boolean hasFigureAt(int x, int y)
	{
		return figures[y][x] != null;
	}

	/** Puts a figure on (x, y); an occupied square is refused unless override is set. */
	public void setFigure(CustomDraw figure, int x, int y, boolean override) throws Exception
	{
		if (figures[y][x] != null && !override)
			throw new Exception("Square " + x + "," + y + " is occupied");
		figures[y][x] = figure;
		if (figure != null)
			figure.arrange(getCellLeft(x), getCellTop(y), getFigureSize());
		invalidate();
	}

	public void removeFigure(int x, int y, boolean redraw)
	{
		figures[y][x] = null;
		if (redraw)
			invalidate();
	}

	public void clearFigures()
	{
		for (CustomDraw[] row : figures)
			java.util.Arrays.fill(row, null);
		invalidate();
	}

	public void placeCell(BoardPosition position, HighlightMode mode)
	{
		cells[position.row][position.col].setMode(mode);
		invalidate();
	}

	public void clearHighlights()
	{
		for (CellHighlight[] row : cells)
			for (CellHighlight cell : row)
				cell.setMode(HighlightMode.None);
		invalidate();
	}

	/** Finishes a running animation and empties the board. */
	public void reset()
	{
		if (animator != null)
			animator.end();
		clearFigures();
		clearHighlights();
	}

	public void setFlipped(boolean flipped)
	{
		this.flipped = flipped;
		setRotation(flipped ? 180f : 0f);
		calcBordersRectangle();
	}

	public void setShowFrame(boolean showFrame)
	{
		this.showFrame = showFrame;
		calcBordersRectangle();
		layoutCells();
		layoutFigures();
		invalidate();
	}

	/**
	 * The largest centred square, less the frame when shown; the margins hold the labels. The
	 * label and figure size options are read again here.
	 */
	public void calcBordersRectangle()
	{
		SharedPreferences prefs = getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
		showLabels = prefs.getBoolean("BoardNumbersKey", false);
		biggerFigures = prefs.getBoolean("ShowBiggerFigures", false);
		int size = Math.min(getWidth(), getHeight());
		int frameWidth = showFrame ? size / 32 : 0;
		boardSize = size - 2 * frameWidth;
		margin = boardSize / 18;
		cellSize = Math.max(0, (boardSize - 2 * margin) / getCellCount());
		boardLeft = (getWidth() - boardSize) / 2;
		boardTop = (getHeight() - boardSize) / 2;
		if (frame != null)
			frame.setBounds(boardLeft - frameWidth, boardTop - frameWidth, boardLeft + boardSize + frameWidth, boardTop + boardSize + frameWidth);
		if (renderer != null)
			renderer.needsRedraw = true;
		invalidate();
	}

	public void layoutCells()
	{
		for (int row = 0; row < getCellCount(); row++)
			for (int column = 0; column < getCellCount(); column++)
				cells[row][column].setBounds(new Rect(getCellLeft(column), getCellTop(row), getCellLeft(column + 1), getCellTop(row + 1)));
	}

	public void layoutFigures()
	{
		for (int row = 0; row < getCellCount(); row++)
			for (int column = 0; column < getCellCount(); column++)
				if (figures[row][column] != null)
					figures[row][column].arrange(getCellLeft(column), getCellTop(row), getFigureSize());
	}

	public void animateMove(int fromX, int fromY, int toX, int toY)
	{
		animateMoveWithCallback(fromX, fromY, toX, toY, null);
	}

	/**
	 * The figure belongs to the target square at once and slides there; callback runs when it
	 * arrives. A running animation is finished first.
	 */
	public void animateMoveWithCallback(int fromX, int fromY, int toX, int toY, final GameCallback callback)
	{
		if (animator != null)
			animator.end();
		final CustomDraw figure = figures[fromY][fromX];
		figures[fromY][fromX] = null;
		figures[toY][toX] = figure;
		final int x0 = getCellLeft(fromX), y0 = getCellTop(fromY), x1 = getCellLeft(toX), y1 = getCellTop(toY);
		animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float t = animation.getAnimatedFraction();
				if (figure != null)
					figure.arrange(x0 + Math.round((x1 - x0) * t), y0 + Math.round((y1 - y0) * t), getFigureSize());
				invalidate();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				animator = null;
				layoutFigures();
				invalidate();
				if (callback != null)
					callback.onUpdate(BoardRenderer.this);
			}
		});
		animator.start();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec)
	{
		int width = MeasureSpec.getSize(widthSpec), height = MeasureSpec.getSize(heightSpec);
		setMeasuredDimension(width, MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		calcBordersRectangle();
		layoutCells();
		layoutFigures();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (showFrame && frame != null)
			frame.draw(canvas);
		canvas.save();
		canvas.translate(boardLeft, boardTop);
		drawContent(canvas);
		canvas.restore();
	}

	/** Draws in board coordinates: the board image, the cell marks, then the figures. */
	public void drawContent(Canvas canvas)
	{
		if (renderer != null && cellSize > 0)
		{
			if (renderer.needsRedraw || renderer.primaryTile.bitmap == null)
			{
				renderer.drawBoard(boardLeft, boardTop, boardSize, boardSize, margin, cellSize, flipped, showLabels);
				renderer.needsRedraw = false;
			}
			canvas.drawBitmap(renderer.primaryTile.bitmap, 0, 0, null);
		}
		if (boardBackground != null)
			boardBackground.draw(canvas);
		for (CellHighlight[] row : cells)
			for (CellHighlight cell : row)
			{
				if (cell.markDrawable != null)
					cell.markDrawable.draw(canvas);
				if (cell.mode != HighlightMode.None && cell.bounds != null)
					canvas.drawRect(cell.bounds, cell.paint);
			}
		for (CustomDraw[] row : figures)
			for (CustomDraw figure : row)
				if (figure != null)
					drawFigure(canvas, figure);
	}

	/** Figures fill their square with bigger figures on, else four fifths of it. */
	public void drawFigure(Canvas canvas, CustomDraw figure)
	{
		Rect bounds = figure.drawable.getBounds();
		canvas.save();
		if (!biggerFigures)
			canvas.scale(0.8f, 0.8f, bounds.exactCenterX(), bounds.exactCenterY());
		figure.draw(canvas);
		canvas.restore();
	}

	/** The square under a point in view coordinates as {x, y}, or null off the board. */
	public int[] cellAt(float viewX, float viewY)
	{
		if (cellSize <= 0)
			return null;
		int x = (int) Math.floor((viewX - boardLeft - margin) / cellSize);
		int y = (int) Math.floor((viewY - boardTop - margin) / cellSize);
		return x >= 0 && y >= 0 && x < getCellCount() && y < getCellCount() ? new int[] { x, y } : null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int[] cell = cellAt(event.getX(), event.getY());
		if (event.getAction() == MotionEvent.ACTION_UP && cell != null && !readOnly && cellSelectedListener != null)
			cellSelectedListener.onCellSelected(cell[0], cell[1]);
		return true;
	}

	/** With touch exploration on, the square under the finger is spoken once per square. */
	@Override
	public boolean onHoverEvent(MotionEvent event)
	{
		int[] cell = cellAt(event.getX(), event.getY());
		String text = cell == null ? null : describeCell(cell[0], cell[1]);
		if (text != null && !text.equals(hoverText))
		{
			setContentDescription(text);
			announceForAccessibility(text);
		}
		hoverText = text;
		return true;
	}

	public String describeCell(int x, int y)
	{
		return null;
	}
}

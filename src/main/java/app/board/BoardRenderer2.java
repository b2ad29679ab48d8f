/*
 * Draws a square board of boardSize by boardSize cells into primaryTile's bitmap. drawBoard paints
 * alternating checker tiles, optional grid outlines and optional per-cell numbers, then letter or
 * number labels in the margins. It stores the rotateLabels field and sets coordPaint's text size,
 * and the label and coordinate helpers read both. Those helpers therefore rely on drawBoard having
 * run first. Margin labels use labelPaint and per-cell numbers use coordPaint.
 */
package app.board;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.View;

import lib.support.util.math.IntMath;

public class BoardRenderer2 extends BoardRendererBase
{
	/**
	 * Static and loaded only while still null, so the first instance built with a positive
	 * resource id sets the tile that every later instance shares.
	 */
	public static TileBitmap oddTile;
	public static TileBitmap evenTile;
	public int boardSize;
	public Paint gridPaint;
	public Paint labelPaint;
	public LabelMode labelMode;
	public boolean altNumbering = false;
	public Paint coordPaint;
	/**
	 * Overwritten by each drawBoard call and read by drawCoordinate.
	 */
	public boolean rotateLabels = false;
	/**
	 * Swaps which squares use oddTile and which colour class gets per-cell numbers.
	 */
	public boolean invertChecker = false;
	public boolean mirrorLabels = false;
	/** Paints the board image under the tiles; setStyle picks its resource. */
	public TileBitmap cellPainter = primaryTile;

	public BoardRenderer2(View view, int boardResid, int evenResid, int oddResid, int boardSize, boolean drawGrid, boolean drawLabels, boolean alphaLabels, boolean altNum)
	{
		super(view, boardResid);
		// A null paint makes drawBitmap use default drawing settings.
		bitmapPaint = null;
		this.boardSize = boardSize;
		// The constructor only yields NO, ALPHA_NUMERIC or NUMERIC, so CELL_NUMERIC has to be
		// assigned to the field directly.
		labelMode = drawLabels ? (alphaLabels ? LabelMode.ALPHA_NUMERIC : LabelMode.NUMERIC) : LabelMode.NO;
		altNumbering = altNum;

		primaryTile.ready = true;

		/* Load checkerboard bitmaps if available */
		if (evenTile == null && evenResid > 0)
			evenTile = new TileBitmap(view, evenResid);

		if (oddTile == null && oddResid > 0)
			oddTile = new TileBitmap(view, oddResid);

		// Draw grid?
		if (drawGrid)
		{
			// Stays null when no grid is wanted, and drawBoard skips outlines on null.
			gridPaint = new Paint();
			gridPaint.setColor(Color.BLACK);
			gridPaint.setStrokeWidth(1);
			gridPaint.setStyle(Style.STROKE);
		}

		// Label and coordinate paints
		labelPaint = new Paint();
		labelPaint.setColor(Color.BLACK);
		labelPaint.setAntiAlias(true);
		labelPaint.setFakeBoldText(true);
		labelPaint.setStyle(Style.FILL);
		labelPaint.setTextAlign(Align.LEFT);

		coordPaint = new Paint();
		// Translucent white, used for per-cell numbers drawn over the tiles.
		coordPaint.setColor(0xbbffffff);
		coordPaint.setAntiAlias(true);
		coordPaint.setFakeBoldText(true);
		coordPaint.setStyle(Style.FILL);
		coordPaint.setTextAlign(Align.LEFT);
	}

	public void drawBoard(int boardX, int boardY, int boardW, int boardH, int margins, int cellSize, boolean rotateLabels, boolean drawLabels)
	{
		offsetX = boardX;
		offsetY = boardY;
		if (primaryTile != null)
			primaryTile.setSize(boardW, boardH);

		if (secondaryTile != null)
			secondaryTile.setSize(boardW, boardH);

		this.rotateLabels = rotateLabels;
		int mask;
		// Resizing happens first, so this canvas wraps primaryTile.bitmap as it stands after
		// setSize.
		Canvas canvas = new Canvas(primaryTile.bitmap);
		int boardSize = this.boardSize;
		int startGrid;
		int x, y, xx, yy;
		int numBase = 1;
		// Per-cell numbers need this above 11, so cellSize must be at least 60: 60 gives 12 and
		// draws, while 55 gives 11 and skips.
		final int textSize = cellSize / 5;
		coordPaint.setTextSize(textSize);
		if (evenTile != null)
			evenTile.setSize(cellSize, cellSize);

		if (oddTile != null)
			oddTile.setSize(cellSize, cellSize);

		for (y = 0; y < boardSize; y++)
		{
			startGrid = (0 != (y % 2)) ? 1 : 0;
			for (x = 0; x < boardSize; x++)
			{
				// The result equals (x + y) % 2. Row 1 starts at 1, so cell (0,1) is odd and cell
				// (1,1) is even.
				mask = (0 != (x % 2)) ? (startGrid ^ 1) : startGrid;
				if (invertChecker)
					mask = mask == 0 ? 1 : 0;

				xx = x * cellSize + margins;
				yy = y * cellSize + margins;

				// Draw checkerboard
				if (mask != 0)
				{
					if (null != oddTile) canvas.drawBitmap(oddTile.bitmap, xx, yy, bitmapPaint);
					// numBase advances only on numbered squares, so one colour class is numbered
					// 1, 2, 3 in row-major order. Mirrored mode subtracts that count from the
					// IntMath.mulDivAdd result instead.
					if (!invertChecker && labelMode == LabelMode.CELL_NUMERIC && textSize > 11) {
						if (mirrorLabels)
							drawCoordinate(canvas, IntMath.mulDivAdd(boardSize, boardSize, 2, 1) - numBase++, xx, yy + textSize, boardSize);
						else
							drawCoordinate(canvas, numBase++, xx, yy + textSize, boardSize);
					}
				}
				else
				{
					if (null != evenTile) canvas.drawBitmap(evenTile.bitmap, xx, yy, bitmapPaint);
					if (invertChecker && labelMode == LabelMode.CELL_NUMERIC && textSize > 11) {
						if (mirrorLabels)
							drawCoordinate(canvas, IntMath.mulDivAdd(boardSize, boardSize, 2, 1) - numBase++, xx, yy + textSize, boardSize);
						else
							drawCoordinate(canvas, numBase++, xx, yy + textSize, boardSize);
					}
				}
				// Draw grid
				if (gridPaint != null)
				{
					// The rectangle ends one pixel short of the next cell, so neighbouring
					// outlines sit side by side.
					Rect rect = new Rect(xx, yy, xx + cellSize - 1, yy + cellSize - 1);
					canvas.drawRect(rect, gridPaint);
				}
			}
		}

		// Draw labels
		if (drawLabels && labelMode != LabelMode.NO)
		{
			boardSize = this.boardSize;
			if (labelMode == LabelMode.ALPHA_NUMERIC)
			{
				// ch is pre-incremented before each use, so column 0 gets the code point after
				// this start value and each later column gets the next one.
				int ch = (char) 64;
				String s;
				int fontSize = margins / 2;
				labelPaint.setTextSize(fontSize);
				int xo = fontSize / 3;
				int yo = fontSize / 2;

				// Draw labels on edge lines
				int spare = cellSize / 10;
				int xs = margins - spare + cellSize / 2;
				y = fontSize * 27 / 20;
				int y2 = boardW - margins + 1 + fontSize * 27 / 20;
				for (x = 0; x < boardSize; x++)
				{
					s = Character.toString((char) (++ch));
					drawSizedLabel(canvas, s, xs + x * cellSize, y, xo, yo, rotateLabels, fontSize);
					drawSizedLabel(canvas, s, xs + x * cellSize, y2, xo, yo, rotateLabels, fontSize);
				}

				// Draw labels on side lines
				int tmp = ((fontSize + cellSize) / 2);
				for (y = 0; y < boardSize; y++)
				{
					// Rows are labelled counting down, so the top row reads boardSize and the
					// bottom row reads 1.
					s = Integer.toString(boardSize - y);
					xs = margins / 3;
					x = y * cellSize + margins + tmp;
					int x2 = boardW - margins + xs;
					drawSizedLabel(canvas, s, xs, x, xo, yo, rotateLabels, fontSize);
					drawSizedLabel(canvas, s, x2, x, xo, yo, rotateLabels, fontSize);
				}
			}
			else if (labelMode == LabelMode.NUMERIC)
			{
				if (altNumbering)
				{
					String s1;
					String s2;
					int fontSize = margins / 2;
					labelPaint.setTextSize(fontSize);
					int xo = fontSize / 3;
					int yo = fontSize / 2;

					// Draw labels on edge lines
					int spare = cellSize / 10;
					int xs;
					y = (int) (fontSize * 1.5);
					int y2 = boardW - margins + y;
					for (x = 0; x < boardSize; x++)
					{
						// With boardSize 8: column 1 gives s1 = 7/2+1 = 4, and column 0 gives s2 =
						// 32-4+8/2 = 32.
						s1 = Integer.toString((boardSize - x) / 2 + 1);
						s2 = Integer.toString(boardSize * boardSize / 2 - boardSize / 2 + (boardSize - x) / 2);
						xs = cellSize / 2 + (x * cellSize + margins - spare);
						// Odd columns are labelled in the top margin at y and even columns in the
						// bottom margin at y2.
						drawCenteredLabel(canvas, x % 2 == 1 ? s1 : s2, xs, x % 2 == 1 ? y : y2, xo, yo, rotateLabels);
					}

					// Draw labels on side lines
					for (y = 0; y < boardSize; y++)
					{
						// With boardSize 8: row 1 gives s1 = 4+1+0+3 = 8, and row 0 gives s2 =
						// 0+4-4+1 = 1.
						s1 = Integer.toString((boardSize / 2) + 1 + (y - 1) * boardSize / 2 + (boardSize / 2) - 1);
						s2 = Integer.toString((y) * boardSize / 2 + (boardSize / 2) - (boardSize / 2) + 1);
						xs = margins / 3;
						int xs2 = margins / 4;
						int x2 = xs + boardW - margins;
						int x2b = xs2 + boardW - margins;
						x = y * cellSize + margins + ((fontSize + cellSize) / 2);
						// Odd rows are labelled in the left margin and even rows in the right.
						// One-digit labels sit margins / 3 in from the edge and longer ones sit
						// margins / 4 in.
						drawCenteredLabel(canvas, y % 2 == 1 ? s1 : s2, (y % 2 == 1) ?
								(s1.length() == 1 ? xs : xs2) : (s2.length() == 1 ? x2 : x2b), x, xo, yo, rotateLabels);
					}
				}
				else
				{
					String s1;
					String s2;
					int fontSize = margins / 2;
					labelPaint.setTextSize(fontSize);
					int xo = fontSize / 3;
					int yo = fontSize / 2;

					// Draw labels on edge lines
					int spare = cellSize / 10;
					int xs;
					y = (int) (fontSize * 1.5);
					int y2 = boardW - margins + y;
					for (x = 0; x < boardSize; x++)
					{
						// With boardSize 8: column 1 gives s1 = 1, and column 0 gives s2 =
						// 56/2+1+0 = 29.
						s1 = Integer.toString((x) / 2 + 1);
						s2 = Integer.toString((boardSize * boardSize - boardSize) / 2 + 1 + x / 2);

						xs = cellSize / 2 + (x * cellSize + margins - spare);
						drawPlainLabel(canvas, x % 2 == 1 ? s1 : s2, xs, x % 2 == 1 ? y : y2, xo, yo, rotateLabels);
					}

					// Draw labels on side lines
					for (y = 0; y < boardSize; y++)
					{
						// With boardSize 8: row 1 gives s1 = 4+1+0 = 5, and row 0 gives s2 = 0+4 =
						// 4.
						s1 = Integer.toString((boardSize / 2) + 1 + (y - 1) * boardSize / 2);
						s2 = Integer.toString((y) * boardSize / 2 + (boardSize / 2));
						xs = margins / 3;
						int xs2 = margins / 4;
						int x2 = xs + boardW - margins;
						int x2b = xs2 + boardW - margins;
						x = y * cellSize + margins + ((fontSize + cellSize) / 2);
						drawPlainLabel(canvas, y % 2 == 1 ? s1 : s2, (y % 2 == 1) ?
								(s1.length() == 1 ? xs : xs2) : (s2.length() == 1 ? x2 : x2b), x, xo, yo, rotateLabels);
					}
				}
			}
		}
	}

	public void drawPlainLabel(Canvas canvas, String s, int x, int y, int xo, int yo, boolean rotate)
	{
		if (rotate)
		{
			canvas.save();
			canvas.rotate(180, xo + x, y - yo);
			// Multi-character text is shifted left by 3/7 of coordPaint's current text size before
			// the rotation applies.
			canvas.drawText(s, s.length() == 1 ? x : x - coordPaint.getTextSize() * 3 / 7, y, labelPaint);
			canvas.restore();
		}
		else
		{
			canvas.drawText(s, x, y, labelPaint);
		}
	}

	public void drawCenteredLabel(Canvas canvas, String s, int x, int y, int xo, int yo, boolean rotate)
	{
		canvas.save();
		if (rotate)
		{
			canvas.rotate(180, xo + x, y - yo);
			float extraX;
			if (s.length() == 1)
			{
				extraX = coordPaint.getTextSize() * 3 / 10;
			}
			else
			{
				extraX = coordPaint.getTextSize() * 3 / 7;
			}
			// A 180-degree rotation followed by a horizontal mirror leaves the text upside down
			// but reading left to right. The mirror pivot moves with string length.
			canvas.scale(-1, 1, extraX + x, y);
		}
		else
		{
			float extraX;
			if (s.length() == 1)
			{
				extraX = coordPaint.getTextSize() * 3 / 7;
			}
			else
			{
				extraX = coordPaint.getTextSize() * 30 / 45;
			}
			// Unrotated text is drawn mirrored left to right, and longer strings pivot further
			// right.
			canvas.scale(-1, 1, extraX + x, y);
		}
		canvas.drawText(s, x, y, labelPaint);
		canvas.restore();
	}

	public void drawSizedLabel(Canvas canvas, String s, int x, int y, int xo, int yo, boolean rotate, float tsize)
	{
		if (rotate)
		{
			canvas.save();
			canvas.rotate(180, xo + x, y - yo);
			// When rotated, the text is also raised by 32% of tsize, and multi-character strings
			// move left by 3/7 of tsize.
			canvas.drawText(s, s.length() == 1 ? x : x - tsize * 3 / 7, y - tsize * 32 / 100, labelPaint);
			canvas.restore();
		}
		else
		{
			canvas.drawText(s, x, y, labelPaint);
		}
	}

	public void drawCoordinate(Canvas canvas, int num, int x, int y, int boardSize)
	{
		final String text;
		if (altNumbering)
		{
			float tsize = coordPaint.getTextSize();
			int old = num;
			// Reverse the numbering within each block of boardSize / 2 cells
			num = ((old - 1) / (boardSize / 2)) * (boardSize / 2) * 2 + (boardSize / 2) - old + 1;
			text = Integer.toString(num);
			canvas.save();
			if (rotateLabels)
				canvas.rotate(180, x + tsize * text.length() / 3, y - tsize * 40 / 100);
			// Numbers up to 9 pivot 3/10 of the text size right of x, and larger numbers pivot 3/5
			// of it.
			canvas.scale(-1, 1, num <= 9 ? x + tsize * 3 / 10 : x + tsize * 3 / 5, y);
		}
		else if (rotateLabels)
		{
			float tsize = coordPaint.getTextSize();
			text = Integer.toString(num);
			canvas.save();
			canvas.rotate(180, x + tsize * text.length() / 3, y - tsize * 40 / 100);
		}
		else
		{
			text = Integer.toString(num);
			canvas.drawText(text, x, y, coordPaint);
			// Plain text changes no canvas state, so it returns early without save or restore.
			return;
		}
		canvas.drawText(text, x, y, coordPaint);
		canvas.restore();
	}

	public enum LabelMode
	{
		NO,
		ALPHA_NUMERIC,
		NUMERIC, CELL_NUMERIC
	}
}

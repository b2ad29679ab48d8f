/*
 * Holds shared renderer state: a primary tile loaded at construction, an optional secondary tile,
 * and the board offset. setLayout moves the board and resizes both tiles.
 */
package app.board;

import android.graphics.Paint;
import android.view.View;

public class BoardRendererBase
{
	public Paint bitmapPaint = null;
	public int offsetX = 0;
	public int offsetY = 0;
	public TileBitmap primaryTile = null;
	public TileBitmap secondaryTile = null;
	public boolean needsRedraw = false;

	public BoardRendererBase(View view, int boardResid)
	{
		primaryTile = new TileBitmap(view, boardResid);
	}

	public void setLayout(int X, int Y, int W, int H)
	{
		offsetX = X;
		offsetY = Y;
		if (primaryTile != null)
			primaryTile.setSize(W, H);

		if (secondaryTile != null)
			secondaryTile.setSize(W, H);
	}
}

package app.board;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A drawable resource rendered into a mutable bitmap of the size last given to setSize.
 */
public class TileBitmap
{
	public final View view;
	public int resId;
	public boolean ready = false;
	public Bitmap bitmap = null;

	public TileBitmap(View view, int resId)
	{
		this.view = view;
		this.resId = resId;
	}

	/** Redraws the resource only when the size changes or no bitmap is held. */
	public void setSize(int w, int h)
	{
		if (bitmap != null && bitmap.getWidth() == w && bitmap.getHeight() == h)
			return;
		recycle();
		bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
		if (resId > 0)
		{
			Drawable drawable = view.getContext().getResources().getDrawable(resId);
			drawable.setBounds(0, 0, w, h);
			drawable.draw(new Canvas(bitmap));
		}
	}

	/** Picks another resource; the next setSize draws it. */
	public void setStyle(int resId)
	{
		if (this.resId != resId)
			recycle();
		this.resId = resId;
	}

	public void recycle()
	{
		if (bitmap != null)
			bitmap.recycle();
		bitmap = null;
	}
}

package app.gothic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.game.HighlightMode;
import app.game.base.CellHighlight;
import app.game.ui.MarkerTheme;
import app.common.DisplayUtils;

public class CellMarker extends CellHighlight {

	public Drawable neutralDrawable = null;
	public Drawable blackDrawable = null;
	public Drawable greenDrawable = null;

	public CellMarker(Context context, boolean isDark) {
		// Stroke width in pixels is one dp but never below 1, e.g. 0.75 px truncates to 0 and
		// becomes 1, while 3 px stays 3.
		int px = (int) DisplayUtils.dpToPx(1, context);
		// a two-pixel line is drawn one pixel wide
		strokeWidth = Math.max(1, px == 2 ? 1 : px);

		MarkerTheme markerTheme = GothicSkinManager.getInstance(context).getCurrentSkin();

		if (isDark) {
			// mutate() lets bounds set here apply only to these instances, not to other users of
			// the same resource. selectedDrawable is a separate instance of the neutral resource.
			markDrawable = neutralDrawable = context.getResources().getDrawable(markerTheme.darkNeutralId).mutate();
			greenDrawable = context.getResources().getDrawable(markerTheme.darkGreenId).mutate();
			blackDrawable = context.getResources().getDrawable(markerTheme.darkBlackId).mutate();
			selectedDrawable = context.getResources().getDrawable(markerTheme.darkNeutralId).mutate();
		} else {
			// Light theme ids of 0 or less leave that drawable null, and markDrawable or selectedDrawable may
			// then stay null.
			if (markerTheme.lightNeutralId > 0) {
				markDrawable = neutralDrawable = context.getResources().getDrawable(markerTheme.lightNeutralId).mutate();
			}
			if (markerTheme.lightGreenId > 0) {
				greenDrawable = context.getResources().getDrawable(markerTheme.lightGreenId).mutate();
			}
			if (markerTheme.lightBlackId > 0) {
				blackDrawable = context.getResources().getDrawable(markerTheme.lightBlackId).mutate();
			}
			if (markerTheme.lightNeutralId > 0) {
				selectedDrawable = context.getResources().getDrawable(markerTheme.lightNeutralId).mutate();
			}
		} 

		setMode(HighlightMode.None);
	}

	@Override
	public void setBounds(Rect rect) {
		// Drawable bounds are only updated while markDrawable is set. The rectangle itself is stored
		// either way.
		if (markDrawable != null) {
			if (neutralDrawable != null) {
				neutralDrawable.setBounds(rect.left, rect.top, rect.right, rect.bottom);
			}
			if (greenDrawable != null) {
				greenDrawable.setBounds(rect.left, rect.top, rect.right, rect.bottom);
			}
			if (blackDrawable != null) {
				blackDrawable.setBounds(rect.left, rect.top, rect.right, rect.bottom);
			}
			if (selectedDrawable != null) {
				selectedDrawable.setBounds(rect.left, rect.top, rect.right, rect.bottom);
			}
		}
		bounds = rect;
	}

	@Override
	public void setMode(HighlightMode mode) {
		this.mode = mode;
		// cases follow the declaration order of HighlightMode
		switch (mode.ordinal()) {
		case 0:
			paint.setColor(Color.BLACK);
			paint.setStrokeWidth(strokeWidth);
			paint.setStyle(Paint.Style.STROKE);
			markDrawable = blackDrawable;
			break;
		case 1:
			paint.setColor(Color.GREEN);
			paint.setStrokeWidth(strokeWidth);
			paint.setStyle(Paint.Style.STROKE);
			markDrawable = greenDrawable;
			break;
		case 4:
			paint.setColor(Color.BLACK);
			paint.setStrokeWidth(strokeWidth);
			paint.setStyle(Paint.Style.STROKE);
			markDrawable = neutralDrawable;
			break;
		// The style is not set here, so it keeps whatever the previous mode left. Other ordinals
		// leave paint and markDrawable unchanged.
		case 2:
			paint.setColor(Color.WHITE);
			paint.setStrokeWidth(strokeWidth);
			markDrawable = selectedDrawable;
			break;
		default:
			break;
		}
	}
}

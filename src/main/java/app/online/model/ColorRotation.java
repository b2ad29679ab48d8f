package app.online.model;

import app.chess.core.PieceColor;

/**
 * The colour this device took in the last online game started here (shared process-wide).
 */
public class ColorRotation {
	public static PieceColor lastColor;
}

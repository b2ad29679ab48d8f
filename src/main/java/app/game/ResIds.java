package app.game;

import elmelio.checkers.gothic.R;

/**
 * Ids of the views the online dialogs look up.
 */
public class ResIds {
	public static final int btnMenuHelp = R.id.btnMenuHelp;
	public static final int title = R.id.title;
	public static final int header = R.id.header;
	public static final int dialogButtonA = R.id.dialogButtonA;
	public static final int dialogButtonB = R.id.dialogButtonB;
	public static final int message = R.id.message;
	public static final int dialogButtonCancel = R.id.dialogButtonCancel;
}

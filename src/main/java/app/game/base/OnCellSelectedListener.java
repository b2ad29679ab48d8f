/*
 * Receives the x and y of a board cell the user selects.
 */
package app.game.base;

public interface OnCellSelectedListener {

    public abstract void onCellSelected(int x, int y);
}

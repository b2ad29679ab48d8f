/*
 * Told which piece colour's team is current whenever it changes.
 */
package app.game.base;

import app.chess.core.PieceColor;

public interface SelectionListener
{
    void onChange(PieceColor currentTeam);
}

package app.game.base;

import app.core.data.PieceColor;

public interface SelectionListener
{
    void onChange(PieceColor currentTeam);
}

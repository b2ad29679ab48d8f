/*
 * Holds what one match needs: the match control, board, both players, board view, settings, sound
 * and skin resources, all assigned from outside. It offers skin release and a lookup of the single
 * move that starts at a given cell.
 */
package app.game.ui;

import android.content.Context;

import app.chess.core.BoardPosition;
import app.chess.engine.Board2;
import app.chess.engine.MatchControl;
import app.chess.engine.Move;
import app.chess.engine.Player2;
import app.game.GameResources;
import app.game.SoundPlayer;
import app.game.base.SavedGamesStore;

import java.util.Random;

public class GameController {
    public MatchControl game;
    public GameResources skin = null;
    public SoundPlayer soundPlayer;
    public Context context;
    public BoardView boardView;
    public boolean paused;
    public boolean initialized = false;
    public SavedGamesStore settings;
    public Board2 board;
    public Player2 opponent;
    public Player2 player;
    public boolean singlePlayer;

    public GameController()
    {
        new Random();
    }

    public void releaseSkin()
    {
        // Does nothing while skin is null.
        if(skin != null)
            skin.release();
    }

    public int getDefaultSkinIndex() { return 0;}

    // Returns the only move that starts at the position, or null if none or several do
    public Move findMove(BoardPosition position)
    {
        Move found = null;
        // Trace: for moves starting at a, b, a, the first a is kept and the second a returns null;
        // for a, b alone, the first move is returned.
        for(Move move : game.moves)
            if(found!=null && move.from.sameAs(position))
                return null;
            else if(move.from.sameAs(position))
                found = move;

        return found;
    }
}

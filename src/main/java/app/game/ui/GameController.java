package app.game.ui;

import android.content.Context;

import app.core.board.Board2;
import app.core.board.MatchControl;
import app.core.board.Move;
import app.core.board.Player2;
import app.core.data.BoardPosition;
import app.game.GameResources;
import app.game.SoundPlayer;
import app.game.base.SavedGamesStore;

import java.util.Random;

public class GameController {
    public MatchControl board;
    public GameResources skin = null;
    public SoundPlayer host;
    public Context context;
    public BoardView boardView;
    public boolean paused;
    public boolean initialized = false;
    public SavedGamesStore store;
    public Board2 rules;
    public Player2 opponent;
    public Player2 currentPlayer;

    public GameController()
    {
        new Random();
    }

    public void releaseSkin()
    {
        if(skin != null)
            skin.release();
    }

    public int getDefaultSkinIndex() { return 0;}

    // Returns the only figure whose rule matches the position, or null if none or several match
    public Move findFigureAt(BoardPosition position)
    {
        Move found = null;
        for(Move figure : board.moves)
            if(found!=null && figure.rule.matches(position))
                return null;
            else if(figure.rule.matches(position))
                found = figure;

        return found;
    }
}

/*
 * Base for a board editor tool. Subclasses create the saved game, set themselves up and build
 * their view, while mode holds the editing action (starting at Move) and owner, callback and
 * selection are assigned by whoever uses the tool.
 */
package app.game.base;

import android.content.Context;
import android.view.View;

import app.util.GameCallback;
import elmelio.ui.games.SavedBoardGame;

public abstract class EditTool
{
    public EditMode mode = EditMode.Move;
    public SavedGamesStore owner;
    public GameCallback callback;
    public ComposeCallbackHandler selection = null;

    public enum EditMode
    {
        Move,
        Copy,
        Remove,
        ChangeFigure
    }

    public String getTitle()
    {
        return "";
    }

    public abstract SavedBoardGame createSavedGame();
    public abstract void init(Context context);
    public abstract View createView(Context context);
    public boolean isReadOnly(){return false;}
    public boolean isEnabled(){return true;}
}

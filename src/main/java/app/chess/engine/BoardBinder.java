package app.chess.engine;

import elmelio.ui.games.SavedBoardGame;

/**
 * The screen side that a board is bound to: the saved game it shows and its default mode.
 */
public interface BoardBinder {
    SavedBoardGame getSavedGame();

    int getDefaultMode();
}

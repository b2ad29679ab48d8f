/*
 * Callback told which saved board game was chosen.
 */
package app.game.base;

import elmelio.ui.games.SavedBoardGame;

public interface BoardMarker {
    void onGameSelected(SavedBoardGame game);
}

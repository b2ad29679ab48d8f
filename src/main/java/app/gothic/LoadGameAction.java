/*
 * Applies the player's colour choice to a saved game and marks it single-player according to the
 * controller's settings. It then hands the game to the controller to load, printing any failure.
 */
package app.gothic;

import app.chess.core.PieceColor;
import app.game.base.SelectionListener;
import elmelio.ui.games.SavedBoardGame;

public class LoadGameAction implements SelectionListener {

    public final GothicGameController controller;
    public final SavedBoardGame game;

    public LoadGameAction(GothicGameController controller, SavedBoardGame game) {
        this.controller = controller;
        this.game = game;
    }

    @Override
    public void onChange(PieceColor selected) {
        // Any choice other than WHITE, null included, leaves MyColorIsWhite false.
        game.MyColorIsWhite = (selected == PieceColor.WHITE);
        game.IsSinglePlayer = controller.settings.isSinglePlayer();

        try {
            controller.loadGame(game);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

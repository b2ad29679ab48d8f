package gamekit.ui.board;

import android.widget.ImageButton;
import android.view.View;

import app.game.base.SavedGamesStore;

/**
 * Chooses the previous skin (before the first comes the last).
 */
public class SkinPrevListener extends SkinCycleListener {

    public SkinPrevListener(SavedGamesStore settings, ImageButton button) {
        super(settings, button);
    }

    @Override
    public void onClick(View v) {
        step(-1);
    }
}

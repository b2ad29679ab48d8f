package gamekit.ui.board;

import android.view.View;
import android.widget.ImageButton;

import app.game.base.SavedGamesStore;

/**
 * Chooses the next skin (after the last comes the first) and shows its image on the button.
 */
public class SkinCycleListener implements View.OnClickListener {

    public final SavedGamesStore settings;
    public final ImageButton button;

    public SkinCycleListener(SavedGamesStore settings, ImageButton button) {
        this.settings = settings;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        step(1);
    }

    /** Skin indexes are 1-based. */
    public final void step(int delta) {
        int count = settings.skinList.size();
        settings.setChosenSkin((settings.getChosenSkinIndex() - 1 + delta + count) % count + 1);
        button.setImageResource(settings.getSkin().imageId);
    }
}

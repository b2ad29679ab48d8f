/*
 * Updates the difficulty label as the bar moves; the touch start and stop events are ignored.
 */
package gamekit.ui.board;

import android.widget.SeekBar;
import android.widget.TextView;

import app.game.base.SavedGamesStore;
import elmelio.checkers.gothic.R;

/**
 * Keeps the difficulty label ("level N") in step with the bar; progress 0 is level 1.
 */
public class DifficultyListener implements SeekBar.OnSeekBarChangeListener {

    public final TextView label;
    public final SavedGamesStore settings;

    public DifficultyListener(TextView label, SavedGamesStore settings) {
        this.label = label;
        this.settings = settings;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shows the lower-cased level term and then progress+1, so progress 4 reads as that word
        // followed by 5.
        label.setText(settings.getString(R.string.term_stats_level).toLowerCase() + " " + (progress + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

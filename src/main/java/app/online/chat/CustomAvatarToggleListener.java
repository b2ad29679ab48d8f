/*
 * Writes each change of the check box at once under the ShowCustomAvatarKey preference, using
 * commit so the write finishes before the handler returns.
 */
package app.online.chat;

import android.widget.CompoundButton;

import app.game.base.SavedGamesStore;

public final class CustomAvatarToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SavedGamesStore settings;

    public CustomAvatarToggleListener(SavedGamesStore settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settings.prefs.edit().putBoolean("ShowCustomAvatarKey", isChecked).commit();
    }
}

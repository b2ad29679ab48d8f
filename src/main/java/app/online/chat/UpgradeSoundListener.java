/*
 * On every update, loads the upgrade sound through the owning GameScreen's sound player and plays
 * it, passing 1.0F as playDropSound does.
 */
package app.online.chat;

import app.game.SoundPlayer;
import app.util.GameCallback;

public class UpgradeSoundListener implements GameCallback {

	public final GameScreen owner;
	public UpgradeSoundListener(GameScreen owner) {

		this.owner = owner;
	}
	public void onUpdate(Object value) {

		SoundPlayer soundPlayer = owner.soundPlayer;
		soundPlayer.play(soundPlayer.load(app.game.R.raw.sound_upgrade), 1.0F);
	}
}

package app.online.chat;

import app.game.base.AppSettings;
import app.online.model.PlayerStats;

/**
 * Per-match data: the opponent's avatar as it arrives in chunks, and this player's online stats.
 */
public class SessionStats extends AvatarBuffer {
	public PlayerStats getStats() {
		return AppSettings.onlineInfo;
	}
}

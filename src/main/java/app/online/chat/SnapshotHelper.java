package app.online.chat;

import android.graphics.Bitmap;

import app.common.DisplayUtils;
import app.game.base.SavedGamesStore;
import app.online.chat.matchmaking.AvatarStorage;
import app.online.model.PlayerStats;

/**
 * Keeps the shared profile in step: the opponent shown in the status line, and this player's
 * avatar uploaded to storage ("avatars/<uid>.jpg") for opponents to load.
 */
public class SnapshotHelper {
	public static void updatePlayers(BaseMatchActivity owner, SavedGamesStore store, PlayerStats stats, PlayerInfo opponent) {
		if (opponent == null)
			return;
		store.setStatusText(opponent.name + " (" + (int) stats.rating + ")");
		store.notifyChanged();
	}

	public static void updateAvatar(BaseMatchActivity owner, SavedGamesStore store) {
		Bitmap avatar = store.getCustomAvatar();
		PlayerInfo me = owner.getPlayerInfo();
		if (avatar == null || me == null)
			return;
		new AvatarStorage().storageRef.child("avatars/" + me.userId + ".jpg").putBytes(DisplayUtils.compress(avatar, 80));
		store.getOnlineInfo().hasAvatar = true;
		store.saveOnlineInfo();
	}
}

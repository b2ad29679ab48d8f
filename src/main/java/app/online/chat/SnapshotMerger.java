/*
 * Merges the player stats stored in a snapshot with the local copy in AppSettings and writes the
 * chosen copy back through commitSnapshot. Wins, losses and draws always come from the local copy.
 * Version numbers decide which side is kept, and the reset flag clears local progress before the
 * upload.
 */
package app.online.chat;

import android.util.Log;

import com.google.android.gms.games.snapshot.Snapshot;

import java.io.IOException;

import app.game.base.AppSettings;
import app.online.model.PlayerStats;
import app.util.StringUtils;

public class SnapshotMerger implements g.b.b.c.m.b {

	public final SnapshotContext	manager;
	public final AppSettings		profile;
	public final boolean			reset;

	public SnapshotMerger(SnapshotContext manager, AppSettings profile, boolean reset) {

		this.manager = manager;
		this.profile = profile;
		this.reset = reset;
	}
	public Object a(g.b.b.c.m.i_2 task) {

		g.b.b.c.i.g_2.a contents = (g.b.b.c.i.g_2.a) task.b();
		if(contents.b != null)
			throw new IllegalStateException("getData called when there is a conflict.");

		Snapshot originalSnapshot = (Snapshot) contents.a;

		try {
			byte[] savedData = originalSnapshot.h2().k2();
			String json = new String(savedData, "UTF-8");
			boolean isStartOfNewGame = StringUtils.isEmpty(json);
			PlayerStats globalStats = PlayerStats.parse(json);

			PlayerStats local = profile.getOnlineInfo();
			globalStats.wins = local.wins;
			globalStats.losses = local.losses;
			globalStats.draws = local.draws;

			// a newer remote copy wins over the local one
			if(globalStats.version != -1 && !reset && globalStats.version > local.version) {
				if(globalStats.version > local.version)
					profile.setOnlineInfo(globalStats);
				return null;
			}
			else if(isStartOfNewGame) {
				local.version++;
				profile.setOnlineInfo(local);
				globalStats = local;
			}
			else if(reset) {
				// The new version is one more than the higher of the two, so remote 4 and local 6
				// give 7, which outranks both copies.
				int version = Math.max(globalStats.version, local.version) + 1;
				local.timePlayed = 0;
				local.games = 0;
				local.streak = 0;
				local.bestStreak = 0;
				local.rating = 1287;
				local.lastUpdate = 0;
				local.moves = 0;
				local.hints = 0;
				local.version = version;
				profile.setOnlineInfo(local);
				globalStats = local;
			}
			else {
				// A remote version of -1 is raised to 0 and kept. Otherwise the local copy wins
				// and its version rises by one, for example from 5 to 6.
				if(globalStats.version == -1) {
					globalStats.version++;
					profile.setOnlineInfo(globalStats);
				}
				else {
					local.version++;
					profile.setOnlineInfo(local);
					globalStats = local;
				}
			}
			byte[] updated = globalStats.toString().getBytes();
			return manager.commitSnapshot(originalSnapshot, updated);
		}
		catch(IOException e) {
			Log.e("Online", "Error while reading Snapshot.", e);
		}
		return null;
	}
}

package app.online.model;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The player's online profile: rating, results, coins and profile data. Stored and sent as JSON
 * (toString / parse) in prefs, in the cloud snapshot and in the Stats message.
 */
public class PlayerStats {
	/** Code of the game variant this build plays (set once by the game's settings). */
	public static int gameCode;

	public float rating = 1287;
	public float ratingChange;
	public int wins, draws, losses;
	public int coins, sponsor, purchases, resetCount;
	public int version = -1;
	public String country = "", fullName = "";
	public boolean hasAvatar, vip, premium;
	public long timePlayed, lastUpdate;
	public int games, streak, bestStreak, moves, hints;

	public int gamesPlayed() {
		return wins + draws + losses;
	}

	public float winRate() {
		return gamesPlayed() == 0 ? 0 : (float) wins / gamesPlayed();
	}

	public float winLossRatio() {
		return losses == 0 ? wins : (float) wins / losses;
	}

	/**
	 * Elo update against an opponent rated oppRating; score is 1 for a win, 0.5 for a draw and 0
	 * for a loss. Games against known online opponents count fully (K 32), others half (K 16).
	 */
	public void updateRating(float oppRating, boolean isOnline, float score, int powerups) {
		double expected = 1 / (1 + Math.pow(10, (oppRating - rating) / 400.0));
		ratingChange = (float) ((isOnline ? 32 : 16) * (score - expected));
		rating += ratingChange;
	}

	/** Reads a serialised copy; null, empty or broken text gives the defaults. */
	public static PlayerStats parse(String data) {
		PlayerStats stats = new PlayerStats();
		try {
			JSONObject json = new JSONObject(data);
			for (Field f : PlayerStats.class.getFields()) {
				if (Modifier.isStatic(f.getModifiers()) || !json.has(f.getName()))
					continue;
				Class<?> t = f.getType();
				if (t == int.class) f.setInt(stats, json.getInt(f.getName()));
				else if (t == long.class) f.setLong(stats, json.getLong(f.getName()));
				else if (t == float.class) f.setFloat(stats, (float) json.getDouble(f.getName()));
				else if (t == boolean.class) f.setBoolean(stats, json.getBoolean(f.getName()));
				else f.set(stats, json.getString(f.getName()));
			}
		} catch (Exception ignored) {
		}
		return stats;
	}

	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			for (Field f : PlayerStats.class.getFields())
				if (!Modifier.isStatic(f.getModifiers()))
					json.put(f.getName(), f.get(this));
		} catch (Exception ignored) {
		}
		return json.toString();
	}
}

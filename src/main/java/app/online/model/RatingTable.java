/*
 * Counts one level's results and prints them as id:wins,draws,losses, the item format that
 * StatsHistory reads back.
 */
package app.online.model;

import app.util.ScoreRecord;

/**
 * Results against the computer at one level: counts per result.
 */
public class RatingTable {
	public enum ResultType { Draw, Win, Lost }

	public final int id;
	public int wins, draws, losses;

	public RatingTable(int id) {
		this.id = id;
	}

	/**
	 * Anything other than Win or Draw, null included, falls through to a loss.
	 */
	public void addResult(ResultType type, ScoreRecord record, boolean bonus) {
		if (type == ResultType.Win)
			wins++;
		else if (type == ResultType.Draw)
			draws++;
		else
			losses++;
	}

	@Override
	public String toString() {
		return id + ":" + wins + "," + draws + "," + losses;
	}
}

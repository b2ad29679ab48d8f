package app.online.model;

import app.util.ScoreRecord;

/**
 * Results against the computer at one level: counts per result, bonus wins and the fastest win.
 */
public class RatingTable {
	public enum ResultType { Draw, Win, Lost }

	public final int id;
	public int wins, draws, losses, bonuses;
	public long bestTime;

	public RatingTable(int id) {
		this.id = id;
	}

	public void addResult(ResultType type, ScoreRecord record, boolean bonus) {
		if (type == ResultType.Win) {
			wins++;
			if (record.millis > 0 && (bestTime == 0 || record.millis < bestTime))
				bestTime = record.millis;
		} else if (type == ResultType.Draw)
			draws++;
		else
			losses++;
		if (bonus)
			bonuses++;
	}

	@Override
	public String toString() {
		return id + ":" + wins + "," + draws + "," + losses + "," + bonuses + "," + bestTime;
	}
}

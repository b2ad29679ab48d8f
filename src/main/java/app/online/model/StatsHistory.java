/*
 * Makes a zeroed table for each level first, then replaces tables with counts parsed from the
 * text, so levels missing from the text start at zero.
 */
package app.online.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One RatingTable per computer level (ids 1..count), stored as "id:w,d,l;..." text.
 */
public class StatsHistory {
	public Map<Integer, RatingTable> tables = new HashMap<Integer, RatingTable>();

	public static StatsHistory parse(String data, int count) {
		StatsHistory history = new StatsHistory();
		for (int i = 1; i <= count; i++)
			history.tables.put(i, new RatingTable(i));
		for (String item : data == null ? new String[0] : data.split(";")) {
			// A malformed item such as "2:5,1" throws on v[2] and is skipped, leaving that level's
			// earlier table; ids outside 1..count are still added.
			try {
				String[] parts = item.split(":");
				String[] v = parts[1].split(",");
				RatingTable table = new RatingTable(Integer.parseInt(parts[0]));
				table.wins = Integer.parseInt(v[0]);
				table.draws = Integer.parseInt(v[1]);
				table.losses = Integer.parseInt(v[2]);
				history.tables.put(table.id, table);
			} catch (Exception ignored) {
			}
		}
		return history;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The HashMap order is unspecified, so the items may come out in a different order than
		// they were read.
		for (RatingTable table : tables.values())
			sb.append(table).append(';');
		return sb.toString();
	}
}

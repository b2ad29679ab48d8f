package app.util;

import android.os.SystemClock;

/**
 * Measures the time since reset; while frozen, elapsed() stays at frozenTime.
 */
public class Clock {
	/** A span of time. */
	public static class Span {
		public final long millis;

		public Span(long millis) {
			this.millis = millis;
		}

		public int seconds() {
			return (int) (millis / 1000);
		}
	}

	public long start = SystemClock.uptimeMillis();
	public boolean frozen;
	public Span frozenTime;

	/** Starts counting again, from the given elapsed time. */
	public void reset(long elapsed) {
		start = SystemClock.uptimeMillis() - elapsed;
		frozen = false;
	}

	public Span elapsed() {
		return frozen ? frozenTime : new Span(SystemClock.uptimeMillis() - start);
	}
}

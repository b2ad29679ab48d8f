package app.checkers.online.service;

/**
 * What an online mode needs from the screen that hosts it: its strings and the Play Games
 * achievements and leaderboards.
 */
public interface OnlineConfig {
	String getString(int resId);

	void unlockAchievement(String id);

	void submitScore(String leaderboardId, int score);
}

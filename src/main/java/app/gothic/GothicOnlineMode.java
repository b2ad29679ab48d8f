/*
 * Online mode settings for this game. It ranks open challenges by the gap between the two players'
 * ratings. It unlocks achievements when the session stats pass fixed game counts, win counts and
 * win-loss ratios. It submits the player's rating and game count to leaderboards.
 */
package app.gothic;

import app.online.model.PlayerStats;
import app.checkers.online.service.OnlineConfig;
import app.checkers.online.service.OnlineGameBase;
import app.common.DisplayUtils;
import app.game.base.SavedGamesStore;

import elmelio.checkers.gothic.R;
import elmelio.games.services.firebase.Challenge;

public class GothicOnlineMode extends OnlineGameBase {

    @Override
    public int compareChallenges(Challenge searchEntry, Challenge currentEntry) {
        Integer eloSearch = searchEntry.el;
        Integer eloCurrent = currentEntry.el;
        int searchRating = eloSearch == null || eloSearch == 0 ? 1287 : eloSearch;
        int currentRating = eloCurrent == null || eloCurrent == 0 ? 1287 : eloCurrent;

        int eloSpread = Math.abs(DisplayUtils.clamp(searchRating, 1487, 3000) - DisplayUtils.clamp(currentRating, 1487, 3000));
        if (eloSpread > 450)
            return -1;
        return eloSpread;
    }

    public GothicOnlineMode(OnlineConfig config, SavedGamesStore storage) {
        super(config, storage, 60000, "gothic-v1");
    }

    @Override
    public void checkAchievements() {
        if (session.getStats().gamesPlayed() > 0) {
            services.unlockAchievement(services.getString(R.string.achievement_online_player));
        }
        if (session.getStats().purchases > 2) {
            services.unlockAchievement(services.getString(R.string.achievement_sponsor));
        }
        if (session.getStats().wins > 2) {
            services.unlockAchievement(services.getString(R.string.achievement_smell_of_the__win));
        }

        if (session.getStats().gamesPlayed() > 10) {
            services.unlockAchievement(services.getString(R.string.achievement_beginner));
        }
        if (session.getStats().gamesPlayed() > 50) {
            services.unlockAchievement(services.getString(R.string.achievement_experienced_player));
        }
        if (session.getStats().gamesPlayed() > 50 && session.getStats().winLossRatio() >= 2.0) {
            services.unlockAchievement(services.getString(R.string.achievement_strong_player));
        }
        if (session.getStats().gamesPlayed() > 200 && session.getStats().winLossRatio() >= 3.0) {
            services.unlockAchievement(services.getString(R.string.achievement_profesional_player));
        }
        if (session.getStats().gamesPlayed() > 500 && session.getStats().winLossRatio() >= 3.0) {
            services.unlockAchievement(services.getString(R.string.achievement_expert));
        }
    }

    @Override
    public void submitLeaderboards() {
        PlayerStats stats = session.getStats();
        if ((int) stats.rating > 0 && stats.wins > 10) {// submit player's rating to the leaderboards
            services.submitScore(services.getString(R.string.leaderboard_elo_rating),
                    (int) stats.rating);
        }
        if (stats.gamesPlayed() > 0) {
            services.submitScore(services.getString(R.string.leaderboard_games),
                    stats.gamesPlayed());
        }
    }
}

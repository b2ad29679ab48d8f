// Stand-in for Play Games' Games entry point (obfuscated g.b.b.c.i.b; play-services-games is not
// served on Maven Central). Records in memory, per signed-in account: unlocked achievements, best
// leaderboard scores and saved snapshots; gives the player's name.
package g.b.b.c.i;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.ui.LeaderboardsActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import g.b.b.c.m.i_2;

/**
 * Talks to no Play Games server, unlike the real Games API: unlocks and scores live only in static
 * in-memory maps and vanish with the process. Only a higher score replaces the best, whatever the
 * leaderboard's order. The leaderboards intent opens a local LeaderboardsActivity, and the current
 * player gives only the account's display name.
 */
public class b {
    /** Achievements unlocked, by account id. */
    public static final Map<String, Set<String>> achievements = new HashMap<String, Set<String>>();
    /** Best score per leaderboard, by account id. */
    public static final Map<String, Map<String, Long>> scores = new HashMap<String, Map<String, Long>>();

    /** Snapshots (Games.Snapshots) */
    public static final g.b.b.c.i.n.c h = new g.b.b.c.j.j.f_2();

    public static class AchievementsClient {
        final String player;

        AchievementsClient(GoogleSignInAccount account) {
            player = account.L();
        }

        public void unlock(String id) {
            synchronized (achievements) {
                if (!achievements.containsKey(player))
                    achievements.put(player, new TreeSet<String>());
                achievements.get(player).add(id);
            }
        }
    }

    public static class LeaderboardsClient {
        final Activity activity;
        final String player;

        LeaderboardsClient(Activity activity, GoogleSignInAccount account) {
            this.activity = activity;
            player = account.L();
        }

        /** Keeps the best score. */
        public void submitScore(String leaderboardId, long score) {
            synchronized (achievements) {
                if (!scores.containsKey(player))
                    scores.put(player, new HashMap<String, Long>());
                Long best = scores.get(player).get(leaderboardId);
                if (best == null || score > best)
                    scores.get(player).put(leaderboardId, score);
            }
        }

        /** getAllLeaderboardsIntent(): the screen listing this player's scores. */
        public i_2<Intent> a(int unused, f0 call) {
            return i_2.forResult(new Intent(activity, LeaderboardsActivity.class).putExtra("player", player));
        }
    }

    public static class PlayersClient {
        final GoogleSignInAccount account;

        PlayersClient(GoogleSignInAccount account) {
            this.account = account;
        }

        /** getCurrentPlayer() */
        public i_2<Player> a(int unused, Object call) {
            return i_2.forResult((Player) new Player() {
                @Override
                public String getDisplayName() {
                    return account.getDisplayName();
                }
            });
        }
    }

    public static AchievementsClient a(Activity activity, GoogleSignInAccount account) {
        return new AchievementsClient(account);
    }

    public static LeaderboardsClient b(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(activity, account);
    }

    public static PlayersClient c(Activity activity, GoogleSignInAccount account) {
        return new PlayersClient(account);
    }

    /** getSnapshotsClient(activity, account) */
    public static g.b.b.c.e.k.d d(Activity activity, GoogleSignInAccount account) {
        return new g.b.b.c.e.k.d(activity, account);
    }
}

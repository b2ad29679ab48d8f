package elmelio.ui.games;

import java.io.Serializable;
import java.util.List;

import app.util.GameClock;

/**
 * The summary of one finished online game kept in the results history.
 */
public class SavedGameInfo implements Serializable {
    public float PlayerELO;
    public int addedCoins;
    public float addedELO;
    public long EndTime;
    public int addedScores;
    /** 1 for a win, 0 for a draw, -1 for a loss. */
    public int addedWinPoints;
    public SavedBoardGame savedGame;

    public static float getAddedELO(List<SavedGameInfo> games) {
        float sum = 0;
        for (SavedGameInfo game : games)
            sum += game.addedELO;
        return sum;
    }

    public static float getTodayAddedELO(List<SavedGameInfo> games) {
        float sum = 0;
        for (SavedGameInfo game : games)
            if (game.EndTime >= GameClock.today().getMillis())
                sum += game.addedELO;
        return sum;
    }

    /** Counts today's games whose addedWinPoints equals result. */
    public static int getTodayAddedGameResults(List<SavedGameInfo> games, int result) {
        int count = 0;
        for (SavedGameInfo game : games)
            if (game.EndTime >= GameClock.today().getMillis() && game.addedWinPoints == result)
                count++;
        return count;
    }
}

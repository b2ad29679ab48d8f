/*
 * Fills the shared settings store with the options this game uses. The options set are colour
 * choice, hints, multi-jump and classic rules, undo, levels up to 5, the skins, a board editor and
 * online games. It opens saved games in the replay screen. Accessibility counts as active only
 * when the accessibility manager exists, is enabled and has touch exploration on.
 */
package app.gothic;

import android.app.Activity;

import app.online.model.PlayerStats;
import app.online.chat.BaseMatchActivity;
import app.game.base.AppSettings;
import app.game.base.BoardPanel;
import app.game.base.SavedGamesStore;
import app.game.ui.MarkerTheme;

import elmelio.checkers.gothic.R;
import elmelio.ui.games.SavedBoardGame;

public class GothicSettings extends SavedGamesStore {

    public GothicSettings(Activity activity) {
        super(activity);

        PlayerStats.gameCode = 1953;

        AppSettings.defaultBoardFrame = true;

        colorChoiceEnabled = true;
        whiteIconId = 0;
        whiteLabelId = R.string.term_new_game_white;
        blackIconId = 0;
        blackLabelId = R.string.term_new_game_black;

        AppSettings.captureAnimation = true;
        hintsEnabled = true;
        multiJumpEnabled = true;
        classicRules = true;
        undoEnabled = true;
        AppSettings.defaultBoardFrame = false;
        confirmMoves = false;

        maxLevel = 5;
        AppSettings.horizontalButtonBar = false;

        verticalTitleGravity = true;

        AppSettings.showBoardFrameFlag = true;

        // skinsEnabled is set inside the loop, so it becomes true only when at least one skin
        // exists.
        for (MarkerTheme skinOption : GothicSkinManager.getInstance(activity).skins) {
            skinsEnabled = true;
            skinList.add(skinOption);
        }
        defaultSkin = 1;
        editTool = new BoardEditor(this);

        BaseMatchActivity.onlineGamesEnabled = true;
        AppSettings.customLookAndFeel = true;

        AppSettings.defaultBoardFrame = true;
    }

    @Override
    public BoardPanel createGameView(SavedBoardGame savedGame) {
        return new GothicReplayScreen(savedGame);
    }

    @Override
    public boolean isAccessibilityActive() {
        return accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }
}

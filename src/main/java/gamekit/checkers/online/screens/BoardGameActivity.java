/*
 * Base activity for a board screen that ties sign-in, the online match and the button bar
 * together. Every update*Button method derives its visibility from isOnlineMatch, so offline-only
 * buttons hide during a live match and match buttons show only then. Sign-in state flows from
 * LoginManager into refreshLoginState, which then calls the refreshButtons hook. Before
 * initServices runs, subclasses must set settings (its prefs are read) and call setWebClientId.
 */
package gamekit.checkers.online.screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import app.checkers.online.service.OnlineConfig;
import app.checkers.online.service.OnlineGameBase;
import app.game.AlertDialog;
import app.game.GameResources;
import app.game.base.AppSettings;
import app.game.base.SavedGamesStore;
import app.online.chat.GameScreen;
import app.online.chat.ChatDialog;
import app.online.model.RatingTable;
import app.online.model.StatsHistory;
import elmelio.checkers.gothic.R;
import games.matchmaking.LoginManager;

/**
 * Base of a board game screen: holds the settings, the game controller and the online session,
 * shows the button bar as the state says, runs sign-in, the online buttons, the statistics and
 * the menu key.
 */
public abstract class BoardGameActivity extends Activity implements OnlineConfig, GameResources {

    /**
     * Must be set before initServices, isOnlineMatch or any button update, since all of them read
     * it.
     */
    public SavedGamesStore settings;
    public GameScreen controller;
    /**
     * May be null; isOnlineMatch checks it, but the match button handlers call it directly.
     */
    public OnlineGameBase onlineMatch;
    public LoginManager loginManager;
    public String webClientId;

    public void prepareWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setWebClientId(String id) {
        webClientId = id;
    }

    /** Prepares sign-in, and signs in at once when auto-login is on. */
    public void initServices() {
        // activity is assigned before init, so the manager has its host when it starts.
        loginManager = new LoginManager();
        loginManager.activity = this;
        loginManager.init(webClientId);
        if (settings.prefs.getBoolean("AutologinKey", false))
            signIn();
    }

    /**
     * Empty here; a subclass may supply the menu.
     */
    public void showMenu() {
    }

    /**
     * Empty hook, called after sign-out and disconnect.
     */
    public void refreshButtons() {
    }

    public void btnMenu_Click(View v) {
        showMenu();
    }

    public void btnReview_Click(View v) {
    }

    /** Leaving a running online match asks first. */
    @Override
    public void onBackPressed() {
        if (isOnlineMatch())
            new app.online.chat.LeaveGameRunner(this).run();
        else
            super.onBackPressed();
    }

    public boolean isOnlineMatch() {
        // A match counts only when online mode is on, a session exists and it is connected.
        return settings.isOnlineModeOn() && onlineMatch != null && onlineMatch.isConnected();
    }

    public void showButton(int id, boolean visible) {
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateNewGameButton(int id) {
        showButton(id, !isOnlineMatch());
    }

    public void updateUndoButton(int id) {
        // The key records undo being off, with a default opposite to UNDO_BY_DEFAULT: when that is
        // true, the default is false, so the button shows offline unless the user disabled undo.
        showButton(id, !isOnlineMatch() && !settings.prefs.getBoolean("DisableUndoMove", !AppSettings.UNDO_BY_DEFAULT));
    }

    public void updateSurrenderButton(int id) {
        showButton(id, isOnlineMatch());
    }

    public void updateDrawButton(int id) {
        showButton(id, isOnlineMatch());
    }

    public void updateRematchButton(int id) {
        showButton(id, isOnlineMatch());
    }

    public void updateChatButton(int id) {
        // Chat also needs the settings' chat switch.
        showButton(id, isOnlineMatch() && settings.isChatEnabled());
    }

    public void updateDisconnectButton(int id) {
        showButton(id, isOnlineMatch());
    }

    public void setSignInVisible(boolean visible) {
        showButton(R.id.btnSignIn, visible);
    }

    public void setSignOutVisible(boolean visible) {
        showButton(R.id.btnSignOut, visible);
    }

    public void btnSurrender_Click(View v) {
        onlineMatch.confirmSurrender();
    }

    public void btnProposeDraw_Click(View v) {
        onlineMatch.proposeDraw();
    }

    public void btnRematch_Click(View v) {
        onlineMatch.proposeRematch();
    }

    public void btnChat_Click(View v) {
        ChatDialog.showChatMenu(this, onlineMatch);
    }

    public void btnDisconnect_Click(View v) {
        onlineMatch.abandonMatch(true);
        // Abandoning ends the match, so the match-only buttons must be re-evaluated.
        refreshButtons();
    }

    public void btnPlayOnline_Click(View v) {
        onlineMatch.startOnlineMatch();
    }

    public void btnPrivateRoom_Click(View v) {
        onlineMatch.showPrivateRoomMenu();
    }

    public void btnSignIn_Click(View v) {
        signIn();
    }

    public void btnSignOut_Click(View v) {
        signOut();
    }

    public void signIn() {
        loginManager.signIn();
    }

    public void signOut() {
        loginManager.signOut();
        // The visible buttons follow the new signed-out state.
        refreshLoginState();
    }

    public boolean isSignedIn() {
        return loginManager.isSignedIn();
    }

    public LoginManager.LoginState getLoginState() {
        return loginManager.loginState;
    }

    public void refreshLoginState() {
        setSignInVisible(!isSignedIn());
        setSignOutVisible(isSignedIn());
        // Private rooms are offered only to a signed-in player who is not already in a match.
        showButton(R.id.btnPrivateRoom, isSignedIn() && !isOnlineMatch());
        refreshButtons();
    }

    public void closeMenus() {
        closeOptionsMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to both the login manager and the session, which pick out their own
        // request codes.
        loginManager.onActivityResult(requestCode, data);
        if (onlineMatch != null)
            onlineMatch.onAvatarPicked(requestCode, resultCode, data);
    }

    /** Shows won, lost and drawn games for each computer level. */
    public void btnStats_Click(View v) {
        StatsHistory stats = settings.getStats();
        StringBuilder text = new StringBuilder();
        // Levels are numbered from 1, one per computer level; with minLevel 2 and maxLevel 5,
        // levels 1 to 4 are listed.
        for (int level = 1; level <= settings.maxLevel - settings.minLevel + 1; level++) {
            // A level with no table shows 0 won, lost and drawn.
            RatingTable table = stats.tables.get(level);
            text.append(getString(R.string.term_stats_level)).append(' ').append(level).append(": ")
                    .append(getString(R.string.term_stats_won)).append(' ').append(table == null ? 0 : table.wins).append(", ")
                    .append(getString(R.string.term_stats_lost)).append(' ').append(table == null ? 0 : table.losses).append(", ")
                    .append(getString(R.string.term_stats_draw)).append(' ').append(table == null ? 0 : table.draws).append('\n');
        }
        AlertDialog.showMessage(this, getString(R.string.term_menu_stats), text.toString(), getString(R.string.term_button_ok));
    }

    public void unlockAchievement(String id) {
        // Achievements and scores are sent only in the GoogleGames login state; otherwise they are
        // dropped.
        if (getLoginState() == LoginManager.LoginState.GoogleGames)
            loginManager.unlockAchievement(id);
    }

    public void submitScore(String leaderboardId, int score) {
        if (getLoginState() == LoginManager.LoginState.GoogleGames)
            loginManager.submitScore(leaderboardId, score);
    }

    /** The activity keeps no game resources of its own; its views go with it. */
    public void release() {
    }
}

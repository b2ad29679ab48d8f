package app.online.chat;

import android.app.Dialog;

import app.game.base.SavedGamesStore;
import app.util.GameCallback;
import gamekit.checkers.online.screens.BoardGameActivity;

/**
 * What a match works with: the settings, the host screen, the open dialog, the handler of the
 * opponent's moves and a callback still to run. After the game-over ad a rematch is proposed.
 */
public abstract class GameActivity implements AfterAdAction, GameListener {
	public SavedGamesStore settings;
	public BoardGameActivity activity;
	public Dialog dialog;
	public MoveHandler moveHandler;
	public GameCallback pendingCallback;

	public abstract boolean isConnected();

	public abstract PlayerInfo getPlayerInfo();

	@Override
	public void execute() {
		proposeRematch();
	}
}

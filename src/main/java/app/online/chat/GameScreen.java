package app.online.chat;

import android.graphics.Color;
import android.widget.TextView;

import app.game.base.BoardObserver;
import app.game.ui.GameController;
import app.chess.core.GameStatus;
import app.chess.engine.LocalPlayer;
import app.chess.engine.Player2;

public abstract class GameScreen extends GameController implements BoardObserver {

	public TextView	timerView;

	public void showCountdown(int value) {
		// Zero and anything above 15 clear the text.
		if(value == 0 || value > 15) {
			timerView.setText("");
		}
		else {
			// Red plus a tick sound when the resolved player is human, green otherwise.
			Player2	opponent = resolveState();
			if (opponent.isHuman) {
				timerView.setTextColor(Color.RED);
				soundPlayer.play(soundPlayer.load(app.game.R.raw.sound_tick), 3.0F);
			}
			else {
				timerView.setTextColor(Color.GREEN);
			}
			timerView.setText(value + "");
		}
	}
	public void playDropSound() {
		if(isSoundOn())
			soundPlayer.play(soundPlayer.load(app.game.R.raw.sound_drop), 1.0F);
		
	}

	/**
	 * The board is redrawn before it is cleared, and the skin is released last.
	 */
	public void destroy() {
		if(host != null)
			host.resetState();
		if(game != null) {
			boardView.invalidate();
			game.clear();
		}
		releaseSkin();
	}
	public boolean hasRemaining(int offset) {

		// True while started with more than offset history entries, e.g. offset 2 needs at least
		// 3.
		return game != null && game.status == GameStatus.Started && game.history != null && game.history.size() > offset;
	}
	public Player2 resolveState() {
		Player2 opponent = null;
		if (player == null || this.opponent == null)
			return null;
		// If a local or remote player is current, the other side is returned; otherwise the
		// current player. Null if either is unset.
		if (player instanceof LocalPlayer || player instanceof RemotePlayer)
			opponent = this.opponent;
		else
			opponent = player;
		return opponent;
	}

	public boolean isSoundOn() {
		return settings.isSoundEnabled();
	}
	public boolean isStarted() {

		return game != null && game.status == GameStatus.Started;
	}
	public boolean isRunningAndReady() {

		// both parts are evaluated before combining
		boolean started = isStarted();
		boolean humanTurn = game != null && resolveState() != null && resolveState().isHuman;
		return started && humanTurn;
	}
	/**
	 * True when paused or when local or online mode is on.
	 */
	public boolean isOver() {
		return paused || settings.isLocalModeOn() || settings.isOnlineModeOn();
	}
	public BaseMatchActivity	host;
	public boolean youWon;

	public boolean isAccessibilityMode() {
		return settings.isAccessibilityActive();
	}
	public Player2 getCurrentPlayer() {
		return player;
	}
	/**
	 * True when one side is the human on this device and the other is the computer or a remote
	 * player, false when two people share the board.
	 */
	public boolean isHumanTurn() {
		return singlePlayer || settings.isLocalModeOn() || settings.isOnlineModeOn();
	}
	/** The side to move may not be played by someone else while the match runs. */
	public boolean isTurnLocked() {
		return isStarted();
	}
	public void refreshBoard() {
		boardView.postInvalidate();
	}
	public void notifyChanged() {
		refreshBoard();
	}
	/** Stops the running match without a result, e.g. after a resignation or a lost connection. */
	public void endGame() {
		if (game != null)
			game.status = GameStatus.Ended;
		setState(0);
		refreshBoard();
	}
	/** 5 while an online game runs, 0 otherwise. */
	public int state;
	public boolean isInState(int value) {
		return state == value;
	}
	public void setState(int value) {
		state = value;
	}
	public boolean isMyTurn() {
		return game != null && game.turnPlayer == player;
	}
	/** The online result is about to be filed: the local stats are stored first. */
	public void prepareScores() {
		settings.saveStats();
	}
	/** The finished game no longer backs the screen's saved game. */
	public void detachSavedGame() {
		settings.currentGame = null;
	}
}

package app.online.chat;

import android.widget.TextView;

import app.game.base.BoardObserver;
import app.game.ui.GameController;
import app.online.game.LocalPlayer;
import app.online.game.Player2;
import app.online.model.GameStatus;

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
				timerView.setTextColor(0xFFFF0000);
				host.play(host.load(app.game.R.raw.sound_tick), 3.0F);
			}
			else {
				timerView.setTextColor(0xFF00FF00);
			}
			timerView.setText(value + "");
		}
	}
	public void playDropSound() {
		if(isSoundOn())
			host.play(host.load(app.game.R.raw.sound_drop), 1.0F);
		
	}

	/**
	 * The board is redrawn before it is cleared, and the skin is released last.
	 */
	public void destroy() {
		if(game != null)
			game.resetState();
		if(board != null) {
			boardView.redraw();
			board.clear();
		}
		releaseSkin();
	}
	public boolean hasRemaining(int offset) {

		// True while started with more than offset history entries, e.g. offset 2 needs at least
		// 3.
		return board != null && board.status == GameStatus.Started && board.history != null && board.history.size() > offset;
	}
	public Player2 resolveState() {
		Player2 opponent = null;
		if (currentPlayer == null || this.opponent == null)
			return null;
		// If a local or remote player is current, the other side is returned; otherwise the
		// current player. Null if either is unset.
		if (currentPlayer instanceof LocalPlayer || currentPlayer instanceof RemotePlayer)
			opponent = this.opponent;
		else
			opponent = currentPlayer;
		return opponent;
	}

	public boolean isSoundOn() {
		return store.isSoundEnabled();
	}
	public boolean isStarted() {

		return board != null && board.status == GameStatus.Started;
	}
	public boolean isRunningAndReady() {

		// both parts are evaluated before combining
		boolean started = isStarted();
		boolean humanTurn = board != null && resolveState().isHuman;
		return started && humanTurn;
	}
	/**
	 * True when paused or when local or online mode is on.
	 */
	public boolean isOver() {
		return paused || store.isLocalModeOn() || store.isOnlineModeOn();
	}
	public BaseMatchActivity	game;
}

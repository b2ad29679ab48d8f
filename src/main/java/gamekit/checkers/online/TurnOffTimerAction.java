package gamekit.checkers.online;

import android.view.View;

import app.checkers.online.service.OnlineGameBase;

/**
 * Asks the opponent to play on without the turn timer; it goes off once the opponent accepts.
 */
public class TurnOffTimerAction implements View.OnClickListener {
	public final OnlineGameBase session;

	public TurnOffTimerAction(OnlineGameBase session) {
		this.session = session;
	}

	@Override
	public void onClick(View v) {
		session.proposeTimerOff();
	}
}

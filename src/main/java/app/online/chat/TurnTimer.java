/*
 * Runs a per-turn countdown for a match activity with three AdTimers and a Clock. The first start
 * creates the timers. tickTimer fires after duration milliseconds, stops everything and asks
 * checkGameOver(false) for a remaining delay. A positive answer arms the single-shot warningTimer,
 * which later calls checkGameOver(true). secondTimer pushes the seconds left to showCountdown each
 * second. listener must be a BaseMatchActivity whose game is a GameScreen, or the casts in the
 * callbacks fail.
 */
package app.online.chat;

import android.app.Activity;

import app.util.AdTimer;
import app.util.Clock;
import app.util.GameCallback;

public class TurnTimer {

	public boolean		running = false;
	public AdTimer	tickTimer = null;
	public Clock		clock = new Clock();
	public int			initialDuration = 0;
	public int			duration = 0;
	public GameListener listener = null;
	public Activity 	activity = null;
	public AdTimer warningTimer = null;
	public AdTimer 	secondTimer = null;

	public void start() {
		
		running = true;
		
		clock.reset(0L);
		if (tickTimer == null) {
			
			warningTimer = new AdTimer(activity);
			
			warningTimer.singleShot = true;
			warningTimer.callback = 
				new GameCallback() {
					public void onUpdate(Object value) {
						warningTimer.setRunning(false);
						((BaseMatchActivity) listener).checkGameOver(true);
					}
				};
			
			tickTimer = 
					AdTimer.createAndStart(activity,
						duration, 
						new GameCallback() {
							public void onUpdate(Object argument) {
								
								// Stopping first freezes the clock and halts all three timers
								// before the game-over check runs.
								TurnTimer.this.stop();
								
								int remain = ((BaseMatchActivity)listener).checkGameOver(false);
								if (remain > 0) {
									running = true;
									warningTimer.delay = remain;
									warningTimer.setRunning(true);
								}
							}
						});
			secondTimer = new AdTimer(activity);
			secondTimer.setInterval(1000L);
			secondTimer.callback = new GameCallback() {
				public void onUpdate(Object argument) {
					// For example, 30000 ms with 12 s elapsed gives 18, which showCountdown leaves
					// blank because it shows only 1 to 15.
					int secondsLeft = (duration/1000) - clock.elapsed().seconds();
					((GameScreen)((BaseMatchActivity)listener).game).showCountdown(secondsLeft);
				}
			};
			if (!secondTimer.running)
				secondTimer.start();
		}
		else {
			warningTimer.setRunning(false);
			tickTimer.setRunning(false);
			// The new delay picks up any change to duration, such as reset restoring
			// initialDuration.
			tickTimer.delay = duration;
			tickTimer.setRunning(true);
			secondTimer.setRunning(false);
			secondTimer.setRunning(true);
		}
	}
	public void stop() {

		running = false;
		// The elapsed time is captured once and stays frozen until start calls clock.reset(0L).
		if (clock != null && !clock.frozen) {
			clock.frozenTime = clock.elapsed();
			clock.frozen = true;
		}
		if (tickTimer != null) {
			tickTimer.setRunning(false);
		}
		if(warningTimer != null)
			warningTimer.setRunning(false);
		if(secondTimer != null)
			secondTimer.setRunning(false);
	}
	public void reset() {

		duration = initialDuration;
		if (running)
			start();
	}
	public int getElapsed() {
		return clock.elapsed().seconds();
	}
	public int getRemainingSeconds() {

		return (duration/1000) -clock.elapsed().seconds();
	}
	public TurnTimer(Activity activity, GameListener listener, int duration) {

		this.listener = listener;
		this.duration = duration;
		this.initialDuration = duration;
		this.activity = activity;
	}
}

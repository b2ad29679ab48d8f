/*
 * Ends a local single-player match and shows a connection-failed message, once the timer and game
 * state pass the checks in onUpdate.
 */
package app.online.chat;

import app.game.AlertDialog;
import app.game.SoundPlayer;
import app.game.ui.GameController;
import app.util.GameCallback;

public class GameOverChecker implements GameCallback {
    public final BaseMatchActivity owner;

    @Override
    public void onUpdate(Object request) {
        if (owner.timer == null) return;
        boolean isRunning = owner.timer.running;
        // Goes on while the timer runs, or when it stopped with getElapsed() of at most 10; a
        // stopped timer past that leaves the match alone.
        if (!isRunning && owner.timer.getElapsed() > 10) return;
        if (!((GameScreen) owner.game).hasRemaining(5)) return;

        // end the match and report the failed connection
        if (owner.settings.isLocalModeOn() && owner.settings.isSinglePlayer()) {
            SoundPlayer soundPlayer = ((GameController) owner.game).soundPlayer;
            float volume = soundPlayer.getVolume();
            soundPlayer.fadeTo(volume, 1);
            // The pending callback is cleared before the session, board and match are reset.
            owner.pendingCallback = null;
            owner.session.reset();
            owner.resetBoard();
            owner.restartMatch();
            AlertDialog.showMessageRes(owner.activity, R.string.term_message_header_game_over, R.string.term_message_connection_failed, R.string.term_button_ok);
        }
    }

    public GameOverChecker(BaseMatchActivity owner) {
        this.owner = owner;
    }
}

/*
 * Runs a password prompt each time the parental-control box is tapped. The box is reverted at once
 * and changes only on a confirmed OK. Turning control on stores a non-empty new password. Turning
 * it off requires the stored password, then clears it.
 */
package gamekit.ui.board;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.game.AlertDialog;
import app.game.base.SavedGamesStore;
import app.util.StringUtils;
import elmelio.checkers.gothic.R;

/**
 * Turning parental control on asks for a new password and stores it (ParentalControlPsw);
 * turning it off asks for the stored password and clears it only when it matches. Whatever is
 * not confirmed puts the box back.
 */
public class ParentalCheckListener implements View.OnClickListener {

    public final CheckBox box;
    public final Activity activity;
    public final SavedGamesStore settings;

    public ParentalCheckListener(CheckBox box, Activity activity, SavedGamesStore settings, SettingsDialog dialog) {
        this.box = box;
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        // By the time the click arrives, the box already shows the requested state.
        final boolean turnOn = box.isChecked();
        final AlertDialog prompt = new AlertDialog(activity, R.layout.password_dialog, R.drawable.message_box);
        ((TextView) prompt.findViewById(R.id.header)).setText(
                turnOn ? R.string.term_parental_new_password : R.string.term_parental_enter_password);
        final EditText input = (EditText) prompt.findViewById(R.id.password);
        // The box is reverted at once, so Cancel or an unconfirmed OK leaves the old state.
        box.setChecked(!turnOn);
        // Cancel passes no listener, so it only leaves the reverted box.
        prompt.setCancelButton(R.string.term_button_cancel, null);
        prompt.setButton(R.string.term_button_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = input.getText().toString();
                // An empty new password is ignored silently, and control stays off.
                if (turnOn && !StringUtils.isEmpty(password)) {
                    settings.prefs.edit().putString("ParentalControlPsw", password).commit();
                    box.setChecked(true);
                } else if (!turnOn && password.equals(settings.getParentalControlPassword())) {
                    // Clearing stores an empty value under the same key rather than removing it.
                    settings.prefs.edit().putString("ParentalControlPsw", "").commit();
                    box.setChecked(false);
                } else if (!turnOn) {
                    // A wrong password shows a toast and leaves control on.
                    Toast.makeText(activity, R.string.term_parental_wrong_password, Toast.LENGTH_SHORT).show();
                }
            }
        });
        prompt.show();
    }
}

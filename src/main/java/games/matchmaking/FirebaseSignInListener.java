/*
 * Finishes the anonymous Firebase sign-in begun by LoginManager.signInAnonymously, writes the
 * outcome into that manager's shared fields and reports it to the manager's listener; a failure
 * also shows the login-failed text on the manager's activity.
 */
package games.matchmaking;

import com.google.firebase.auth.AuthResult;

import elmelio.checkers.gothic.R;

public class FirebaseSignInListener implements g.b.b.c.m.e_2<AuthResult> {
        public FirebaseSignInListener(LoginManager owner) {
            this.owner = owner;
        }

        public final LoginManager owner;

        @Override
        public void a(g.b.b.c.m.i_2<AuthResult> task) {

            // Sign in success, update UI with the signed-in user's information
            if (task.e() && owner.getCurrentUser() != null) {
                // A null nickname makes updateUserInfo take the Firebase user's display name; the
                // label stays null.
                owner.updateUserInfo(null, null);
                owner.loginState = LoginManager.LoginState.Anonymous;
                owner.notifyLoginResult(true);
            } else {
                // If sign in fails, display a message to the user.

                owner.userInfo = null;
                owner.loginState = LoginManager.LoginState.None;
                owner.notifyLoginResult(false);
                CharSequence msgEnd = owner.activity.getText(R.string.term_message_login_failed);
                app.common.DisplayUtils.showMessage(owner.activity, msgEnd.toString());
            }
        }
}

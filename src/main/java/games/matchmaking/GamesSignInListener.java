/*
 * Finishes a Play Games sign-in after Firebase has accepted the account: it stores the player's
 * display name from the task through the owning LoginManager, with the account's L() value as
 * label, then reports success; a failed task only reports failure.
 */
package games.matchmaking;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Player;

public class GamesSignInListener implements g.b.b.c.m.e_2<Player> {

        public GamesSignInListener(LoginManager owner, GoogleSignInAccount account) {
            this.account = account;
            this.owner = owner;
        }

        public final GoogleSignInAccount account;
        public final LoginManager owner;

        @Override
        public void a(g.b.b.c.m.i_2<Player> task) {
            // A failed player lookup has no result to read
            if (!task.e()) {
                owner.notifyLoginResult(false);
                return;
            }
            String name = task.b().getDisplayName();
            owner.updateUserInfo(account.L(), name);
            owner.notifyLoginResult(true);
        }
}

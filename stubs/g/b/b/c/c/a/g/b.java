// Stand-in for Google Sign-In's GoogleSignInClient (obfuscated g.b.b.c.c.a.g.b): its sign-in
// intent opens the account picker stand-in (SignInHubActivity); games selects a Play Games sign-in
// (server auth code) instead of a Google one (ID token).
package g.b.b.c.c.a.g;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class b {
    public final Activity activity;
    public final boolean games;
    public final String webClientId;

    public b(Activity activity, boolean games, String webClientId) {
        this.activity = activity;
        this.games = games;
        this.webClientId = webClientId;
    }

    public Intent getSignInIntent() {
        return new Intent(activity, SignInHubActivity.class).putExtra("games", games);
    }

    public void signOut() {
        GoogleSignInAccount.lastSignedIn = null;
    }
}

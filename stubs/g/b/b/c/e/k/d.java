// Stand-in for Play services' GoogleApi (obfuscated g.b.b.c.e.k.d): a client object whose b()
// gives the GoogleApiClient it works through.
package g.b.b.c.e.k;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class d {
    public final e_2 client;

    public d(Context context, GoogleSignInAccount account) {
        this.client = new e_2(context, account);
    }

    public e_2 b() {
        return client;
    }
}

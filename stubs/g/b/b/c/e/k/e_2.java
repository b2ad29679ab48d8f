// Stand-in for Play services' GoogleApiClient (obfuscated g.b.b.c.e.k.e_2): the context and the
// signed-in account that API calls are made for.
package g.b.b.c.e.k;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class e_2 {
    public final Context context;
    public final GoogleSignInAccount account;

    public e_2(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }
}

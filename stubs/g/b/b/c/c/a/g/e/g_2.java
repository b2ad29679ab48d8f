// Stand-in for Google Sign-In's result reader (obfuscated g.b.b.c.c.a.g.e.g_2): turns the account
// picker stand-in's result into a GoogleSignInResult; the account becomes the last signed-in one.
package g.b.b.c.c.a.g.e;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.AuthCredential;

import g.b.b.c.c.a.g.d;

public class g_2 {
    public static d a(Intent data) {
        if (data == null)
            return null;
        String id = data.getStringExtra("id"), name = data.getStringExtra("name");
        if (id == null)
            return new d(new Status(12501, "Sign-in cancelled"), null);
        String token = AuthCredential.token(id, name);
        boolean games = data.getBooleanExtra("games", false);
        GoogleSignInAccount account = new GoogleSignInAccount(id, name, games ? null : token, games ? token : null);
        GoogleSignInAccount.lastSignedIn = account;
        return new d(new Status(0), account);
    }
}

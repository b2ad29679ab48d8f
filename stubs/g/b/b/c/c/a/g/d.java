// Stand-in for Google Sign-In's GoogleSignInResult (obfuscated g.b.b.c.c.a.g.d): status c and account d.
package g.b.b.c.c.a.g;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class d {
    public final Status c;
    public final GoogleSignInAccount d;

    public d(Status c, GoogleSignInAccount d) {
        this.c = c;
        this.d = d;
    }
}

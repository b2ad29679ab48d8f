// Stand-in for Play services' ApiException (obfuscated g.b.b.c.e.k.b): a failure carrying its Status `c`.
package g.b.b.c.e.k;

import com.google.android.gms.common.api.Status;

public class b extends Exception {
    public final Status c;

    public b(Status status) {
        super(String.valueOf(status));
        this.c = status;
    }
}

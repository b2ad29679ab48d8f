// Stand-in for Play Billing's getBuyIntentExtraParams call (obfuscated g.a.a.a.j0; the library's internals are not served): the store has no extra parameters to honour, so it opens the buy flow as c0 does.
package g.a.a.a;

import android.os.Bundle;

public class j0 extends c0 {
    public j0(d client, int apiVersion, m details, String skuType, f_2 params, Bundle extras) {
        super(client, details, skuType);
    }
}

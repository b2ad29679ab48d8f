// Stand-in for Play Billing's SkuDetailsParams (obfuscated g.a.a.a.n; the library's internals are not served): the SKU type `a` and the SKUs `b` to look up.
package g.a.a.a;

import java.util.List;

public class n {
    public String a;
    public List<String> b;
}

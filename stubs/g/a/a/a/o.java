// Stand-in for Play Billing's SkuDetailsResponseListener (obfuscated g.a.a.a.o; the library's internals are not served): the answer of querySkuDetailsAsync.
package g.a.a.a;

import java.util.List;

public interface o {
    void a(g_2 billingResult, List<m> skuDetails);
}

// Stand-in for Play Billing's PurchasesResponseListener (obfuscated g.a.a.a.k; the library's internals are not served): the answer of queryPurchasesAsync.
package g.a.a.a;

import java.util.List;

public interface k {
    void a(g_2 billingResult, List<h_2> purchases);
}

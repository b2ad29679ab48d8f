// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated g.a.a.a.l; the library's internals are not served): purchases reported by the buy flow.
package g.a.a.a;

import java.util.List;

public interface l {
    void a(g_2 billingResult, List<h_2> purchases);
}

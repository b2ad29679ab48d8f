// Stand-in for Play Billing's PurchaseHistoryResponseListener (obfuscated g.a.a.a.j_2; the library's internals are not served): the answer of queryPurchaseHistoryAsync.
package g.a.a.a;

import java.util.List;

public interface j_2 {
    void a(g_2 billingResult, List<i_2> records);
}

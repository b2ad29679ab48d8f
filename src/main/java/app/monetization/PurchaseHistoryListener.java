/*
 * Passes every purchase from a purchase query to acknowledgePurchase, whatever the result code; a
 * null or empty list is skipped.
 */
package app.monetization;

import g.a.a.a.g_2;
import g.a.a.a.h_2;
import g.a.a.a.k;

import java.util.List;

public class PurchaseHistoryListener implements k {
    public final BillingManager manager;
    
    public PurchaseHistoryListener(BillingManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void a(g_2 billingResult, List<h_2> list) {
        if (list != null && !list.isEmpty()) {
            for (h_2 purchase : list) {
                manager.acknowledgePurchase(purchase);
            }
        }
    }
}

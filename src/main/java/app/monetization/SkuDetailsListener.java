/*
 * Starts the purchase flow with the first entry of a details query, whatever the result code.
 * Other entries are ignored, and a null or empty list starts nothing.
 */
package app.monetization;

import g.a.a.a.g_2;
import g.a.a.a.m;
import g.a.a.a.o;

import java.util.List;

public class SkuDetailsListener implements o {
    public final BillingManager manager;
    
    public SkuDetailsListener(BillingManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void a(g_2 billingResult,
                  List<m> skuDetailsList) {
        if (skuDetailsList != null && skuDetailsList.size() != 0) {
            m details = skuDetailsList.get(0);
            manager.launchBillingFlow(details);
        }
    }
}

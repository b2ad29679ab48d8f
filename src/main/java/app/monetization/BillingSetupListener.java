/*
 * Handles a billing client's setup result. On code 0 it stores the client in the manager and
 * queries past in-app purchases; other codes, or a(), clear billingClient.
 */
package app.monetization;

import g.a.a.a.c;
import g.a.a.a.e_2;
import g.a.a.a.g_2;

public class BillingSetupListener implements e_2 {
    public final BillingManager manager;
    public final c client;

    public BillingSetupListener(BillingManager manager, c client) {
        this.manager = manager;
        this.client = client;
    }

    @Override
    public void a(g_2 billingResult) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            manager.billingClient = client;

            // Проверяем покупки при старте
            if (manager.billingClient != null && manager.billingClient.b()) {
                // Runs only when b() is true, and each returned purchase gets the same checks as
                // live ones.
                manager.billingClient.a("inapp", new PurchaseHistoryListener(manager));
            }
        } else {
            manager.billingClient = null;
        }
    }

    @Override
    public void a() {
        manager.billingClient = null;
    }
}

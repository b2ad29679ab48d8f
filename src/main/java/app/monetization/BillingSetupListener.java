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
        BillingManager m = manager;

        if (responseCode == 0) {
            m.billingClient = client;

            // Проверяем покупки при старте
            if (m.billingClient != null && m.billingClient.b()) {
                m.billingClient.a("inapp", new PurchaseHistoryListener(m));
            }
        } else {
            m.billingClient = null;
        }
    }

    @Override
    public void a() {
        manager.billingClient = null;
    }
}

/*
 * Runnable that BillingListenerRegistry posts once its listener set is empty; it calls
 * billingClient.a() on the registry's shared client.
 */
package com.yandex.metrica.billing;

import com.yandex.metrica.common.SafeRunnable;

public class ConnectionCloseTask extends SafeRunnable {
    public final BillingListenerRegistry registry;

    public ConnectionCloseTask(BillingListenerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void runSafely() {
        this.registry.billingClient.a();
    }
}

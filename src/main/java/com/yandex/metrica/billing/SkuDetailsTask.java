/*
 * Runs on workerExecutor. When billingClient.b() returns true, it starts the SKU-details request
 * with the builder as its callback. Otherwise it unregisters the builder on uiExecutor, so the
 * registry can still empty and close the client.
 */
package com.yandex.metrica.billing;

import com.yandex.metrica.common.SafeRunnable;

import g.a.a.a.n;

public class SkuDetailsTask extends SafeRunnable {
    public final PurchaseRecordBuilder recordBuilder;
    public final n params;
    public final PurchaseHistoryProcessor processor;

    public SkuDetailsTask(PurchaseHistoryProcessor processor, n params, PurchaseRecordBuilder recordBuilder) {
        this.params = params;
        this.processor = processor;
        this.recordBuilder = recordBuilder;
    }

    @Override
    public void runSafely() {
        if (this.processor.billingClient.b()) {
            this.processor.billingClient.a(this.params, this.recordBuilder);
        } else {
            this.processor.uiExecutor.execute(new SafeRunnable() {
                @Override
                public void runSafely() {
                    SkuDetailsTask.this.processor.listenerRegistry.unregister(SkuDetailsTask.this.recordBuilder);
                }
            });
        }
    }
}

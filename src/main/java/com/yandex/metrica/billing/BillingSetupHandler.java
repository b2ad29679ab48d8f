/*
 * Receives the setup callback for a client and, when result.a is 0, starts one purchase-history
 * query for each SKU type, "inapp" and "subs". Each query gets its own PurchaseHistoryProcessor.
 * The processor is registered with the shared BillingListenerRegistry before its SkuHistoryTask is
 * queued on workerExecutor, so the connection stays open until every processor unregisters.
 * Registration runs on uiExecutor, while calls on the client run on the worker.
 */
package com.yandex.metrica.billing;

import com.yandex.metrica.common.SafeRunnable;
import com.yandex.metrica.common.SystemTimeProvider;
import com.yandex.metrica.impl.ob.BillingConfig;
import com.yandex.metrica.impl.ob.BillingUtilsProvider;

import g.a.a.a.c;
import g.a.a.a.e_2;
import g.a.a.a.g_2;

import java.util.Arrays;
import java.util.concurrent.Executor;

public class BillingSetupHandler implements e_2 {
    public final BillingConfig billingConfig;
    public final Executor uiExecutor;
    public final Executor workerExecutor;
    public final c billingClient;
    public final BillingUtilsProvider cacheProvider;
    public final BillingListenerRegistry listenerRegistry;

    /**
     * Runs on workerExecutor and issues the history query for one SKU type through
     * billingClient.a. When billingClient.b() returns false, it instead releases the processor's
     * registration, so the registry can still reach zero and close the client.
     */
    public class SkuHistoryTask extends SafeRunnable {
        public final PurchaseHistoryProcessor processor;
        public final BillingSetupHandler handler;
        public final String skuType;

        public SkuHistoryTask(BillingSetupHandler handler, String skuType, PurchaseHistoryProcessor processor) {
            this.handler = handler;
            this.skuType = skuType;
            this.processor = processor;
        }

        @Override
        public void runSafely() {
            if (handler.billingClient.b()) {
                handler.billingClient.a(skuType, processor);
            } else {
                handler.uiExecutor.execute(new SafeRunnable() {
                    @Override
                    public void runSafely() {
                        // the client is not ready, so the processor will get no response
                        handler.listenerRegistry.unregister(processor);
                    }
                });
            }
        }
    }

    public BillingSetupHandler(BillingConfig billingConfig, Executor uiExecutor, Executor workerExecutor, c billingClient, BillingUtilsProvider cacheProvider, BillingListenerRegistry listenerRegistry) {
        this.billingConfig = billingConfig;
        this.uiExecutor = uiExecutor;
        this.workerExecutor = workerExecutor;
        this.billingClient = billingClient;
        this.cacheProvider = cacheProvider;
        this.listenerRegistry = listenerRegistry;
    }

    @Override
    public void a(final g_2 result) {
        // Moves the callback to uiExecutor, so processors are registered on the same executor that
        // later unregisters them.
        this.uiExecutor.execute(new SafeRunnable() {
            @Override
            public void runSafely() {
                BillingSetupHandler.this.queryPurchaseHistory(result);
            }
        });
    }

    public final void queryPurchaseHistory(g_2 result) {
        // Any other value of result.a registers nothing, so no close is ever posted for this
        // client.
        if (result.a == 0) {
            for (String skuType : Arrays.asList(new String[]{"inapp", "subs"})) {
                PurchaseHistoryProcessor processor = new PurchaseHistoryProcessor(this.billingConfig, this.uiExecutor, this.workerExecutor, this.billingClient, this.cacheProvider, skuType, this.listenerRegistry, new SystemTimeProvider());
                // Registered before its task is queued, so the processor's later unregister always
                // has a matching entry.
                this.listenerRegistry.register(processor);
                this.workerExecutor.execute(new SkuHistoryTask(this, skuType, processor));
            }
        }
    }

    @Override
    public void a() {
    }
}

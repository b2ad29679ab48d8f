/*
 * Holds the context, both executors, storage, update policy and sender, and starts a billing
 * connection using the stored config. setListener must be called before connect, because connect
 * does nothing while billingConfig is null. connect queues work on workerExecutor that builds
 * billingClient with a NoOpPurchasesListener and passes a BillingSetupHandler to billingClient.a.
 * That handler, and every object it creates, reaches the storage, policy and sender back through
 * this object as its BillingUtilsProvider.
 */
package com.yandex.metrica.billing;

import android.content.Context;

import com.yandex.metrica.common.SafeRunnable;
import com.yandex.metrica.impl.ob.BillingConfig;
import com.yandex.metrica.impl.ob.BillingInfoSender;
import com.yandex.metrica.impl.ob.BillingInfoStorage;
import com.yandex.metrica.impl.ob.BillingMonitor;
import com.yandex.metrica.impl.ob.BillingUtilsProvider;
import com.yandex.metrica.impl.ob.UpdatePolicy;

import g.a.a.a.c;
import g.a.a.a.d;

import java.util.concurrent.Executor;

public class BillingInitializer implements BillingMonitor, BillingUtilsProvider {
    public final Context context;
    /**
     * Not final: setListener replaces it and connect reads it, and both are synchronized, so
     * connect sees the latest value.
     */
    public BillingConfig billingConfig;
    public final BillingInfoSender clientProvider;
    public final BillingInfoStorage storage;
    public final UpdatePolicy settingsProvider;
    public final Executor uiExecutor;
    public final Executor workerExecutor;

    public BillingInitializer(Context context, Executor uiExecutor, Executor workerExecutor, BillingInfoStorage storage, UpdatePolicy settingsProvider, BillingInfoSender clientProvider) {
        this.context = context;
        this.uiExecutor = uiExecutor;
        this.workerExecutor = workerExecutor;
        this.storage = storage;
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Executor getWorkerExecutor() {
        return this.workerExecutor;
    }

    @Override
    public Executor getUiExecutor() {
        return this.uiExecutor;
    }

    @Override
    public synchronized void setListener(BillingConfig listener) {
        this.billingConfig = listener;
    }

    @Override
    public synchronized void connect() {
        // Read under the lock, so the worker task uses the config that was current when connect
        // was called, even if setListener replaces it before the task runs.
        final BillingConfig currentConfig = this.billingConfig;
        if (currentConfig != null) {
            // Each call made while a config is set builds a new client and a new registry; an
            // earlier connection is never reused.
            this.workerExecutor.execute(new SafeRunnable() {
                @Override
                public void runSafely() {
                    Context context = BillingInitializer.this.context;
                    NoOpPurchasesListener purchasesListener = new NoOpPurchasesListener();
                    // A null context is only detected here, so the exception is raised on the
                    // worker thread inside runSafely, not to the caller of connect.
                    if (context == null) {
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }
                    c billingClient = new d(null, true, context, purchasesListener);
                    // The setup handler and the registry share this one client, so the registry
                    // can later close exactly the connection it was built for.
                    billingClient.a(new BillingSetupHandler(currentConfig, BillingInitializer.this.uiExecutor, BillingInitializer.this.workerExecutor, billingClient, BillingInitializer.this, new BillingListenerRegistry(billingClient)));
                }
            });
        }
    }

    @Override
    public BillingInfoStorage getStorage() {
        return this.storage;
    }

    @Override
    public UpdatePolicy getSettingsProvider() {
        return this.settingsProvider;
    }

    @Override
    public BillingInfoSender getClientProvider() {
        return this.clientProvider;
    }
}

/*
 * Handles the purchase-history response for one SKU type. It turns the list into BillingInfo
 * entries keyed by SKU, then asks the update policy which entries must be sent. It either saves
 * them at once or requests details for the selected SKUs. When details are needed, a
 * PurchaseRecordBuilder is registered and queued through SkuDetailsTask, and updateCache runs only
 * once that builder reports back through the onComplete callable. The response is moved to
 * uiExecutor, and the processor unregisters itself only after processHistory has registered any
 * builder, so the shared client stays open until the details query ends.
 */
package com.yandex.metrica.billing;

import com.yandex.metrica.common.BillingInfo;
import com.yandex.metrica.common.ProductType;
import com.yandex.metrica.common.SafeRunnable;
import com.yandex.metrica.common.SystemTimeProvider;
import com.yandex.metrica.impl.ob.BillingConfig;
import com.yandex.metrica.impl.ob.BillingInfoStorage;
import com.yandex.metrica.impl.ob.BillingTypeConverter;
import com.yandex.metrica.impl.ob.BillingUtilsProvider;

import g.a.a.a.c;
import g.a.a.a.g_2;
import g.a.a.a.i_2;
import g.a.a.a.j_2;
import g.a.a.a.n;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class PurchaseHistoryProcessor implements j_2 {
    public final c billingClient;
    public final BillingListenerRegistry listenerRegistry;
    public final BillingUtilsProvider cacheProvider;
    public final String skuType;
    public final SystemTimeProvider timeProvider;
    public final Executor uiExecutor;
    public final Executor workerExecutor;
    public final BillingConfig billingConfig;

    public PurchaseHistoryProcessor(BillingConfig billingConfig, Executor uiExecutor, Executor workerExecutor, c billingClient, BillingUtilsProvider cacheProvider, String skuType, BillingListenerRegistry listenerRegistry, SystemTimeProvider timeProvider) {
        this.billingConfig = billingConfig;
        this.uiExecutor = uiExecutor;
        this.workerExecutor = workerExecutor;
        this.billingClient = billingClient;
        this.cacheProvider = cacheProvider;
        this.skuType = skuType;
        this.listenerRegistry = listenerRegistry;
        this.timeProvider = timeProvider;
    }

    /**
     * Each entry takes its type from this processor's skuType, not from the purchase, so one map
     * holds a single product type.
     */
    public final Map<String, BillingInfo> buildPurchaseMap(List<i_2> list) {
        Map<String, BillingInfo> purchaseHistoryMap = new HashMap<>();
        for (i_2 purchase : list) {
            ProductType type = BillingTypeConverter.toProductType(this.skuType);
            String sku = purchase.getSku();
            BillingInfo info = new BillingInfo(type, sku, purchase.b(), purchase.a(), 0L);
            // A SKU that appears twice keeps only its last entry.
            purchaseHistoryMap.put(sku, info);
        }
        return purchaseHistoryMap;
    }

    @Override
    public void a(final g_2 result, final List<i_2> purchases) {
        this.uiExecutor.execute(new SafeRunnable() {
            @Override
            public void runSafely() {
                PurchaseHistoryProcessor.this.processHistory(result, purchases);
                // Unregistering after processHistory means any PurchaseRecordBuilder it registered
                // keeps the registry non-empty, so the client is not closed before the details
                // query runs.
                PurchaseHistoryProcessor.this.listenerRegistry.unregister(PurchaseHistoryProcessor.this);
            }
        });
    }

    public final void processHistory(g_2 result, List<i_2> list) {
        // A non-zero result.a or a null list leaves storage and the first-check flag untouched.
        if (result.a == 0 && list != null) {
            Map<String, BillingInfo> purchaseMap = buildPurchaseMap(list);
            // The returned map holds the entries the update policy picked for sending; its keys
            // become the SKUs whose details are requested.
            Map<String, BillingInfo> historyList = this.cacheProvider.getSettingsProvider().getBillingInfoToUpdate(this.billingConfig, purchaseMap, this.cacheProvider.getStorage());
            // Nothing is selected, so every entry is saved at once and keeps its stored send time.
            if (historyList.isEmpty()) {
                updateCache(purchaseMap, historyList);
                return;
            }
            // Deferred so that send times and storage change only after PurchaseRecordBuilder has
            // sent its records; if the builder never reaches that point, this never runs.
            Callable<Void> onComplete = new Callable<Void>() {
                @Override
                public Void call() {
                    PurchaseHistoryProcessor.this.updateCache(purchaseMap, historyList);
                    return null;
                }
            };
            List<String> skuList = new ArrayList<>(historyList.keySet());
            ArrayList<String> skuListCopy = new ArrayList<>(skuList);
            if (this.skuType == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }
            // params.a carries the SKU type and params.b a copy of the selected SKUs for the
            // details request.
            n params = new n();
            params.a = this.skuType;
            params.b = skuListCopy;
            PurchaseRecordBuilder recordBuilder = new PurchaseRecordBuilder(this.skuType, this.uiExecutor, this.billingClient, this.cacheProvider, onComplete, historyList, this.listenerRegistry);
            this.listenerRegistry.register(recordBuilder);
            this.workerExecutor.execute(new SkuDetailsTask(this, params, recordBuilder));
        }
    }

    public void updateCache(Map<String, BillingInfo> purchaseMap, Map<String, BillingInfo> historyList) {
        BillingInfoStorage info = this.cacheProvider.getStorage();
        this.timeProvider.getClass();
        // One timestamp is shared by every entry sent in this round; for example, three selected
        // SKUs all get the same now value.
        long now = System.currentTimeMillis();
        // items that are being updated get the current time, the others keep the stored one
        for (BillingInfo purchase : purchaseMap.values()) {
            // Example: with A and B in the history and only A selected, A gets now, and B keeps
            // its stored sendTime or, if storage has none, the value set in buildPurchaseMap.
            if (historyList.containsKey(purchase.sku)) {
                purchase.sendTime = now;
            } else {
                BillingInfo prevPurchase = info.get(purchase.sku);
                if (prevPurchase != null) {
                    purchase.sendTime = prevPurchase.sendTime;
                }
            }
        }
        // Every entry from the history is saved, not only the selected ones.
        info.save(purchaseMap);
        // Only the "inapp" processor sets the first-check flag, and only once; a "subs" run never
        // sets it.
        if (!info.isFirstInappCheckOccurred() && "inapp".equals(this.skuType)) {
            info.markFirstInappCheckOccurred();
        }
    }
}

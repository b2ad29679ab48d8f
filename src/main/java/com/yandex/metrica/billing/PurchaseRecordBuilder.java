/*
 * Handles the SKU-details response for the SKUs the update policy selected. On uiExecutor it
 * queries current purchases synchronously and joins each details entry with its history entry and
 * purchase. It sends the resulting ProductInfo list through the client provider, then calls
 * onComplete so the history processor updates storage. It unregisters only after all of that,
 * which keeps the shared client open during queryPurchases. Details whose SKU is absent from
 * cachedPurchases are skipped, and a failed or empty response sends nothing and leaves storage as
 * it was.
 */
package com.yandex.metrica.billing;

import android.text.TextUtils;

import com.yandex.metrica.common.BillingInfo;
import com.yandex.metrica.common.Period;
import com.yandex.metrica.common.ProductInfo;
import com.yandex.metrica.common.ProductType;
import com.yandex.metrica.common.SafeRunnable;
import com.yandex.metrica.impl.ob.BillingTypeConverter;
import com.yandex.metrica.impl.ob.BillingUtilsProvider;
import com.yandex.metrica.impl.ob.ProductInfoReporter;

import g.a.a.a.c;
import g.a.a.a.d;
import g.a.a.a.g_2;
import g.a.a.a.h_2;
import g.a.a.a.k0;
import g.a.a.a.m;
import g.a.a.a.o;
import g.a.a.a.w;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PurchaseRecordBuilder implements o {
    public final Executor uiExecutor;
    public final c billingClient;
    public final BillingUtilsProvider cacheProvider;
    public final Callable<Void> onComplete;
    /**
     * Holds only the SKUs the update policy selected, so it also filters which details entries
     * become records.
     */
    public final Map<String, BillingInfo> cachedPurchases;
    public final BillingListenerRegistry listenerRegistry;
    public final String skuType;

    public PurchaseRecordBuilder(String skuType, Executor uiExecutor, c billingClient, BillingUtilsProvider cacheProvider, Callable<Void> onComplete, Map<String, BillingInfo> cachedPurchases, BillingListenerRegistry listenerRegistry) {
        this.skuType = skuType;
        this.uiExecutor = uiExecutor;
        this.billingClient = billingClient;
        this.cacheProvider = cacheProvider;
        this.onComplete = onComplete;
        this.cachedPurchases = cachedPurchases;
        this.listenerRegistry = listenerRegistry;
    }

    @Override
    public void a(final g_2 result, final List<m> skuDetailsList) {
        // Unregistering after the build keeps the connection open while queryPurchases still uses
        // it.
        this.uiExecutor.execute(new SafeRunnable() {
            @Override
            public void runSafely() throws Exception {
                PurchaseRecordBuilder.this.buildPurchaseRecords(result, skuDetailsList);
                PurchaseRecordBuilder.this.listenerRegistry.unregister(PurchaseRecordBuilder.this);
            }
        });
    }

    /**
     * Blocks the calling thread for up to five seconds. Returns a map from SKU to purchase. Every
     * failure path yields a result with no list, so the map is empty.
     */
    public final Map<String, h_2> queryPurchases() {
        Map<String, h_2> purchasesBySku = new HashMap<>();
        String skuType = this.skuType;
        // The cast ties this method to the d type built by BillingInitializer; any other c
        // implementation fails here with ClassCastException.
        d client = (d) this.billingClient;
        h_2.a result;
        if (!client.b()) {
            result = new h_2.a(w.m, null);
        } else if (TextUtils.isEmpty(skuType)) {
            g.b.b.c.j.l.a.b("BillingClient", "Please provide a valid SKU type.");
            result = new h_2.a(w.f, null);
        } else {
            // the query runs on the client's executor and is awaited for at most five seconds
            Future<?> future = client.a(new k0(client, skuType), 5000L, null, client.c);
            try {
                result = (h_2.a) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException e) {
                // Both catch arms give a null list, so a slow or failing query yields an empty map
                // instead of an exception thrown out of buildPurchaseRecords.
                result = new h_2.a(w.n, null);
            } catch (Exception e) {
                result = new h_2.a(w.k, null);
            }
        }
        List<h_2> purchaseList = result.a;
        // The list is used only when result.b.a is 0; a SKU found twice keeps the later purchase.
        if (result.b.a == 0 && purchaseList != null) {
            for (h_2 purchase : purchaseList) {
                purchasesBySku.put(purchase.getSku(), purchase);
            }
        }
        return purchasesBySku;
    }

    public final void buildPurchaseRecords(g_2 result, List<m> skuDetailsList) throws Exception {
        // A non-zero result.a, a null list or an empty list sends nothing and skips onComplete, so
        // storage keeps its old send times.
        if (result.a == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
            // Runs on uiExecutor and can hold it for up to five seconds.
            Map<String, h_2> purchasesBySku = queryPurchases();
            List<ProductInfo> purchaseRecords = new ArrayList<>();
            for (m skuDetails : skuDetailsList) {
                BillingInfo historyInfo = this.cachedPurchases.get(skuDetails.g());
                h_2 purchase = purchasesBySku.get(skuDetails.g());
                // Details for a SKU that is not in cachedPurchases produce no record, even if a
                // current purchase exists for it.
                if (historyInfo != null) {
                    ProductType type = BillingTypeConverter.toProductType(skuDetails.i());
                    String productId = skuDetails.g();
                    long price = skuDetails.e();
                    String currency = skuDetails.f();
                    // When skuDetails.a() is empty, the price comes from b(), the period from d()
                    // and the cycle count from c(). Otherwise the price is 0, the period comes
                    // from a() and the cycle count is fixed at 1.
                    long introductoryPrice = skuDetails.a().isEmpty() ? skuDetails.b() : 0L;
                    Period introductoryPricePeriod = Period.parse(skuDetails.a().isEmpty() ? skuDetails.d() : skuDetails.a());
                    int introductoryPriceCycles;
                    if (skuDetails.a().isEmpty()) {
                        try {
                            // A non-numeric string makes parseInt throw, and the inner catch turns
                            // that into 0 as well.
                            introductoryPriceCycles = skuDetails.c();
                        } catch (Throwable e) {
                            // fall back to reading the cycle count reflectively as a string
                            try {
                                String cycles = (String) skuDetails.getClass().getMethod("getIntroductoryPriceCycles").invoke(skuDetails);
                                if (cycles != null) {
                                    introductoryPriceCycles = Integer.parseInt(cycles);
                                } else {
                                    introductoryPriceCycles = 0;
                                }
                            } catch (Throwable e1) {
                                introductoryPriceCycles = 0;
                            }
                        }
                    } else {
                        // Pairs with the zero price and the a() period chosen above for a
                        // non-empty a().
                        introductoryPriceCycles = 1;
                    }
                    Period subscriptionPeriod = Period.parse(skuDetails.h());
                    // Without a purchase, the signature is empty, the flag is false and the JSON is
                    // "{}".
                    String signature = purchase != null ? purchase.a() : "";
                    // The token and the purchase time come from the history entry, not from the
                    // purchase.
                    String purchaseToken = historyInfo.purchaseToken;
                    long purchaseTime = historyInfo.purchaseTime;
                    boolean autoRenewing = purchase != null ? purchase.c() : false;
                    String originalJson = purchase != null ? purchase.a : "{}";
                    // Adds one record for each matching details entry, in the order of
                    // skuDetailsList.
                    purchaseRecords.add(new ProductInfo(type, productId, 1, price, currency, introductoryPrice, introductoryPricePeriod, introductoryPriceCycles, subscriptionPeriod, signature, purchaseToken, purchaseTime, autoRenewing, originalJson));
                }
            }
            ((ProductInfoReporter) this.cacheProvider.getClientProvider()).send(purchaseRecords);
            // Called only after send returns, so if send throws, storage is not updated.
            this.onComplete.call();
        }
    }
}

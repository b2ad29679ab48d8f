/*
 * Drives the billing initializer against the static BillingStore, which holds offers, purchases
 * and history. Direct executors run its work inline. Each test seeds the store and runs the
 * monitor once, which connects and idles the main looper. It then checks what the sender received,
 * what the storage recorded and whether the connection closed.
 */
package com.yandex.metrica.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingStore;
import com.yandex.metrica.common.ProductInfo;
import com.yandex.metrica.impl.ob.BillingConfig;
import com.yandex.metrica.impl.ob.BillingInfoSender;
import com.yandex.metrica.impl.ob.BillingInfoStorage;
import com.yandex.metrica.impl.ob.UpdatePolicy;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class BillingMonitorTest {
    /**
     * One day in milliseconds, used to age the purchase times.
     */
    static final long DAY = 86400000L;
    /**
     * Runs each task on the calling thread, so the monitor's background and callback work finish
     * inside runMonitor, apart from posts to the main looper.
     */
    final Executor direct = Runnable::run;
    final BillingInfoStorage storage = new BillingInfoStorage();
    final BillingInfoSender sender = new BillingInfoSender();

    @Before
    public void setUp() {
        // The store is static, so entries from an earlier test would otherwise be reported again.
        BillingStore.clear();
    }

    /**
     * Builds the purchase JSON the store hands back. purchaseState 0 and autoRenewing true are the
     * same for every entry.
     */
    static String purchase(String sku, String token, long time) throws Exception {
        return new JSONObject().put("productId", sku).put("purchaseToken", token).put("purchaseTime", time)
                .put("purchaseState", 0).put("autoRenewing", true).toString();
    }

    void runMonitor() {
        BillingInitializer monitor = new BillingInitializer(RuntimeEnvironment.getApplication(), direct, direct, storage, new UpdatePolicy(), sender);
        monitor.setListener(new BillingConfig(3600, 7 * 86400));
        monitor.connect();
        // Idling the main looper delivers the callbacks the billing client posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportsPurchaseHistoryOfBothTypesAndClosesTheConnection() throws Exception {
        long now = System.currentTimeMillis();
        BillingStore.offer("inapp", "coins", 990000L, "EUR");
        BillingStore.offer("subs", "gold", 2990000L, "EUR");
        BillingStore.addPurchase("inapp", purchase("coins", "t1", now - DAY));
        BillingStore.addPurchase("subs", purchase("gold", "t2", now - 2 * DAY));

        runMonitor();

        // One report for each seeded purchase: the inapp coins and the subs gold.
        assertEquals(2, sender.sent.size());
        for (ProductInfo info : sender.sent) {
            boolean coins = info.sku.equals("coins");
            assertEquals(coins ? "t1" : "t2", info.purchaseToken);
            assertEquals(coins ? 990000L : 2990000L, info.priceMicros);
            assertEquals(coins ? now - DAY : now - 2 * DAY, info.purchaseTime);
            assertTrue(info.autoRenewing);
        }
        // A sendTime at or after the test's start shows each SKU was stored when it was sent.
        assertTrue(storage.get("coins").sendTime >= now);
        assertTrue(storage.get("gold").sendTime >= now);
        assertTrue(storage.isFirstInappCheckOccurred());
        // An empty connected set shows the client was disconnected once reporting ended.
        assertTrue(BillingStore.connected.isEmpty());
    }

    @Test
    public void historyEntryNotOwnedIsSentWithoutItsPurchaseDetails() throws Exception {
        BillingStore.offer("inapp", "later", 300L, "EUR");
        // addHistory gives the SKU a history record but no owned purchase.
        BillingStore.addHistory("inapp", purchase("later", "c", System.currentTimeMillis() - DAY));
        runMonitor();
        ProductInfo later = sender.sent.get(0);
        assertEquals("later", later.sku);
        assertEquals(300L, later.priceMicros);
        // Without an owned purchase, the report carries an empty JSON object and an empty
        // signature. The price still comes from the offer.
        assertEquals("{}", later.purchaseOriginalJson);
        assertEquals("", later.signature);
    }
}

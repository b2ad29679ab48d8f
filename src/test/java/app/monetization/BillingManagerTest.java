/*
 * Drives BillingManager through a test billing client and a fake store, checking that no purchase
 * confirmation reaches the listener in the cases covered. Each test first clears BillingStore,
 * then connects, which runs the setup listener with the manager and client. Purchases seeded into
 * the store are then looked up through a history or product-details listener, and the main looper
 * is drained after every call so queued callbacks run before the asserts.
 */
package app.monetization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingStore;
import com.android.billingclient.api.ProxyBillingActivity;

import g.a.a.a.d;
import g.a.a.a.n;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    BillingManager manager = new BillingManager();
    Activity activity;
    d client;
    /**
     * Counts calls to onPurchaseConfirmed; every test expects it to stay 0.
     */
    int confirmed;

    @Before
    public void setUp() {
        // BillingStore keeps its purchases between tests, so it is emptied before each one.
        BillingStore.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.sku = "ad_free";
        manager.activity = activity;
        manager.listener = new BillingManager.BillingCallback() {
            @Override
            public void onPurchaseConfirmed() {
                confirmed++;
            }
        };
        client = new d(null, true, activity, manager);
    }

    /**
     * Builds the JSON of one unacknowledged purchase whose token is the product id plus "-token";
     * state 4 is the pending state, as the later comment notes.
     */
    static String purchase(String sku, int state) throws Exception {
        return new JSONObject().put("productId", sku).put("purchaseToken", sku + "-token")
                .put("purchaseState", state).put("acknowledged", false).toString();
    }

    /**
     * Must run before the manager's billingClient is used in a test; the looper is drained so the
     * setup callbacks finish first.
     */
    void connect() {
        client.a(new BillingSetupListener(manager, client));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noPendingOrForeignPurchaseIsConfirmed() throws Exception {
        connect();
        // One pending purchase of the manager's own product and one purchase of a different
        // product: neither may count as a confirmed purchase.
        BillingStore.addPurchase("inapp", purchase("ad_free", 4));
        BillingStore.addPurchase("inapp", purchase("coins", 0));
        manager.billingClient.a("inapp", new PurchaseHistoryListener(manager));
        idle();
        assertEquals(0, confirmed);
    }

    @Test
    public void cancelledOrAlreadyOwnedBuyFlowConfirmsNothing() throws Exception {
        connect();
        n params = new n();
        params.a = "inapp";
        // The lookup asks about the "inapp" type with a list holding only the manager's sku.
        params.b = new ArrayList<>(Collections.singletonList("ad_free"));

        manager.billingClient.a(params, new SkuDetailsListener(manager));
        idle();
        // With no purchase owned, the lookup starts the store's proxy activity for the buy flow.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), started.getComponent().getClassName());
        // Ending the flow with false stands for a cancelled purchase, which must not confirm
        // anything.
        BillingStore.completeFlow(false);
        idle();
        assertEquals(0, confirmed);

        // A pending purchase of the product is owned: the store refuses a second buy (code 7).
        BillingStore.addPurchase("inapp", purchase("ad_free", 4));
        manager.billingClient.a(params, new SkuDetailsListener(manager));
        idle();
        // With the pending purchase present, no buy activity is started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, confirmed);
    }
}

// Stand-in for Play Billing's getBuyIntent call (legacy) (obfuscated g.a.a.a.c0; the library's internals are not served): asks the store to open a buy flow for the product.
package g.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingStore;

import java.util.concurrent.Callable;

public class c0 implements Callable<Bundle> {
    public final d client;
    public final m details;

    public c0(d client, m details, String skuType) {
        this.client = client;
        this.details = details;
    }

    @Override
    public Bundle call() {
        return BillingStore.buyIntent(client, details);
    }
}

// Stand-in for Play Billing's getBuyIntentExtraParams call (obfuscated g.a.a.a.j0; the library's internals are not served): asks the store to open a buy flow for the product.
package g.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingStore;

import java.util.concurrent.Callable;

public class j0 implements Callable<Bundle> {
    public final d client;
    public final int apiVersion;
    public final m details;
    public final String skuType;
    public final f_2 params;
    public final Bundle extras;

    public j0(d client, int apiVersion, m details, String skuType, f_2 params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.details = details;
        this.skuType = skuType;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return BillingStore.buyIntent(client, details);
    }
}

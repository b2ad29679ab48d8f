// Stand-in for Play Billing's queryPurchases call (obfuscated g.a.a.a.k0; the library's internals are not served): the purchases the account owns, of one type.
package g.a.a.a;

import com.android.billingclient.api.BillingStore;

import java.util.concurrent.Callable;

public class k0 implements Callable<h_2.a> {
    public final d client;
    public final String skuType;

    public k0(d client, String skuType) {
        this.client = client;
        this.skuType = skuType;
    }

    @Override
    public h_2.a call() {
        return new h_2.a(w.l, BillingStore.purchases(skuType));
    }
}

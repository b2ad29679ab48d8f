// Stand-in for Play Billing's acknowledge call (obfuscated g.a.a.a.b0; the library's internals are not served): acknowledges the token in the store and answers on the main looper.
package g.a.a.a;

import com.android.billingclient.api.BillingStore;

import java.util.concurrent.Callable;

public class b0 implements Callable<Void> {
    public final d client;
    public final a params;
    public final b listener;

    public b0(d client, a params, b listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        final g_2 result = BillingStore.acknowledge(params.a);
        client.c.post(new Runnable() {
            @Override
            public void run() {
                listener.a(result);
            }
        });
        return null;
    }
}

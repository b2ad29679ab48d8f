// Stand-in for Play Billing's BillingClientImpl (obfuscated g.a.a.a.d; the library's internals are not served): a connection to the in-process store com.android.billingclient.api.BillingStore. Answers reach the listeners on the main looper; blocking calls run on a worker thread.
package g.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class d extends c {
    public final String b;
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    public final l listener;
    public final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "billing-stand-in");
            thread.setDaemon(true);
            return thread;
        }
    });
    public boolean connected;
    /** Features the connected store supports: subscriptions, extra buy-intent params, IAB 9, offer tokens, play pass, multi-item. */
    public boolean h, k, m, p, q, r;
    /** enablePendingPurchases */
    public final boolean s;

    public d(String versionOverride, boolean enablePendingPurchases, Context context, l listener) {
        this.b = versionOverride != null ? versionOverride : "stand-in";
        this.s = enablePendingPurchases;
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    @Override
    public boolean b() {
        return connected;
    }

    @Override
    public void a(final e_2 stateListener) {
        connected = true;
        BillingStore.connected.add(this);
        h = k = m = p = q = r = true;
        c.post(new Runnable() {
            @Override
            public void run() {
                stateListener.a(w.l);
            }
        });
    }

    @Override
    public void a() {
        connected = false;
        BillingStore.connected.remove(this);
    }

    @Override
    public void a(final String skuType, final k responseListener) {
        final boolean ready = connected;
        c.post(new Runnable() {
            @Override
            public void run() {
                if (ready) responseListener.a(w.l, BillingStore.purchases(skuType));
                else responseListener.a(w.m, new ArrayList<h_2>());
            }
        });
    }

    @Override
    public void a(final String skuType, final j_2 responseListener) {
        final boolean ready = connected;
        c.post(new Runnable() {
            @Override
            public void run() {
                if (ready) responseListener.a(w.l, BillingStore.history(skuType));
                else responseListener.a(w.m, null);
            }
        });
    }

    @Override
    public void a(final n params, final o responseListener) {
        final boolean ready = connected;
        c.post(new Runnable() {
            @Override
            public void run() {
                if (ready) responseListener.a(w.l, BillingStore.skuDetails(params.a, params.b));
                else responseListener.a(w.m, null);
            }
        });
    }

    /** A handler for the calling thread's looper, else the main one. */
    public Handler c() {
        return Looper.myLooper() != null ? new Handler(Looper.myLooper()) : c;
    }

    /** The result of a call that could not be queued. */
    public g_2 d() {
        return connected ? w.k : w.m;
    }

    /** Runs the call on a worker thread; onTimeout runs on the handler if it has not finished in time. */
    public <T> Future<T> a(Callable<T> call, long timeoutMs, final Runnable onTimeout, Handler handler) {
        final Future<T> future = executor.submit(call);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) onTimeout.run();
                }
            }
        }, timeoutMs);
        return future;
    }

    /** Reports a buy-flow result to the PurchasesUpdatedListener. */
    public void a(g_2 result) {
        a(result, null);
    }

    public void a(final g_2 result, final List<h_2> purchases) {
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.a(result, purchases);
            }
        });
    }
}

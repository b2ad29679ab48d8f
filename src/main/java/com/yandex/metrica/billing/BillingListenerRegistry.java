/*
 * Tracks the outstanding callbacks that share one client. Once the last one is removed, it posts a
 * ConnectionCloseTask to the main thread to close that client.
 */
package com.yandex.metrica.billing;

import android.os.Handler;
import android.os.Looper;

import g.a.a.a.c;

import java.util.HashSet;
import java.util.Set;

public class BillingListenerRegistry {
    public final c billingClient;
    public final Set<Object> listeners;
    public final Handler mainHandler;

    public BillingListenerRegistry(c billingClient) {
        this.billingClient = billingClient;
        this.listeners = new HashSet<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void register(Object listener) {
        this.listeners.add(listener);
    }

    public void unregister(Object listener) {
        this.listeners.remove(listener);
        // Any unregister that leaves the set empty posts a close, even if that listener was never
        // registered.
        if (this.listeners.size() == 0) {
            this.mainHandler.post(new ConnectionCloseTask(this));
        }
    }
}

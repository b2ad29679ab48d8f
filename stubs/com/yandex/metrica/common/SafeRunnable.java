// Stand-in for AppMetrica's SafeRunnable (AppMetrica's billing internals are not served): a task
// whose failure is logged instead of thrown into the executor.
package com.yandex.metrica.common;

import android.util.Log;

public abstract class SafeRunnable implements Runnable {
    @Override
    public void run() {
        try {
            runSafely();
        } catch (Throwable e) {
            Log.w("AppMetrica", "billing task failed", e);
        }
    }

    public abstract void runSafely() throws Throwable;
}

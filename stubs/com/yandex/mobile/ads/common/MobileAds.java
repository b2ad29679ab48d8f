// Stand-in for Yandex Mobile Ads' MobileAds: no SDK; initialisation completes on the next main-loop turn.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** The stand-in uses no location, with or without consent. */
    public static void setLocationConsent(boolean consent) {
    }

    public static void initialize(Context context, final InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationCompleted();
            }
        });
    }
}

// Stand-in for AdMob's InterstitialAd (the ads SDK is not used here): loads on the next main-loop
// turn without network; a.c() shows the loaded ad, and the stand-in's user closes it on the next turn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g.b.b.c.a.h_2;

public class InterstitialAd extends h_2 {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Screen a = new Screen();
    public String adUnitId;
    public AdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = AdRequest.fill;
                if (listener == null) return;
                if (loaded) listener.d();
                else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    @Override
    public boolean a() {
        return loaded;
    }

    /** The ad's screen. */
    public class Screen {
        public void c() {
            if (!loaded) return;
            loaded = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.a();
                }
            });
        }
    }
}

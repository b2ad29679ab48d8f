// Stand-in for AdMob's AdListener (obfuscated member names as the app's code calls them):
// a() closed, d() loaded, e() clicked, onAdFailedToLoad(code).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void d() {
    }

    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

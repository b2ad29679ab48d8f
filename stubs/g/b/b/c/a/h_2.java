// Stand-in for AdMob's InterstitialAd under the obfuscated name the app's activity types it with
// (g.b.b.c.a.h_2): a() says whether an ad is loaded. com.google.android.gms.ads.InterstitialAd is it.
package g.b.b.c.a;

public abstract class h_2 {
    public abstract boolean a();
}

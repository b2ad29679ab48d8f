package app.online.chat;

import com.google.android.gms.ads.AdListener;

import app.util.GameCallback;

public class AdLoadListener extends AdListener {
    public final AdMobManager owner;
    public final GameCallback onLoaded;

    public AdLoadListener(AdMobManager owner, GameCallback onLoaded) {
        this.owner = owner;
        this.onLoaded = onLoaded;
    }

    /**
     * Requests the next interstitial before calling the game's listener. It uses the first unit
     * and its fallback, as kept in AdMobManager.
     */
    @Override
    public void a() {
        // load the next interstitial
        owner.loadInterstitial(owner.activity, owner.interstitialAdUnit, owner.fallbackAdUnit);
        if (onLoaded != null)
            onLoaded.onUpdate(null);
    }

    @Override
    public void d() {
    }
}

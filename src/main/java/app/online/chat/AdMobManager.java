/*
 * Holds one shared set of banner and interstitial state and loads ads through the Google Mobile
 * Ads classes, gated by the premium flag, today's ad click record and, for interstitials, local
 * mode, all read from SavedGamesStore. showBanner starts a banner load and on a no-fill error
 * moves to up to two fallback banners, hiding the earlier failed one when a later one reaches its
 * d callback. loadInterstitial creates a single InterstitialAd and keeps the first unit and
 * fallback that AdLoadListener reuses after each show. showInterstitial shows only when every
 * condition and the interval hold, and otherwise calls its listener at once.
 */
package app.online.chat;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import g.b.b.c.j.a.vg2;

import app.game.base.SavedGamesStore;
import app.util.AdTimer;
import app.util.GameCallback;
import app.util.AppSettings;

/**
 * Shared holder of banner and interstitial state, with settings taken from AppSettings.instance.
 */
public class AdMobManager {
    /**
     * Created lazily by getInstance; code that reads this field directly before the first call
     * sees null.
     */
    public static AdMobManager instance;
    /**
     * Called with this manager when a banner fails and the no-fill fallback case does not apply.
     */
    public GameCallback adClosedListener = null;
    /**
     * Called with this manager after the d callback makes a banner visible while ads are allowed.
     */
    public GameCallback adShownListener = null;
    /**
     * pendingBanner is the banner of the latest showBanner call; bannerView is the one that failed
     * with no fill before its fallback was tried, and it is hidden when a later banner reaches the
     * d callback.
     */
    public AdView bannerView = null, pendingBanner = null;
    public Activity activity = null;
    public InterstitialAd interstitialAd = null;
    public String interstitialAdUnit = null;
    public String fallbackAdUnit = null;
    public g.b.b.c.a.w.b adCallback = null;
    public Context context = null;
    /**
     * Read from AppSettings.instance at construction, so it is null if that was not set yet;
     * getInstance fills it later.
     */
    public SavedGamesStore settings = (SavedGamesStore) AppSettings.instance;

    public static AdMobManager getInstance() {
        if (instance == null) {
            instance = new AdMobManager();
        }
        // AppSettings.instance may still be null when the singleton is first made, so settings is
        // filled again on each call.
        if (instance.settings == null) {
            instance.settings = (SavedGamesStore) AppSettings.instance;
        }

        return instance;
    }

    public void initAds(Context context) {
        OnInitializationCompleteListener cl = new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };
        // The completion listener does nothing, so no code here waits for initialization to
        // finish.
        vg2.b().a(context, null, cl);
    }

    /**
     * Returns true only when a load request was issued: false for a null banner, for premium
     * users, when followAdClickFactor is set and an ad was clicked today, or when any exception is
     * thrown. pendingBanner is set before these checks, even for premium users.
     */
    public boolean showBanner(final Activity activity, final AdView banner, final boolean followAdClickFactor, final AdView fallback, final AdView nextFallback) {
            boolean res = false;
        if (banner == null)
            return res;
        pendingBanner = banner;

        try {
                if (settings.isPremium())
                        return res;
                res = !(followAdClickFactor && settings.wasAdClickedToday());

                if (res) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adRequest.a.a(activity);

                    banner.setAdListener(new AdListener() {
                        @Override
                        public void e() {
                            // The click is recorded in every case; only with followAdClickFactor
                            // set does a timer callback also hide this banner.
                            settings.recordAdClick();
                            if (followAdClickFactor)
                                AdTimer.createAndStart(activity, 30000L, new GameCallback() {
                                    @Override
                                    public void onUpdate(Object request) {
                                        banner.setVisibility(View.GONE);
                                    }});
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            // if there is no ad from the first provider then show the fallback one
                            if (i == AdRequest.ERROR_CODE_NO_FILL && fallback != null) {
                                // Keeps the failing banner so the fallback's d callback can hide
                                // it; fallbacks shift down one place, so after nextFallback the
                                // chain ends with null.
                                bannerView = pendingBanner;
                                showBanner(activity, fallback, followAdClickFactor, nextFallback, null);
                            }
                            else if (adClosedListener != null) // notify
                                adClosedListener.onUpdate(AdMobManager.this);
                        }

                        @Override
                        public void d() {
                            // A banner that loads once ads are no longer allowed stays hidden;
                            // otherwise the earlier failed banner is hidden and the pending one
                            // shown.
                            if (!isAdAllowed()) {
                                if (pendingBanner != null) pendingBanner.setVisibility(View.GONE);
                            }
                            else {
                                if (bannerView != null) bannerView.setVisibility(View.GONE);
                                if (pendingBanner != null) pendingBanner.setVisibility(View.VISIBLE);
                                if (adShownListener != null)
                                    adShownListener.onUpdate(AdMobManager.this);
                            }
                        }
                    });
                    banner.loadAd(adRequest);
                }
            } catch (Exception ex) {
                res = false;
            }
            return res;
        }

        /**
         * minInterval is multiplied by 1000 before comparison with getTimeSinceFullAd, so 60 needs
         * a reading of at least 60000. When nothing is shown the listener is called directly with
         * null; otherwise it is handed to AdLoadListener, which first requests the next
         * interstitial.
         */
        public void showInterstitial(long minInterval, GameCallback listener) {
            boolean loaded = false;
            if (!settings.isPremium())
                if (interstitialAd != null)
                    if (interstitialAd.a())
                        if (!settings.wasAdClickedToday())
                            if (!settings.isLocalModeOn())
                                if (interstitialAdUnit != null)
                                    if (settings.getTimeSinceFullAd() >= minInterval * 1000) {
                                        // The show is recorded before the ad call, so the next
                                        // interval check counts from this show.
                                        settings.recordFullAdShown();
                                        interstitialAd.a.c();
                                        loaded = true;

                                        // Replaces the fallback listener set in loadInterstitial
                                        // on the same ad object.
                                        interstitialAd.setAdListener(
                                                new AdLoadListener(this, listener));
                                    }
            if (!loaded && listener != null) {
                listener.onUpdate(null);
            }
        }

    /**
     * Builds an InterstitialAd only when none exists; when one exists it is reloaded with its own
     * unit and adUnitId is not used. interstitialAdUnit and fallbackAdUnit are stored only the
     * first time, so the fallback retry keeps the original pair. Premium users, an ad click today,
     * or a null or empty unit make it do nothing, and exceptions are dropped.
     */
    public void loadInterstitial(final Activity activity, String adUnitId, final String fallbackAdUnit) {
        try {
            this.activity = activity;

            if (isAdAllowed()) {
                if (adUnitId != null && adUnitId.length() > 0) {
                    if (this.interstitialAd == null) {
                        if(interstitialAdUnit == null) {
                            interstitialAdUnit = adUnitId;
                            this.fallbackAdUnit = fallbackAdUnit;
                        }
                        this.interstitialAd = new InterstitialAd(activity);
                        this.interstitialAd.setAdUnitId(adUnitId);
                        this.interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int i) {
                                if (i == AdRequest.ERROR_CODE_NO_FILL && fallbackAdUnit != null) {
                                    // Clearing the ad makes the recursive call build a new one for
                                    // the fallback unit; passing null as its fallback stops after
                                    // one retry.
                                    AdMobManager.this.interstitialAd = null;
                                    loadInterstitial(activity, fallbackAdUnit, null);
                                }
                            }
                        });
                    }

                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * True for non-premium users with no ad click today; unlike showInterstitial, local mode is
     * not checked.
     */
    public boolean isAdAllowed() {
        return !settings.isPremium() &&
                !settings.wasAdClickedToday();
    }
}

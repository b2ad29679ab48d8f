/*
 * Holds the shared banner view and interstitial ad and decides when each may request a new ad.
 * Premium status and today's click record both come from the AppSettings object in adState. Banner
 * reloads are rate-limited by bannerLoadedAt. The interstitial is created once and then reloaded
 * in place.
 */
package app.monetization;

import android.app.Activity;
import android.view.View;

import app.util.AppSettings;
import app.util.GameClock;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.util.Date;

/**
 * AdManager – управляет рекламой.
 * Премиум-статус проверяет через AppSettings (adState).
 */

public class AdManager {

    public static AdManager instance;
    public AppSettings adState;
    {
        // Runs at construction, so adState stays null if AppSettings.instance did not exist yet;
        // getInstance fills it in on a later call.
        adState = AppSettings.instance;
    }

    public BannerAdView bannerView = null;
    public InterstitialAd interstitialAd;
    /**
     * Set at construction, so any banner refresh within two minutes of creating the manager does
     * nothing.
     */
    public GameClock bannerLoadedAt = GameClock.now();
    public Activity activity = null;

    public static AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        if (instance.adState == null) instance.adState = AppSettings.instance;
        return instance;
    }

    /** Загружает межстраничную рекламу */
    public void loadInterstitial(Activity activity, String adUnitId) {
        if (interstitialAd == null) {
            // The ad is created only once, so later calls reuse it with the first ad unit id, even
            // when a different or empty id is passed.
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(adUnitId);
        }
        if (!this.adState.isPremium()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /** Обновление баннера */
    public void refreshBanner(boolean force) {
        if (bannerView == null) {
            return;
        } else if (bannerView.getVisibility() == View.GONE) {
            return;
        }
        else if (this.adState.isPremium()) {
            return;
        }
        else if (force && this.adState.wasAdClickedToday()) {
            return;
        }

        long millisecondsPlus2Minutes = this.bannerLoadedAt.date.getTime() +
                (2 * 60 * 1000); // 2 минуты в миллисекундах

        // Example: loaded at 12:00:00 and now 12:01:30 gives 12:02:00 > now, so there is no
        // reload; from 12:02:00 on, the request goes out. The force flag never skips this wait.
        if (new Date(millisecondsPlus2Minutes).getTime() >
                GameClock.now().getMillis()) {
            return;
        }

        AdRequest request = new AdRequest.Builder().build();
        this.bannerView.loadAd(request);
        this.bannerLoadedAt = GameClock.now();
    }

    /** Инициализация Yandex Mobile Ads SDK для дальнейшей работы баннеров и межстраничной рекламы */
    public void initializeAds(Activity activity) {
        // без согласия на определение местоположения
        MobileAds.setLocationConsent(false);

        MobileAds.initialize(
                activity,
                new InitializationListener() {
                    @Override public void onInitializationCompleted() {} // ничего не требуется
                }
        );

        MobileAds.setLocationConsent(false);
    }

}

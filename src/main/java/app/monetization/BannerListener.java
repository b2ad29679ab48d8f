package app.monetization;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import app.util.AdTimer;
import app.util.GameCallback;

public class BannerListener implements
        BannerAdEventListener {

    public final AdManager adManager;
    public final boolean closeOnClick;
    public final Activity activity;

    public BannerListener(AdManager adManager,
                          boolean closeOnClick,
                          Activity activity) {
        this.adManager = adManager;
        this.closeOnClick = closeOnClick;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        ViewGroup pendingBanner =
                app.online.chat.AdMobManager.getInstance().pendingBanner;

        if (pendingBanner != null)
            pendingBanner.setVisibility(View.GONE);
    }

    @Override public void onAdClicked() {
        // Вызывается, когда в баннере засчитан клик

        this.adManager.adState.recordAdClick();

        if (this.closeOnClick) {
            AdTimer.createAndStart(
                    this.activity,
                    30000L,
                    new GameCallback() {
                        @Override
                        public void onUpdate(Object data) {

                         if (adManager.bannerView != null)
                            adManager.bannerView.setVisibility(View.GONE);
                        }
                    }
            );
        }

    }

    @Override public void onLeftApplication() {
        // Вызывается, когда щелчок по баннерной рекламе приводит к тому, что
        // пользователь покидает приложение
    }

    @Override public void onReturnedToApplication() {
        // Вызывается, когда пользователь возвращается в приложение после перехода по баннерной рекламе
    }

    @Override public void onImpression(ImpressionData impressionData) {
        // Отправляется при регистрации показа.
        // Параметр impressionData содержит данные о баннере
    }

    @Override public void onAdFailedToLoad(AdRequestError error) {
        // Отправляется, когда реклама не загружена
    }

}

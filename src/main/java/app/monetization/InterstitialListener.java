package app.monetization;

import android.app.Activity;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import app.util.AdTimer;
import app.util.GameCallback;

public class InterstitialListener implements
        InterstitialAdEventListener {
    
    public final AdManager adManager;
    public final GameCallback callback;
    public final boolean autoClose;
    public final Activity activity;
    
    public InterstitialListener(AdManager adManager,
                                GameCallback callback,
                                boolean autoClose,
                                Activity activity) {
        this.adManager = adManager;
        this.callback = callback;
        this.autoClose = autoClose;
        this.activity = activity;
    }
    
    @Override public void onAdLoaded() {
        // Вызывается, когда данные загружены и рекламу можно показать
    }

    @Override public void onAdFailedToLoad(AdRequestError error) {
        // Вызывается, когда произошла ошибка загрузки данных
    }

    @Override public void onAdShown() {
        // Вызывается при показе рекламы для этого приложения
    }

    @Override public void onAdDismissed() {
        // Вызывается, когда пользователь закрыл рекламу

        // Видим что реклама закрылась и сразу же ставим новую на подготовку
        this.adManager.loadInterstitial(
                this.adManager.activity,
                ""
        );

        if (this.callback != null) {
            // выполняем действие обратного вызова
            this.callback.onUpdate(null);
        }
    }

    @Override public void onLeftApplication() {
        // Вызывается в связи с произошедшим в результате нажатия на межстраничную рекламу событием
        // выхода из приложения
    }

    @Override public void onReturnedToApplication() {
        // Вызывается при нажатии на межстраничную рекламу для возврата в приложение
    }

    @Override public void onImpression(ImpressionData impressionData) {
        // Вызывается при регистрации показа.
        // Параметр impressionData содержит данные о показе.
    }

    @Override
    public void onAdClicked() {
        adManager.adState.recordAdClick();

        if (this.autoClose) {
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
}

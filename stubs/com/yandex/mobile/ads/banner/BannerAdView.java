// Stand-in for Yandex Mobile Ads' BannerAdView (the SDK is not served): a RelativeLayout that
// "loads" on the next main-loop turn without network; a click on it is an ad click.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;

/**
 * Requests no ad, unlike Yandex Mobile Ads: loadAd adds a fixed label once and calls onAdLoaded on
 * the next main-loop turn, and any click reports onAdClicked.
 */
public class BannerAdView extends RelativeLayout {
    public String adUnitId;
    public AdSize adSize;
    public BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.width * density));
        setMinimumHeight((int) (adSize.height * density));
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (getChildCount() == 0) {
                    TextView label = new TextView(getContext());
                    label.setText("Yandex ad");
                    label.setTextColor(Color.BLACK);
                    label.setBackgroundColor(Color.rgb(0xff, 0xcc, 0x00));
                    addView(label);
                }
                if (listener != null) listener.onAdLoaded();
            }
        });
    }
}

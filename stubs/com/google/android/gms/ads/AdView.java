// Stand-in for AdMob's banner AdView (the ads SDK is not used here): a layout-inflatable ViewGroup
// that "loads" at once, on the next main-loop turn, without network; a click on it is an ad click.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdListener listener;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.e();
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!AdRequest.fill) {
                    if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    return;
                }
                if (getChildCount() == 0) {
                    TextView label = new TextView(getContext());
                    label.setText("AdMob ad");
                    label.setTextColor(Color.WHITE);
                    label.setBackgroundColor(Color.rgb(0x1a, 0x73, 0xe8));
                    addView(label);
                }
                if (listener != null) listener.d();
            }
        });
    }
}

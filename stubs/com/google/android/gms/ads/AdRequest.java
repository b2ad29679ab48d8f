// Stand-in for AdMob's AdRequest. No ad server is asked: `fill` says whether the stand-in network
// has an ad to give (a test clears it to get ERROR_CODE_NO_FILL on every load).
package com.google.android.gms.ads;

import android.content.Context;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static boolean fill = true;

    public final Target a = new Target();

    /** What the request is made for: the context it is bound to before loading. */
    public static class Target {
        public Context context;

        public void a(Context context) {
            this.context = context;
        }
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

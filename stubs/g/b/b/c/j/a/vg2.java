// Stand-in for the Mobile Ads SDK's initializer (obfuscated g.b.b.c.j.a.vg2, behind
// MobileAds.initialize): the stand-in SDK has nothing to set up, so it reports completion at once.
package g.b.b.c.j.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class vg2 {
    private static final vg2 instance = new vg2();

    public static vg2 b() {
        return instance;
    }

    public void a(Context context, String applicationId, OnInitializationCompleteListener listener) {
        if (listener != null)
            listener.onInitializationComplete(new InitializationStatus() {
            });
    }
}

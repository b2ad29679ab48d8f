/*
 * Exercises the main activity's purchase and ad flows against the static BillingStore, the ad
 * request fill flag and the manager singletons. reset clears all of these before and after every
 * test. Each test starts the activity and settles the timer thread and main looper. It then clicks
 * menu items found by label and checks premium state and banner visibility. It also checks whether
 * the interstitial is still loaded, which tells whether it was shown.
 */
package elmelio.checkers.gothic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.billingclient.api.BillingStore;
import com.android.billingclient.api.ProxyBillingActivity;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.monetization.AdManager;
import app.monetization.BillingManager;
import app.online.chat.AdMobManager;

@RunWith(RobolectricTestRunner.class)
public class MonetizationTest {
    /** The stand-ins are static: a purchase left behind would unlock the next test class's app. */
    @Before
    @After
    public void reset() {
        // Nulling the singletons lets the next activity start without a previous test's managers.
        BillingStore.clear();
        BillingManager.instance = null;
        AdManager.instance = null;
        AdMobManager.instance = null;
        // Ad requests fill by default; a test may turn this off to force the other banner path.
        com.google.android.gms.ads.AdRequest.fill = true;
    }

    static GothicChAppActivity start() throws Exception {
        GothicChAppActivity activity = Robolectric.buildActivity(GothicChAppActivity.class).setup().get();
        settle();
        return activity;
    }

    /** AdTimer fires on a timer thread and posts to the main looper. */
    static void settle() throws Exception {
        // Six rounds of idling plus a 50 ms sleep give the timer thread about 300 ms to post its
        // work. The final idle runs what it posted.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds an unacknowledged ad_free purchase in the given purchase state.
     */
    static String adFree(int state) throws Exception {
        return new JSONObject().put("productId", "ad_free").put("purchaseToken", "tok")
                .put("purchaseState", state).put("acknowledged", false).toString();
    }

    /**
     * Opens the menu and scans its nine fixed button ids. Returns the visible button whose text
     * equals label, or null.
     */
    static Button menuItem(GothicChAppActivity activity, String label) {
        activity.showMenu();
        Dialog menu = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.menuButton1, R.id.menuButton2, R.id.menuButton3, R.id.menuButton4,
                R.id.menuButton5, R.id.menuButton6, R.id.menuButton7, R.id.menuButton8, R.id.menuButton9}) {
            Button b = (Button) menu.findViewById(id);
            if (b != null && b.getVisibility() == View.VISIBLE && label.contentEquals(b.getText())) return b;
        }
        return null;
    }

    @Test
    public void ownedPurchaseUnlocksAtStart() throws Exception {
        // An ad_free purchase is already in the store before the activity starts.
        BillingStore.addPurchase("inapp", adFree(0));
        GothicChAppActivity activity = start();
        assertTrue(activity.settings.isPremium());
        assertEquals(View.GONE, AdManager.getInstance().bannerView.getVisibility());
        assertEquals(null, menuItem(activity, "Remove ads"));
        // Acknowledgement arrives asynchronously, so the test polls for up to five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (!BillingStore.purchases("inapp").get(0).c.optBoolean("acknowledged") && System.currentTimeMillis() < end)
            Thread.sleep(10);
        assertTrue(BillingStore.purchases("inapp").get(0).c.optBoolean("acknowledged"));
    }

    @Test
    public void removeAdsMenuBuysThroughTheStore() throws Exception {
        GothicChAppActivity activity = start();
        menuItem(activity, "Remove ads").performClick();
        settle();
        android.content.Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), screen.getComponent().getClassName());
        // leaving the purchase screen buys nothing
        Robolectric.buildActivity(ProxyBillingActivity.class, screen).setup().destroy();
        settle();
        assertEquals("the flow ended as cancelled", null, BillingStore.completeFlow(true));
        assertFalse(activity.settings.isPremium());

        menuItem(activity, "Remove ads").performClick();
        settle();
        // Completing the second flow with true buys the item, and settling delivers the result to
        // the app.
        BillingStore.completeFlow(true);
        settle();
        assertTrue(activity.settings.isPremium());
        assertEquals(View.GONE, AdManager.getInstance().bannerView.getVisibility());
    }

    @Test
    public void interstitialBeforeAGameFollowsTheFirstPlayAndTwentyMinuteRules() throws Exception {
        GothicChAppActivity activity = start();
        InterstitialAd ad = AdManager.getInstance().interstitialAd;
        // Start has already loaded a first interstitial.
        assertTrue(ad.isLoaded());

        Object board = activity.getGameController().board;
        // On the first play no interstitial shows: the ad stays loaded, a new board starts at once
        // and the first-launch flag is cleared.
        activity.btnPlay_Click(null);
        assertTrue(ad.isLoaded());
        assertNotSame(board, activity.getGameController().board);
        assertFalse(activity.settings.prefs.getBoolean("IsFirstLounching", true));

        board = activity.getGameController().board;
        activity.btnPlay_Click(null);
        // The second play shows the ad, so it is no longer loaded and the board stays until the ad
        // closes.
        assertFalse(ad.isLoaded());
        assertSame(board, activity.getGameController().board);
        // After settling, the new game has begun.
        settle();
        assertNotSame(board, activity.getGameController().board);

        // Reloaded after the dismissal, but 20 minutes have not passed.
        assertTrue(ad.isLoaded());
        board = activity.getGameController().board;
        activity.btnPlay_Click(null);
        // The ad is still loaded after this play, so none was shown.
        assertTrue(ad.isLoaded());
        assertNotSame(board, activity.getGameController().board);
    }

    @Test
    public void bannerClickSuppressesAdsForTheDay() throws Exception {
        GothicChAppActivity activity = start();
        AdManager ads = AdManager.getInstance();
        // A banner click marks the day as clicked.
        ads.bannerView.performClick();
        assertTrue(ads.adState.wasAdClickedToday());

        View banner = ads.bannerView;
        activity.loadBannerAd();
        // loadBannerAd keeps the same view, so no new banner was created.
        assertSame(banner, ads.bannerView);
        activity.btnPlay_Click(null);
        activity.btnPlay_Click(null);
        // The interstitial is still loaded after two plays, so the click also blocked the ad that
        // the second play showed in the test above.
        assertTrue(ads.interstitialAd.isLoaded());
    }

    @Test
    public void adMobBannersFallBackToYandex() throws Exception {
        // Installing a package named com.google.android.gms makes the activity show its main
        // banner container instead of creating AdManager's banner.
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(services);
        GothicChAppActivity activity = start();
        ViewGroup main = activity.getMainBanner();
        assertEquals(View.VISIBLE, main.getVisibility());
        assertEquals(null, AdManager.getInstance().bannerView);

        // After reset, fill is off so the ad request comes back empty, and the activity falls back
        // to AdManager's banner.
        reset();
        com.google.android.gms.ads.AdRequest.fill = false;
        activity = start();
        assertTrue(AdManager.getInstance().bannerView != null);
        assertEquals(View.VISIBLE, AdManager.getInstance().bannerView.getVisibility());
    }
}

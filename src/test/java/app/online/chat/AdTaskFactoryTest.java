/*
 * Checks the task built by AdTaskFactory for a finished game: it always shows the result message,
 * and the interstitial is shown only when the game was lost and local mode is off. The ad, billing
 * and AdMob singletons are reset before each test, and a package named com.google.android.gms is
 * registered so the app finds it installed. In local mode no interstitial is shown, and the
 * after-ad action runs only once the result dialog's OK button is pressed.
 */
package app.online.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.game.base.SavedGamesStore;
import app.monetization.AdManager;
import app.monetization.BillingManager;
import elmelio.checkers.gothic.GothicChAppActivity;
import elmelio.checkers.gothic.R;

@RunWith(RobolectricTestRunner.class)
public class AdTaskFactoryTest {
    /**
     * Built fresh for each test after the singletons are cleared, so it creates new manager
     * instances.
     */
    GothicChAppActivity activity;
    SavedGamesStore settings;
    /**
     * Counts runs of the after-ad action, so a test can check whether it ran and how many times.
     */
    int afterAd;
    final AfterAdAction action = new AfterAdAction() {
        @Override
        public void execute() {
            afterAd++;
        }
    };

    @Before
    public void setUp() {
        BillingStore.clear();
        BillingManager.instance = null;
        AdManager.instance = null;
        AdMobManager.instance = null;
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(services);
        activity = Robolectric.buildActivity(GothicChAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        settings = activity.settings;
    }

    @After
    public void tearDown() {
        // Local mode is switched back off so that the next test starts in online mode.
        settings.setLocalMode(false);
    }

    /**
     * Runs the task for the "white won" message, passing whether the game was lost, and returns
     * the dialog it opened after checking its text.
     */
    Dialog runTask(boolean lost) {
        AdTaskFactory.createTask(activity, action, settings, R.string.term_message_white_won, lost).run();
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("White won!", ((TextView) message.findViewById(R.id.message)).getText().toString());
        return message;
    }

    @Test
    public void lostGameShowsTheDueInterstitialAndTheResult() {
        // The flag read through a() is true before the task runs and false once a lost game's
        // interstitial has been shown.
        assertTrue(AdMobManager.getInstance().interstitialAd.a());
        runTask(true).findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(AdMobManager.getInstance().interstitialAd.a());
        assertEquals(0, afterAd);
    }

    @Test
    public void wonGameShowsOnlyTheResult() {
        // A won game leaves that flag true, so the interstitial is still waiting for a later game.
        runTask(false).findViewById(R.id.dialogButtonOK).performClick();
        assertTrue(AdMobManager.getInstance().interstitialAd.a());
        assertEquals(0, afterAd);
    }

    @Test
    public void localModeRunsTheAfterAdActionOnceTheResultIsConfirmed() {
        settings.setLocalMode(true);
        Dialog message = runTask(true);
        // Local mode skips the interstitial even for a lost game, and the action waits for the OK
        // press.
        assertTrue(AdMobManager.getInstance().interstitialAd.a());
        assertEquals(0, afterAd);
        message.findViewById(R.id.dialogButtonOK).performClick();
        assertEquals(1, afterAd);
    }
}

package app.online.chat;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

import app.game.base.AppSettings;
import elmelio.checkers.gothic.GothicChAppActivity;

/** The online tests' shared set-up: the stand-in services and the settings' caches are per process. */
public abstract class OnlineTestBase {
    /** The apps a test started; their turn timers run on threads of their own. */
    public static final List<GothicChAppActivity> apps = new ArrayList<>();

    @Before
    public void freshServices() throws Exception {
        java.lang.reflect.Field db = g.b.c.k.i_2.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        AppSettings.onlineInfo = AppSettings.onlineInfoBackup = null;
        AppSettings.customAvatar = null;
        app.game.base.ui.ProgressHelper.dialog = null;
        g.b.b.c.j.j.f_2.saved.clear();
        g.b.b.c.i.b.achievements.clear();
        g.b.b.c.i.b.scores.clear();
    }

    /** Neither the timers nor the static online mode may outlive the test. */
    @After
    public void stopTimers() {
        for (GothicChAppActivity a : apps)
            if (a.onlineMatch.timer != null)
                a.onlineMatch.timer.stop();
        apps.clear();
        AppSettings.onlineMode = false;
    }
}

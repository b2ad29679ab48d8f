/*
 * Drives online matches end to end under Robolectric, with a second side that is either another
 * app instance or the Bot, which writes Base64 protocol messages into the shared database tree and
 * records the app's replies. Activities are advanced by draining the main looper, and sign-in
 * answers go back as activity results. Each test is a fixed sequence of steps, and its state lives
 * in the nodes under ROOM and /games and in the app's PlayerStats. Every assertion therefore
 * relies on idle() having run what the step before it posted.
 */
package elmelio.checkers.gothic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.games.ui.LeaderboardsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.chess.core.PieceColor;
import app.chess.engine.Move;
import app.gothic.GothicGameController;
import app.menu.MenuDialog;
import app.online.chat.MessageType;
import app.online.chat.OnlineTestBase;
import app.online.model.PlayerStats;
import elmelio.games.services.firebase.Challenge;
import elmelio.games.services.firebase.GamePlayer;
import elmelio.ui.games.SavedBoardGame;
import g.b.c.k.i_2;
import gamekit.ui.board.GameStartDialog;
import games.matchmaking.LoginManager;

/** Online play between two players on the one database stand-in: two apps, or the app and a player the test drives. */
@RunWith(RobolectricTestRunner.class)
public class OnlinePlayTest extends OnlineTestBase {
    /**
     * Tests read this node as a map with one entry per waiting challenge, so its size counts
     * challenges and a null read means none is left.
     */
    static final String ROOM = "/rooms/gothic-v1/public";

    /**
     * Runs every task due on the main looper now, so posted handlers and database callbacks finish
     * before the next check.
     */
    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static GothicChAppActivity start() {
        GothicChAppActivity a = Robolectric.buildActivity(GothicChAppActivity.class).setup().get();
        apps.add(a);
        idle();
        return a;
    }

    /** Online start: colour choice, then the account picker; without an account it plays as a guest. */
    static void goOnline(GothicChAppActivity a, boolean withAccount) {
        a.btnPlayOnline_Click(null);
        // Choosing white launches the account picker; its intent comes back with a cancelled code
        // and no data on the guest path, or with the sign-in activity's result intent once an
        // account has been added.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnStartWhite).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent data = null;
        if (withAccount) {
            shadowOf(AccountManager.get(a)).addAccount(new Account("alice@example.com", "com.google"));
            data = shadowOf(Robolectric.buildActivity(SignInHubActivity.class, pick).setup().get()).getResultIntent();
        }
        shadowOf(a).receiveResult(pick, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        idle();
    }

    /**
     * Calls the get method on the object i_2.c() returns by reflection, with access checks off;
     * any failure is rethrown unchecked so the test stops at once.
     */
    static Object db(String path) {
        Object node = null;
        try {
            java.lang.reflect.Method get = i_2.class.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            node = get.invoke(i_2.c(), path);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return node;
    }

    static GothicGameController board(GothicChAppActivity a) {
        return (GothicGameController) a.controller;
    }

    static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Plays the first legal move of the side to move by two taps on its board. */
    static String tapMove(GothicChAppActivity a) {
        // Index 0 of the legal move list is played, so the move depends on the generator's order
        // and belongs to whichever side is to move.
        Move m = board(a).game.moves.get(0);
        board(a).onCellSelected(m.from.col, m.from.row);
        board(a).onCellSelected(m.to.col, m.to.row);
        idle();
        // The from-to text is the payload a Move message carries, so callers compare it with the
        // bot's M message.
        return m.from + "-" + m.to;
    }

    static void click(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        idle();
    }

    /** Opens the menu and taps the item, if the menu has it. */
    static boolean menuItem(GothicChAppActivity a, int textId) {
        a.btnMenu_Click(null);
        MenuDialog menu = (MenuDialog) ShadowDialog.getLatestDialog();
        // Only the first nextButtonIndex buttons are compared with the resource text; when none
        // matches, the menu is left open and false is returned.
        for (int i = 0; i < menu.nextButtonIndex; i++)
            if (menu.getButton(i).getText().toString().equals(a.getString(textId))) {
                menu.getButton(i).performClick();
                idle();
                return true;
            }
        return false;
    }

    static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    /** A Google account from the picker signs in with its ID token: the Google credential and the account's own name. */
    @Test
    public void googleAccountSignsInWithItsIdToken() {
        GothicChAppActivity a = start();
        a.btnPlayOnline_Click(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnStartWhite).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picker answer has a games flag of false, and the test expects the plain Google state
        // rather than GoogleGames.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("id", "g1").putExtra("name", "gina").putExtra("games", false));
        idle();
        assertEquals(LoginManager.LoginState.Google, a.getLoginState());
        assertEquals("gina", a.loginManager.userInfo.name);
    }

    /** A picker answer without an account, or a failed player lookup, tells the login listener. */
    @Test
    public void failedSignInsReachTheLoginListener() {
        GothicChAppActivity a = start();
        final int[] failed = {0};
        a.loginManager.listener = new LoginManager.LoginListener() {
            public void onLoginSucceeded() {
            }

            public void onLoginFailed() {
                failed[0]++;
            }
        };
        a.btnSignIn_Click(null);
        // A success code with an empty intent carries no account, which is the first failure.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(1, failed[0]);
        // The second failure comes from the player lookup being given a result built from an
        // exception.
        new games.matchmaking.GamesSignInListener(a.loginManager, new com.google.android.gms.auth.api.signin.GoogleSignInAccount("g1", "gina", null, "code"))
                .a(g.b.b.c.m.i_2.forException(new Exception("no player")));
        assertEquals(2, failed[0]);
    }

    /** The second player, driven through the database as the protocol says. */
    static class Bot implements g.b.c.k.c {
        final String pid = "bot-1";
        String games, to;
        /**
         * Decoded app messages in arrival order; startGame clears it, so index 0 is the app's
         * first reply to a new game.
         */
        final List<String> got = new ArrayList<>();

        /**
         * Takes the key ref from the chain under /games, posts a challenge naming it in ROOM, then
         * registers itself under its own message node so the app's messages reach got.
         */
        void publish(GothicChAppActivity app, int rating) {
            String ref = i_2.c().b().a("/games").c().b();
            games = "/games/" + ref;
            Challenge c = new Challenge(pid, "Bob", ref);
            c.el = rating;
            i_2.c().b().a(ROOM).c().a(c);
            i_2.c().b().a(games + "/m/" + pid).a((g.b.c.k.c) this);
            idle();
        }

        /**
         * The message is the type's code followed by the payload, encoded Base64 without line
         * breaks, and written under the app's user id in this game.
         */
        void send(GothicChAppActivity app, MessageType type, String payload) {
            String data = Base64.encodeToString((type.code() + payload).getBytes(), Base64.NO_WRAP);
            i_2.c().b().a(games + "/m/" + app.loginManager.userInfo.userId).c().a((Object) data);
            idle();
        }

        /** Starts a game as the host: the app gets the other colour. */
        void startGame(GothicChAppActivity app, String myColor) {
            // The order is fixed: the colour the bot takes, the timeout with an empty payload,
            // then the bot's default stats.
            got.clear();
            send(app, MessageType.StartType, myColor);
            send(app, MessageType.StartTimeout, "");
            send(app, MessageType.Stats, new PlayerStats().toString());
        }

        String last() {
            return got.get(got.size() - 1);
        }

        /**
         * Only this callback records anything: it decodes the Base64 string s.b() returns; the
         * other three ignore their events.
         */
        public void a(g.b.c.k.a s, String previous) {
            got.add(new String(Base64.decode((String) s.b(), Base64.NO_WRAP)));
        }

        public void b(g.b.c.k.a s, String previous) {
        }

        public void a(g.b.c.k.a s) {
        }

        public void a(g.b.c.k.b error) {
        }
    }

    /** The app signs in as a guest and takes the bot's waiting challenge; the bot starts a game with black. */
    static GothicChAppActivity matchedWithBot(Bot bot, boolean withAccount) {
        GothicChAppActivity a = start();
        // 1300 lies near the app's starting rating of 1287, so the app takes this challenge
        // instead of posting its own.
        bot.publish(a, 1300);
        goOnline(a, withAccount);
        assertTrue(a.onlineMatch.isConnected());
        bot.startGame(a, "BLACK");
        assertTrue(board(a).isInState(5));
        return a;
    }

    static PlayerStats stats(GothicChAppActivity a) {
        return a.settings.getOnlineInfo();
    }

    @Test
    public void twoPlayersSignInMeetByRatingAndPlayByTaps() {
        GothicChAppActivity alice = start(), guest = start();
        goOnline(alice, true);
        assertEquals(LoginManager.LoginState.GoogleGames, alice.getLoginState());
        assertEquals("alice", alice.loginManager.userInfo.name);
        assertTrue(visible(alice, R.id.btnSignOut));
        assertFalse(visible(alice, R.id.btnSignIn));
        // Finding nobody waiting, the signed-in app posted one challenge carrying its rating of
        // 1287.
        Map<?, ?> room = (Map<?, ?>) db(ROOM);
        assertEquals(1, room.size());
        assertEquals(1287, ((Map<?, ?>) room.values().iterator().next()).get("el"));

        // The guest takes that challenge, which empties ROOM and makes the poster the host.
        goOnline(guest, false);
        assertEquals(LoginManager.LoginState.Anonymous, guest.getLoginState());
        assertTrue(guest.loginManager.userInfo.name.startsWith("Guest"));
        assertNull("the challenge was taken", db(ROOM));
        assertTrue(alice.onlineMatch.lobby.host);
        assertFalse(guest.onlineMatch.lobby.host);
        assertEquals(guest.loginManager.userInfo.userId, alice.onlineMatch.opponent.userId);
        assertEquals("alice", guest.onlineMatch.opponent.name);
        assertTrue(visible(guest, R.id.btnSurrender));

        GothicGameController a = board(alice), g = board(guest);
        assertNotEquals(a.player.color, g.player.color);
        assertEquals(60000, alice.onlineMatch.timer.duration);
        assertTrue(alice.onlineMatch.timer.running && guest.onlineMatch.timer.running);
        // The mover is whoever's turn it is on the first board; after each tap both boards must
        // serialize alike and the turn must pass.
        for (int i = 0; i < 4; i++) {
            GothicChAppActivity mover = a.game.turnPlayer == a.player ? alice : guest;
            GothicChAppActivity other = mover == alice ? guest : alice;
            tapMove(mover);
            assertEquals(board(mover).board.serialize(), board(other).board.serialize());
            assertTrue("the turn passed", board(other).game.turnPlayer == board(other).player);
        }

        alice.btnSignOut_Click(null);
        assertFalse(alice.isSignedIn());
        assertTrue(visible(alice, R.id.btnSignIn));
        assertFalse(visible(alice, R.id.btnSignOut));
    }

    @Test
    public void ratingFilterAndCancellingAPendingSearch() throws Exception {
        GothicChAppActivity a = start();
        Bot strong = new Bot();
        // The 2000-rated challenge is rejected, so the app posts its own and waits: ROOM holds two
        // entries and the lobby is busy.
        strong.publish(a, 2000);
        goOnline(a, false);
        assertFalse("a 513 point gap is no match", a.onlineMatch.isConnected());
        assertEquals(2, ((Map<?, ?>) db(ROOM)).size());
        assertTrue(a.onlineMatch.lobby.isBusy());
        // A player entry with an empty pid is written into the app's own game node and must not
        // connect it.
        i_2.c().b().a("/games/" + a.onlineMatch.lobby.challenge.ref + "/o").a(new GamePlayer("", "Eve"));
        idle();
        assertFalse("an entry without a pid joins nobody", a.onlineMatch.isConnected());

        // the back key on the search spinner gives the search up
        app.game.base.ui.ProgressHelper.dialog.onBackPressed();
        idle();
        assertEquals("only the other challenge stays", 1, ((Map<?, ?>) db(ROOM)).size());
        // Cancelling deletes the game node that the challenge names, not only the ROOM entry.
        assertNull(db("/games/" + a.onlineMatch.lobby.challenge.ref));
        // a tap on an ended local game's board then offers a new game again
        SavedBoardGame won = new SavedBoardGame();
        // Sixty-four cells: three empty rows of eight, sixteen cells holding one b and one w, then
        // three more empty rows.
        won.BoardData = "________".repeat(3) + "___b_______w____" + "________".repeat(3);
        won.BeginWhites = won.MyColorIsWhite = true;
        board(a).loadGame(won);
        // These taps play the move that ends the game; OK closes the result dialog, and a further
        // tap on any cell opens the game start dialog.
        board(a).onCellSelected(3, 4);
        board(a).onCellSelected(3, 2);
        idle();
        click(R.id.dialogButtonOK);
        board(a).onCellSelected(0, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GameStartDialog);

        // Challenges without a rating; compareChallenges is expected to give 0 against 1487, the
        // gap 450 against 1937, -1 one point further at 1938, and 0 for 5000 against 3000.
        Challenge c = new Challenge();
        Challenge d = new Challenge();
        d.el = 1487;
        assertEquals("missing and low ratings compare equal", 0, a.onlineMatch.compareChallenges(c, d));
        d.el = 1937;
        assertEquals(450, a.onlineMatch.compareChallenges(c, d));
        d.el = 1938;
        assertEquals(-1, a.onlineMatch.compareChallenges(c, d));
        c.el = 5000;
        d.el = 3000;
        assertEquals(0, a.onlineMatch.compareChallenges(c, d));
    }

    @Test
    public void eachWayAGameEnds() {
        Bot bot = new Bot();
        GothicChAppActivity a = matchedWithBot(bot, false);
        PlayerStats s = stats(a);
        assertEquals("the app plays white and replied with its stats", PieceColor.WHITE, board(a).player.color);
        assertTrue(bot.got.get(0).startsWith("I{"));

        String move = tapMove(a);
        assertEquals("M" + move, bot.last());
        // After white's move, index 0 of the app's list is a legal black move, which the bot sends
        // back; the app is to move again with two moves in the history.
        Move reply = board(a).game.moves.get(0);
        bot.send(a, MessageType.Move, reply.from + "-" + reply.to);
        assertTrue(board(a).game.turnPlayer == board(a).player);
        assertEquals(2, board(a).game.history.moveCount());

        // The bot's draw offer shows a prompt, and OK sends A, counts a draw and ends the game,
        // leaving one history entry.
        bot.send(a, MessageType.ProposeDraw, "");
        assertEquals(a.getString(R.string.term_message_opponent_proposes_draw), dialogText());
        click(R.id.dialogButtonOK);
        assertEquals("A", bot.last());
        assertEquals(1, s.draws);
        assertFalse(board(a).isInState(5));
        assertEquals(1, a.settings.getHistory().size());

        bot.startGame(a, "WHITE");
        a.btnProposeDraw_Click(null);
        click(R.id.dialogButtonOK);
        assertEquals("D", bot.last());
        bot.send(a, MessageType.AcceptDraw, "");
        assertEquals(2, s.draws);

        // The bot's resignation gives one win, one coin and a rating above 1287; the app's own
        // resignation, sent as X, takes the coin back to 0.
        bot.startGame(a, "BLACK");
        bot.send(a, MessageType.Surrender, "");
        assertEquals(1, s.wins);
        assertEquals(1, s.coins);
        assertTrue(s.rating > 1287);

        bot.startGame(a, "BLACK");
        a.btnSurrender_Click(null);
        click(R.id.dialogButtonOK);
        assertEquals("X", bot.last());
        assertEquals(1, s.losses);
        assertEquals(0, s.coins);

        // The app answers the rematch offer by starting a game with a C message; deleting the game
        // node then ends it as a win. The five history entries are two draws, two wins and one
        // loss.
        bot.send(a, MessageType.ProposeRematch, "");
        bot.got.clear();
        a.btnRematch_Click(null);
        idle();
        assertTrue("the app starts the rematch", bot.got.get(0).startsWith("C"));
        assertTrue(board(a).isInState(5));
        i_2.c().b().a(bot.games).a((Object) null);
        idle();
        assertEquals("the closed game node counts as a win", 2, s.wins);
        assertFalse(a.onlineMatch.isConnected());
        assertEquals(5, a.settings.getHistory().size());

        // In a fresh match, back asks before finishing the activity, and disconnecting counts a
        // second loss, takes coins from 0 to -1 and deletes the game node.
        bot.publish(a, 1300);
        a.onlineMatch.matchOpponent(null, false);
        idle();
        bot.startGame(a, "BLACK");
        a.onBackPressed();
        assertEquals(a.getString(R.string.term_message_want_leave_game), dialogText());
        click(R.id.dialogButtonOK);
        assertTrue("leaving asks first, then closes the screen", a.isFinishing());
        a.btnDisconnect_Click(null);
        idle();
        assertEquals(2, s.losses);
        assertEquals(-1, s.coins);
        assertNull("resigning closes the game node", db(bot.games));
    }

    @Test
    public void turnTimerCountdownTimeoutsAndTurningItOff() {
        Bot bot = new Bot();
        GothicChAppActivity a = matchedWithBot(bot, false);
        TextView countdown = a.findViewById(R.id.txtTimemout);
        // 50 s of looper time, then the one-second timer's callback fired by hand, leaves 10 of
        // the 60 s turn on the countdown.
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        a.onlineMatch.timer.secondTimer.callback.onUpdate(null);
        assertEquals("10", countdown.getText().toString());

        // Once the app has moved, the tick is the opponent's timeout, which first starts a 4000 ms
        // warning timer; only that timer's callback declares the win.
        tapMove(a);
        a.onlineMatch.timer.tickTimer.callback.onUpdate(null);
        assertTrue("the opponent's timeout waits for a grace period", a.onlineMatch.timer.warningTimer.running);
        assertEquals(4000, a.onlineMatch.timer.warningTimer.delay);
        a.onlineMatch.timer.warningTimer.callback.onUpdate(null);
        assertEquals(a.getString(R.string.term_message_timeout_you_won), dialogText());
        assertEquals(1, stats(a).wins);

        // With the app to move, the same tick is its own timeout: a loss, leaving coins at -1.
        bot.startGame(a, "BLACK");
        a.onlineMatch.timer.tickTimer.callback.onUpdate(null);
        assertEquals(a.getString(R.string.term_message_timeout_you_lost), dialogText());
        assertEquals(1, stats(a).losses);
        assertEquals(-1, stats(a).coins);

        bot.startGame(a, "BLACK");
        assertTrue(menuItem(a, R.string.term_online_about_opponent));
        assertTrue(menuItem(a, R.string.term_menu_turn_off_timer));
        click(R.id.dialogButtonOK);
        assertEquals("F", bot.last());
        bot.send(a, MessageType.AcceptTurnOffTimer, "");
        assertTrue(a.onlineMatch.timerDisabled);
        assertFalse(a.onlineMatch.timer.running);

        bot.send(a, MessageType.TurnOffTimer, "");
        click(R.id.dialogButtonOK);
        assertEquals("O", bot.last());
    }

    @Test
    public void resultsReachPlayGamesAndTheCloudSave() throws Exception {
        Bot bot = new Bot();
        GothicChAppActivity a = matchedWithBot(bot, true);
        String account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.lastSignedIn.L();
        bot.send(a, MessageType.Surrender, "");
        assertTrue(menuItem(a, R.string.term_online_leaderboard));
        assertEquals(LeaderboardsActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(g.b.b.c.i.b.achievements.get(account).contains(a.getString(R.string.achievement_online_player)));
        assertEquals(Long.valueOf(1), g.b.b.c.i.b.scores.get(account).get(a.getString(R.string.leaderboard_games)));
        // The stats are kept as UTF-8 text under the account key plus /Snapshot-MyInfo, at version
        // 0 after the first save.
        g.b.b.c.j.j.f_2.Stored cloud = g.b.b.c.j.j.f_2.saved.get(account + "/Snapshot-MyInfo");
        PlayerStats saved = PlayerStats.parse(new String(cloud.data, "UTF-8"));
        assertEquals(1, saved.wins);
        assertEquals(0, saved.version);

        // Before a normal save, the cloud copy is replaced by one at version 5 with 40 coins; the
        // merge takes those coins, keeps the local win and leaves version 5.
        PlayerStats newer = new PlayerStats();
        newer.version = 5;
        newer.coins = 40;
        cloud.data = newer.toString().getBytes();
        a.onlineMatch.saveSnapshot(a.settings, false);
        idle();
        assertEquals("a newer cloud copy wins, keeping local results", 40, stats(a).coins);
        assertEquals(1, stats(a).wins);
        assertEquals(5, PlayerStats.parse(new String(cloud.data, "UTF-8")).version);

        // A reset writes version 6, one above the cloud's 5, with the rating back at 1287.
        a.onlineMatch.saveSnapshot(a.settings, true);
        idle();
        saved = PlayerStats.parse(new String(g.b.b.c.j.j.f_2.saved.get(account + "/Snapshot-MyInfo").data, "UTF-8"));
        assertEquals("a reset outranks both copies", 6, saved.version);
        assertEquals(1287, saved.rating, 0);

        // Empty cloud data takes the local copy, one version higher again at 7.
        g.b.b.c.j.j.f_2.saved.get(account + "/Snapshot-MyInfo").data = new byte[0];
        a.onlineMatch.saveSnapshot(a.settings, false);
        idle();
        assertEquals("an empty cloud copy takes the local one", 7,
                PlayerStats.parse(new String(g.b.b.c.j.j.f_2.saved.get(account + "/Snapshot-MyInfo").data, "UTF-8")).version);
    }
}

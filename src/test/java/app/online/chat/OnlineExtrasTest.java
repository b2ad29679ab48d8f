/*
 * Runs two or three signed-in copies of the app in one process and checks the online extras
 * between them: private rooms, chat with its filter and blacklist, the about-me and about-opponent
 * panels, avatar transfer and the leaderboard prompt. Each player signs in through the Play Games
 * picker, whose result the test supplies, and the shared online test base matches the players. The
 * helpers always drain the main looper after a click, so dialogs, toasts and match updates have
 * arrived before a test reads them. Because the players share preferences and stats, a test sets
 * stats on one player only just before reading them on the other.
 */
package app.online.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;

import app.game.base.AppSettings;
import app.menu.MenuDialog;
import app.online.chat.settings.ChatSettingsDialog;
import app.util.CountryUtils;
import elmelio.checkers.gothic.GothicChAppActivity;
import elmelio.checkers.gothic.R;

/**
 * Online extras between two players on one device: private rooms, chat, its settings, player info, avatars, leaderboard.
 * Both players run in one process, so they share the preferences and the settings' stats.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineExtrasTest extends OnlineTestBase {
    /** Starts the app and signs in through the Play Games account picker with the given account. */
    static GothicChAppActivity signIn(String id, String name) {
        return signIn(Robolectric.buildActivity(GothicChAppActivity.class).setup().get(), id, name);
    }

    /**
     * Registers the activity with the shared list, clicks sign-in and answers the picker: a null
     * name cancels it and leaves a guest; otherwise the result carries the id, the name and a
     * games flag set to true.
     */
    static GothicChAppActivity signIn(GothicChAppActivity a, String id, String name) {
        apps.add(a);
        ShadowLooper.idleMainLooper();
        a.btnSignIn_Click(null);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, name == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, name == null ? null
                : new Intent().putExtra("id", id).putExtra("name", name).putExtra("games", true));
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Drains the looper first, since dialogs opened by a click may be posted rather than shown at
     * once.
     */
    static Dialog latest() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    static MenuDialog menu(GothicChAppActivity a) {
        a.btnMenu_Click(null);
        return (MenuDialog) latest();
    }

    /**
     * Fails at once if the private-room button is hidden, so a test cannot reach the room menu by
     * any other path.
     */
    static MenuDialog privateRoom(GothicChAppActivity a) {
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnPrivateRoom).getVisibility());
        a.findViewById(R.id.btnPrivateRoom).performClick();
        return (MenuDialog) latest();
    }

    /**
     * Finds the menu button whose label equals the given string, looking only at indices below
     * nextButtonIndex, then clicks it and drains the looper; it fails the test when no button
     * matches.
     */
    static void tap(MenuDialog menu, int textId) {
        for (int i = 0; i < menu.nextButtonIndex; i++)
            if (menu.getButton(i).getText().toString().equals(menu.getContext().getString(textId))) {
                menu.getButton(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        fail("no menu item " + menu.getContext().getString(textId));
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Fills the field, clicks the button and drains the looper, which is how every dialog text
     * entry in these tests is sent.
     */
    static void type(Dialog d, int fieldId, String text, int buttonId) {
        ((EditText) d.findViewById(fieldId)).setText(text);
        d.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A 64 by 64 bitmap of one color, so any single pixel tells which avatar is being shown.
     */
    static Bitmap square(int color) {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * Reads the centre pixel of the avatar view's bitmap; it returns 0 when the view shows
     * something other than a bitmap drawable.
     */
    static int shownColor(Dialog d) {
        android.graphics.drawable.Drawable shown = ((ImageView) d.findViewById(R.id.imgAvatar)).getDrawable();
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getPixel(32, 32) : 0;
    }

    @Test
    public void playersWithTheSameKeyMeetInTheirPrivateRoom() {
        GothicChAppActivity a = signIn("1", "ann");
        MenuDialog room = privateRoom(a);
        tap(room, R.string.term_menu_new_private_room);
        String key = a.settings.getPrivateRoom();
        // A new key is three groups of digits joined by dashes, and the room menu shows it as its
        // description.
        assertTrue(key, key.matches("\\d+-\\d+-\\d+"));
        assertEquals(key, text(room, R.id.description));
        tap(room, R.string.term_button_online_invite_friend);
        // The invite starts a chooser whose wrapped send intent carries the key in its text.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(key));
        tap(room, R.string.term_button_online_match_opponent);

        // the friend waits in the public room, then enters the key (the filter keeps digits and dashes)
        GothicChAppActivity b = signIn("2", "bob");
        // Bob is not connected after signing in, since ann is waiting in her private room rather
        // than the public one.
        assertFalse(b.onlineMatch.isConnected());
        room = privateRoom(b);
        tap(room, R.string.term_menu_new_private_room);
        // A room bob creates gets a key different from ann's, so sharing the room needs the key to
        // be typed in.
        assertNotEquals(key, b.settings.getPrivateRoom());
        tap(room, R.string.term_menu_enter_private_room);
        // The typed text has extra words and punctuation around the key, yet the stored key comes
        // out equal to ann's.
        type(latest(), R.id.message, "id " + key + "!", R.id.dialogButtonB);
        assertEquals(key, b.settings.getPrivateRoom());
        assertEquals(key, text(room, R.id.description));
        tap(room, R.string.term_button_online_match_opponent);
        assertEquals("bob", a.onlineMatch.opponent.name);
        assertEquals("ann", b.onlineMatch.opponent.name);

        // nobody is left waiting in the public room
        GothicChAppActivity c = signIn("3", "cat");
        // Cat finds no opponent, so bob's earlier wait in the public room ended when he joined
        // ann.
        assertFalse(c.onlineMatch.isConnected());
    }

    @Test
    public void chatLineReachesTheOpponentUnlessItHasABadWord() {
        GothicChAppActivity a = signIn("1", "ann"), b = signIn("2", "bob");
        tap(menu(a), R.string.term_menu_disable_chat);
        assertFalse(a.settings.isChatEnabled());
        // Disabling chat hides the chat button; enabling it shows the button again.
        assertEquals(View.GONE, a.findViewById(R.id.btnChat).getVisibility());
        tap(menu(a), R.string.term_menu_enable_chat);
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnChat).getVisibility());

        b.btnChat_Click(null);
        type(latest(), R.id.message, "good luck", R.id.dialogButtonA);
        a.btnChat_Click(null);
        Dialog chat = latest();
        assertEquals("bob: good luck", text(chat, R.id.chatLine1));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chatLine1).getVisibility());
        // Only the first chat line holds text; the second stays hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.chatLine2).getVisibility());
        type(chat, R.id.message, "thanks", R.id.dialogButtonA);
        // The opponent's log keeps the newest line at index 0, written as name, colon and text.
        assertEquals("ann: thanks", b.onlineMatch.chatLog.get(0).toString());

        b.btnChat_Click(null);
        type(latest(), R.id.message, "ты тупой", R.id.dialogButtonA);
        // The flagged line never reaches ann's log, whose newest entry is still her own line, and
        // the sender's settings get the censored flag.
        assertEquals("ann: thanks", a.onlineMatch.chatLog.get(0).toString());
        assertTrue(b.settings.isChatCensedFlag());
    }

    @Test
    public void chatSettingsBlacklistAndRefuseBlacklistedPlayers() {
        GothicChAppActivity a = signIn("1", "ann"), b = signIn("2", "bob");
        a.btnChat_Click(null);
        latest().findViewById(R.id.btnChatOnlineSettings).performClick();
        Dialog settings = latest();
        assertTrue(settings instanceof ChatSettingsDialog);
        LinearLayout list = (LinearLayout) settings.findViewById(R.id.listPanel);
        // An empty blacklist shows a single placeholder row, and the refuse-to-play box stays
        // disabled until the list has entries.
        assertEquals(a.getString(R.string.term_message_empty_list), ((TextView) list.getChildAt(0)).getText().toString());
        assertFalse(settings.findViewById(R.id.chDontPlayWithPlayers).isEnabled());
        type(settings, R.id.message, "bob", R.id.btnAdd);
        // Adding an empty field puts the current opponent's user id on the list, as the second row
        // shows, next to the typed name.
        type(settings, R.id.message, "", R.id.btnAdd);
        String bobId = b.onlineMatch.getPlayerInfo().userId;
        assertEquals(2, list.getChildCount());
        assertEquals("bob", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(bobId, ((TextView) list.getChildAt(1)).getText().toString());
        assertTrue(a.settings.isInBlackList(bobId));
        settings.findViewById(R.id.chDisableChat).performClick();
        assertFalse(a.settings.isChatEnabled());
        settings.findViewById(R.id.btnOK).performClick();

        a.btnChat_Click(null);
        latest().findViewById(R.id.btnChatOnlineSettings).performClick();
        settings = latest();
        assertEquals(2, ((LinearLayout) settings.findViewById(R.id.listPanel)).getChildCount());
        // The blacklist and the disabled chat are still set when the dialog is opened again.
        assertTrue(((CheckBox) settings.findViewById(R.id.chDisableChat)).isChecked());
        CheckBox refuse = (CheckBox) settings.findViewById(R.id.chDontPlayWithPlayers);
        assertTrue(refuse.isEnabled());
        refuse.performClick();
        assertTrue(a.settings.isIgnoringBlacklist());

        // they leave and look for an opponent again: the blacklisted id is refused at once
        b.btnDisconnect_Click(null);
        ShadowLooper.idleMainLooper();
        assertFalse(a.onlineMatch.isConnected());
        tap(privateRoom(b), R.string.term_button_online_match_opponent);
        tap(privateRoom(a), R.string.term_button_online_match_opponent);
        assertEquals("The player was eliminated by BLACK list.", ShadowToast.getTextOfLatestToast());
        assertFalse(a.onlineMatch.isConnected());
        assertFalse(b.onlineMatch.isConnected());
    }

    @Test
    public void aboutMeShowsStatsAndChangesCountryAvatarAndStats() {
        GothicChAppActivity a = signIn("me1", "ann"), b = signIn("me2", "bob");
        // a finished game saves the stats to the cloud snapshot that a reset rewrites
        b.btnSurrender_Click(null);
        latest().findViewById(R.id.dialogButtonOK).performClick();
        ShadowLooper.idleMainLooper();
        // The stats are set after the game ends, so the panel shows these numbers rather than the
        // ones saved at the end of that game.
        a.settings.getOnlineInfo().wins = 7;
        a.settings.getOnlineInfo().rating = 1500;
        a.settings.getOnlineInfo().coins = 12;
        tap(menu(a), R.string.term_online_about_me);
        Dialog me = latest();
        TableLayout table = (TableLayout) me.findViewById(R.id.infoData);
        assertEquals(4, table.getChildCount());
        // Rating 1500 begins the first row's fourth cell; the wins cell joins the stored 7 with +1
        // from this session; the coins cell adds 100 for premium users, so 12 or 112.
        assertTrue(cell(table, 0, 3).startsWith("1500"));
        assertEquals("7,+1", cell(table, 1, 1));
        assertEquals(String.valueOf(12 + (a.settings.isPremium() ? 100 : 0)), cell(table, 2, 3));
        assertEquals("ann", text(me, R.id.fullName));

        me.findViewById(R.id.btnOnlineInfoSettings).performClick();
        // The settings button swaps the stats table for the editing controls, including the reset
        // button.
        assertEquals(View.GONE, table.getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.dialogButtonReset).getVisibility());
        Spinner countries = (Spinner) me.findViewById(R.id.countryChoise);
        int fr = CountryUtils.getCodes().indexOf("FR");
        // Choosing the spinner entry at the index of code "FR" stores that code and shows the
        // country's name.
        countries.setSelection(fr);
        ShadowLooper.idleMainLooper();
        assertEquals("FR", a.settings.getOnlineInfo().country);
        assertEquals("France", text(me, R.id.country));
        me.findViewById(R.id.chShowCustomAvatar).performClick();
        // The box starts checked, so a click turns the custom avatar preference off.
        assertFalse(a.settings.hasCustomAvatarPref());

        // a tap on the avatar opens the picker; its picture becomes the avatar, kept and uploaded
        me.findViewById(R.id.imgAvatar).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Request code 10003 is the avatar picker; the result's "data" extra holds the chosen
        // bitmap.
        assertEquals(10003, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", square(Color.RED)));
        ShadowLooper.idleMainLooper();
        assertEquals(Color.RED, a.settings.getCustomAvatar().getPixel(5, 5));
        assertTrue(a.settings.getOnlineInfo().hasAvatar);
        final byte[][] stored = new byte[1][];
        // Reads back the uploaded file at avatars/<user id>.jpg, with 102400 bytes as the most it
        // will read, to check that the stored picture is the red one.
        FirebaseStorage.getInstance().getReference().child("avatars/" + a.onlineMatch.getPlayerInfo().userId + ".jpg")
                .getBytes(102400L).addOnSuccessListener(bytes -> stored[0] = bytes);
        ShadowLooper.idleMainLooper();
        assertEquals(Color.RED, app.common.DisplayUtils.decodeBitmap(stored[0]).getPixel(5, 5));

        // reset keeps a backup of the stats, and restore brings them back
        tap(menu(a), R.string.term_online_about_me);
        me = latest();
        me.findViewById(R.id.btnOnlineInfoSettings).performClick();
        me.findViewById(R.id.dialogButtonReset).performClick();
        latest().findViewById(R.id.dialogButtonOK).performClick();
        ShadowLooper.idleMainLooper();
        // Reset sets the rating to 1287 and keeps the old 1500 in the static backup.
        assertEquals(1287, (int) a.settings.getOnlineInfo().rating);
        assertEquals(1500, (int) AppSettings.onlineInfoBackup.rating);
        tap(menu(a), R.string.term_online_about_me);
        me = latest();
        me.findViewById(R.id.btnOnlineInfoSettings).performClick();
        assertEquals(View.VISIBLE, me.findViewById(R.id.dialogButtonRestore).getVisibility());
        me.findViewById(R.id.dialogButtonRestore).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1500, (int) a.settings.getOnlineInfo().rating);
        // Restore brings the rating back to 1500, counts one reset, and writes the restored stats
        // to the "Snapshot-MyInfo" entry of the signed-in account.
        assertEquals(1, a.settings.getOnlineInfo().resetCount);
        String account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.lastSignedIn.L();
        assertEquals(1500, (int) app.online.model.PlayerStats.parse(new String(g.b.b.c.j.j.f_2.saved.get(account + "/Snapshot-MyInfo").data)).rating);
    }

    static String cell(TableLayout table, int row, int col) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(col)).getText().toString();
    }

    @Test
    public void aboutOpponentShowsTheAvatarFromTheGameOrFromStorage() {
        // bob's first avatar is kept on the phone only, so it comes over the game channel
        GothicChAppActivity b = Robolectric.buildActivity(GothicChAppActivity.class).setup().get();
        // Picked before sign-in, the avatar is kept on the device and hasAvatar stays false, so
        // the opponent can only get it over the game.
        b.onlineMatch.onAvatarPicked(10003, Activity.RESULT_OK, new Intent().putExtra("data", square(Color.RED)));
        assertFalse(b.settings.getOnlineInfo().hasAvatar);
        signIn(b, "2", "bob");
        GothicChAppActivity a = signIn("1", "ann");
        // Setting wins on bob's stats just before the rematch lets the opponent panel show 3 in
        // the wins cell.
        b.settings.getOnlineInfo().wins = 3;
        tap(menu(a), R.string.term_online_about_opponent);
        Dialog info = latest();
        assertEquals(a.getString(R.string.term_online_about_opponent), text(info, R.id.title));
        assertEquals("bob", text(info, R.id.fullName));
        assertEquals(Color.RED, shownColor(info));

        // once uploaded, the next game's stats point to storage
        b.onlineMatch.onAvatarPicked(10003, Activity.RESULT_OK, new Intent().putExtra("data", square(Color.BLUE)));
        a.btnRematch_Click(null);
        ShadowLooper.idleMainLooper();
        b.btnRematch_Click(null);
        ShadowLooper.idleMainLooper();
        assertTrue(a.onlineMatch.playerStats.hasAvatar);
        tap(menu(a), R.string.term_online_about_opponent);
        info = latest();
        assertEquals(Color.BLUE, shownColor(info));
        assertEquals("3", cell((TableLayout) info.findViewById(R.id.infoData), 1, 1));

        // no avatar for a player blacklisted by name
        a.settings.prefs.edit().putStringSet("ChatBlackListKey", Collections.singleton("bob")).commit();
        tap(menu(a), R.string.term_online_about_opponent);
        assertNotEquals(Color.BLUE, shownColor(latest()));

        // the game node closes; the next opponent is not shown with bob's avatar from the game
        g.b.c.k.i_2.c().b().a(a.onlineMatch.gamesPath).a((Object) null);
        ShadowLooper.idleMainLooper();
        tap(privateRoom(a), R.string.term_button_online_match_opponent);
        a.settings.getOnlineInfo().hasAvatar = false; // cat, who shares this process's stats, has none
        signIn("3", "cat");
        tap(menu(a), R.string.term_online_about_opponent);
        info = latest();
        assertEquals("cat", text(info, R.id.fullName));
        assertNotEquals(Color.RED, shownColor(info));
    }

    @Test
    public void avatarChunksJoinInOrderUntilTheLastOne() {
        Bitmap picture = square(Color.GREEN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        byte[] image = jpeg.toByteArray();
        AvatarBuffer buffer = new SessionStats();
        int half = image.length / 2;
        // After the first chunk, at index 0, the buffer accepts the data but has no picture yet.
        assertTrue(buffer.appendChunk(chunk(0, Arrays.copyOfRange(image, 0, half))));
        assertNull(buffer.avatar);
        // Index 127 ends the picture: the buffer is complete and decodes the joined bytes into the
        // 64-pixel-wide square.
        assertTrue(buffer.appendChunk(chunk(127, Arrays.copyOfRange(image, half, image.length))));
        assertTrue(buffer.complete);
        assertEquals(64, buffer.avatar.getWidth());
        // Once complete, a further chunk is still accepted but does not change the decoded
        // picture.
        assertTrue(buffer.appendChunk(chunk(127, new byte[] {1, 2, 3})));
        assertEquals(64, buffer.avatar.getWidth());
        // Both of these inputs are refused with false.
        assertFalse(buffer.appendChunk("Hhi".getBytes()));
        assertFalse(buffer.appendChunk(new byte[] {(byte) 'V'}));
    }

    /**
     * Frames a chunk as the avatar message code, then the index as one byte, then the payload.
     */
    static byte[] chunk(int index, byte[] payload) {
        byte[] data = new byte[payload.length + 2];
        data[0] = (byte) MessageType.Avatar.code();
        data[1] = (byte) index;
        System.arraycopy(payload, 0, data, 2, payload.length);
        return data;
    }

    @Test
    public void guestsAreAskedToSignInForTheLeaderboard() {
        // Cancelling the picker leaves an anonymous guest, for whom the leaderboard shows a
        // sign-in prompt and starts no activity.
        GothicChAppActivity guest = signIn(null, null);
        assertEquals(games.matchmaking.LoginManager.LoginState.Anonymous, guest.getLoginState());
        guest.onlineMatch.showLeaderboard();
        assertEquals(guest.getString(R.string.term_message_signin_with_play_games), text(latest(), R.id.message));
        assertNull(shadowOf(guest).getNextStartedActivityForResult());
    }
}

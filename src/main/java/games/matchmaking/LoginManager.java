/*
 * Runs the app's sign-in flow and keeps its result in shared public fields; activity must be set
 * and init called before signing in, since the clients, auth, strings and messages all depend on
 * them. signIn opens the Play Games picker, and onActivityResult turns the returned intent into an
 * account or falls back to guest play. signInWithGoogle exchanges the account for a Firebase
 * credential, and the completion callbacks fill userInfo and loginState. Each attempt ends in
 * notifyLoginResult, which calls the optional listener, and isSignedIn depends only on userInfo.
 */
package games.matchmaking;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PlayGamesAuthCredential;

import app.games.data.LoadCurrentPlayerCall;

import app.online.chat.PlayerInfo;
import elmelio.checkers.gothic.R;
import app.common.DisplayUtils;

public class LoginManager {
    /**
     * Records which route produced the current sign-in: None after sign-out or a Firebase failure,
     * Anonymous for guest play, Google when the account carried an ID token, and GoogleGames when
     * it fell back to the Play Games code.
     */
    public enum LoginState {
        None,
        GoogleGames,
        Google,
        Anonymous
    }

    /**
     * Receives the outcome of each sign-in attempt through notifyLoginResult; while the listener
     * field is null, nobody is told.
     */
    public interface LoginListener {
        void onLoginSucceeded();
        void onLoginFailed();
    }

    public LoginManager() {
    }

    /**
     * Must be set before init, because init builds both clients from it.
     */
    public Activity activity;
    public LoginState loginState = LoginState.None;

    public g.b.b.c.c.a.g.b signInClient;
    public g.b.b.c.c.a.g.b gamesClient;

    /**
     * isSignedIn treats any non-null value as signed in; sign-out and Firebase failures set it
     * back to null.
     */
    public PlayerInfo userInfo;
    public FirebaseAuth auth;

    public LoginListener listener;

    /**
     * Prepares the two sign-in clients: Google (ID token) and Play Games (server auth code), both
     * for the given web client id, and the Firebase auth.
     */
    public void init(String webClientId) {
        signInClient = new g.b.b.c.c.a.g.b(activity, false, webClientId);
        gamesClient = new g.b.b.c.c.a.g.b(activity, true, webClientId);
        auth = FirebaseAuth.getInstance();
    }

    /** Opens the Play Games account picker; its result comes to onActivityResult (12123). */
    public void signIn() {
        // 12123 is the request code that onActivityResult matches, so both places must change
        // together.
        activity.startActivityForResult(gamesClient.getSignInIntent(), 12123);
    }

    /** Guest play: a Firebase user without an account. */
    public void signInAnonymously() {
        // The FirebaseSignInListener receives this manager so it can write userInfo and loginState
        // when the task completes.
        auth.signInAnonymously().a(new FirebaseSignInListener(this));
    }

    /**
     * Ends both the Firebase and the Play Games session before dropping local state; the listener
     * is not notified.
     */
    public void signOut() {
        auth.signOut();
        gamesClient.signOut();
        userInfo = null;
        loginState = LoginState.None;
    }

    public boolean isSignedIn() {
        return userInfo != null;
    }

    public void unlockAchievement(String id) {
        g.b.b.c.i.b.a(activity, AppCompatDelegateImpl.i_2.a(activity)).unlock(id);
    }

    public void submitScore(String leaderboardId, int score) {
        g.b.b.c.i.b.b(activity, AppCompatDelegateImpl.i_2.a(activity)).submitScore(leaderboardId, score);
    }

    /**
     * Picks the credential from the account: a non-null n2() token gives a Google credential and
     * the Google state, otherwise the q2() value goes into a Play Games credential and the
     * GoogleGames state. loginState is set before the callback runs because the callback reads it
     * to choose the follow-up step.
     */
    public final void signInWithGoogle(GoogleSignInAccount account) {
        String token = account.n2();
        loginState = LoginState.Google;
        AuthCredential credential;
        if (token != null) {
            credential = new GoogleAuthCredential(token, null);
        }
        else {
            account.q2();
            credential = new PlayGamesAuthCredential(account.q2());
            this.loginState = LoginState.GoogleGames;
        }

        this.auth.a(credential)
                .a(new g.b.b.c.m.e_2<AuthResult>() {
                                @Override
                                public void a(g.b.b.c.m.i_2<AuthResult> task) {
                                    // Sign in success, update UI with the signed-in user's information
                                    if (task.e() && getCurrentUser() != null) {
                                        // Games sign-ins still need the player's display name, so
                                        // success is reported later by GamesSignInListener instead
                                        // of here.
                                        if (loginState == LoginState.GoogleGames) {
                                            g.b.b.c.i.b.c(activity, account).a(0, new LoadCurrentPlayerCall())
                                                    .a(new GamesSignInListener(LoginManager.this, account));
                                        }
                                        else {
                                            // For Google sign-ins, the account's own L() value and
                                            // display name become the label and the nickname.
                                            String id = account.L();
                                            String name = account.getDisplayName();
                                            updateUserInfo(id, name);
                                            notifyLoginResult(true);
                                        }
                                    } else {
                                        // If sign in fails, display a message to the user.

                                        userInfo = null;
                                        loginState = LoginState.None;
                                        notifyLoginResult(false);
                                        CharSequence msgEnd = activity.getText(R.string.term_message_login_failed);
                                        DisplayUtils.showMessage(activity, msgEnd.toString());
                                    }
                                }
                            });
    }

    /**
     * Only request code 12123 from signIn is handled; other codes are ignored. The branches below
     * build one task so that the account and every failure case pass through the single try block.
     */
    public void onActivityResult(int requestCode, Intent data) {

        if (requestCode == 12123) {
            // Leaving the account picker without an account plays as a guest.
            if (data == null) {
                signInAnonymously();
                return;
            }

            g.b.b.c.c.a.g.d result = g.b.b.c.c.a.g.e.g_2.a(data);

            g.b.b.c.m.i_2<GoogleSignInAccount> task;
            // Without a parsed result, the task is built from Status.j instead of from an account.
            if (result == null) {
                task = g.b.b.c.e.n.q.b.a(
                        AppCompatDelegateImpl.i_2.a(
                                Status.j));
            } else {
                GoogleSignInAccount account = result.d;
                // An account is used directly only when it is non-null and the p2() status check
                // passes; otherwise the task carries result.c.
                if (result.c.p2() && account != null) {
                    task = g.b.b.c.e.n.q.b.c(account);
                } else {
                    task = g.b.b.c.e.n.q.b.a(
                            AppCompatDelegateImpl.i_2.a(result.c));
                }
            }

            try {
                // task.a either yields the account or throws the exception caught below, whose
                // e.c.l2() value is appended in parentheses to the failure text.
                GoogleSignInAccount signInAccount = task.a(g.b.b.c.e.k.b.class);
                signInWithGoogle(signInAccount);
            } catch (g.b.b.c.e.k.b e) {
                e.printStackTrace();
                CharSequence msgEnd = activity.getText(R.string.term_message_login_failed) + "(" + e.c.l2() + ")";
                DisplayUtils.showMessage(activity, msgEnd.toString());
                // Failure is reported after the message is shown; loginState and userInfo keep
                // their earlier values on this path.
                notifyLoginResult(false);
            }
        }
    }


    /** Returns the currently signed-in Firebase user.
     **/
    public FirebaseUser getCurrentUser() {

        return auth.a();
    }

    /**
     * Builds userInfo from the current Firebase user's L() value and the nickname, and falls back
     * to the Firebase display name when the nickname is null; the label is stored separately. It
     * needs a current Firebase user, and its callers run it only after a Firebase sign-in has
     * succeeded.
     */
    public PlayerInfo updateUserInfo(String label, String nickName) {

        FirebaseUser user = getCurrentUser();
        if (nickName == null) {
            nickName = user.getDisplayName();
        }

        userInfo = new PlayerInfo(user.L(), nickName, null);
        userInfo.label = label;

        return userInfo;
    }

    public void notifyLoginResult(boolean result) {
        // The field is read once, so the null check and the call use the same listener.
        LoginListener listener = this.listener;
        if (listener != null) {
            if (result)
                listener.onLoginSucceeded();
            else
                listener.onLoginFailed();
        }
    }
}

/*
 * Pairs two players through a shared database list of challenges at dbRef, in stages that hand off
 * through the outer fields. find stores our challenge and runs Matcher against the list, possibly
 * over several passes: it removes the first challenge that compareChallenges accepts and then
 * joins that game as guest. If none fits, ChallengePublisher adds our challenge and a new game
 * node and waits as host, watching both the node and the published entry. OpenedListener then
 * watches the game's opened flag until the match ends, while CancelRequest withdraws a challenge
 * that is still waiting.
 */
package games.matchmaking;

import android.util.Log;

import app.util.StringUtils;

import elmelio.games.services.firebase.Challenge;
import elmelio.games.services.firebase.GamePlayer;

public class MatchMaker {

    public interface MatchListener {
    }

    /**
     * Search handler: the first method may run more than once and decides the match, and the
     * second runs at the end and acts on whatever match was left.
     */
    public class Matcher implements g.b.c.k.q {

        public final MatchListener listener;
        public Challenge match = null;

        public Matcher(MatchListener listener) {
            this.listener = listener;
        }

        @Override
        public g.b.c.k.r a(g.b.c.k.l mutableData) {
            // A retried pass forgets what an earlier pass found
            match = null;
            // Iterate through every challenge
            for (g.b.c.k.l data : mutableData.a()) {

                Challenge challenge = g.b.c.k.w.z0.p.a.a(data.b().getValue(), Challenge.class);
                // compareChallenges ranks each stored challenge against ours, and a result of zero
                // or more accepts it. Writing null at that child removes the taken challenge, as
                // CancelRequest does for our own.
                if (callback.compareChallenges(challenge, MatchMaker.this.challenge) >= 0) {
                    match = challenge;
                    data.a(null);
                    // The search stops at the first accepted challenge, so list order decides
                    // between several that qualify.
                    return new g.b.c.k.r(true, mutableData.b(), null);
                }
            }

            Log.d("MatchMaker.Matcher", "Didn't find any matching challenge");
            return new g.b.c.k.r(true, mutableData.b(), null);
        }

        @Override
        public void a(g.b.c.k.b error, boolean committed, g.b.c.k.a snapshot) {
            // As guest, the opponent and the game path come from the taken challenge;
            // startMatch(false) then writes both players and the opened flag.
            if (match != null) {
                opponentId = match.pid;
                opponentName = match.pn;
                gamesPath = "/games/" + match.ref;
                Log.d("MatchMaker.Matcher", "Found match, onComplete");
                startMatch(false);
            }
            else if (listener != null) {
                // Didn't find any match, so publish challenge and wait for acceptance by remote player
                matcher = null;
                // The publisher reuses the stored challenge and runs against the same list as
                // Matcher did. With a null listener this branch is skipped, so a failed search
                // ends with nothing published.
                publisher = new ChallengePublisher(challenge);
                dbRef.a((g.b.c.k.q) publisher);
            }
        }
    }

    /**
     * Publishes our challenge and hosts its game, then watches the published entry, because a
     * guest taking the challenge removes that entry.
     */
    public class ChallengePublisher implements g.b.c.k.q, g.b.c.k.s {
        public final Challenge challenge;
        public g.b.c.k.f_2 challengeRef;
        public g.b.c.k.f_2 gamesRef;

        public ChallengePublisher(Challenge challenge) {
            this.challenge = challenge;
        }

        @Override
        public g.b.c.k.r a(g.b.c.k.l data) {
            // A retried pass finds the challenge already published
            if (challenge.ref != null)
                return new g.b.c.k.r(true, data.b(), null);

            // Create the games' path
            gamesRef = g.b.c.k.i_2.c().b().a("/games").c();
            // The new game node's key is stored in the challenge as ref; a guest's Matcher reads
            // it to build the same gamesPath.
            challenge.ref = gamesRef.b();
            gamesPath = "/games/" + challenge.ref;

            // The player listener is attached to the game node before the challenge is written to
            // the list.
            gameState = new PlayerGameListener();
            ((PlayerGameListener) gameState).opponentPid = this.challenge.pid;
            gameState.attach(gamesRef);
            // dbRef.c() gives a new child of the list to hold our challenge, and this publisher
            // then listens to that child.
            challengeRef = dbRef.c();
            challengeRef.a(challenge);
            challengeRef.a((g.b.c.k.s) this);
            return new g.b.c.k.r(true, data.b(), null);
        }

        @Override
        public void a(g.b.c.k.b error, boolean committed, g.b.c.k.a snapshot) {
            Log.d("MatchMaker", "Published player challenge");
        }

        @Override
        public void a(g.b.c.k.a snapshot) {
            // A null value means our entry is gone. CancelRequest removes this listener before
            // deleting the entry, so only a guest taking the challenge reaches this branch and
            // starts us as host.
            if (snapshot.b() == null) {
                challengeRef.b(this);
                challengeRef = null;
                gamesRef = null;
                publisher = null;
                startMatch(true);
            }
        }

        @Override
        public void a(g.b.c.k.b error) {
            Log.d("MatchMaker", "Cancelled: " + error.b);
        }
    }

    /**
     * Withdraws our waiting challenge: it stops game and entry listening, deletes the matching
     * list entry, and afterwards removes the game node the publisher created.
     */
    public class CancelRequest implements g.b.c.k.q {
        public final ChallengePublisher publisher;

        public CancelRequest(ChallengePublisher publisher) {
            Log.d("MatchMaker.Cancel", "Opened cancel request");
            this.publisher = publisher;
        }

        @Override
        public g.b.c.k.r a(g.b.c.k.l mutableData) {
            if (gameState != null) {
                gameState.detach();
            }
            publisher.challengeRef.b(publisher);
            // Cancel our challenge
            String ref = publisher.challengeRef.b();

            for (g.b.c.k.l challenge : mutableData.a()) {
                String cref = challenge.b_3.c() != null ? challenge.b_3.c().c : null;
                // Only the entry whose key text equals ours is removed; other players' challenges
                // stay in the list.
                if (cref.contentEquals(ref))
                    challenge.a(null);
            }
            return new g.b.c.k.r(true, mutableData.b(), null);
        }

        @Override
        public void a(g.b.c.k.b error, boolean committed, g.b.c.k.a snapshot) {
            publisher.challengeRef = null;
            if (publisher.gamesRef != null) {
                // Writing null to gamesRef clears the game node that was made for the withdrawn
                // challenge.
                publisher.gamesRef.a((Object)null);
            }
        }
    }

    /**
     * Host-side watcher of the game node: player children announce joiners, and a Boolean child,
     * the opened flag the guest writes, means the game has started.
     */
    public class PlayerGameListener extends GameStateListener {
        public String opponentPid;

        @Override
        public void a(g.b.c.k.a snapshot, String previousChildName) {
            Object valueObj = snapshot.b();
            if (valueObj instanceof Boolean) {
                // Game has started, stop listening to player changes
                detach();
                g.b.c.k.f_2 dbRef = g.b.c.k.i_2.c().b();
                openedListener = new OpenedListener();
                // From here on only the opened flag is watched, through openedListener, which
                // isBusy checks.
                openedListener.attach(dbRef.a(gamesPath + "/opened"));
            }
            else {
                GamePlayer player = g.b.c.k.w.z0.p.a.a(snapshot.a_4.c.getValue(), GamePlayer.class);

                // A player entry with an empty pid ends the match.
                if (StringUtils.isEmpty(player.pid)) {
                    detach();
                    callback.onMatchEnded();
                    return;
                }

                callback.onPlayerJoined(player.pid, player.name, snapshot.a());
            }
        }

        @Override
        public void b(g.b.c.k.a snapshot, String previousChildName) {

        }

        @Override
        public void a(g.b.c.k.a snapshot) {
            // This callback also stops listening and ends the match.
            detach();
            callback.onMatchEnded();
        }
    }

    /**
     * Watches one opened flag; attach ignores a null reference, and because detach clears dbRef, a
     * second detach does nothing.
     */
    public class OpenedListener implements g.b.c.k.s {

        public g.b.c.k.f_2 dbRef = null;

        public void attach(g.b.c.k.f_2 dbRef) {
            if (dbRef != null) {
                this.dbRef = dbRef;
                this.dbRef.a(this);
            }
        }

        public void detach() {
            if (dbRef != null) {
                dbRef.b(this);
                dbRef = null;
            }
        }

        @Override
        public void a(g.b.c.k.a data) {

            // The "opened" flag was removed, so the match is over
            if (data.b() == null) {
                detach();
                callback.onMatchEnded();
            }
        }

        @Override
        public void a(g.b.c.k.b error) {

        }
    }

    public MatchMaker(g.b.c.k.f_2 dbRef, MatchCallback callback) {
        this.dbRef = dbRef;
        this.callback = callback;
    }

    /**
     * Starts the search: the Matcher looks for a fitting challenge and, when none fits, our own
     * challenge is published for the listener.
     */
    public void find(Challenge challenge, MatchListener listener) {
        this.challenge = challenge;
        matcher = new Matcher(listener);
        dbRef.a((g.b.c.k.q) matcher);
    }

    /** True while our challenge waits for a taker or a game node is open. */
    public boolean isBusy() {
        // && binds tighter than ||: the maker is busy when a challenge waits with no cancel in
        // progress, or when an opened listener is still attached.
        return publisher != null && cancelRequest == null || openedListener != null && openedListener.dbRef != null;
    }

    public void openCancelRequest() {
        // Allows only one cancel request per publisher; once it exists, isBusy no longer counts
        // the waiting challenge.
        if (publisher != null && cancelRequest == null) {
            cancelRequest = new CancelRequest(publisher);
            dbRef.a(cancelRequest);
        }
    }

    /**
     * Records the role and tells the callback. The host does nothing more because its game node
     * and player listener already exist. The guest writes the challenge owner under /o, itself
     * under /a and the opened flag last, reporting each player to the callback.
     */
    public void startMatch(boolean host) {
        this.host = host;
        callback.onHostChanged(this);
        if (host) {
            // Game path is created in publisher
            // Player listening is in place
        }
        else {
            String opp = this.opponentId;
            String oppName = this.opponentName;
            String pid = this.challenge.pid;
            String playerName = this.challenge.pn;
            if (this.gamesPath != null) {
                GamePlayer opponent = new GamePlayer(opp, oppName);
                g.b.c.k.f_2 dbRoot = g.b.c.k.i_2.c().b();
                g.b.c.k.f_2 opponentRef = dbRoot.a(this.gamesPath + "/o");
                opponentRef.a(opponent);

                this.callback.onPlayerJoined(opp, oppName, opponentRef.b());

                if (this.gamesPath != null) {
                    GamePlayer player = new GamePlayer(pid, playerName);
                    g.b.c.k.f_2 playerRef = dbRoot.a(this.gamesPath + "/a");
                    playerRef.a(player);

                    callback.onPlayerJoined(pid, playerName, playerRef.b());

                    if (this.gamesPath != null) {
                        g.b.c.k.f_2 openedRef = dbRoot.a(this.gamesPath + "/opened");
                        // The host's player listener sees this true as a Boolean child and takes
                        // it as the game start; both sides then watch the flag for removal.
                        openedRef.a(true);
                        openedListener = new OpenedListener();
                        openedListener.attach(openedRef);
                    }
                }
            }
        }
    }

    /**
     * Our own challenge from find; both Matcher and the publisher read it.
     */
    public Challenge challenge;

    public g.b.c.k.f_2 dbRef;
    /**
     * The /games/<key> path of the current game, set by the guest's Matcher or by the publisher.
     */
    public String gamesPath;

    public GameStateListener gameState;

    public MatchCallback callback;

    public String opponentId;
    public String opponentName;
    public boolean host;

    /**
     * A non-null publisher marks a waiting challenge and a non-null cancelRequest marks a
     * withdrawal in progress; isBusy reads both.
     */
    public Matcher matcher;
    public ChallengePublisher publisher;
    public CancelRequest cancelRequest;
    public OpenedListener openedListener;

    public interface MatchCallback {
        void onHostChanged(MatchMaker matchMaker);
        void sendPayload(String remotePlayerPid, byte[] payload);
        void onMatchEnded();
        void onPlayerJoined(String pid, String name, String gameRef);
        /**
         * A result of zero or more lets Matcher take challenge0 as a match for our challenge1.
         */
        int compareChallenges(Challenge challenge0, Challenge challenge1);
    }
}

package app.checkers.online.service;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import app.chess.core.PieceColor;
import app.common.DisplayUtils;
import app.game.base.SavedGamesStore;
import app.game.base.dialogs.ConfirmDialog;
import app.game.base.ui.ProgressHelper;
import app.gothic.GothicGameController;
import app.online.chat.BaseMatchActivity;
import app.online.chat.ChatMessage;
import app.online.chat.GameMove;
import app.online.chat.GameScreen;
import app.online.chat.MessageType;
import app.online.chat.PersonalInfoDialog;
import app.online.chat.PlayerInfo;
import app.online.chat.TurnTimer;
import app.online.model.PlayerStats;
import elmelio.checkers.gothic.R;
import elmelio.ui.games.SavedGameInfo;
import elmelio.games.services.firebase.Challenge;
import games.matchmaking.GameStateListener;
import games.matchmaking.LoginManager;
import games.matchmaking.MatchMaker;
import gamekit.checkers.online.screens.BoardGameActivity;

/**
 * An online match on the realtime database: after sign-in it looks for an opponent in the public
 * room or a private one, then carries the messages of BaseMatchActivity between the two players
 * through the game's node ("/games/<ref>/m/<recipient pid>"), and handles what arrives.
 */
public abstract class OnlineGameBase extends BaseMatchActivity
		implements MatchMaker.MatchCallback, MatchMaker.MatchListener, LoginManager.LoginListener {

	/** The match's text log (messages that could not be handled). */
	public static class MatchLog {
		public final List<String> lines = new ArrayList<String>();

		public void log(String line) {
			lines.add(line);
		}

		public void clear() {
			lines.clear();
		}
	}

	/** The room of the current match; its id is the opponent's player id. */
	public static class RoomInfo {
		public final String id;

		public RoomInfo(String id) {
			this.id = id;
		}
	}

	public final String gameKey;
	public final OnlineConfig services;
	public final Context context;
	public final MatchLog logger = new MatchLog();
	public MatchMaker lobby;
	public PlayerInfo opponent;
	public RoomInfo roomInfo;
	public boolean timerDisabled;
	public String gamesPath;
	public GameStateListener inbox;

	public OnlineGameBase(OnlineConfig config, SavedGamesStore storage, int turnTime, String gameKey) {
		this.services = config;
		this.gameKey = gameKey;
		activity = (BoardGameActivity) config;
		context = activity;
		settings = storage;
		timer = new TurnTimer(activity, this, turnTime);
		lobby = new MatchMaker(roomRef(null), this);
		if (activity.loginManager != null)
			activity.loginManager.listener = this;
	}

	public abstract void checkAchievements();

	public abstract void submitLeaderboards();

	/** Challenges wait under "/rooms/<game key>/public", or "/private-<room id>" for a private room. */
	public g.b.c.k.f_2 roomRef(String roomId) {
		String room = roomId == null || roomId.length() == 0 ? "public" : "private-" + roomId;
		return g.b.c.k.i_2.c().b().a("/rooms/" + gameKey + "/" + room);
	}

	/** Publishes this player's challenge in the room, or takes a fitting one already there. */
	public void matchOpponent(String roomId, boolean rematch) {
		PlayerInfo me = getPlayerInfo();
		if (me == null)
			return;
		lobby.openCancelRequest();
		lobby = new MatchMaker(roomRef(roomId), this);
		Challenge challenge = new Challenge(me.userId, me.name);
		challenge.el = (int) settings.getOnlineInfo().rating;
		ProgressHelper.show(activity);
		// The back key on the spinner gives up the search.
		ProgressHelper.dialog.setCancelable(true);
		ProgressHelper.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				onMatchAborted();
			}
		});
		lobby.find(challenge, this);
	}

	@Override
	public PlayerInfo getPlayerInfo() {
		return activity.loginManager == null ? null : activity.loginManager.userInfo;
	}

	@Override
	public boolean isConnected() {
		return opponent != null;
	}

	@Override
	public void onLoginSucceeded() {
		settings.setOnlineMode(true);
		activity.refreshLoginState();
		matchOpponent(null, false);
	}

	@Override
	public void onLoginFailed() {
		onMatchAborted();
	}

	@Override
	public void onMatchAborted() {
		ProgressHelper.hide();
		lobby.openCancelRequest();
		activity.refreshLoginState();
	}

	/**
	 * The game node closed (the opponent left, resigned or was disconnected): a running game is
	 * won, and the match is over.
	 */
	@Override
	public void onMatchEnded() {
		if (opponent == null)
			return;
		if (((GameScreen) game).isInState(5)) {
			((GothicGameController) game).endGame();
			recordResult(false, true, 0, 1, 0);
		}
		opponent = null;
		roomInfo = null;
		session.reset();
		if (inbox != null)
			inbox.detach();
		resetBoard();
		ProgressHelper.hide();
		activity.refreshButtons();
	}

	@Override
	public void onHostChanged(MatchMaker matchMaker) {
		isHost = matchMaker.host;
		gamesPath = matchMaker.gamesPath;
		timerDisabled = false;
		inbox = new GameStateListener() {
			@Override
			public void a(g.b.c.k.a snapshot, String previousChildName) {
				onDataReceived(Base64.decode((String) snapshot.b(), Base64.NO_WRAP));
			}
		};
		inbox.attach(g.b.c.k.i_2.c().b().a(gamesPath + "/m/" + getPlayerInfo().userId));
	}

	@Override
	public void onPlayerJoined(String pid, String name, String gameRef) {
		if (pid == null || pid.equals(getPlayerInfo().userId))
			return;
		opponent = new PlayerInfo(pid, name, null);
		roomInfo = new RoomInfo(pid);
		ProgressHelper.hide();
		if (!eliminateBlacklisted() && lobby.host)
			startGame();
		activity.refreshButtons();
	}

	@Override
	public void sendPayload(String remotePlayerPid, byte[] payload) {
		if (gamesPath != null)
			g.b.c.k.i_2.c().b().a(gamesPath + "/m/" + remotePlayerPid).c().a((Object) Base64.encodeToString(payload, Base64.NO_WRAP));
	}

	@Override
	public void sendData(byte[] data) {
		if (opponent != null)
			sendPayload(opponent.userId, data);
	}

	@Override
	public void broadcastData(byte[] data) {
		sendData(data);
	}

	@Override
	public void startGame() {
		super.startGame();
		if (isConnected() && !timerDisabled)
			timer.start();
	}

	/** Each online game gets the entry that recordResult files in the results history. */
	@Override
	public void startWithColor(PieceColor color) {
		super.startWithColor(color);
		savedGameInfo = new SavedGameInfo();
		savedGameInfo.PlayerELO = 1287;
	}

	/** Sends the stats, then this player's avatar in chunks when one is shown. */
	@Override
	public void sendStats(boolean reset) {
		super.sendStats(reset);
		if (settings.hasCustomAvatar())
			sendAvatar(DisplayUtils.compress(settings.getCustomAvatar(), 80));
	}

	/** Chunk messages: type code, chunk index (127 marks the last one), then the bytes. */
	public void sendAvatar(byte[] image) {
		int size = image.length / 100 + 1;
		for (int i = 0, index = 0; i < image.length; i += size, index++) {
			int n = Math.min(size, image.length - i);
			byte[] data = new byte[n + 2];
			data[0] = (byte) MessageType.Avatar.code();
			data[1] = (byte) (i + n >= image.length ? 127 : index);
			System.arraycopy(image, i, data, 2, n);
			broadcastData(data);
		}
	}

	public void postMove(String move) {
		sendMove(move);
	}

	public void sendChatMessage(String text) {
		if (ChatMessage.isNotBlank(text))
			sendChat(text);
	}

	/** Asks the opponent to turn the turn timer off (TurnOffTimerAction). */
	public void proposeTimerOff() {
		sendMessage(new GameMove(MessageType.TurnOffTimer, ""));
	}

	@Override
	public void acceptTimerOff() {
		timerDisabled = true;
		super.acceptTimerOff();
	}

	/** Leaves the match: a pending search is cancelled and the game node is closed for both. */
	public void closeSession() {
		lobby.openCancelRequest();
		abandonMatch(false);
	}

	@Override
	public void abandonMatch(boolean resign) {
		super.abandonMatch(resign);
		if (gamesPath != null && isConnected())
			g.b.c.k.i_2.c().b().a(gamesPath).a((Object) null);
	}

	@Override
	public void onGameEnded() {
		checkAchievements();
		submitLeaderboards();
	}

	public void showOpponentInfo() {
		PersonalInfoDialog.showOpponentInfo(this, settings, playerStats != null ? playerStats : new PlayerStats(), opponent);
	}

	public void showLeaderboard() {
		requireGooglePlaySignIn();
	}

	/** Acts on a message from the opponent as BaseMatchActivity's handlers expect. */
	public void onDataReceived(byte[] data) {
		if (data.length == 0 || session.appendChunk(data))
			return;
		GameMove move = GameMove.parse(data);
		if (move.type == null)
			return;
		switch (move.type) {
			case StartType:
				rematchProposed = startRequested = false;
				startWithColor(PieceColor.valueOf(move.payload).opposite());
				sendStats(false);
				break;
			case StartTimeout:
				if (!timerDisabled)
					timer.start();
				break;
			case Stats:
				playerStats = PlayerStats.parse(move.payload);
				refreshMatch();
				break;
			case Move:
				onMoveReceived(move);
				break;
			case Chat:
				chatLog.add(opponent.name, move.payload);
				break;
			case ProposeDraw:
				showDrawOffer();
				break;
			case AcceptDraw:
				if (drawProposed) {
					if (((GameScreen) game).isInState(5))
						recordResult(true, false, 0, 0, 0);
					resetBoard();
				}
				break;
			case ProposeRematch:
				startRequested = true;
				if (rematchProposed && lobby.host)
					startGame();
				break;
			case TurnOffTimer:
				ConfirmDialog.show(activity, R.string.term_menu_turn_off_timer, R.string.term_message_approve_turn_off_timer,
						R.string.term_button_yes, R.string.term_button_cancel, new android.view.View.OnClickListener() {
							@Override
							public void onClick(android.view.View v) {
								acceptTimerOff();
							}
						}, null);
				break;
			case AcceptTurnOffTimer:
				timerDisabled = true;
				timer.stop();
				break;
			case Surrender:
				if (((GameScreen) game).isInState(5)) {
					((GothicGameController) game).endGame();
					recordResult(false, true, 0, 1, 0);
				}
				resetBoard();
				break;
			default:
				break;
		}
	}
}

/*
 * Base for an online two-player match screen: it negotiates the match with the peer, starts and
 * ends games, and records results. Each outgoing action encodes a MessageType code, sometimes
 * followed by text, as bytes. The host sends them with broadcastData and the other side with
 * sendData. The flags drawProposed, drawReceived, rematchProposed and startRequested track what
 * has been offered, and resetState clears them after each game. The game field is cast to
 * GameScreen for board state and to GothicGameController to start and end play. recordResult
 * updates either the online rating and history or the offline per-level rating tables.
 */
package app.online.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegateImpl;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.game.AlertDialog;
import app.game.base.BoardObserver;
import app.game.base.SavedGamesStore;
import app.game.base.SelectionListener;
import app.game.base.dialogs.ConfirmDialog;
import app.game.base.ui.MessageHelper;
import app.game.base.ui.ProgressHelper;
import app.gothic.GothicGameController;
import app.chess.core.PieceColor;
import app.chess.engine.Player2;
import app.checkers.online.service.OnlineGameBase;
import app.common.DisplayUtils;
import app.menu.DismissClickListener;
import app.menu.MenuDialog;
import app.menu.OnItemConfirmListener;
import app.online.chat.input.InputDialog;
import app.online.chat.input.RoomIdFilter;
import games.matchmaking.LoginManager;
import app.online.model.ColorRotation;
import app.online.model.PlayerStats;
import app.online.model.RatingTable;
import app.online.model.StatsHistory;
import app.util.AdTimer;
import app.util.GameCallback;
import app.util.GameClock;
import app.util.ScoreRecord;

import elmelio.ui.games.SavedGameInfo;
import gamekit.ui.board.GameStartDialog;

@SuppressWarnings("deprecation")
public abstract class BaseMatchActivity extends GameActivity implements GameListener {
	/**
	 * Used through casts to GameScreen and GothicGameController, so it must implement both before
	 * any match method runs.
	 */
	public BoardObserver game = null;
	/**
	 * Static, so shared by all instances: true makes every sender here broadcast, false makes it
	 * send only to the peer.
	 */
	public static boolean isHost;
	/** Whether this game offers online play (set by the game's settings). */
	public static boolean onlineGamesEnabled;

	/**
	 * Cleared by abandonMatch.
	 */
	public SessionStats session = new SessionStats();
	/**
	 * When non-null, recordResult takes its rating as the opponent rating and treats the game as
	 * online; refreshMatch passes it on to update the players.
	 */
	public PlayerStats playerStats = null;
	public boolean waitingForOpponent = false;
	/**
	 * drawProposed and drawReceived exclude each other: proposeDraw clears drawReceived and
	 * showDrawOffer clears drawProposed.
	 */
	public boolean drawProposed = false;
	public boolean drawReceived = false;
	public boolean rematchProposed = false;
	public boolean resignPending = false;
	/**
	 * When set, proposeRematch starts a new game at once instead of sending an offer.
	 */
	public boolean startRequested = false;

	public ChatLog chatLog = new ChatLog();
	public TurnTimer timer = null;
	public AdTimer adHelper = null;
	
	public GameClock clock = null;
	/**
	 * Every access shown here synchronizes on the list itself.
	 */
	public List<byte[]> pendingMessages = new ArrayList<byte[]>();
	/**
	 * Static counter, so it keeps counting across instances; only refreshMatch raises it.
	 */
	public static int refreshCount;
	/**
	 * Consumed by recordResult, which adds it to the history and then nulls it, so each game's
	 * record is stored at most once.
	 */
	public SavedGameInfo savedGameInfo = null;

	public void onSessionStart() {
	}

	/**
	 * Stops the turn timer if there is one and clears the waiting flag, the opponent stats and
	 * every negotiation flag; match scores are left alone.
	 */
	public void resetState() {		
		TurnTimer timer = this.timer;
		if (timer != null)
			timer.stop();
		settings.setWaiting(false);
		playerStats = null;
		drawProposed = false;
		waitingForOpponent = false;
		rematchProposed = false;
		drawReceived = false;
		resignPending = false;
		startRequested = false;
	}

	public void proposeDraw() {
		// A second proposal is ignored until resetState clears the flag.
		if (drawProposed)
			return;

		ConfirmDialog
				.show(activity,
						R.string.term_menu_propose_draw,
						R.string.term_message_are_you_sure,
						R.string.term_button_yes,
						R.string.term_button_cancel,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Accepting our own proposal replaces any offer the opponent made.
								if (drawReceived) {
									drawReceived = false;
								}

								drawProposed = true;
								MessageType msgType = MessageType.ProposeDraw;
								// The message is just the type code as text, with no payload.
								byte[] data = ("" + msgType.code()).getBytes();
								if (isHost) {
									broadcastData(data);
								} else {
									sendData(data);
								}
							}
						}, null);
	}

	@Override
	public void proposeRematch() {
		// Order matters: a repeated proposal is dropped first, then a pending start request starts
		// the game even before the connection check.
		if (rematchProposed)
			return;
		if (startRequested) {
			startGame();
			return;
		}

		if (!isConnected())
			return;

		rematchProposed = true;

		MessageType msgType = MessageType.ProposeRematch;
		byte[] data = ("" + msgType.code()).getBytes();
		if (isHost) {
			broadcastData(data);
		} else {
			sendData(data);
		}
	}

	/**
	 * Always goes out through broadcastData, whichever side this is; the payload is the Stats code
	 * followed by the text of the local online info.
	 */
	public void sendStats(boolean reset) {
		MessageType msgType = MessageType.Stats;
		String stats = settings.getOnlineInfo().toString();
		broadcastData((msgType.code() + stats).getBytes());
	}

	public void acceptDraw() {
		// A draw is counted only while the game is in state 5; the board is reset and the peer
		// told either way.
		if (((GameScreen) game).isInState(5)) {
			recordResult(true, false, 0, 0, 0);
		}
		resetBoard();

		MessageType msgType = MessageType.AcceptDraw;
		byte[] data = ("" + msgType.code()).getBytes();
		if (isHost) {
			broadcastData(data);
		} else {
			sendData(data);
		}
	}

	/**
	 * Picks the next color, starts locally, drops queued incoming messages, then sends three
	 * messages in order: StartType with "WHITE" or "BLACK", StartTimeout, and the stats.
	 */
	public void startGame() {

		if (!isConnected())
			return;

		PieceColor nextPlayer = nextColor();
		startWithColor(nextPlayer);
		clearMessages();

		// Anything other than WHITE is sent as "BLACK".
		String colorName = nextPlayer == PieceColor.WHITE ? "WHITE" : "BLACK";
		MessageType msgType = MessageType.StartType;
		byte[] data = (msgType.code() + colorName).getBytes();
		if (isHost) {
			broadcastData(data);
		} else {
			sendData(data);
		}

		msgType = MessageType.StartTimeout;
		data = ("" + msgType.code()).getBytes();
		if (isHost) {
			broadcastData(data);
		} else {
			sendData(data);
		}

		sendStats(false);
	}

	/**
	 * Failures from hiding the progress bar or starting the game are printed and not passed to the
	 * caller.
	 */
	public void startWithColor(PieceColor color) {
		try {
			ProgressHelper.hide();

			settings.setMyCheckersWhite(color == PieceColor.WHITE);
			settings.setGameActive(true);
			((GothicGameController) game).startGame(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void onGameStarted() {

	}

	public void onGameEnded() {

	}

	/**
	 * Stops the local timer before telling the peer, so both sides end up without a turn timer.
	 */
	public void acceptTimerOff() {
		timer.stop();

		MessageType msgType = MessageType.AcceptTurnOffTimer;
		byte[] data = ("" + msgType.code()).getBytes();
		if (isHost) {
			broadcastData(data);
		} else {
			sendData(data);
		}
	}

	/**
	 * When connected, clears the log, records a resignation loss with -2 coins only if resign is
	 * set and the game is in state 5, then resets the board, dialog, session and status. When not
	 * connected, it only hides the progress indicator.
	 */
	public void abandonMatch(boolean resign) {
		if (isConnected()) {
			((OnlineGameBase) this).logger.clear();
			if (resign && ((GameScreen) game).isInState(5)) {
				((GothicGameController) game).endGame();
				recordResult(false, false, 0, -2, 0);
			}
			resetBoard();
			dialog = null;
			session.reset();
			settings.setStatusText("");
			settings.notifyChanged();
		} else {
			ProgressHelper.hide();
		}
	}

	public abstract void onMatchAborted();

	public abstract void onMatchEnded();

	public abstract void closeSession();

	/** Points won in this match's games, by this player and by the opponent. */
	public float playerScore, opponentScore;

	public Player2 getPlayer() {
		return ((GameScreen) game).player;
	}

	public Player2 getOpponent() {
		return ((GameScreen) game).opponent;
	}

	/**
	 * Compares by reference, so any player other than getPlayer(), null included, adds to the
	 * opponent's score.
	 */
	public void addScore(Player2 player, float points) {
		if (player == getPlayer())
			playerScore += points;
		else
			opponentScore += points;
	}

	/**
	 * Acts only when the ignore-blacklist preference is on and a connected opponent's user id is
	 * blacklisted. It then abandons without resigning, shows a toast, calls onMatchEnded and
	 * returns true; otherwise it returns false.
	 */
	public boolean eliminateBlacklisted() {
		if (settings.prefs.getBoolean("ignorePlayersFromBlackList", false)) {
			OnlineGameBase online = (OnlineGameBase) this;
			if (online.opponent != null && isConnected()
					&& settings.isInBlackList(online.opponent.userId)) {
				ProgressHelper.hide();

				abandonMatch(false);

				Toast.makeText(activity,
						"The player was eliminated by BLACK list.",
						Toast.LENGTH_SHORT).show();

				onMatchEnded();

				return true;
			}
		}
		return false;
	}

	/**
	 * Turns off autologin before abandoning with resign set, so a game in progress is recorded as
	 * lost, then signs out if signed in.
	 */
	public void restartMatch() {
		settings.setAutologin(false);
		activity.refreshLoginState();
		abandonMatch(true);
		if (activity.isSignedIn())
			activity.signOut();
	}

	/**
	 * Alternates the starting color; the first one is picked at random.
	 */
	public PieceColor nextColor() {
		// ColorRotation.lastColor is static, so the rotation carries over between games. Example:
		// with no last color and a random WHITE, the color is flipped and BLACK is returned; the
		// next call returns WHITE.
		if (ColorRotation.lastColor == null) {
			Random random = new Random();
			boolean isWhite = random.nextBoolean();

			ColorRotation.lastColor = isWhite ? PieceColor.WHITE : PieceColor.BLACK;
		}
		ColorRotation.lastColor = ColorRotation.lastColor.opposite();
		return ColorRotation.lastColor;
	}

	public void clearMessages() {
		synchronized (pendingMessages) {
			pendingMessages.clear();
		}
	}

	/**
	 * Puts the board back to state 0 and redraws it before clearing the match flags.
	 */
	public void resetBoard() {
		((GameScreen) game).setState(0);
		((GameScreen) game).refreshBoard();
		resetState();
	}

	public void showPrivateRoomMenu() {
		final MenuDialog menu = new MenuDialog(activity);

		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String helpText = settings
						.getString(R.string.term_private_room_help);
				Spanned help = Html.fromHtml(helpText);
				MessageHelper.show(activity, null, help);
			}
		};
		ImageButton helpButton = (ImageButton) menu
				.findViewById(R.id.btnMenuHelp);
		helpButton.setOnClickListener(onClickListener);
		helpButton.setVisibility(View.VISIBLE);

		((TextView) menu.findViewById(R.id.title))
				.setText(R.string.term_button_private_room);
		menu.setDescription(settings.getPrivateRoom());

		menu.addButton(R.string.term_menu_new_private_room);
		menu.addButton(R.string.term_button_online_invite_friend);
		menu.addButton(R.string.term_menu_enter_private_room);
		menu.addButton(R.string.term_button_online_match_opponent);
		menu.confirmListener = new OnItemConfirmListener() {
			@Override
			public boolean onItemConfirm(int position, int key) {
				// Returns false for the new-room, enter-room and invite keys and true for the
				// rest.
				if (key == R.string.term_menu_new_private_room) {
					settings
							.generatePrivateRoom();
					menu.setDescription(settings.getPrivateRoom());
					Toast.makeText(activity,
							R.string.term_message_private_room_created,
							Toast.LENGTH_LONG).show();
					return false;
				} else if (key == R.string.term_menu_enter_private_room) {
					PrivateRoomKeyHandler addPrivateRoomId = new PrivateRoomKeyHandler(
							BaseMatchActivity.this, menu);
					InputDialog inputDialog = new InputDialog(activity);
					((TextView) inputDialog
							.findViewById(R.id.header))
							.setText(R.string.term_message_enter_private_room_id);
					inputDialog.setButton(R.id.dialogButtonA,
							R.string.term_button_cancel, null);
					inputDialog.setButton(R.id.dialogButtonB,
							R.string.term_button_add, addPrivateRoomId);
					EditText messageBox = (EditText) inputDialog
							.findViewById(R.id.message);
					InputFilter[] filters = new InputFilter[2];
					filters[0] = new RoomIdFilter();
					// Room ids are limited by RoomIdFilter and to at most 12 characters.
					filters[1] = new InputFilter.LengthFilter(12);
					messageBox.setFilters(filters);
					inputDialog.show();

					return false;
				} else if (key == R.string.term_button_online_invite_friend) {
					inviteFriend();

					return false;
				} else if (key == R.string.term_button_online_match_opponent) {
					OnlineGameBase online = (OnlineGameBase) BaseMatchActivity.this;
					String roomId = settings.getPrivateRoom();
					// Hyphens are removed before matching, e.g. "AB-CD" becomes "ABCD"; a null
					// room id is passed through as null.
					online.matchOpponent(roomId != null ? roomId.replaceAll("-", "") : roomId, false);
				}
				return true;
			}
		};

		((Button) menu.findViewById(R.id.dialogButtonCancel))
				.setOnClickListener(new DismissClickListener(menu));
		menu.show();
	}

	public void requireGooglePlaySignIn() {
		// Only for the GoogleGames login state: the Intent from the success result is launched
		// with request code 10000. Any other state shows a dialog asking the user to sign in with
		// that service.
		if (activity.getLoginState() == LoginManager.LoginState.GoogleGames) {
			g.b.b.c.i.b.b(activity, AppCompatDelegateImpl.i_2.a(activity))
					.a(0, new g.b.b.c.i.f0())
					.a(new g.b.b.c.m.g_2() {
						@Override
						public void onSuccess(Object result) {
							Intent intent = (Intent) result;
							activity.startActivityForResult(intent,
									10000);
						}
					});
		} else {
			String errorMessage = settings
					.getString(R.string.term_message_signin_with_play_games);
			String errorHeader = settings.getString(R.string.term_notification_header);
			String okLabel = settings.getString(R.string.term_button_ok);
			AlertDialog.showMessage(activity, errorHeader, errorMessage, okLabel);
		}
	}

	/**
	 * Skips the player update while no opponent stats are known, but still counts the refresh.
	 */
	public void refreshMatch() {
		PlayerStats stats = playerStats;
		if (stats != null)
			SnapshotHelper.updatePlayers(this, settings, stats,
					((OnlineGameBase) this).opponent);
		++refreshCount;
	}

	/**
	 * Handles a turn timeout. If it is our turn in state 5, the opponent gains a point and a loss
	 * with -2 coins is recorded. If it is the opponent's turn in state 5, it returns 4000 at once
	 * unless recheck is set; otherwise we gain a point and a win with 1 coin is recorded. Any path
	 * that does not return early resets the board, shows the game-over dialog and returns 0.
	 */
	public int checkGameOver(boolean recheck) {
		int reason = R.string.term_message_timeout;

		if (((GameScreen) game).isMyTurn()) {
			if (((GameScreen) game).isInState(5)) {
				((GothicGameController) game).host.addScore(
						((GothicGameController) game).host.getOpponent(), 1.0F);

				((GothicGameController) game).endGame();

				recordResult(false, false, 0, -2, 0);

				reason = R.string.term_message_timeout_you_lost;
			}
		} else if (((GameScreen) game).isInState(5)) {
			if (!recheck)
				return 4000;

			((GothicGameController) game).host.addScore(
					((GothicGameController) game).host.getPlayer(), 1.0F);

			((GothicGameController) game).endGame();

			recordResult(false, true, 0, 1, 0);
			reason = R.string.term_message_timeout_you_won;
		}

		resetBoard();
		AlertDialog.showMessageRes(
				activity,
				R.string.term_message_header_game_over,
				reason, R.string.term_button_ok);

		return 0;
	}

	public void onAvatarPicked(int requestCode, int resultCode, Intent data) {
		// Data must not be null here.
		if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
			Bundle extras = data.getExtras();
			Uri photoUri = data.getData();
			if (extras != null) {
				// get the cropped bitmap from extras
				Bitmap thePic = (Bitmap) extras.getParcelable("data");
				setAvatar(thePic);
				SnapshotHelper.updateAvatar(this, settings);
				Toast.makeText(activity,
						"Your avatar is changed.", Toast.LENGTH_LONG)
						.show();
			} else if (photoUri != null) {
				try {
					InputStream input = activity
							.getContentResolver().openInputStream(photoUri);
					BitmapFactory.Options options = new BitmapFactory.Options();
					// This first pass reads only the image size, not the pixels.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(input, null, options);
					input.close();

					int width = options.outWidth;
					int height = options.outHeight;
					int scale = 1;
					// Halves until one more halving would take either side below 256. Example:
					// 1200x900 gives 600x450 with scale 2, then stops because 450/2 is 225.
					while (true) {
						if (width / 2 < 256 || height / 2 < 256) {
							break;
						}
						width /= 2;
						height /= 2;
						scale *= 2;
					}

					// The stream is opened again because the size-only pass has already read the
					// first one.
					input = activity
							.getContentResolver().openInputStream(photoUri);
					options = new BitmapFactory.Options();
					options.inSampleSize = scale;
					Bitmap preview_bitmap = BitmapFactory.decodeStream(
							input, new Rect(0, 0, 256, 256), options);
					input.close();
					// The sampled bitmap is scaled to exactly 256x256, and the intermediate bitmap
					// is recycled once it has been copied into the avatar.
					Bitmap avatar = DisplayUtils.scaleBitmap(
							preview_bitmap, 256, 256);
					preview_bitmap.recycle();
					setAvatar(avatar);
					SnapshotHelper.updateAvatar(this, settings);
					Toast.makeText(
							activity,
							"Your image was cropped and avatar is changed.",
							Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(activity,
							"Your image could not be read.", Toast.LENGTH_LONG)
							.show();
				}
			}
		}
	}

	public void setAvatar(Bitmap bitmap) {
		settings.setCustomAvatar(bitmap);
	}

	public void onMoveReceived(GameMove move) {
		// A local copy of the handler is taken so the null check and the call use the same
		// reference.
		MoveHandler h = moveHandler;

		if (h != null) {
			h.handle(move);
		} else {
			// With no handler, the waiting flag is cleared so the user is not left blocked; the
			// move is logged and reported.
			settings.setWaiting(false);
			String message = "Not handled move: " + move.payload;
			((OnlineGameBase) this).logger.log(message);
			Toast.makeText(
					activity,
					"Received move is not handled. It may be related with problems on the server.",
					Toast.LENGTH_LONG).show();
			Log.e("ONLINE",
					"Received move is not handled. It may be related with problems on the server.");
		}
		// The turn timer is reset after every received move, handled or not.
		timer.reset();
	}

	public void sendMove(String moveText) {
		MessageType msgType = MessageType.Move;
		byte[] data = (msgType.code() + moveText).getBytes();
		if (isHost) {
			broadcastData(data);
		} else {
			sendData(data);
		}
		// The timer restarts after each outgoing move. The waiting flag is set unless the
		// EscapeGameKey preference is on.
		timer.reset();

		if (!settings.prefs.getBoolean("EscapeGameKey",
				false)) {
			settings.setWaiting(true);
		}
	}

	public void inviteFriend() {
		try {
			// Shares the private room id through the system chooser. Failures, such as having no
			// app to receive it, are only printed.
			String roomID = settings.getPrivateRoom();
			String body = "1. Open the app: https://play.google.com/store/apps/details?id="
					+ activity.getPackageName()
					+ "\n"
					+ "2. Go Online and tap on Private Room\n"
					+ "3. Input the following private room ID: "
					+ roomID
					+ "\n" + "4. Match opponent in private room.";

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Online private rooom ID");
			sendIntent.putExtra(Intent.EXTRA_TEXT, body);
			activity.startActivity(Intent.createChooser(sendIntent,
					settings.getString(R.string.term_button_online_invite_friend)));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void sendChat(String log) {
		// Only clean text is sent. Censored text sets the IsChatCensedKey preference and notifies
		// settings, but is still added to the local chat log.
		if (ChatMessage.isClean(log)) {
			MessageType msgType = MessageType.Chat;
			byte[] data = (msgType.code() + log).getBytes();
			if (isHost) {
				broadcastData(data);
			} else {
				sendData(data);
			}
		} else {
			settings.prefs.edit().putBoolean("IsChatCensedKey", true).commit();
			settings.onChatCensored();
		}
		chatLog.add(getPlayerInfo().name, log);
	}

	public void confirmSurrender() {
		ConfirmDialog
				.show(activity,
						R.string.term_menu_surrender,
						R.string.term_message_are_you_sure,
						R.string.term_button_yes,
						R.string.term_button_cancel,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Surrender goes out as a GameMove with an empty payload, through
								// sendMessage rather than the raw senders.
								sendMessage(new GameMove(MessageType.Surrender,
										""));

								if (((GameScreen) game).isInState(5)) {
									((GothicGameController) game).endGame();
									// Surrender counts as a loss with -1 coins, and only while in
									// state 5.
									recordResult(false, false, 0, -1, 0);
								}
								BaseMatchActivity.this.resetBoard();
							}
						},
						null);
	}

	/**
	 * Shorthand with no coins and no power-ups.
	 */
	public void recordResult(boolean isDraw, boolean isWon, long time) {
		recordResult(isDraw, isWon, time, 0, 0);
	}

	/**
	 * Records a win, loss or draw in the player's statistics.
	 */
	public void recordResult(boolean isDraw, boolean isWon, long time,
			int addedCoins, int powerups) {
		try {
			// Online mode updates the rating and history; the offline path below updates the
			// per-level rating table instead.
			if (settings.isOnlineModeOn()) {
				long lastClickAt = settings.prefs.getLong(
						"AdClickTimeKey", 0);
				long now = GameClock.now().getMillis();
				// The stats are skipped if the stored ad-click time is within the last 10000 ms,
				// e.g. a click 4000 ms ago.
				if (now - lastClickAt > 10000) {
					PlayerStats playerStats = settings.getOnlineInfo();

					// Rating order: the live opponent's stats, else the saved game's PlayerELO,
					// else 1287.
					float opponentRating = savedGameInfo != null ? savedGameInfo.PlayerELO
							: 1287;
					boolean isOnline = false;

					if (this.playerStats != null) {
						isOnline = true;
						opponentRating = this.playerStats.rating;
					}

					// The score passed to the rating update is 0.5 for a draw, 1 for a win and 0
					// for a loss.
					if (isDraw) {
						playerStats.updateRating(opponentRating, isOnline, 0.5f, powerups);
					} else if (isWon) {
						playerStats.updateRating(opponentRating, isOnline, 1, powerups);
					} else {
						playerStats.updateRating(opponentRating, isOnline, 0, powerups);
					}

					// The saved game is finished with the coin and rating change, end time and win
					// points (0, 1 or -1), detached from the board, and appended to the history.
					if (savedGameInfo != null) {
						savedGameInfo.addedCoins = addedCoins;
						savedGameInfo.addedELO = playerStats.ratingChange;
						savedGameInfo.EndTime = GameClock.now().getMillis();

						((GameScreen) game)
								.prepareScores();
						savedGameInfo.addedScores = 0;

						if (isDraw) {
							savedGameInfo.addedWinPoints = 0;
						} else if (isWon) {
							savedGameInfo.addedWinPoints = 1;
						} else {
							savedGameInfo.addedWinPoints = -1;
						}

						((GameScreen) game)
								.detachSavedGame();
						savedGameInfo.savedGame = null;

						settings.getHistory().add(savedGameInfo);
						savedGameInfo = null;
					}

					if (isDraw) {
						++playerStats.draws;
					} else if (isWon) {
						++playerStats.wins;
					} else {
						++playerStats.losses;
					}

					playerStats.coins += addedCoins;

					settings.saveOnlineInfo();

					// keep only the 30 most recent games in the stored history
					if (settings.history != null) {
						// Removing index 0 drops the entries added first, e.g. 32 entries lose the
						// first two.
						while (settings.history.size() > 30) {
							settings.history.remove(0);
						}
						try {
							// Failure to serialize the history is printed; the stats were already
							// saved above.
							String history = DisplayUtils.serialize((Serializable) settings.history);
							settings.prefs.edit().putString("SavedGamesHistory3Key", history).commit();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					saveSnapshot(settings, false);
				}

				// These hooks run in online mode even when the 10-second check skipped the update.
				onGameEnded();
				onGameStarted();
				return;
			}

			boolean bonus = false;
			// A bonus is flagged only when more than one coin is added.
			if (addedCoins > 1)
				bonus = true;

			StatsHistory statsHistory = settings.getStats();
			// The table id is derived from the level. Example: current 3, lowest 1 gives table 3.
			int tableId = settings.getDifficulty() - settings.minLevel
					+ 1;
			RatingTable ratingTable = statsHistory.tables.get(tableId);
			// Each level's table is created on first use and kept in the stats history.
			if (ratingTable == null) {
				ratingTable = new RatingTable(tableId);
				statsHistory.tables.put(tableId, ratingTable);
			}

			final PlayerStats s = settings.getOnlineInfo();
			// Offline results never report a rating change.
			s.ratingChange = 0;
			s.coins += addedCoins;
			RatingTable.ResultType resultType;

			ScoreRecord record;
			if (isDraw) {
				resultType = RatingTable.ResultType.Draw;
				record = new ScoreRecord(0);
			} else if (isWon) {
				resultType = RatingTable.ResultType.Win;
				// Only a win stores the elapsed time; draws and losses store 0.
				record = new ScoreRecord(time);
			} else {
				resultType = RatingTable.ResultType.Lost;
				record = new ScoreRecord(0);
			}

			ratingTable.addResult(resultType, record, bonus);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void sendMessage(GameMove message) {
		byte[] data = message.toBytes();
		// Unlike the other senders, the host path calls OnlineGameBase.sendData directly instead
		// of broadcastData.
		if (isHost)
			((OnlineGameBase) this).sendData(data);
		else {
			sendData(data);
		}
	}

	/**
	 * Sends to the connected peer only.
	 */
	public abstract void sendData(byte[] data);

	/**
	 * Sends to every participant; used on the host side.
	 */
	public abstract void broadcastData(byte[] data);

	public void startOnlineMatch() {
		// The anonymous callbacks reach this instance through m.
		final BaseMatchActivity m = this;
		// Any current match is abandoned and the user signed out before the start dialog opens.
		restartMatch();

		activity.closeMenus();
		GameStartDialog.show(activity,
				settings, new SelectionListener() {

					@Override
					public void onChange(PieceColor selection) {
						// The chosen color decides which side is ours before the local game
						// starts.
						m.settings
								.setMyCheckersWhite(selection == PieceColor.WHITE);

						try {
							((GothicGameController) m.game).startGame(true);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}, new GameCallback() {

					@Override
					public void onUpdate(Object state) {
						// This callback turns autologin back on and signs in, or shows a
						// connection error when there is no network.
						m.settings.setAutologin(true);

						m.activity.refreshLoginState();

						if (m.settings.isNetworkAvailable()) {
							m.activity.signIn();
						} else {
							AlertDialog alert = new AlertDialog(
									m.activity,
									R.layout.single_button_dialog,
									R.drawable.message_box);
							alert.setContent(
									R.string.term_error_header,
									R.string.term_message_check_connection);
							alert.setButton(R.string.term_button_ok,
									null);
							AlertDialog.display(m.activity, alert);
						}
					}
				}, new GameCallback() {
					@Override
					public void onUpdate(Object state) {
						// This callback aborts the match.
						onMatchAborted();
					}
				});
	}

	public void saveSnapshot(SavedGamesStore settings, boolean retry) {
		// Does nothing unless logged in through GoogleGames. Otherwise it shows progress and opens
		// the "Snapshot-MyInfo" snapshot with the value 3. The result goes to
		// SnapshotOpenFailureListener, SnapshotMerger (given the store and the retry flag) and
		// SnapshotSuccessListener, all sharing one SnapshotContext.
		if (activity.getLoginState() == LoginManager.LoginState.GoogleGames) {
			SnapshotContext ctx = new SnapshotContext(activity);
			ProgressHelper.show(ctx.activity);

			Activity ctxActivity = ctx.activity;
			g.b.b.c.e.k.d client = g.b.b.c.i.b.d(ctxActivity,
					AppCompatDelegateImpl.i_2.a(ctxActivity));
			g.b.b.c.i.n.c snapshots = g.b.b.c.i.b.h;
			g.b.b.c.e.k.e_2 apiClient = client.b();

			g.b.b.c.i.k.j_2.a(((g.b.b.c.j.j.f_2) snapshots).a(apiClient,
					"Snapshot-MyInfo", true, 3),
					g.b.b.c.i.g_2.n, g.b.b.c.i.g_2.o, g.b.b.c.i.g_2.m,
					g.b.b.c.i.g_2.k).a(
					new SnapshotOpenFailureListener(ctx)).a(
					new SnapshotMerger(ctx, settings, retry)).a(
					new SnapshotSuccessListener(ctx));
		}
	}

	public void showDrawOffer() {
		// A repeated offer is ignored while one is already showing. An incoming offer cancels our
		// own pending proposal, and accepting it sends AcceptDraw.
		if (drawReceived) {
			return;
		}
		if (drawProposed) {
			drawProposed = false;
		}

		drawReceived = true;
		ConfirmDialog
				.show(activity,
						R.string.term_notification_header,
						R.string.term_message_opponent_proposes_draw,
						R.string.term_button_accept,
						R.string.term_button_reject,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								acceptDraw();
							}
						}, null);
	}
}

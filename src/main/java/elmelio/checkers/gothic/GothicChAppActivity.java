/*
 * Runs the single-device Gothic checkers screen and ties together the board view, the bottom
 * gadget view, the online mode and the GothicGameController, all built in onCreate and shared
 * through the inherited settings, controller and onlineMatch fields. Buttons and the menu dialog
 * route user actions to the controller, the online session or the settings dialog, and most of
 * them then call refreshButtons. For non-premium users it sets up billing, loads Yandex and, when
 * Google Play services are present, AdMob ads, and it shows an interstitial before a game starts.
 * onStop writes a running match into preferences, and onCreate and onResume consume a position
 * left by the compose-board screen under "ComposedGamePosition".
 */
package elmelio.checkers.gothic;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import app.chess.engine.GameHistory;
import app.chess.ai.ComputerPlayer;
import app.chess.engine.MatchControl;
import app.chess.core.GameStatus;
import app.chess.core.PieceColor;
import app.online.chat.AdMobManager;
import app.checkers.online.service.OnlineGameBase;
import app.online.chat.BaseMatchActivity;
import app.online.chat.PersonalInfoDialog;
import gamekit.checkers.online.TurnOffTimerAction;
import gamekit.checkers.online.screens.BoardGameActivity;
import app.gothic.BoardUpdater;
import app.gothic.GothicGameController;
import app.gothic.GothicOnlineMode;
import app.gothic.GothicSettings;
import app.gothic.LoadGameAction;
import app.monetization.AdManager;
import app.monetization.BannerListener;
import app.monetization.BillingSetupListener;
import app.monetization.BillingManager;
import app.monetization.InterstitialListener;
import app.monetization.SkuDetailsListener;
import gamekit.ui.ActivityCallbacks;
import app.game.AlertDialog;
import app.game.base.AppSettings;
import app.game.ui.GameController;
import app.game.base.BoardMarker;
import gamekit.ui.board.DialogOkListener;
import gamekit.ui.board.DifficultyListener;
import gamekit.ui.board.GameStartDialog;
import gamekit.ui.board.ParentalCheckListener;
import app.game.base.SavedGamesStore;
import gamekit.ui.board.SettingsDialog;
import gamekit.ui.board.SkinCycleListener;
import gamekit.ui.board.SkinPrevListener;
import app.game.base.dialogs.ConfirmDialog;
import gamekit.ui.board.dialogs.SavedGamesDialog;
import app.menu.MenuDialog;
import app.menu.OnItemClickListener;
import app.util.AdTimer;
import app.common.DisplayUtils;
import app.util.GameCallback;
import app.util.GameClock;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import elmelio.ui.checkers.CheckersGadgetView;
import elmelio.ui.games.ComposeBoardActivity;
import elmelio.ui.games.SavedBoardGame;

public class GothicChAppActivity
	extends
		BoardGameActivity
	implements
		ActivityCallbacks
{
	/**
	 * Set in onCreate from R.id.gameBoard and stays null until then.
	 */
	public GothicChBoardView boardView = null;
	/**
	 * Only onPurchaseConfirmed sets this flag, and shouldUnlock reads it.
	 */
	public boolean purchaseConfirmed = false;

	/**
	 * Called by the billing manager once the remove-ads purchase is accepted; the board updater
	 * then unlocks the app.
	 */
	public void onPurchaseConfirmed() {
		purchaseConfirmed = true;
		AdTimer.createAndStart(this, 1L, new BoardUpdater(this));
	}

	/**
	 * True only in the window after a confirmed purchase while the settings still report
	 * non-premium; for example, purchaseConfirmed true and isPremium false gives true.
	 */
	public boolean shouldUnlock() {
		return purchaseConfirmed && !settings.isPremium();
	}

	/**
	 * Always false here, so the check in onCreate never blocks resuming a saved game.
	 */
	public boolean isRemoteGame() {
		return false;
	}

	@Override
	public void showMenu() {
		// A disabled menu shows nothing at all, not even the settings item.
		if (settings.isMenuDisabled())
			return;

		final GothicChAppActivity self = this;
		MenuDialog menuDialog = new MenuDialog(this);

		// Online items appear only when online mode is on and the session is connected; otherwise
		// the offline list is used, and it offers remove-ads only to non-premium users.
		if (settings.isOnlineModeOn() && onlineMatch.isConnected()) {
			menuDialog.addItem(R.string.term_online_about_me);
			menuDialog.addItem(R.string.term_online_about_opponent);
			menuDialog.addItem(R.string.term_online_leaderboard);

			menuDialog.addItem(R.string.term_button_settings);
			menuDialog.addItem(R.string.term_menu_turn_off_timer);

			// The label follows the current chat state, so the same menu slot turns chat on or
			// off.
			int chatItemId = settings.isChatEnabled() ?
				R.string.term_menu_disable_chat :
				R.string.term_menu_enable_chat;
			menuDialog.addItem(chatItemId);
		} else {
			menuDialog.addItem(R.string.term_button_settings);

			menuDialog.addItem(R.string.term_menu_save_game);
			menuDialog.addItem(R.string.term_menu_load_game);
			menuDialog.addItem(R.string.term_menu_my_game_position);

			menuDialog.addItem(R.string.term_menu_stats);
			if (!settings.isPremium())
				menuDialog.addItem(R.string.term_Message_remove_ads);
		}

		menuDialog.show(
			new OnItemClickListener() {
				@Override
				public void onItemClick(int index, int menuItemId) {
					// The handler branches on the string resource id, not on the position, so the
					// order of the addItem calls can change freely.
					if (menuItemId == R.string.term_Message_remove_ads) {
						BillingManager billingManager = BillingManager.getInstance();
						g.a.a.a.c client = billingManager.billingClient;
						// A details query for the remove-ads product is sent only when a billing
						// client exists, its b() check passes and the user is not premium;
						// SkuDetailsListener receives the answer.
						if (client != null && client.b() &&
							!billingManager.settings.isPremium()
						) {
							// The list holds only one entry, the sku set in onCreate ("ad_free").
							List list = new ArrayList<>();
							list.add(billingManager.sku);
							ArrayList skuList = new ArrayList<>(list);
							g.a.a.a.n params = new g.a.a.a.n();
							params.a = "inapp";
							params.b = skuList;
							client.a(params, new SkuDetailsListener(billingManager));
						}
						// Buttons are refreshed whether or not the query was sent.
						refreshButtons();
					} else if (menuItemId ==
						R.string.term_menu_turn_off_timer
					) {
						if (getSession(GothicChAppActivity.this) != null) {
							OnlineGameBase session = GothicChAppActivity.this.onlineMatch;
							// The confirmation appears only while the timer is still on;
							// TurnOffTimerAction runs on "yes", and "cancel" has no action (null).
							if (!session.timerDisabled) {
								ConfirmDialog.show(
									session.context,
									R.string.term_menu_turn_off_timer,
									R.string.term_message_approve_turn_off_timer,
									R.string.term_button_yes,
									R.string.term_button_cancel,
									new TurnOffTimerAction(session),
									null);
							}
						}
					} else if (menuItemId ==
						R.string.term_menu_enable_chat
					) {
						// The button refresh right after the toggle keeps the chat button in step
						// with the new setting.
						getSettingsForChat(GothicChAppActivity.this).enableChat();
						refreshButtons();
					} else if (menuItemId ==
						R.string.term_menu_disable_chat
					) {
						getSettingsForChatOff(GothicChAppActivity.this).disableChat();
						refreshButtons();
					} else if (menuItemId ==
						R.string.term_online_about_me
					) {
						// The static helpers all return onlineMatch, so this null check only
						// guards against a session that was never created.
						if (getSessionForAbout(GothicChAppActivity.this) != null) {
							OnlineGameBase session = GothicChAppActivity.this.onlineMatch;
							PersonalInfoDialog.showPersonalInfo(
								session,
								session.settings);
						}
					} else if (menuItemId ==
						R.string.term_online_about_opponent
					) {
						if (getSessionForOpponent(GothicChAppActivity.this) != null) {
							GothicChAppActivity.this.onlineMatch.showOpponentInfo();
						}
					} else if (menuItemId ==
						R.string.term_online_leaderboard
					) {
						if (getSessionForLeaderboard(GothicChAppActivity.this) != null) {
							GothicChAppActivity.this.onlineMatch.showLeaderboard();
						}
					} else if (menuItemId ==
						R.string.term_button_settings
					) {
						btnSettings_Click(null);
					} else if (menuItemId ==
						R.string.term_menu_stats
					) {
						btnStats_Click(null);
					} else if (menuItemId ==
						R.string.term_menu_my_game_position
					) {
						// After the compose screen closes, onResume calls restoreComposedGame,
						// which picks up the position it stored.
						Intent intent = new Intent(
							GothicChAppActivity.this,
							ComposeBoardActivity.class
						);
						startActivity(intent);
					} else if (menuItemId ==
						R.string.term_menu_save_game
					) {
						getGameController().saveGame();
					} else if (menuItemId ==
						R.string.term_menu_load_game
					) {
						GothicChAppActivity activity = GothicChAppActivity.this;
						SavedGamesDialog.show(
							self,
							activity,
							getSettings(activity),
							new BoardMarker() {
								@Override
								public void onGameSelected(SavedBoardGame savedGame) {
									// A saved game that fails to load shows an error alert and
									// leaves the current game on the board.
									try {
										getGameController().loadGame(savedGame);
									} catch (Exception e) {
										AlertDialog.showMessageRes(
											self,
											R.string.term_error_header,
											R.string.
											term_error_message_imposible_load_game,
											R.string.term_button_cancel);

										e.printStackTrace();
									}
								}
							});
					}
				}
			}
		);
	}

	@Override
	public void btnReview_Click(View v)
	{
		try {
			// The rated flag is set before the store is opened, so it stays set even when
			// startActivity throws (for example, when nothing handles the market scheme), and that
			// exception is ignored.
			settings.setAppRated(true);
			refreshButtons();
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (Exception e) { }
	}

	public void btnSave_Click(View v)
	{
		// Save failures are ignored without any message.
		try {
			getGameController().saveGame();
		} catch (Exception e) { }
	}

	@Override
	public void btnMenu_Click(View v)
	{
		showMenu();
	}

	public void btnUndo_Click(View v)
	{
		// With no game there is nothing to undo, and no undo case is checked.
		if (getGameController().game == null) return;

		try {
			boolean isMyMove = getGameController().getCurrentPlayer().awaitingMove;
			boolean lastMoveWasOwn = getGameController().game.history.getLastMove().color ==
				getGameController().getCurrentPlayer().color;

			// case1: single-player, human to move, more than one move and no server reply pending,
			// so both the computer's reply and the player's move are taken back. With exactly one
			// move case1 is false, so nothing is undone unless case3 applies.
			boolean case1 =
				getGameController().singlePlayer &&
					getGameController().getCurrentPlayer().awaitingMove &&
					getGameController().game.history.moveCount() > 1 &&
					!getGameController().game.isAwaitingServer();

			// case2 differs from case1 only in that a server reply is pending, so one move is
			// enough and only one is taken back.
			boolean case2 =
				getGameController().singlePlayer && getGameController().getCurrentPlayer().awaitingMove &&
					getGameController().game.history.moveCount() > 0 &&
					getGameController().game.isAwaitingServer();

			// case3 covers a finished single-player game; after the undo, proceed() hands the turn
			// back to the current player, and the method returns at once.
			boolean case3 = getGameController().singlePlayer &&
				getGameController().game.history.moveCount() > 0 &&
				getGameController().game.status == GameStatus.Ended;

			// case4: two players on one device take back one move at a time.
			boolean case4 = !getGameController().singlePlayer &&
				getGameController().game.history.moveCount() > 0;

			if (case1) {
				getGameController().game.undoTwoMoves();
			} else if (case2) {
				getGameController().game.undoMove();
			} else if (case3) {
				// If the last move belongs to the current player's colour, one undo returns to
				// that player's turn; otherwise the opponent's reply must be removed as well.
				if (lastMoveWasOwn)
					getGameController().game.undoMove();
				else
					getGameController().game.undoTwoMoves();

				getGameController().getCurrentPlayer().proceed();
				return;
			} else if (case4) {
				getGameController().game.undoMove();
			}

		} catch (Exception exception) {
			// Any failure during undo is only logged, and the game stays as the failed call left
			// it.
			exception.printStackTrace();
		}

	}

	public void hideSaveButton()
	{
		// The save button is hidden on every refresh; saving stays reachable through the menu.
		Button saveBtn = (Button)findViewById(R.id.btnSave);
		saveBtn.setVisibility(View.GONE);
	}


	public void updateSettingsButton()
	{
		Button settingsBtn = (Button)findViewById(R.id.btnSettings);
		// In online mode the settings button is hidden, but the online menu still offers a
		// settings item.
		settingsBtn.setVisibility(settings.isOnlineModeOn() ? View.GONE : View.VISIBLE);
	}

	/**
	 * This getter and the next two supply the three AdMob slots that onCreate passes to
	 * showBanner.
	 */
	public AdView getMainBanner() {
		return (AdView)findViewById(R.id.admobMainBanner);
	}

	public AdView getExtraBanner() {
		return (AdView)findViewById(R.id.admobExtraBanner);
	}

	public AdView getExtraSecondBanner() {
		return (AdView)findViewById(R.id.admobExtraSecondBanner);
	}

	/**
	 * Called after most state changes, so each button's visibility is worked out again from the
	 * current settings and game.
	 */
	@Override
	public void refreshButtons() {
		hideSaveButton();
		updateNewGameButton(R.id.btnNewGame);
		updateUndoButton(R.id.btnUndo);
		updateSurrenderButton(R.id.btnSurrender);
		updateDrawButton(R.id.btnProposeDraw);
		updateRematchButton(R.id.btnRematch);
		updateChatButton(R.id.btnChat);
		updateSettingsButton();
		updateDisconnectButton(R.id.btnDisconnect);
	}

	/**
	 * The cast holds once onCreate has built a GothicGameController; before that, controller is
	 * not set.
	 */
	public GothicGameController getGameController() {
		return (GothicGameController) controller;
	}

	/**
	 * Schedules a board update, refreshes the buttons, forces a banner refresh and then starts the
	 * game; any exception is logged, which leaves the screen as it was.
	 */
	public void startGame() {
		try {
			AdTimer.createAndStart(this, 1L, new BoardUpdater(this));
			refreshButtons();
			AdManager.getInstance().refreshBanner(true);
			getGameController().startGame(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks for the composed position in the store's memory first and otherwise in the
	 * "ComposedGamePosition" preference; an empty preference or a failed deserialize leaves
	 * composedGame null. Returns whether a position was found, so onCreate can skip resuming the
	 * saved game.
	 */
	public boolean restoreComposedGame() {
		refreshButtons();
		SavedGamesStore store = settings;
		SavedBoardGame composedGame;

		if (store.composedGame == null) {
			String serializedGame = store.prefs.getString("ComposedGamePosition", "");
			if (StringUtils.isEmpty(serializedGame)) {
				composedGame = null;
			} else {
				try {
					store.composedGame = (SavedBoardGame) DisplayUtils.deserialize(serializedGame);
				} catch (Exception e) {
					e.printStackTrace();
				}
				composedGame = store.composedGame;
			}
		} else {
			composedGame = store.composedGame;
		}

		if (composedGame != null) {
			// Memory and preference are both cleared before the load is scheduled, so the onCreate
			// and onResume calls cannot load the same position twice.
			settings.composedGame = null;
			settings.prefs.edit().putString("ComposedGamePosition", "").commit();
			final SavedBoardGame restoredGame = composedGame;
			// Loading is delayed by 500 through AdTimer; the callback closes any open host session
			// first, then offers the position through GameStartDialog with a LoadGameAction.
			AdTimer.createAndStart(
				this,
				500L,
				new GameCallback() {
					@Override
					public void onUpdate(Object argument) {
						GothicGameController controller = getGameController();
						SavedBoardGame savedGame = restoredGame;

						BaseMatchActivity session = controller.host;
						if (session != null) {
							session.closeSession();
						}
						GameStartDialog.show(
							controller.context,
							controller.settings,
							new LoadGameAction(controller, savedGame),
							null,
							null);
					}
				}
			);
		}

		return composedGame != null;
	}

	/**
	 * Returns without adding a view when ads are free or suppressed. Otherwise each call creates a
	 * new Yandex banner, puts it in the container in place of the previous one, and makes it the
	 * ad manager's current bannerView.
	 */
	public void loadBannerAd() {
		AdManager adManager = AdManager.getInstance();

		if (adManager.adState.isPremium() ||
			adManager.adState.wasAdClickedToday()
			)
			return;

		LinearLayout container = (LinearLayout) findViewById(
			R.id.adsViewContainer);

		// The previous banner is removed before a new one is added, so the container never holds
		// more than one Yandex banner from this method.
		container.removeView(adManager.bannerView);
		adManager.bannerView = new BannerAdView(this);
		// The ad unit id and the 320x50 size are fixed for every banner created here.
		adManager.bannerView.setAdUnitId("R-M-0000000-1");
		adManager.bannerView.setAdSize(AdSize.BANNER_320x50);
		BannerListener bannerListener = new
			BannerListener(adManager, true, this);
		adManager.bannerView.setBannerAdEventListener(
			bannerListener
		);
		container.addView(adManager.bannerView);
		final AdRequest request = new
			AdRequest.Builder().build();
		adManager.bannerView.loadAd(request);
		// The time of the request is recorded through GameClock.now.
		adManager.bannerLoadedAt = GameClock.now();
	}

	/**
	 * Saves "AppUnlocked" with commit before touching any view, so the unlock persists even if
	 * hiding the banners throws. It hides the pending AdMob container and the Yandex banner when
	 * each exists.
	 */
	public void unlockApp() {
		SavedGamesStore store = settings;
		store.prefs.edit().putBoolean("AppUnlocked", true).commit();
		store.adsRemoved = true;
		try {
			ViewGroup adMobContainer = AdMobManager.getInstance().pendingBanner;
			if (adMobContainer != null) {
				adMobContainer.setVisibility(View.GONE);
			}
			RelativeLayout bannerView = AdManager.getInstance().bannerView;
			if (bannerView != null) {
				bannerView.setVisibility(View.GONE);
			}
			refreshButtons();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void btnPlay_Click(View v) {
		SavedGamesStore store = settings;
		SharedPreferences prefs = store.prefs;
		boolean firstLaunch;
		// A missing key counts as a first launch; the flag is cleared with commit, and that first
		// Play starts the game with no ad.
		if (prefs.getBoolean("IsFirstLounching", true)) {
			store.prefs.edit().putBoolean("IsFirstLounching", false).commit();
			firstLaunch = true;
		} else {
			firstLaunch = false;
		}
		if (firstLaunch) {
			startGame();
			return;
		}

		// The AdMob interstitial is tried first, and its a() check decides whether
		// showInterstitial runs with 1200L and a callback that starts the game.
		g.b.b.c.a.h_2 adHelper = AdMobManager.getInstance().interstitialAd;
		boolean interstitialLoaded =
			adHelper != null && adHelper.a();

		if (interstitialLoaded) {
			AdMobManager.getInstance().showInterstitial(1200L, new GameCallback() {
				@Override
				public void onUpdate(Object argument) {
					startGame();
				}
			});
		} else {
			// Если не отключен и появляется каждые 20 минут
			boolean ad2Shown = false;
			AdManager adManager = AdManager.getInstance();

			GameCallback action = new GameCallback() {
				@Override
				public void onUpdate(Object argument) {
					startGame();
				}
			};

			InterstitialAd interstitial = adManager.interstitialAd;
			// The Yandex fallback needs a non-premium user, no ad click today, a loaded ad and at
			// least 1,200,000 since the last full ad; for example, 1,199,999 skips the ad and
			// 1,200,000 shows it.
			if (!(adManager.adState.isPremium() ||
				adManager.adState.wasAdClickedToday()
				) &&
				interstitial != null &&
				interstitial.isLoaded() &&
				adManager.adState.getTimeSinceFullAd() >= 1200000L
				) {
				// The show is recorded before the ad appears, so the interval is counted from this
				// moment.
				adManager.adState.recordFullAdShown();

				// The listener is given the startGame action together with the manager and this
				// activity.
				adManager.interstitialAd.setInterstitialAdEventListener(
					new InterstitialListener(adManager,
						action, true, this)
				);

				adManager.interstitialAd.show();
				ad2Shown = true;
			}

			// When neither ad was shown, the game starts at once, so Play never ends without a
			// path to startGame.
			if (!ad2Shown) {
				action.onUpdate(null);
			}
		}
	}

	/**
	 * Called in onCreate before initServices and before the controller is built, both of which use
	 * the settings.
	 */
	public GothicSettings createSettings() {
		return new GothicSettings(this);
	}

	/**
	 * Builds the settings dialog: options this game does not use are hidden, checkboxes are filled
	 * from preferences with per-key defaults, and listeners are wired. DialogOkListener receives
	 * closeSettingsCallback, which applies the result to the board, the gadget and the computer
	 * player.
	 */
	public void btnSettings_Click(View v)
	{
		final GothicChAppActivity self = this;
		final SavedGamesStore settings = this.settings;

		GameCallback closeSettingsCallback = new GameCallback() {
			@Override
			public void onUpdate(Object argument) {
				GothicChBoardView view = (GothicChBoardView) findViewById(R.id.gameBoard);

				// Redraws with the current position, or with null when no game exists, so a skin
				// change shows even before a game starts.
				view.updateSkinAndBoard(
					((GothicGameController) getActiveController(GothicChAppActivity.this)).game != null
						? ((GothicGameController) GothicChAppActivity.this.controller).game.position
						: null);

				((CheckersGadgetView) findViewById(R.id.checkersBottomGadget)).
					update(app.gothic.GothicSkinManager.getInstance(GothicChAppActivity.this).getCurrentSkin());

				GothicGameController controller =
					self.getGameController();

				ComputerPlayer computer = controller.computerPlayer;
				// Depth is synced to the chosen difficulty only when they differ, so the toast
				// appears only on a real change.
				if (computer != null &&
					computer.depth != controller.settings.getDifficulty()
				) {
					controller.computerPlayer.depth = controller.settings.getDifficulty();
					Toast.makeText(
						controller.context,
						controller.settings.getString(
							R.string.term_toast_difficulty_changed),
						Toast.LENGTH_SHORT
					).show();
				}
				self.refreshButtons();
				view.setShowFrame(self.settings.isBoardFrameShown());
			}
		};

		SettingsDialog settingsDialog = new SettingsDialog(this);

		CheckBox parentalControlBox = (CheckBox)settingsDialog.findViewById(
				R.id.parentalControlBox);
		parentalControlBox.setOnClickListener(
				new ParentalCheckListener(parentalControlBox,
						self, settings, settingsDialog));

		Button btnOK = (Button)settingsDialog.findViewById(
				R.id.dialogButtonOK);
		btnOK.setOnClickListener(
				new DialogOkListener(
					settings,
					settingsDialog,
					self,
					closeSettingsCallback
				)
		);

		// When the dark-cells option is offered, a missing preference counts as checked.
		boolean darkCells = settings.showDarkCellsOption;
		CheckBox boxDarkCells = (CheckBox)settingsDialog.findViewById(
				R.id.boxDarkCells);
		if (darkCells) {
			boolean darkCellsOn = settings.prefs.getBoolean(
					"DarkCellsKey", true);
			boxDarkCells.setChecked(darkCellsOn);
		} else {
			boxDarkCells.setVisibility(View.GONE);
		}

		CheckBox immersiveMode = (CheckBox)settingsDialog.findViewById(
				R.id.immersiveModeBox);
		immersiveMode.setVisibility(View.GONE);

		CheckBox random = (CheckBox)settingsDialog.findViewById(
				R.id.randomBox);
		random.setVisibility(View.GONE);

		// The rules box may be missing from this layout, so it is hidden only when found.
		if (settingsDialog.findViewById(
			R.id.chooseRulesBox) != null)
		{
			((CheckBox)settingsDialog.findViewById(
					R.id.chooseRulesBox)).setVisibility(View.GONE);
		}

		CheckBox parentalControl = (CheckBox)settingsDialog.findViewById(
				R.id.parentalControlBox);
		if (settings.showParentalControlOption) {
			// The box shows as checked when a non-empty parental password is stored.
			parentalControl.setChecked(!StringUtils.isEmpty(settings.getParentalControlPassword()));
		} else {
			parentalControl.setVisibility(View.GONE);
		}

		CheckBox mandatoryBox = (CheckBox) settingsDialog.findViewById(
				R.id.boxMandatoryJumps);
		mandatoryBox.setVisibility(View.GONE);

		boolean boardNumbersOn = settings.prefs.getBoolean(
				"BoardNumbersKey", false);
		CheckBox boardNumbersBox = (CheckBox)settingsDialog.findViewById(
				R.id.numbersBox);
		boardNumbersBox.setChecked(boardNumbersOn);
		if (!settings.showBoardNumbersOption) {
			boardNumbersBox.setVisibility(View.GONE);
		}

		final CheckBox showBiggerFiguresBox = (CheckBox)settingsDialog.
			findViewById(
				R.id.boxShowBiggerFigures);

		boolean biggerFiguresOn = settings.prefs.getBoolean(
			"ShowBiggerFigures", settings.biggerFiguresDefault);

		showBiggerFiguresBox.setChecked(biggerFiguresOn);

		if (!settings.showBiggerFiguresOption) {
			showBiggerFiguresBox.setVisibility(View.GONE);
		}

		CheckBox flipHorizontallyBox = (CheckBox)settingsDialog.findViewById(
				R.id.boxFlipHorizontally);
		flipHorizontallyBox.setChecked(
			settings.prefs.getBoolean(
				"FlipBoardHorizontally",
				false
			)
		);
		// The box is filled from the preference but hidden in every case, like the vertical flip,
		// talk-back and max-capturing boxes below.
		flipHorizontallyBox.setVisibility(View.GONE);

		CheckBox flipVerticallyBox = (CheckBox)settingsDialog.findViewById(
				R.id.boxFlipVertically);
		flipVerticallyBox.setChecked(
			settings.prefs.getBoolean(
				"FlipBoardVerticallyKey",
				false
			)
		);
		flipVerticallyBox.setVisibility(View.GONE);

		CheckBox autoDiceBox = (CheckBox)settingsDialog.findViewById(
				R.id.autoDiceBox);
		autoDiceBox.setChecked(
			settings.prefs.getBoolean("AutoDiceKey", true));
		if (!settings.showAutoDiceOption) {
			autoDiceBox.setVisibility(View.GONE);
		}

		CheckBox longMovesBox = (CheckBox)settingsDialog.findViewById(
				R.id.longMovesBox);
		longMovesBox.setChecked(
			settings.prefs.getBoolean("LongMovesKey", true));
		if (!settings.showLongMovesOption) {
			longMovesBox.setVisibility(View.GONE);
		}

		CheckBox quickMovesBox = (CheckBox)settingsDialog.findViewById(
				R.id.quickMovesBox);
		quickMovesBox.setChecked(settings.isQuickMovesEnabled());
		if (!AppSettings.SHOW_QUICK_MOVES) {
			quickMovesBox.setVisibility(View.GONE);
		}

		CheckBox talkBackBox = (CheckBox)settingsDialog.findViewById(
				R.id.boxTalkBack);
		talkBackBox.setChecked(
			settings.prefs.getBoolean("TalkBackKey", false));
		talkBackBox.setVisibility(View.GONE);

		CheckBox maxCapturingBox = (CheckBox)settingsDialog.findViewById(
				R.id.maxCapturingBox);
		maxCapturingBox.setChecked(settings.prefs.getBoolean(
			"MaxCapturingKey",
			true
		));
		maxCapturingBox.setVisibility(View.GONE);

		CheckBox doublingCube = (CheckBox)settingsDialog.findViewById(
				R.id.doublingCubeBox);
		doublingCube.setChecked(settings.prefs.getBoolean(
			"DoublingCubeKey", false));
		if (!settings.showDoublingCubeOption) {
			doublingCube.setVisibility(View.GONE);
		}

		CheckBox soundsBox = (CheckBox)settingsDialog.findViewById(
				R.id.playSoundsBox);
		soundsBox.setChecked(settings.isSoundEnabled());

		CheckBox highlightCellsBox = (CheckBox)settingsDialog.findViewById(
				R.id.highlightCellsBox);
		highlightCellsBox.setChecked(
			settings.isHighlightCells());
		if (!settings.showHighlightCellsOption) {
			highlightCellsBox.setVisibility(View.GONE);
		}

		CheckBox highlightHome = (CheckBox)settingsDialog.findViewById(
				R.id.highlightHome);
		highlightHome.setChecked(
			settings.prefs.getBoolean("HighlightHome", false));
		if (!settings.showHighlightHomeOption) {
			highlightHome.setVisibility(View.GONE);
		}

		CheckBox isSinglePlayerBox = (CheckBox)settingsDialog.findViewById(
				R.id.isSinglePlayerBox);
		isSinglePlayerBox.setChecked(settings.isSinglePlayer());

		final CheckBox showBoardFrameBox = (CheckBox)settingsDialog.findViewById(
				R.id.showBoardFrameBox);
		showBoardFrameBox.setChecked(settings.isBoardFrameShown());
		if (!AppSettings.showBoardFrameFlag) {
			// Two separate checks follow: the single-player box is hidden because of
			// hideSinglePlayerOption, whatever the frame flag is.
			showBoardFrameBox.setVisibility(View.GONE);
		} if (settings.hideSinglePlayerOption) {
			isSinglePlayerBox.setVisibility(View.GONE);
		}

		CheckBox markLastMoveBox = (CheckBox)settingsDialog.findViewById(
				R.id.markLastMoveBox);
		markLastMoveBox.setChecked(settings.isUsingLastMoveMark());
		if (!settings.showMarkLastMoveOption) {
			markLastMoveBox.setVisibility(View.GONE);
		}

		CheckBox showAttackedPiecesBox = (CheckBox)settingsDialog.findViewById(
				R.id.showAttackedPiecesBox);
		showAttackedPiecesBox.setChecked(settings.prefs.getBoolean("UseShowAttackedPiecesKey", settings.showAttackedPiecesDefault));
		if (!settings.showAttackedPiecesOption) {
			showAttackedPiecesBox.setVisibility(View.GONE);
		}

		CheckBox enableHintBox = (CheckBox)settingsDialog.findViewById(
				R.id.enableHintBox);
		enableHintBox.setChecked(settings.prefs.getBoolean("EnableHintKey", false));
		if (!settings.hintsEnabled) {
			enableHintBox.setVisibility(View.GONE);
		}

		CheckBox enableUndoBox = (CheckBox)settingsDialog.findViewById(
				R.id.enableUndoBox);

		// Undo is stored inverted as "DisableUndoMove"; if UNDO_BY_DEFAULT is true, the default is
		// false and the box starts checked.
		boolean defaultUndoValue = !AppSettings.UNDO_BY_DEFAULT;
		boolean undoEnabled = !settings.prefs.getBoolean(
				"DisableUndoMove", defaultUndoValue);

		enableUndoBox.setChecked(undoEnabled);
		if (!settings.undoEnabled) {
			enableUndoBox.setVisibility(View.GONE);
		}

		SeekBar skBar = (SeekBar) settingsDialog.findViewById(
				R.id.difficultySeekBar);
		// The seek bar holds an offset from minLevel; for example, minLevel 1, maxLevel 6 and
		// difficulty 3 give max 5 and progress 2.
		skBar.setMax(settings.maxLevel - settings.minLevel);
		skBar.setProgress(settings.getDifficulty() -
				settings.minLevel);

		final TextView difficultyLevel = (TextView) settingsDialog.findViewById(
				R.id.difficultyLevel);

		// The label counts levels from 1: with difficulty 3 and minLevel 1 it shows 3+1-1 = 3
		// after the lowercased level word.
		difficultyLevel.setText(
				settings.getString(R.string.term_stats_level).
				toLowerCase() +
				" " +
				(settings.getDifficulty() + 1
						- settings.minLevel)
		);
		skBar.setOnSeekBarChangeListener(
				new DifficultyListener(difficultyLevel, settings)
		);

		final TextView boardSizeDesc = (TextView) settingsDialog.findViewById(
				R.id.boardSizeDesc);
		final SeekBar boardSizeSeekBar = (SeekBar) settingsDialog.findViewById(
				R.id.boardSizeSeekBar);
		final TextView boardSizeMinValue = (TextView) settingsDialog.findViewById(
				R.id.boardSizeMinValue);
		final TextView boardSizeMaxValue = (TextView) settingsDialog.findViewById(
				R.id.boardSizeMaxValue);

		if (!settings.showBoardSizeOption)
		{
			boardSizeDesc.setVisibility(View.GONE);
			boardSizeSeekBar.setVisibility(View.GONE);
			boardSizeMinValue.setVisibility(View.GONE);
			boardSizeMaxValue.setVisibility(View.GONE);
		} else {
			int maxBoardSize = settings.maxBoardSize;
			// Board size uses the raw value from 0 to maxBoardSize, with no minimum offset, unlike
			// difficulty.
			boardSizeSeekBar.setMax(maxBoardSize);

			int boardSizeValue = settings.prefs.getInt("BoardSizeValue", settings.defaultBoardSize);
			boardSizeSeekBar.setProgress(boardSizeValue);
		}

		ImageButton changeSkinBtn = (ImageButton) settingsDialog.
			findViewById(
				R.id.btnChangeImageSkin);
		ImageButton changeSkinPrevBtn = (ImageButton)
			settingsDialog.
				findViewById(R.id.btnChangeSkinPrev);
		ImageButton changeSkinNextBtn = (ImageButton)
			settingsDialog.
				findViewById(R.id.btnChangeSkinNext);

		// The main and "next" buttons share one SkinCycleListener, and "previous" uses
		// SkinPrevListener; both change the image on changeSkinBtn.
		if (settings.skinsEnabled) {
			final SkinCycleListener skinListener = new
				SkinCycleListener
					(settings, changeSkinBtn);
			SkinPrevListener skinPrevlistener = new SkinPrevListener
				(settings, changeSkinBtn);
			changeSkinBtn.setVisibility(View.VISIBLE);
			changeSkinBtn.setImageResource(
				settings.getSkin().imageId);
			changeSkinBtn.setOnClickListener(
				skinListener);

			changeSkinPrevBtn.setVisibility(View.VISIBLE);
			changeSkinPrevBtn.setOnClickListener(
				skinPrevlistener);

			changeSkinNextBtn.setVisibility(View.VISIBLE);
			changeSkinNextBtn.setOnClickListener(
				skinListener);
		} else {
			changeSkinBtn.setVisibility(View.GONE);
			changeSkinPrevBtn.setVisibility(View.GONE);
			changeSkinNextBtn.setVisibility(View.GONE);
		}

		// prepare runs after every view has been configured and right before the dialog is shown.
		SettingsDialog.prepare
			(settings, settingsDialog);

		settingsDialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try {
			// prepareWindow and the web client id both run before super.onCreate, and that order
			// is kept.
			prepareWindow();

			String webClientId = getString(R.string.default_web_client_id);

			setWebClientId(webClientId);

			super.onCreate(savedInstanceState);

			setContentView(R.layout.main);

			boardView = (GothicChBoardView)findViewById(R.id.gameBoard);


			CheckersGadgetView gadgetView = (CheckersGadgetView) findViewById(
				R.id.checkersBottomGadget);

			TextView tv = (TextView)findViewById(R.id.txtTimemout);

			// The gadget is set up with the current skin and the value 16 before the controller
			// receives it.
			gadgetView.setup(app.gothic.GothicSkinManager.getInstance(this).getCurrentSkin(), 16);

			// Settings must exist before initServices, boardView.attach and the controller, all of
			// which read them.
			settings = createSettings();

			initServices();

			boardView.attach(this);
			boardView.setShowFrame(settings.isBoardFrameShown());

			onlineMatch = new GothicOnlineMode(this, settings);

			controller = new GothicGameController(
				this,
				boardView,
				gadgetView,
				tv,
				settings,
				onlineMatch,
				this
			);

			onlineMatch.game = controller;

			// restoreComposedGame runs first because it has side effects; the saved game is
			// resumed only when no composed position was found, the game is not remote and
			// autologin is off.
			if (!restoreComposedGame() && !isRemoteGame() &&
				!settings.prefs.getBoolean("AutologinKey", false)) {
				((GothicGameController) controller).resumeIfNeeded();
			}

			refreshButtons();

			setVolumeControlStream(AudioManager.STREAM_MUSIC);

			// Billing and ads are set up only for non-premium users; premium users skip straight
			// to the board update.
			if (!settings.isPremium()) {
				BillingManager billingManager = BillingManager.getInstance();
				// The billing callback forwards to onPurchaseConfirmed on this activity.
				billingManager.listener = new BillingManager.BillingCallback() {
					public void onPurchaseConfirmed() {
						GothicChAppActivity.this.onPurchaseConfirmed();
					}
				};
				billingManager.settings = settings;
				billingManager.activity = this;
				billingManager.sku = "ad_free";
				Activity billingActivity = billingManager.activity;
				// The activity was assigned just above, so this check guards only a null this,
				// which cannot happen.
				if (billingActivity == null) {
					throw new IllegalArgumentException("Please provide a valid Context.");
				}
				// The billing client receives the manager, and the setup listener receives both
				// the manager and the client so the client can be stored once setup finishes.
				g.a.a.a.c client = new g.a.a.a.d(null, true, billingActivity, billingManager);
				client.a(new BillingSetupListener(billingManager, client));

				setSignInVisible(false);
				setSignOutVisible(false);

				AdManager.getInstance().initializeAds(this);
				AdManager.getInstance().loadInterstitial(
						this,
						"R-M-0000000-2"
				);

				// 0 means Google Play services are available
				boolean usesGooglePlay = (
					g.b.b.c.e.c.d.c(this) == 0
				);

				// With Play services, AdMob banners come first; a closed AdMob ad triggers loading
				// a Yandex banner, and a shown one hides it.
				if (usesGooglePlay) {
					AdMobManager.getInstance().initAds(this);
					AdMobManager.getInstance().loadInterstitial(
							this,
							"ca-app-pub-0000000000000000/0000000001",
							"ca-app-pub-0000000000000000/0000000002"
					);

					AdMobManager.getInstance().adClosedListener =
							new GameCallback() {
								@Override
								public void onUpdate(Object argument) {
									GothicChAppActivity.this.loadBannerAd();
								}
							};

					AdMobManager.getInstance().adShownListener =
						new GameCallback() {
							@Override
							public void onUpdate(Object argument) {
								RelativeLayout bannerView =
									AdManager.getInstance().bannerView;

								if (bannerView != null)
									bannerView.setVisibility(View.GONE);
							}
					};

					boolean result =
						AdMobManager.getInstance().showBanner(
							this,
							getMainBanner(), false,
								getExtraBanner(),
							getExtraSecondBanner()
					);

					// If AdMob could not show a banner, a Yandex banner is loaded instead, the
					// same as on devices without Play services.
					if (!result)
						loadBannerAd();
				} else {
					loadBannerAd();
				}
			}

			// Every launch schedules a board update after 100, whether or not ads were set up.
			AdTimer.createAndStart(
				this,
				100L,
				new BoardUpdater(this)
			);
		} catch (Throwable th) {
			// The error is rethrown as is, so a failure still ends creation.
			throw th;
		}
	}

	@Override
	public void onDestroy() {
		// The client's a() is called only when a client exists and its b() check passes, and this
		// happens before the base class teardown.
		BillingManager billingManager = BillingManager.getInstance();
		g.a.a.a.c client = billingManager.billingClient;
		if (client != null &&
			client.b()
		)
			billingManager.billingClient.a();

		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();

		// Only a match with status Started is saved: the single-player flag, the position, whether
		// white moves first, whether the player is white and the serialized history, each written
		// with its own commit, then markGameSaved.
		GothicGameController gameControl = getGameController();

		if (controller != null) {
			MatchControl match = gameControl.game;

			if (match != null &&
				match.status == GameStatus.Started
			) {
				MatchControl.Snapshot snapshot = match.getSnapshot();
				boolean singlePlayer = gameControl.singlePlayer;
				settings.prefs.edit().putBoolean("SavedGameIsSinglePlayer", singlePlayer).commit();
				settings.setSavedBoardData(snapshot.position);

				boolean beginWhites =
					snapshot.firstColor == PieceColor.WHITE;

				settings.prefs.edit().putBoolean("SavedGameBeginWhites", beginWhites).commit();

				boolean myCheckersWhite = snapshot.myColor == PieceColor.WHITE;

				settings.prefs.edit().putBoolean("SavedGameMyCheckersAreWhites", myCheckersWhite).commit();

				GameHistory history = gameControl.game.history;

				if (history != null) {
					String moves = history.serialize();

					settings.prefs.edit().putString("ExtentedSavedGameHistory", moves).commit();
				}

				settings.markGameSaved();
				return;
			}
		}

		// Any other case clears the saved board data with an empty string, so a finished or
		// missing game is not resumed later.
		settings.setSavedBoardData("");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Picks up a position stored while the compose screen was open.
		restoreComposedGame();
	}

	/**
	 * This helper and the ones below read the field when called, so the anonymous listeners see
	 * the activity's current session and settings.
	 */
	public static OnlineGameBase getSession(GothicChAppActivity
		activity)
	{
		return activity.onlineMatch;
	}

	public static SavedGamesStore getSettings(GothicChAppActivity
		activity)
	{
		return activity.settings;
	}

	public static GameController getActiveController(GothicChAppActivity
		activity)
	{
		return activity.controller;
	}

	public static SavedGamesStore getSettingsForChat(GothicChAppActivity
		activity)
	{
		return activity.settings;
	}

	public static SavedGamesStore getSettingsForChatOff(GothicChAppActivity
		activity)
	{
		return activity.settings;
	}

	public static OnlineGameBase getSessionForAbout(GothicChAppActivity
		activity)
	{
		return activity.onlineMatch;
	}

	public static OnlineGameBase getSessionForOpponent(GothicChAppActivity
		activity)
	{
		return activity.onlineMatch;
	}

	public static OnlineGameBase getSessionForLeaderboard(GothicChAppActivity
		activity)
	{
		return activity.onlineMatch;
	}
}

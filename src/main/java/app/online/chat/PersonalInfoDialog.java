/*
 * Builds and shows the profile dialog for the local player or for an opponent. create fills a
 * four-row stats table, the country and the full name, and loads the avatar from cloud storage, a
 * Google image URI or the avatar received in the match session, depending on the side shown and
 * what is available. showPersonalInfo adds own-profile editing controls that the settings button
 * reveals for players whose login state is not Anonymous: country choice, custom avatar toggle, a
 * tappable avatar and either reset or restore. The reset path stores a backup of the current
 * stats, which restore later writes back with a higher reset count.
 */
package app.online.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;

import java.util.List;

import elmelio.ui.games.SavedGameInfo;

import app.game.AlertDialog;
import app.common.DisplayUtils;
import app.game.base.AppSettings;
import app.game.base.SavedGamesStore;
import app.game.base.dialogs.ConfirmDialog;
import app.online.chat.matchmaking.AvatarFailureListener;
import app.online.chat.matchmaking.AvatarStorage;
import app.online.chat.matchmaking.AvatarSuccessListener;
import games.matchmaking.LoginManager;
import app.online.model.PlayerStats;
import app.util.AdTimer;
import app.util.CountryUtils;
import app.util.GameCallback;
import app.util.StringUtils;

public class PersonalInfoDialog extends AlertDialog {

    /**
     * Dims the avatar, shows the tap image in its place and routes clicks to AvatarTapListener;
     * called when the own-profile settings open.
     */
    public static void setupAvatar(final BaseMatchActivity owner, final PersonalInfoDialog dialog) {
        // highlight avatar
        final ImageView imageView = (ImageView) dialog.findViewById(R.id.imgAvatar);
        imageView.setAlpha(.5f);
        imageView.setImageResource(R.drawable.finger_tap);
        imageView.setOnClickListener(new AvatarTapListener(owner, dialog));
    }

    /**
     * ownInfo selects whether playerInfo or opponentInfo is used, so the other may be null. The
     * dialog is returned unshown, so callers can add controls and call show themselves.
     */
    public static PersonalInfoDialog create(boolean ownInfo, final BaseMatchActivity owner,
                                             SavedGamesStore store, PlayerStats stats,
                                             PlayerInfo playerInfo, PlayerInfo opponentInfo) {
        final PersonalInfoDialog dialog = new PersonalInfoDialog(owner.activity);

        Button btn = (Button) dialog.findViewById(R.id.dialogButtonOK);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // INFO TABLE
        String myElo = Integer.toString((int) stats.rating);
        String myWins = Integer.toString(stats.wins);
        String myDraws = Integer.toString(stats.draws);
        String myLosses = Integer.toString(stats.losses);

        store.getOnlineInfo();

        if (ownInfo) {
            // Only for the own profile, the truncated rating gets the all-time and today's changes
            // from the history after commas, e.g. 1500 with 12.5 and -3.0 shows 1500,+12.5,-3.0.
            float statDeltaToday = SavedGameInfo.getTodayAddedELO(store.getHistory());
            float statDelta = SavedGameInfo.getAddedELO(store.getHistory());
            // Above 99 the fraction is dropped; an all-time change beyond plus or minus 100 is
            // left out, while today's change is always appended.
            statDelta = statDelta > 99 ? (int) statDelta : statDelta;

            if (statDelta > 100 || statDelta < -100)
                myElo += "";
            else
                myElo += (statDelta > 0 ? ",+" : ",") + statDelta;
            myElo += (statDeltaToday > 0 ? ",+" : ",") + statDeltaToday;

            // Today's wins, draws and losses are looked up by result 1, 0 and -1 and appended only
            // when positive, e.g. 25,+2.
            int todayAddedGameResults = SavedGameInfo.getTodayAddedGameResults(store.getHistory(), 1);
            int todayAddedGameResultsDraw = SavedGameInfo.getTodayAddedGameResults(store.getHistory(), 0);
            int todayAddedGameResultsLoss = SavedGameInfo.getTodayAddedGameResults(store.getHistory(), -1);

            if (todayAddedGameResults > 0) myWins += ",+" + todayAddedGameResults;
            if (todayAddedGameResultsDraw > 0) myDraws += ",+" + todayAddedGameResultsDraw;
            if (todayAddedGameResultsLoss > 0) myLosses += ",+" + todayAddedGameResultsLoss;
        }
        Context context = dialog.getContext();
        TableLayout infoTable = (TableLayout) dialog.findViewById(R.id.infoData);
        infoTable.setGravity(Gravity.LEFT);
        infoTable.setStretchAllColumns(true);

        // Plain and shaded rows alternate; each row holds two label and value pairs, giving four
        // columns.
        TableRow elo = createInfoRow(context, true);
        TableRow win = createInfoRow(context, false);
        TableRow lost = createInfoRow(context, true);
        TableRow draw = createInfoRow(context, false);
        addCell(context, elo, store.getResourceString(R.string.term_stats_success), false);
        // winRate is shown as a percentage with one decimal, e.g. 0.625 becomes 62.5%.
        addCell(context, elo, String.format("%.1f", stats.winRate() * 100) + "%", true);
        addCell(context, elo, store.getResourceString(R.string.term_stat_elo), false);
        addCell(context, elo, myElo, true);
        addCell(context, win, store.getResourceString(R.string.term_stats_won), false);
        addCell(context, win, myWins, true);
        addCell(context, win, store.getResourceString(R.string.term_stats_scores), false);
        // score from sponsor points, results and played games, capped at 7777 plus a tenth of the excess
        int scores = Math.min(1000, stats.sponsor * 2) + stats.wins * 3 + stats.draws - stats.losses + stats.gamesPlayed() / 5;
        // Example: sponsor 600, 10 wins, 2 draws, 5 losses and gamesPlayed() of 17 give 1000 + 30
        // + 2 - 5 + 3 = 1030, plus 20 for up to ten games, so 1050. Negative totals show 0, a
        // total of 8777 shows 7777 + 100 = 7877, and no result exceeds 19999.
        scores += Math.min(stats.gamesPlayed(), 10) * 2;
        int diff = (scores > 7777 ? scores - 7777 : 0) / 10;
        scores = Math.min(19999, Math.min(7777, Math.max(0, scores)) + diff);
        addCell(context, win, Integer.toString(scores), true);
        addCell(context, lost, store.getResourceString(R.string.term_stats_lost), false);
        addCell(context, lost, myLosses, true);
        // In coins mode premium users see 100 more coins than stored; otherwise the sponsor value
        // is shown as is.
        addCell(context, lost, store.getResourceString(store.coinsMode ? R.string.term_stats_coins : R.string.term_stat_sponsor), false);
        addCell(context, lost, store.coinsMode ? stats.coins + (store.isPremium()? 100 : 0) + "" : stats.sponsor + "", true);
        // With showDraws off the draw row keeps four empty cells, so the column layout does not
        // change.
        addCell(context, draw,
                store.showDraws ? store.getResourceString(R.string.term_stats_draw) : "",
                false);
        addCell(context, draw,store.showDraws ? myDraws : "", true);
        addCell(context, draw,"", false);
        addCell(context, draw,"", true);

        addRow(infoTable, elo);
        addRow(infoTable, win);
        addRow(infoTable, lost);
        addRow(infoTable, draw);

        if (!ownInfo) {
            btn = (Button) dialog.findViewById(R.id.dialogButtonComplaint);
        }

        TextView textView = (TextView) dialog.findViewById(R.id.country);
        textView.setText(CountryUtils.getName(stats.country));

        String name = "";
        if (!ownInfo) {
            if (opponentInfo != null) {
                name = opponentInfo.name;

                // match player
                if (!store.isInBlackList(name)) {
                    // Reached only for opponents not on the black list; a blacklisted opponent
                    // still gets a name, but no avatar is loaded.
                    Uri uri = opponentInfo.avatarUri;
                    // The session avatar counts only once its complete flag is set.
                    Bitmap bitmap = owner.session.complete ? owner.session.avatar : null;

                    // Source order: the cloud copy when stats says an avatar exists, then the
                    // Google URI when no session avatar is ready, otherwise the session avatar
                    // with a one-off recheck.
                    if (stats.hasAvatar) { // Firebase
                        AvatarStorage storage = new AvatarStorage();
                        GameCallback onAvatarLoaded = new GameCallback() {
                            @Override
                            public void onUpdate(final Object request) {
                                // Expects the downloaded byte array and decodes it straight into
                                // the avatar view.
                                Bitmap avatar = DisplayUtils.decodeBitmap((byte[]) request);
                                ((ImageView) dialog.findViewById(R.id.imgAvatar)).setImageBitmap(avatar);
                            }};
                        // download the avatar (at most 100 KB) of the opponent from the storage
                        String avatarPath = "avatars/" + opponentInfo.userId + ".jpg";
                        StorageReference avatarRef = storage.storageRef.child(avatarPath);
                        Task<byte[]> avatarTask = avatarRef.getBytes(102400L);
                        avatarTask.addOnSuccessListener(new AvatarSuccessListener(storage, onAvatarLoaded));
                        avatarTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new AvatarFailureListener(storage));
                    } else
                        if (bitmap == null && uri != null) { // from google
                            ImageView imageView = (ImageView) dialog.findViewById(R.id.imgAvatar);
                            ImageManager.create(owner.activity).loadImage(imageView, uri);
                        } else {
                            if (bitmap != null) {
                                ((ImageView) dialog.findViewById(R.id.imgAvatar)).setImageBitmap(bitmap);
                            }
                            // retry later with the avatar received in the session
                            AdTimer.createAndStart(owner.activity, 1000L, new GameCallback() {
                                @Override
                                public void onUpdate(Object request) {
                                    // Rechecks the session when the timer fires, so an avatar that
                                    // finished arriving meanwhile replaces the shown image; if
                                    // still incomplete nothing changes.
                                    Bitmap avatar = owner.session.complete ? owner.session.avatar : null;
                                    if (avatar != null)
                                        ((ImageView) dialog.findViewById(R.id.imgAvatar)).setImageBitmap(avatar);
                                }
                            });
                        }
                }
            }
        } else { // MY INFO
            if (playerInfo != null) {
                // A stored custom avatar wins over the Google account image; with neither, the
                // layout's image stays.
                if (store.hasCustomAvatar()) { // first check local AVATAR settings
                    ((ImageView) dialog.findViewById(R.id.imgAvatar)).setImageBitmap(store.getCustomAvatar());
                } else { // second check Google AVATAR
                    Uri uri = playerInfo.avatarUri;
                    if (uri != null) {
                        ImageView imageView = (ImageView) dialog.findViewById(R.id.imgAvatar);
                        ImageManager.create(owner.activity).loadImage(imageView, uri);
                    }
                }
                name = playerInfo.name;
            }
        }

        // A non-blank full name from stats wins; the player or opponent name is the fallback.
        String fullName = !StringUtils.isBlank(stats.fullName) ? stats.fullName : name;

        TextView fullNameView = (TextView) dialog.findViewById(R.id.fullName);
        fullNameView.setText(fullName);

        return dialog;
    }

    /**
     * The editing controls are made visible only by the settings button, which is itself shown
     * only when the login state is not Anonymous.
     */
    public static void showPersonalInfo(final BaseMatchActivity owner, final SavedGamesStore store) {
        final PlayerStats stats = store.getOnlineInfo();
        final PersonalInfoDialog dialog = create(true, owner,
                        store, stats, owner.getPlayerInfo(), null);

        // create VIP button
        ImageButton btnStar = (ImageButton) dialog.findViewById(R.id.btnVip);
        if (stats.vip) {
            btnStar.setVisibility(View.VISIBLE);
        }

        // country edit box
        PlayerStats profileStats = store.getOnlineInfo();
        final Spinner countrySpinner = (Spinner) dialog.findViewById(R.id.countryChoise);
        SpinnerAdapter adapter = new TintedSpinnerAdapter(owner.activity);
        countrySpinner.setAdapter(adapter);

        // set the selected item according to the profile settings
        List<String> codes = CountryUtils.getCodes();
        // Codes are compared in upper case; an unknown code leaves the spinner on its default
        // selection.
        int countryIndex = codes.indexOf(profileStats.country.toUpperCase(java.util.Locale.ROOT));
        if (countryIndex >= 0)
            countrySpinner.setSelection(countryIndex);

        countrySpinner.setOnItemSelectedListener(new CountrySelectListener(profileStats, dialog, countrySpinner));

        final CheckBox showCustomAvatarCheckBox = (CheckBox) dialog.findViewById(R.id.chShowCustomAvatar);
        // The box starts from the stored preference, and each toggle is written back at once by
        // CustomAvatarToggleListener.
        showCustomAvatarCheckBox.setChecked(store.hasCustomAvatarPref());
        showCustomAvatarCheckBox.setOnCheckedChangeListener(new CustomAvatarToggleListener(store));

        final Button restoreButton = (Button) dialog.findViewById(R.id.dialogButtonRestore);
        final Button resetButton = (Button) dialog.findViewById(R.id.dialogButtonReset);
        resetButton.setOnClickListener(new ResetButtonListener(dialog, store, owner));

        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Restore copies the backup over the current stats with resetCount one above the
                // current value, then saves with false where the reset path passes true.
                PlayerStats myOnlineInfoBackup = store.getOnlineInfoBackup();
                myOnlineInfoBackup.resetCount = store.getOnlineInfo().resetCount + 1;
                // The restored copy takes the current version, so the merge keeps it over the reset cloud copy.
                myOnlineInfoBackup.version = store.getOnlineInfo().version;
                store.setOnlineInfo(myOnlineInfoBackup);
                owner.saveSnapshot(store, false);
            }
        });

        if (owner.activity.getLoginState() != LoginManager.LoginState.Anonymous) {
            final ImageButton showOnlineSettingsBtn = (ImageButton) dialog.findViewById(R.id.btnOnlineInfoSettings);
            showOnlineSettingsBtn.setVisibility(View.VISIBLE);
            showOnlineSettingsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restore is offered only when a backup exists and fewer than 20 games were
                    // played; otherwise reset is offered, never both.
                    if (store.getOnlineInfoBackup() != null && stats.gamesPlayed() < 20)
                        restoreButton.setVisibility(View.VISIBLE);
                    else
                        resetButton.setVisibility(View.VISIBLE);

                    countrySpinner.setVisibility(View.VISIBLE);

                    showCustomAvatarCheckBox.setVisibility(View.VISIBLE);

                    // While editing, the table is GONE and frees its space, while name and country
                    // are INVISIBLE and keep theirs.
                    TableLayout infoTable = (TableLayout) dialog.findViewById(R.id.infoData);
                    infoTable.setVisibility(View.GONE);

                    TextView fullNameView = (TextView) dialog.findViewById(R.id.fullName);
                    fullNameView.setVisibility(View.INVISIBLE);

                    TextView country = (TextView) dialog.findViewById(R.id.country);
                    country.setVisibility(View.INVISIBLE);

                    setupAvatar(owner, dialog);
                }
            });
        }

        dialog.show();
    }

    public static void showOpponentInfo(BaseMatchActivity owner, SavedGamesStore store,
                                        PlayerStats stats, PlayerInfo player) {
        final PersonalInfoDialog dialog = create(false, owner,
                store, stats, null, player);

        // create VIP button
        ImageButton btnStar = (ImageButton) dialog.findViewById(R.id.btnVip);
        if (stats.vip) {
            btnStar.setVisibility(View.VISIBLE);
        }

        // title
        TextView text = (TextView) dialog.findViewById(R.id.title);
        text.setText(R.string.term_online_about_opponent);

        // The opponent dialog is shown only while the activity exists and is not finishing.
        if (owner.activity != null && !owner.activity.isFinishing())
            dialog.show();
    }

    public PersonalInfoDialog(Context context) {
        super(context, R.layout.personal_info_dialog, R.drawable.message_box);
    }

    /**
     * colorIsOn false gives a faint translucent black background with alpha 0x11; true leaves the
     * background unset.
     */
    public static TableRow createInfoRow(Context context, boolean colorIsOn) {
        TableRow row = new TableRow(context);
        row.setGravity(Gravity.LEFT);
        if (!colorIsOn)
            row.setBackgroundColor(0x11000000);
        row.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Every cell uses the same opaque text colour 0xff481313, size 12 and small padding; callers
     * pass bold for values and plain for labels.
     */
    public static void addCell(Context context, TableRow row, String value, boolean bold) {
        TextView cell = new TextView(context);
        cell.setText(value);
        if (bold) {
            cell.setTypeface(null, Typeface.BOLD);
        }
        cell.setTextColor(0xff481313);
        cell.setPadding(2, 1, 2, 1);
        cell.setTextSize(12);
        row.addView(cell);
    }

    public static void addRow(TableLayout infoTable, TableRow row) {
        infoTable.addView(row, new TableLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Asks for confirmation first; the dialog, store and owner are kept so the confirm step can
     * reach them.
     */
    public static final class ResetButtonListener implements View.OnClickListener {
        public final PersonalInfoDialog dialog;
        public final SavedGamesStore store;
        public final BaseMatchActivity owner;

        public ResetButtonListener(PersonalInfoDialog dialog, SavedGamesStore store, BaseMatchActivity owner) {
            this.dialog = dialog;
            this.store = store;
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            ConfirmDialog.show(dialog.getContext(), R.string.term_button_stats_reset,
                    new ResetConfirmListener(this));
        }

        public static class ResetConfirmListener implements View.OnClickListener {
            public final ResetButtonListener buttonListener;

            public ResetConfirmListener(ResetButtonListener buttonListener) {
                this.buttonListener = buttonListener;
            }

            @Override
            public void onClick(View v) {
                buttonListener.dialog.dismiss();
                SavedGamesStore store = buttonListener.store;
                // Stats are serialized once, and the same string feeds both the in-memory backup
                // and the preference, so both copies match.
                String backupData = store.getOnlineInfo().toString();
                // save backup for restore later
                AppSettings.onlineInfoBackup = PlayerStats.parse(backupData);
                store.prefs.edit().putString("myOnlineInfoBackup", backupData).commit();
                // The backup is committed before the snapshot save starts, so it is already in
                // place when that save runs.
                buttonListener.owner.saveSnapshot(buttonListener.store, true);
            }
        }
    }
}

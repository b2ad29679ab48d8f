/*
 * Holds a board game's settings and player data. Instance fields give per-game defaults and
 * feature switches, most getters read the inherited SharedPreferences (prefs) and fall back to
 * those defaults, and the preference setters commit each write immediately. Static fields act as
 * caches shared by every instance: statistics, the custom avatar and the online player info are
 * loaded from preferences on first request and then kept in those fields, so later reads do not
 * see direct preference edits. Online and local mode are static flags that exclude each other. The
 * constructor loads the online info at once to set its premium flag.
 */
package app.game.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;

import app.online.model.PlayerStats;
import app.online.model.StatsHistory;
import app.util.GameClock;
import app.util.StringUtils;
import app.common.DisplayUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class AppSettings extends app.util.AppSettings
{
    public static boolean sessionStarted;
    public static boolean adsShown;
    public static boolean firstLaunch = true;
    public static boolean onlineMode = false;
    public static boolean localMode = false;
    public static boolean defaultBoardFrame = true;
    public static boolean avatarChanged;

    /**
     * Cache for getStats; stays null until the first call parses the stored text or saveStats has
     * something to write.
     */
    public static StatsHistory statistics = null;
    /**
     * Cache shared by getCustomAvatar and setCustomAvatar across all instances.
     */
    public static Bitmap customAvatar = null;
    /**
     * Cache for getOnlineInfo, filled on its first call; setOnlineInfo replaces it and saves.
     */
    public static PlayerStats onlineInfo = null;
    /**
     * Cache for getOnlineInfoBackup; stays null while nothing is stored.
     */
    public static PlayerStats onlineInfoBackup = null;
    public boolean chatEnabled = false;
    public boolean chatCensored = false;
    public boolean vibrationEnabled = false;
    public boolean tutorialShown = false;
    public boolean ratingShown = false;
    public boolean adsRemoved = false;
    public boolean fullVersion = false;
    /**
     * Level range; getStats sizes the statistics with maxLevel - minLevel + 1 entries, which is 7
     * with these defaults.
     */
    public int minLevel = 1;
    public int maxLevel = 7;
    /**
     * Used only as the fallback in getDifficulty when no DifficultyValue is stored.
     */
    public int difficulty = 3;
    public boolean timedGames = false;
    public int boardRotation = 0;
    public int hintCount = 3;
    public boolean showCoordinates = false;
    public boolean highlightCells = true;
    public boolean autoRotate = false;
    public int gamesPlayed = 0;
    public int gamesWon = 0;
    public int gamesLost = 0;
    public int gamesDrawn = 0;
    public boolean onlineEnabled = false;
    public boolean privateRoomsEnabled = false;
    /**
     * 1-based index of the skin used when none is chosen; getSkin reads skinList at this index
     * minus one.
     */
    public int defaultSkin = 1;
    public List<Skin> skinList = new ArrayList<>();
    public boolean mandatoryCapture = false;
    public boolean soundEnabled = true;
    public boolean flyingKings = false;
    public boolean backwardCapture = false;
    public boolean showTimer = false;
    public boolean confirmMoves = false;
    public boolean animationsEnabled = true;
    public boolean editorEnabled = false;
    public boolean statsReset = false;
    public boolean notificationsShown = false;
    public boolean themeChanged = false;

    // What the game offers; a game's settings subclass sets these in its constructor.
    public static boolean captureAnimation, horizontalButtonBar, showBoardFrameFlag, customLookAndFeel;
    public static boolean SHOW_QUICK_MOVES = true;
    public static boolean UNDO_BY_DEFAULT = true;
    public boolean colorChoiceEnabled, hintsEnabled, multiJumpEnabled, classicRules, undoEnabled, verticalTitleGravity, skinsEnabled;
    public int whiteIconId, whiteLabelId, blackIconId, blackLabelId;
    public boolean showParentalControlOption = true, showBoardNumbersOption = true, showBiggerFiguresOption = true;
    public boolean showHighlightCellsOption = true, showMarkLastMoveOption = true, hideSinglePlayerOption = false;
    public boolean showDarkCellsOption, showAutoDiceOption, showLongMovesOption, showDoublingCubeOption;
    public boolean showHighlightHomeOption, showAttackedPiecesOption, showBoardSizeOption;
    public boolean biggerFiguresDefault = false, showAttackedPiecesDefault = false;
    public int maxBoardSize = 0, defaultBoardSize = 0;
    public boolean coinsMode = true, showDraws = true;
    // An online match's state, which no screen shows.
    public void setWaiting(boolean value) {
    }

    public void setGameActive(boolean value) {
    }

    public void setStatusText(String value) {
    }

    public void notifyChanged() {
    }

    /** Counts a censored chat line; isChatCensored() is true after three. */
    public void onChatCensored() {
        // Each call adds one to the stored count, starting from 0 when the key is absent.
        prefs.edit().putInt("IsChatCensoredKey", prefs.getInt("IsChatCensoredKey", 0) + 1).commit();
    }

    /** Refusing blacklisted players is offered once the blacklist holds someone. */
    public boolean isBlacklistAllowed() {
        return !getChatBlackList().isEmpty();
    }

    /** Parental control (a stored password) locks the menu. */
    public boolean isMenuDisabled() {
        return !StringUtils.isEmpty(getParentalControlPassword());
    }

    public void setCustomAvatar(Bitmap value) {
        // A null bitmap is ignored, so this method cannot clear a stored avatar.
        if (value == null) return;

        customAvatar = value;
        // DisplayUtils compresses the bitmap and the bytes are stored as Base64 text under
        // myCustomAvatarKey2, which getCustomAvatar decodes back.
        String data = Base64.encodeToString(DisplayUtils.compress(value, 80), Base64.DEFAULT);
        prefs.edit().putString("myCustomAvatarKey2", data).commit();
    }

    public Bitmap getCustomAvatar() {
        // Lazy load: the stored text is decoded once and kept in the static cache. With nothing
        // stored it returns null and checks again on the next call.
        if (customAvatar == null) {
            String data = prefs.getString("myCustomAvatarKey2", null);
            if (data == null)
                return null;

            customAvatar = DisplayUtils.decodeBitmap(Base64.decode(data, Base64.DEFAULT));
        }

        return customAvatar;
    }

    public boolean hasCustomAvatar() {
        // True only when an avatar exists and ShowCustomAvatarKey is not turned off; that flag
        // defaults to true.
        return getCustomAvatar() != null && prefs.getBoolean("ShowCustomAvatarKey", true);
    }

    public AppSettings(Activity activity) {
        super(activity);

        // Building an instance fills the online-info cache and sets premium from isPremium or
        // isDeveloperMode each time.
        getOnlineInfo().premium = isPremium() || isDeveloperMode();
    }

    public int getDifficulty()
    {
        // A stored value wins; the difficulty field (3 unless changed) is only the fallback.
        return prefs.getInt("DifficultyValue", difficulty);
    }

    public boolean isBoardFrameShown() {
        // defaultBoardFrame is static, so this fallback is shared by all instances.
        return prefs.getBoolean("ShowBoardFrame", defaultBoardFrame);
    }

    public boolean hasCustomAvatarPref() {
        return prefs.getBoolean("ShowCustomAvatarKey", true);
    }

    public void enableChat() {
        // Chat is switched on only while IsChatCensedKey is false; otherwise the call does
        // nothing.
        if (!prefs.getBoolean("IsChatCensedKey", false))
            prefs.edit().putBoolean("IsChatEnabledKey", true).commit();
    }

    public void disableChat() {
        prefs.edit().putBoolean("IsChatEnabledKey", false).commit();
    }

    public boolean isHighlightCells() {
        return prefs.getBoolean("HighlightCells", true);
    }

    /**
     * Setting either mode, even to false, also clears the other, so at most one of the two is ever
     * on.
     */
    public void setOnlineMode(boolean value) {
        onlineMode = value;
        localMode = false;
    }

    public void setLocalMode(boolean value) {
        localMode = value;
        onlineMode = false;
    }

    public boolean isLocalModeOn() {
        return localMode;
    }

    public Set<String> getChatBlackList()
    {
        // With no stored set a new empty set is returned, so callers get an empty set rather than
        // null.
        return prefs.getStringSet("ChatBlackListKey", new HashSet<String>());
    }

    public String getParentalControlPassword() {
        return prefs.getString("ParentalControlPsw", "");
    }

    public String getPrivateRoom() {
        return prefs.getString("PrivateRoomKey", "");
    }

    public String generatePrivateRoom() {
        // Fixed reference instant in local time, built with the old Date offsets (year minus 1900,
        // month counted from 0).
        Date someDate = new Date(2020 - 1900, 2 - 1, 1);
        // Milliseconds elapsed since the reference, divided by 10, which gives hundredths of a
        // second.
        long millis = ((GameClock.now().getMillis() - someDate.getTime()) / 10);
        // Splits the count into three groups of up to three digits with no leading zeros:
        // 123456789 gives 123-456-789 and 1002003 gives 1-2-3. Only the lowest nine digits count.
        String key = millis / 1000000 % 1000 + "-" + millis / 1000 % 1000 + "-" + millis % 1000;
        // The new key replaces any stored room and is what getPrivateRoom returns afterwards.
        prefs.edit().putString("PrivateRoomKey", key).commit();

        return key;
    }

    public void saveStats() {
        // Nothing is written until getStats has loaded the statistics or something else has set
        // the static field.
        if (statistics != null)
        {
            String data = statistics.toString();
            prefs.edit().putString("StatsData", data).commit();
        }
    }

    /** Called when a game ends, after its result was recorded: keeps the statistics. */
    public void onGameEnded() {
        saveStats();
    }

    public StatsHistory getStats() {
        if (statistics == null) {
            String data = prefs.getString("StatsData", "");
            // On first run the empty text is parsed together with the level count, 7 for the
            // default range 1 to 7.
            statistics = StatsHistory.parse(data, maxLevel - minLevel + 1);
        }

        return statistics;
    }

    public boolean isChatEnabled() {
        return prefs.getBoolean("IsChatEnabledKey", true);
    }

    public boolean isChatCensedFlag() {
        return prefs.getBoolean("IsChatCensedKey", false);
    }

    public boolean isChatCensored() {
        return prefs.getInt("IsChatCensoredKey", 0) > 2;
    }

    public PlayerStats getOnlineInfo() {
        if (onlineInfo == null) {
            // Text of a fresh PlayerStats, used when myOnlineInfo is absent.
            String playerInfoData = new PlayerStats().toString();
            String data = prefs.getString("myOnlineInfo", playerInfoData);
            String encryptionKey = "myEncryptedOnlineInfo";
            String encodedData = prefs.getString(encryptionKey, "");
            // When an encrypted copy is present, it takes priority over the plain myOnlineInfo
            // text.
            if (!StringUtils.isNullOrEmpty(encodedData)) {
                if (encodedData != null) {
                    try {
                        // The key text must match the one in saveOnlineInfo, or decryption fails
                        // and data becomes null.
                        String baseKey = "" + (encodedData.length() > 10
                                ? "des-key-placeholder" + "" : "des-key-placeholder");
                        byte[] encryptedDataRaw = Base64.decode(encodedData, Base64.DEFAULT);
                        DESKeySpec secretKeySpec = new DESKeySpec(baseKey.getBytes("UTF8"));
                        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(secretKeySpec);
                        // Both here and in saveOnlineInfo, the provider's default DES mode and
                        // padding are used, and that match is what lets the round trip work.
                        Cipher cipher = Cipher.getInstance("DES");
                        cipher.init(Cipher.DECRYPT_MODE, key);
                        byte[] plaintext = cipher.doFinal(encryptedDataRaw);
                        data = new String(plaintext);
                    } catch (Exception e) {
                        // Any decoding or decryption failure leaves data null, and that null is
                        // passed on to PlayerStats.parse.
                        data = null;
                    }
                } else {
                    data = null;
                }
            }

            onlineInfo = PlayerStats.parse(data);
            // An empty country is filled from the device locale, for example US. It is not written
            // back until saveOnlineInfo runs.
            if (onlineInfo.country.equals("")) {
                onlineInfo.country = resources.getConfiguration().locale.getCountry();
            }
        }

        return onlineInfo;
    }

    public void setOnlineInfo(PlayerStats value) {
        // A null value is ignored; otherwise the static cache is replaced and saved at once.
        if (value != null) {
            AppSettings.onlineInfo = value;
            saveOnlineInfo();
        }
    }

    public void saveOnlineInfo() {
        if (onlineInfo != null) {
            String data = onlineInfo.toString();
            String encryptionKey = "myEncryptedOnlineInfo";
            // Stays null if encryption throws, and that null is still written under the key,
            // replacing any earlier encrypted copy.
            String encryptedData = null;
            if (data != null) {
                try {
                    String baseKey = "" + (data.length() > 10
                            ? "des-key-placeholder" + "" : "des-key-placeholder");
                    DESKeySpec secretKeySpec = new DESKeySpec(baseKey.getBytes("UTF8"));
                    SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(secretKeySpec);
                    byte[] plaintext = data.getBytes("UTF8");
                    Cipher cipher = Cipher.getInstance("DES");
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                    byte[] ciphertext = cipher.doFinal(plaintext);
                    encryptedData = Base64.encodeToString(ciphertext, Base64.DEFAULT);
                } catch (Exception ignored) {

                }
            }

            prefs.edit().putString(encryptionKey, encryptedData).commit();
        }
    }

    public boolean isInBlackList(String name)
    {
        return getChatBlackList().contains(name);
    }

    public boolean isBlocked(String name)
    {
        // Same test as isInBlackList.
        return getChatBlackList().contains(name);
    }

    public boolean isIgnoringBlacklist() {
        return prefs.getBoolean("ignorePlayersFromBlackList", false);
    }

    public void setAutologin(boolean autoLogin)
    {
        prefs.edit().putBoolean("AutologinKey", autoLogin).commit();
    }

    public boolean isQuickMovesEnabled() {
        return prefs.getBoolean("QuickMovesKey", false);
    }

    public boolean isSinglePlayer() {
        return prefs.getBoolean("IsSinglePlayer", true);
    }

    public void setSinglePlayer(boolean isSingle) {
        prefs.edit().putBoolean("IsSinglePlayer", isSingle).commit();
        // Choosing single or multi-player leaves both online and local mode off.
        localMode = false;
        onlineMode = false;
    }

    public String getSavedBoardData() {
        return prefs.getString("SavedGameBoardData", "");
    }

    public void setSavedBoardData(String value) {
        prefs.edit().putString("SavedGameBoardData", value).commit();
    }

    public boolean isMyCheckersWhite() {
        return prefs.getBoolean("SavedGameMyCheckersAreWhites", true);
    }

    public boolean isOnlineModeOn() {
        return onlineMode;
    }

    public PlayerStats getOnlineInfoBackup() {
        if (onlineInfoBackup == null) {
            // Read as plain text, unlike getOnlineInfo. An empty or missing value leaves the cache
            // null, so later calls try again.
            String data = prefs.getString("myOnlineInfoBackup", null);
            if (!StringUtils.isNullOrEmpty(data))
                onlineInfoBackup = PlayerStats.parse(data);
        }

        return onlineInfoBackup;
    }

    public void setMyCheckersWhite(boolean areWhites) {
        prefs.edit().putBoolean("MyCheckersAreWhites", areWhites).commit();
    }

    public void setChosenSkin(int userSkinIndex)
    {
        prefs.edit().putInt("ChosenSkin", userSkinIndex).commit();
    }

    public int getChosenSkinIndex()
    {
        return prefs.getInt("ChosenSkin", defaultSkin);
    }

    public Skin getSkin()
    {
        // The chosen index is 1-based, so skin 1 is skinList.get(0). Throws
        // IndexOutOfBoundsException if skinList has fewer entries, for example while it is empty.
        return skinList.get(getChosenSkinIndex() - 1);
    }

    public boolean isUsingLastMoveMark() {
        return prefs.getBoolean("UseMarkLastMove", true);
    }
}

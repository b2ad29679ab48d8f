// Stand-in for Play Games' GameEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games;

import android.net.Uri;
import android.os.Parcelable;

import app.games.data.GameEntityCreator;

/**
 * Unlike Play Games' GameEntity, this stub implements neither Parcelable nor Game and has no
 * writeToParcel, so an instance comes only from the constructor or CREATOR and cannot be written
 * back to a parcel; callers read the public final fields directly, with no getters.
 */
public class GameEntity {
    public static final Parcelable.Creator<GameEntity> CREATOR = new GameEntityCreator();

    public final String externalGameId;
    public final String displayName;
    public final String primaryCategory;
    public final String secondaryCategory;
    public final String description;
    public final String developerName;
    public final Uri iconImageUri;
    public final Uri hiResImageUri;
    public final Uri featuredImageUri;
    public final boolean playEnabledGame;
    public final boolean instanceInstalled;
    public final String instancePackageName;
    public final int accessLevel;
    public final int achievementTotalCount;
    public final int leaderboardCount;
    public final boolean realTimeMultiplayerEnabled;
    public final boolean turnBasedMultiplayerEnabled;
    public final String instanceUrl;
    public final String instanceDeepLink;
    public final String instanceAppStoreUrl;
    public final boolean instanceIsWearable;
    public final boolean isMuted;
    public final boolean isHidden;
    public final String instanceTitle;
    public final boolean instanceHidden;

    public GameEntity(String externalGameId, String displayName, String primaryCategory, String secondaryCategory, String description, String developerName, Uri iconImageUri, Uri hiResImageUri, Uri featuredImageUri, boolean playEnabledGame, boolean instanceInstalled, String instancePackageName, int accessLevel, int achievementTotalCount, int leaderboardCount, boolean realTimeMultiplayerEnabled, boolean turnBasedMultiplayerEnabled, String instanceUrl, String instanceDeepLink, String instanceAppStoreUrl, boolean instanceIsWearable, boolean isMuted, boolean isHidden, String instanceTitle, boolean instanceHidden) {
        this.externalGameId = externalGameId;
        this.displayName = displayName;
        this.primaryCategory = primaryCategory;
        this.secondaryCategory = secondaryCategory;
        this.description = description;
        this.developerName = developerName;
        this.iconImageUri = iconImageUri;
        this.hiResImageUri = hiResImageUri;
        this.featuredImageUri = featuredImageUri;
        this.playEnabledGame = playEnabledGame;
        this.instanceInstalled = instanceInstalled;
        this.instancePackageName = instancePackageName;
        this.accessLevel = accessLevel;
        this.achievementTotalCount = achievementTotalCount;
        this.leaderboardCount = leaderboardCount;
        this.realTimeMultiplayerEnabled = realTimeMultiplayerEnabled;
        this.turnBasedMultiplayerEnabled = turnBasedMultiplayerEnabled;
        this.instanceUrl = instanceUrl;
        this.instanceDeepLink = instanceDeepLink;
        this.instanceAppStoreUrl = instanceAppStoreUrl;
        this.instanceIsWearable = instanceIsWearable;
        this.isMuted = isMuted;
        this.isHidden = isHidden;
        this.instanceTitle = instanceTitle;
        this.instanceHidden = instanceHidden;
    }
}

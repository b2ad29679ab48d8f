// Stand-in for Play Games' AchievementEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.achievement;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.games.PlayerEntity;

import app.games.achievement.AchievementEntityCreator;

/**
 * Unlike Play Games' AchievementEntity, this stub implements neither Parcelable nor Achievement
 * and has no writeToParcel or getters, so it cannot be written back to a parcel; callers read the
 * public final fields directly.
 */
public class AchievementEntity {
    public static final Parcelable.Creator<AchievementEntity> CREATOR = new AchievementEntityCreator();

    public final String achievementId;
    public final int type;
    public final String name;
    public final String description;
    public final Uri unlockedImageUri;
    public final String unlockedImageUrl;
    public final Uri revealedImageUri;
    public final String revealedImageUrl;
    public final int xpValue;
    public final String formattedXp;
    public final PlayerEntity player;
    public final int curSteps;
    public final int totalSteps;
    public final String formattedTotalSteps;
    public final long lastUpdated;
    public final long unlockingPlayerCollectionState;
    public final float rarityPercent;
    public final String achievementsUrl;

    public AchievementEntity(String achievementId, int type, String name, String description, Uri unlockedImageUri, String unlockedImageUrl, Uri revealedImageUri, String revealedImageUrl, int xpValue, String formattedXp, PlayerEntity player, int curSteps, int totalSteps, String formattedTotalSteps, long lastUpdated, long unlockingPlayerCollectionState, float rarityPercent, String achievementsUrl) {
        this.achievementId = achievementId;
        this.type = type;
        this.name = name;
        this.description = description;
        this.unlockedImageUri = unlockedImageUri;
        this.unlockedImageUrl = unlockedImageUrl;
        this.revealedImageUri = revealedImageUri;
        this.revealedImageUrl = revealedImageUrl;
        this.xpValue = xpValue;
        this.formattedXp = formattedXp;
        this.player = player;
        this.curSteps = curSteps;
        this.totalSteps = totalSteps;
        this.formattedTotalSteps = formattedTotalSteps;
        this.lastUpdated = lastUpdated;
        this.unlockingPlayerCollectionState = unlockingPlayerCollectionState;
        this.rarityPercent = rarityPercent;
        this.achievementsUrl = achievementsUrl;
    }
}

// Stand-in for Play Games' PlayerStatsEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.stats;

import android.os.Bundle;
import android.os.Parcelable;

import app.games.stats.PlayerStatsCreator;

/**
 * Holds player statistics exactly as passed to the constructor. Unlike Play Games'
 * PlayerStatsEntity, it is not Parcelable and has no getters such as getChurnProbability.
 */
public class PlayerStatsEntity {
    public static final Parcelable.Creator<PlayerStatsEntity> CREATOR = new PlayerStatsCreator();

    public final float averageSessionLength;
    public final float churnProbability;
    public final int daysSinceLastPlayed;
    public final int numberOfPurchases;
    public final int numberOfSessions;
    public final float sessionPercentile;
    public final float spendPercentile;
    public final Bundle rawValues;
    public final float spendProbability;
    public final float highSpenderProbability;
    public final float totalSpendNext28Days;

    public PlayerStatsEntity(float averageSessionLength, float churnProbability, int daysSinceLastPlayed, int numberOfPurchases, int numberOfSessions, float sessionPercentile, float spendPercentile, Bundle rawValues, float spendProbability, float highSpenderProbability, float totalSpendNext28Days) {
        this.averageSessionLength = averageSessionLength;
        this.churnProbability = churnProbability;
        this.daysSinceLastPlayed = daysSinceLastPlayed;
        this.numberOfPurchases = numberOfPurchases;
        this.numberOfSessions = numberOfSessions;
        this.sessionPercentile = sessionPercentile;
        this.spendPercentile = spendPercentile;
        this.rawValues = rawValues;
        this.spendProbability = spendProbability;
        this.highSpenderProbability = highSpenderProbability;
        this.totalSpendNext28Days = totalSpendNext28Days;
    }
}

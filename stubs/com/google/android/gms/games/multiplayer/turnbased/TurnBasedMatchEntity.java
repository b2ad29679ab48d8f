// Stand-in for Play Games' TurnBasedMatchEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntity;

import java.util.ArrayList;

import games.multiplayer.turnbased.TurnBasedMatchCreator;

/**
 * Holds one turn-based match's fields, set only by the constructor with no checks. Unlike Play
 * Games' TurnBasedMatchEntity, it is not Parcelable and has no getters.
 */
public class TurnBasedMatchEntity {
    public static final Parcelable.Creator<TurnBasedMatchEntity> CREATOR = new TurnBasedMatchCreator();

    public final GameEntity game;
    public final String matchId;
    public final String creatorId;
    public final long creationTimestamp;
    public final String lastUpdaterId;
    public final long lastUpdatedTimestamp;
    public final String pendingParticipantId;
    public final int status;
    public final int variant;
    public final int version;
    /**
     * data and previousData keep the caller's arrays rather than copies, so later writes to those
     * arrays show through here.
     */
    public final byte[] data;
    public final ArrayList<ParticipantEntity> participants;
    public final String rematchId;
    public final byte[] previousData;
    public final int matchNumber;
    public final Bundle autoMatchCriteria;
    public final int turnStatus;
    public final boolean locallyModified;
    public final String description;
    public final String descriptionParticipantId;

    public TurnBasedMatchEntity(GameEntity game, String matchId, String creatorId, long creationTimestamp, String lastUpdaterId, long lastUpdatedTimestamp, String pendingParticipantId, int status, int variant, int version, byte[] data, ArrayList<ParticipantEntity> participants, String rematchId, byte[] previousData, int matchNumber, Bundle autoMatchCriteria, int turnStatus, boolean locallyModified, String description, String descriptionParticipantId) {
        this.game = game;
        this.matchId = matchId;
        this.creatorId = creatorId;
        this.creationTimestamp = creationTimestamp;
        this.lastUpdaterId = lastUpdaterId;
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
        this.pendingParticipantId = pendingParticipantId;
        this.status = status;
        this.variant = variant;
        this.version = version;
        this.data = data;
        this.participants = participants;
        this.rematchId = rematchId;
        this.previousData = previousData;
        this.matchNumber = matchNumber;
        this.autoMatchCriteria = autoMatchCriteria;
        this.turnStatus = turnStatus;
        this.locallyModified = locallyModified;
        this.description = description;
        this.descriptionParticipantId = descriptionParticipantId;
    }
}

// Stand-in for Play Games' RoomEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.games.multiplayer.ParticipantEntity;

import java.util.ArrayList;

import games.multiplayer.realtime.RoomCreator;

/**
 * Holds one room's fields, set only by the constructor and stored as given. Unlike Play Games'
 * RoomEntity, it implements no Parcelable and has no getters.
 */
public class RoomEntity {
    public static final Parcelable.Creator<RoomEntity> CREATOR = new RoomCreator();

    public final String roomId;
    public final String creatorId;
    public final long creationTimestamp;
    public final int status;
    public final String description;
    public final int variant;
    public final Bundle autoMatchCriteria;
    public final ArrayList<ParticipantEntity> participants;
    public final int autoMatchWaitEstimateSec;

    public RoomEntity(String roomId, String creatorId, long creationTimestamp, int status, String description, int variant, Bundle autoMatchCriteria, ArrayList<ParticipantEntity> participants, int autoMatchWaitEstimateSec) {
        this.roomId = roomId;
        this.creatorId = creatorId;
        this.creationTimestamp = creationTimestamp;
        this.status = status;
        this.description = description;
        this.variant = variant;
        this.autoMatchCriteria = autoMatchCriteria;
        this.participants = participants;
        this.autoMatchWaitEstimateSec = autoMatchWaitEstimateSec;
    }
}

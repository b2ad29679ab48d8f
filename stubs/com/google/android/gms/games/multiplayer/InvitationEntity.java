// Stand-in for Play Games' InvitationEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.multiplayer;

import android.os.Parcelable;

import com.google.android.gms.games.GameEntity;

import java.util.ArrayList;

import games.multiplayer.InvitationCreator;

/**
 * Unlike Play Games' InvitationEntity, this stub implements neither Parcelable nor Invitation and
 * has no writeToParcel or getters, only public final fields.
 */
public class InvitationEntity {
    public static final Parcelable.Creator<InvitationEntity> CREATOR = new InvitationCreator();

    public final GameEntity game;
    public final String invitationId;
    public final long creationTimestamp;
    public final int invitationType;
    public final ParticipantEntity inviter;
    public final ArrayList<ParticipantEntity> participants;
    public final int variant;
    public final int availableAutoMatchSlots;

    public InvitationEntity(GameEntity game, String invitationId, long creationTimestamp, int invitationType, ParticipantEntity inviter, ArrayList<ParticipantEntity> participants, int variant, int availableAutoMatchSlots) {
        this.game = game;
        this.invitationId = invitationId;
        this.creationTimestamp = creationTimestamp;
        this.invitationType = invitationType;
        this.inviter = inviter;
        this.participants = participants;
        this.variant = variant;
        this.availableAutoMatchSlots = availableAutoMatchSlots;
    }
}

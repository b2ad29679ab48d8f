// Stand-in for Play Games' ParticipantEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.multiplayer;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.games.PlayerEntity;

import games.multiplayer.ParticipantCreator;

/**
 * Unlike Play Games' ParticipantEntity, this stub implements neither Parcelable nor the
 * Participant interface in this package and has no writeToParcel or getters, so it cannot stand
 * where a Participant is expected.
 */
public class ParticipantEntity {
    public static final Parcelable.Creator<ParticipantEntity> CREATOR = new ParticipantCreator();

    public final String participantId;
    public final String displayName;
    public final Uri iconImageUri;
    public final Uri hiResImageUri;
    public final int status;
    public final String clientAddress;
    public final boolean connectedToRoom;
    public final PlayerEntity player;
    public final int capabilities;
    public final ParticipantResult result;
    public final String iconImageUrl;
    public final String hiResImageUrl;

    public ParticipantEntity(String participantId, String displayName, Uri iconImageUri, Uri hiResImageUri, int status, String clientAddress, boolean connectedToRoom, PlayerEntity player, int capabilities, ParticipantResult result, String iconImageUrl, String hiResImageUrl) {
        this.participantId = participantId;
        this.displayName = displayName;
        this.iconImageUri = iconImageUri;
        this.hiResImageUri = hiResImageUri;
        this.status = status;
        this.clientAddress = clientAddress;
        this.connectedToRoom = connectedToRoom;
        this.player = player;
        this.capabilities = capabilities;
        this.result = result;
        this.iconImageUrl = iconImageUrl;
        this.hiResImageUrl = hiResImageUrl;
    }
}

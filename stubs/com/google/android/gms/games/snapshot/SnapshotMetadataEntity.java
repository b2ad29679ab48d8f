// Stand-in for Play Games' SnapshotMetadataEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.snapshot;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;

import app.games.snapshot.SnapshotMetadataCreator;

/**
 * Holds one snapshot's metadata exactly as passed to the constructor, with nothing checked. Unlike
 * Play Games' SnapshotMetadataEntity, it is not Parcelable and has no getters.
 */
public class SnapshotMetadataEntity {
    public static final Parcelable.Creator<SnapshotMetadataEntity> CREATOR = new SnapshotMetadataCreator();

    public final GameEntity game;
    public final PlayerEntity owner;
    public final String snapshotId;
    public final Uri coverImageUri;
    public final String coverImageUrl;
    public final String title;
    public final String description;
    public final long lastModifiedTimestamp;
    public final long playedTime;
    public final float coverImageAspectRatio;
    public final String uniqueName;
    public final boolean changePending;
    public final long progressValue;
    public final String deviceName;

    public SnapshotMetadataEntity(GameEntity game, PlayerEntity owner, String snapshotId, Uri coverImageUri, String coverImageUrl, String title, String description, long lastModifiedTimestamp, long playedTime, float coverImageAspectRatio, String uniqueName, boolean changePending, long progressValue, String deviceName) {
        this.game = game;
        this.owner = owner;
        this.snapshotId = snapshotId;
        this.coverImageUri = coverImageUri;
        this.coverImageUrl = coverImageUrl;
        this.title = title;
        this.description = description;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.playedTime = playedTime;
        this.coverImageAspectRatio = coverImageAspectRatio;
        this.uniqueName = uniqueName;
        this.changePending = changePending;
        this.progressValue = progressValue;
        this.deviceName = deviceName;
    }
}

// Stand-in for Play Games' SnapshotMetadataChangeEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.snapshot;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

import app.games.snapshot.SnapshotMetadataChangeCreator;

/**
 * Holds a requested snapshot metadata change as given to the constructor. Unlike Play Games'
 * SnapshotMetadataChangeEntity, it is not Parcelable and has no getters.
 */
public class SnapshotMetadataChangeEntity {
    public static final Parcelable.Creator<SnapshotMetadataChangeEntity> CREATOR = new SnapshotMetadataChangeCreator();

    public final String description;
    public final Long playedTimeMillis;
    public final BitmapTeleporter coverImage;
    public final Uri coverImageUri;
    public final Long progressValue;

    public SnapshotMetadataChangeEntity(String description, Long playedTimeMillis, BitmapTeleporter coverImage, Uri coverImageUri, Long progressValue) {
        this.description = description;
        this.playedTimeMillis = playedTimeMillis;
        this.coverImage = coverImage;
        this.coverImageUri = coverImageUri;
        this.progressValue = progressValue;
    }
}

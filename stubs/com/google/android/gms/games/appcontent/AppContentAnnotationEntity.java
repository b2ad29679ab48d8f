// Stand-in for Play Games' AppContentAnnotationEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.appcontent;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import app.games.appcontent.AppContentAnnotationEntityCreator;

/**
 * Unlike Play Games' AppContentAnnotationEntity, this stub is not Parcelable and has no
 * writeToParcel or getters, only public final fields.
 */
public class AppContentAnnotationEntity {
    public static final Parcelable.Creator<AppContentAnnotationEntity> CREATOR = new AppContentAnnotationEntityCreator();

    public final String analyticsId;
    public final Uri imageUri;
    public final String imageUrl;
    public final String countText;
    public final String countMedia;
    public final String conditions;
    public final int imageWidth;
    public final int imageHeight;
    public final Bundle extras;

    public AppContentAnnotationEntity(String analyticsId, Uri imageUri, String imageUrl, String countText, String countMedia, String conditions, int imageWidth, int imageHeight, Bundle extras) {
        this.analyticsId = analyticsId;
        this.imageUri = imageUri;
        this.imageUrl = imageUrl;
        this.countText = countText;
        this.countMedia = countMedia;
        this.conditions = conditions;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.extras = extras;
    }
}

// Stand-in for Play Games' AppContentSectionEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.appcontent;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

import app.games.appcontent.AppContentSectionEntityCreator;

/**
 * Unlike Play Games' AppContentSectionEntity, this stub is not Parcelable and has no writeToParcel
 * or getters, so it cannot be written back; it only holds public final fields.
 */
public class AppContentSectionEntity {
    public static final Parcelable.Creator<AppContentSectionEntity> CREATOR = new AppContentSectionEntityCreator();

    public final ArrayList<AppContentActionEntity> actions;
    public final ArrayList<AppContentCardEntity> cards;
    public final String analyticsId;
    public final Bundle extras;
    public final String title;
    public final String subtitle;
    public final String type;
    public final String description;
    public final String label;
    public final ArrayList<AppContentAnnotationEntity> annotations;

    public AppContentSectionEntity(ArrayList<AppContentActionEntity> actions, ArrayList<AppContentCardEntity> cards, String analyticsId, Bundle extras, String title, String subtitle, String type, String description, String label, ArrayList<AppContentAnnotationEntity> annotations) {
        this.actions = actions;
        this.cards = cards;
        this.analyticsId = analyticsId;
        this.extras = extras;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.description = description;
        this.label = label;
        this.annotations = annotations;
    }
}

// Stand-in for Play Games' AppContentCardEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.appcontent;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

import app.games.appcontent.AppContentCardEntityCreator;

/**
 * Unlike Play Games' AppContentCardEntity, this stub is not Parcelable and has no writeToParcel or
 * getters, so it cannot be written back to a parcel; it only holds public final fields.
 */
public class AppContentCardEntity {
    public static final Parcelable.Creator<AppContentCardEntity> CREATOR = new AppContentCardEntityCreator();

    public final ArrayList<AppContentActionEntity> actions;
    public final ArrayList<AppContentAnnotationEntity> annotations;
    public final ArrayList<AppContentConditionEntity> conditions;
    public final String analyticsId;
    public final int id;
    public final String title;
    public final Bundle extras;
    public final String subtitle;
    public final String description;
    public final int value;
    public final String actionId;
    public final String label;

    public AppContentCardEntity(ArrayList<AppContentActionEntity> actions, ArrayList<AppContentAnnotationEntity> annotations, ArrayList<AppContentConditionEntity> conditions, String analyticsId, int id, String title, Bundle extras, String subtitle, String description, int value, String actionId, String label) {
        this.actions = actions;
        this.annotations = annotations;
        this.conditions = conditions;
        this.analyticsId = analyticsId;
        this.id = id;
        this.title = title;
        this.extras = extras;
        this.subtitle = subtitle;
        this.description = description;
        this.value = value;
        this.actionId = actionId;
        this.label = label;
    }
}

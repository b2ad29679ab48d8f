// Stand-in for Play Games' AppContentActionEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.appcontent;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

import app.games.appcontent.AppContentActionEntityCreator;

/**
 * Unlike Play Games' AppContentActionEntity, this stub is not Parcelable and has no writeToParcel
 * or getters, only public final fields.
 */
public class AppContentActionEntity {
    public static final Parcelable.Creator<AppContentActionEntity> CREATOR = new AppContentActionEntityCreator();

    public final ArrayList<AppContentConditionEntity> conditionList;
    public final String analyticsId;
    public final Bundle countText;
    public final String actionId;
    public final String actionType;
    public final AppContentAnnotationEntity annotation;
    public final String conditions;

    public AppContentActionEntity(ArrayList<AppContentConditionEntity> conditionList, String analyticsId, Bundle countText, String actionId, String actionType, AppContentAnnotationEntity annotation, String conditions) {
        this.conditionList = conditionList;
        this.analyticsId = analyticsId;
        this.countText = countText;
        this.actionId = actionId;
        this.actionType = actionType;
        this.annotation = annotation;
        this.conditions = conditions;
    }
}

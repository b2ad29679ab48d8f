// Stand-in for Play Games' AppContentConditionEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.appcontent;

import android.os.Bundle;
import android.os.Parcelable;

import app.games.appcontent.AppContentConditionEntityCreator;

public class AppContentConditionEntity {
    public static final Parcelable.Creator<AppContentConditionEntity> CREATOR = new AppContentConditionEntityCreator();

    public final String type;
    public final String interactive;
    public final String value;
    public final Bundle paired;

    public AppContentConditionEntity(String type, String interactive, String value, Bundle paired) {
        this.type = type;
        this.interactive = interactive;
        this.value = value;
        this.paired = paired;
    }
}

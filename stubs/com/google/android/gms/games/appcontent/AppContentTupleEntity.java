// Stand-in for Play Games' AppContentTupleEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.appcontent;

import android.os.Parcelable;

import app.games.appcontent.AppContentTupleEntityCreator;

public class AppContentTupleEntity {
    public static final Parcelable.Creator<AppContentTupleEntity> CREATOR = new AppContentTupleEntityCreator();

    public final String name;
    public final String value;

    public AppContentTupleEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

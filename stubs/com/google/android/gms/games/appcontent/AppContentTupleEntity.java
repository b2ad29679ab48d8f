// Stand-in for Play Games' AppContentTupleEntity (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.appcontent;

public class AppContentTupleEntity {
    public final String name;
    public final String value;

    public AppContentTupleEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

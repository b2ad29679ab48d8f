// Stand-in for Play Games' PlayerEntity (play-services-games is not served on Maven Central): what it holds is written to a plain parcel and read back by its CREATOR.
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerEntity implements Parcelable {
    public static final Parcelable.Creator<PlayerEntity> CREATOR = new Parcelable.Creator<PlayerEntity>() {
        @Override
        public PlayerEntity createFromParcel(Parcel in) {
            return new PlayerEntity(in.readString(), in.readString());
        }

        @Override
        public PlayerEntity[] newArray(int size) {
            return new PlayerEntity[size];
        }
    };

    public final String playerId;
    public final String displayName;

    public PlayerEntity(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(playerId);
        out.writeString(displayName);
    }
}

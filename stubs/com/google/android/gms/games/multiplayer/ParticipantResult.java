// Stand-in for Play Games' ParticipantResult (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.multiplayer;

import android.os.Parcelable;

import games.multiplayer.ParticipantResultCreator;

public class ParticipantResult {
    public static final Parcelable.Creator<ParticipantResult> CREATOR = new ParticipantResultCreator();

    public final String participantId;
    public final int placing;
    public final int versionCode;

    public ParticipantResult(String participantId, int placing, int versionCode) {
        this.participantId = participantId;
        this.placing = placing;
        this.versionCode = versionCode;
    }
}

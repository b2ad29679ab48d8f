// Stand-in for Play Games' VideoConfiguration (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.video;

import android.os.Parcelable;

import app.games.video.VideoConfigurationCreator;

public class VideoConfiguration {
    public static final Parcelable.Creator<VideoConfiguration> CREATOR = new VideoConfigurationCreator();

    public final int qualityLevel;
    public final int captureMode;
    public final boolean booleanField7;
    public final boolean booleanField8;
    public final boolean booleanField9;

    public VideoConfiguration(int qualityLevel, int captureMode, boolean booleanField7, boolean booleanField8, boolean booleanField9) {
        this.qualityLevel = qualityLevel;
        this.captureMode = captureMode;
        this.booleanField7 = booleanField7;
        this.booleanField8 = booleanField8;
        this.booleanField9 = booleanField9;
    }
}

// Stand-in for Play Games' VideoCapabilities (play-services-games is not served on Maven Central): keeps what its parcel creator read.
package com.google.android.gms.games.video;

import android.os.Parcelable;

import app.games.video.VideoCapabilitiesCreator;

/**
 * Holds what the constructor was given, keeping the caller's arrays. Unlike Play Games'
 * VideoCapabilities, it is not Parcelable and has no methods.
 */
public class VideoCapabilities {
    public static final Parcelable.Creator<VideoCapabilities> CREATOR = new VideoCapabilitiesCreator();

    public final boolean cameraSupported;
    public final boolean micSupported;
    public final boolean storageWriteSupported;
    public final boolean[] captureModes;
    public final boolean[] qualityLevels;

    public VideoCapabilities(boolean cameraSupported, boolean micSupported, boolean storageWriteSupported, boolean[] captureModes, boolean[] qualityLevels) {
        this.cameraSupported = cameraSupported;
        this.micSupported = micSupported;
        this.storageWriteSupported = storageWriteSupported;
        this.captureModes = captureModes;
        this.qualityLevels = qualityLevels;
    }
}

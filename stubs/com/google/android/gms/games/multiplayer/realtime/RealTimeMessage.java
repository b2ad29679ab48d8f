// Stand-in for Play Games' RealTimeMessage (play-services-games is not served on Maven Central): a message
// that reads itself from a parcel (sender, data, reliable flag).
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcel;

public class RealTimeMessage {
    public final String senderParticipantId;
    public final byte[] messageData;
    public final int reliable;

    public RealTimeMessage(Parcel in, Object unused) {
        senderParticipantId = in.readString();
        messageData = in.createByteArray();
        reliable = in.readInt();
    }
}

// Stand-in for Play Games' RealTimeMessage (play-services-games is not served on Maven Central): a message
// that reads itself from a parcel (sender, data, reliable flag) and writes itself back the same way.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import games.multiplayer.realtime.RealTimeMessageCreator;

public class RealTimeMessage implements Parcelable {
    public static final Parcelable.Creator<RealTimeMessage> CREATOR = new RealTimeMessageCreator();

    public final String senderParticipantId;
    public final byte[] messageData;
    public final int reliable;

    public RealTimeMessage(Parcel in, Object unused) {
        senderParticipantId = in.readString();
        messageData = in.createByteArray();
        reliable = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(senderParticipantId);
        out.writeByteArray(messageData);
        out.writeInt(reliable);
    }
}

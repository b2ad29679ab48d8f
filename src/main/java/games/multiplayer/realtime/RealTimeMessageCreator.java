/*
 * Rebuilds RealTimeMessage objects from a Parcel and creates typed arrays of them.
 */
package games.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;

public final class RealTimeMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        // Reading the parcel's fields is left entirely to the RealTimeMessage constructor.
        return new RealTimeMessage(p, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RealTimeMessage[size];
    }
}

package games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.multiplayer.ParticipantResult;

public final class ParticipantResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = AppCompatDelegateImpl.i_2.a(p);
        String participantId = null;
        int versionCode = 0;
        int placing = 0;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            char c = (char) header;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    if (c != '\u0003') {
                        AppCompatDelegateImpl.i_2.u(p, header);
                    } else {
                        versionCode = AppCompatDelegateImpl.i_2.p(p, header);
                    }
                } else {
                    placing = AppCompatDelegateImpl.i_2.p(p, header);
                }
            } else {
                participantId = AppCompatDelegateImpl.i_2.h(p, header);
            }
        }
        AppCompatDelegateImpl.i_2.k(p, end);
        return new ParticipantResult(participantId, placing, versionCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParticipantResult[size];
    }
}

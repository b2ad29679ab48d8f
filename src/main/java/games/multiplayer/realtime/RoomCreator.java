package games.multiplayer.realtime;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;

import java.util.ArrayList;

public class RoomCreator implements Parcelable.Creator {
    @Override
    public RoomEntity createFromParcel(Parcel p) {
        int end = AppCompatDelegateImpl.i_2.a(p);
        String roomId = null;
        long creationTimestamp = 0L;
        int status = 0;
        String creatorId = null;
        int variant = 0;
        Bundle autoMatchCriteria = null;
        ArrayList<ParticipantEntity> participants = null;
        int autoMatchWaitEstimateSec = 0;
        String description = null;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            char c = (char) header;
            switch (c) {
                case '\u0001':
                    roomId = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0002':
                    creatorId = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0003':
                    creationTimestamp = AppCompatDelegateImpl.i_2.r(p, header);
                    break;
                case '\u0004':
                    status = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\u0005':
                    description = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0006':
                    variant = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\u0007':
                    autoMatchCriteria = AppCompatDelegateImpl.i_2.d(p, header);
                    break;
                case '\b':
                    participants = AppCompatDelegateImpl.i_2.c(p, header, ParticipantEntity.CREATOR);
                    break;
                case '\t':
                    autoMatchWaitEstimateSec = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(p, header);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(p, end);

        return new RoomEntity(roomId, creatorId, creationTimestamp, status, description, variant,
                autoMatchCriteria, participants, autoMatchWaitEstimateSec);
    }

    @Override
    public Object[] newArray(int size) {
        return new RoomEntity[size];
    }
}

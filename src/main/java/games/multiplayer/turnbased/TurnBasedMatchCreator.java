package games.multiplayer.turnbased;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchEntity;

import java.util.ArrayList;

public final class TurnBasedMatchCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = AppCompatDelegateImpl.i_2.a(p);
        String matchId = null;
        long creationTimestamp = 0;
        long lastUpdatedTimestamp = 0;
        String creatorId = null;
        String lastUpdaterId = null;
        String pendingParticipantId = null;
        byte[] data = null;
        byte[] previousData = null;
        ArrayList participants = null;
        String rematchId = null;
        String description = null;
        String descriptionParticipantId = null;
        Bundle autoMatchCriteria = null;
        GameEntity game = null;
        int status = 0;
        int variant = 0;
        int version = 0;
        int matchNumber = 0;
        int turnStatus = 0;
        boolean locallyModified = false;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            char c = (char) header;
            switch (c) {
                case '\u0001':
                    game = AppCompatDelegateImpl.i_2.a(p, header, GameEntity.CREATOR);
                    break;
                case '\u0002':
                    matchId = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0003':
                    creatorId = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0004':
                    creationTimestamp = AppCompatDelegateImpl.i_2.r(p, header);
                    break;
                case '\u0005':
                    lastUpdaterId = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0006':
                    lastUpdatedTimestamp = AppCompatDelegateImpl.i_2.r(p, header);
                    break;
                case '\u0007':
                    pendingParticipantId = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\b':
                    status = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\n':
                    variant = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\u000b':
                    version = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\f':
                    data = AppCompatDelegateImpl.i_2.e(p, header);
                    break;
                case '\r':
                    participants = AppCompatDelegateImpl.i_2.c(p, header, ParticipantEntity.CREATOR);
                    break;
                case '\u000e':
                    rematchId = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u000f':
                    previousData = AppCompatDelegateImpl.i_2.e(p, header);
                    break;
                case '\u0010':
                    matchNumber = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\u0011':
                    autoMatchCriteria = AppCompatDelegateImpl.i_2.d(p, header);
                    break;
                case '\u0012':
                    turnStatus = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\u0013':
                    locallyModified = AppCompatDelegateImpl.i_2.l(p, header);
                    break;
                case '\u0014':
                    description = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0015':
                    descriptionParticipantId = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(p, header);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(p, end);
        return new TurnBasedMatchEntity(game, matchId, creatorId, creationTimestamp, lastUpdaterId, lastUpdatedTimestamp, pendingParticipantId, status, variant, version,
                data, participants, rematchId, previousData, matchNumber, autoMatchCriteria, turnStatus, locallyModified, description, descriptionParticipantId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TurnBasedMatchEntity[size];
    }
}

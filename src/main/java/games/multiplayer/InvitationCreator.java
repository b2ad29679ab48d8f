package games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.multiplayer.InvitationEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntity;

import java.util.ArrayList;

public class InvitationCreator implements Parcelable.Creator {
    @Override
    public InvitationEntity createFromParcel(Parcel p) {
        int end = AppCompatDelegateImpl.i_2.a(p);
        GameEntity gameEntity = null;
        String inviteId = null;
        long creationDateMillis = 0L;
        int invitationType = 0;
        ParticipantEntity inviter = null;
        ArrayList<ParticipantEntity> participants = null;
        int variant = 0;
        int availableAutoMatchSlots = 0;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            char c = (char) header;
            switch (c) {
                case '\u0001':
                    gameEntity = AppCompatDelegateImpl.i_2.a(p, header, GameEntity.CREATOR);
                    break;
                case '\u0002':
                    inviteId = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0003':
                    creationDateMillis = AppCompatDelegateImpl.i_2.r(p, header);
                    break;
                case '\u0004':
                    invitationType = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\u0005':
                    inviter = AppCompatDelegateImpl.i_2.a(p, header, ParticipantEntity.CREATOR);
                    break;
                case '\u0006':
                    participants = AppCompatDelegateImpl.i_2.c(p, header, ParticipantEntity.CREATOR);
                    break;
                case '\u0007':
                    variant = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\b':
                    availableAutoMatchSlots = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(p, header);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(p, end);
        return new InvitationEntity(gameEntity, inviteId, creationDateMillis, invitationType, inviter, participants, variant, availableAutoMatchSlots);
    }

    @Override
    public Object[] newArray(int size) {
        return new InvitationEntity[size];
    }
}

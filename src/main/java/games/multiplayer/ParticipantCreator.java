package games.multiplayer;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.ParticipantResult;

public class ParticipantCreator implements Parcelable.Creator {
    @Override
    public ParticipantEntity createFromParcel(Parcel p) {
        int end = AppCompatDelegateImpl.i_2.a(p);
        String participantId = null;
        String displayName = null;
        Uri iconImageUri = null;
        Uri hiResImageUri = null;
        int status = 0;
        String clientAddress = null;
        boolean connectedToRoom = false;
        PlayerEntity player = null;
        int capabilities = 0;
        ParticipantResult result = null;
        String iconImageUrl = null;
        String hiResImageUrl = null;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            char c = (char) header;
            switch (c) {
                case '\u0001':
                    participantId = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0002':
                    displayName = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0003':
                    iconImageUri = AppCompatDelegateImpl.i_2.a(p, header, Uri.CREATOR);
                    break;
                case '\u0004':
                    hiResImageUri = AppCompatDelegateImpl.i_2.a(p, header, Uri.CREATOR);
                    break;
                case '\u0005':
                    status = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\u0006':
                    clientAddress = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0007':
                    connectedToRoom = AppCompatDelegateImpl.i_2.l(p, header);
                    break;
                case '\b':
                    player = AppCompatDelegateImpl.i_2.a(p, header, PlayerEntity.CREATOR);
                    break;
                case '\t':
                    capabilities = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\n':
                    result = AppCompatDelegateImpl.i_2.a(p, header, ParticipantResult.CREATOR);
                    break;
                case '\u000b':
                    iconImageUrl = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\f':
                    hiResImageUrl = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(p, header);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(p, end);
        return new ParticipantEntity(participantId, displayName, iconImageUri, hiResImageUri, status,
                clientAddress, connectedToRoom, player, capabilities, result, iconImageUrl, hiResImageUrl);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParticipantEntity[size];
    }
}

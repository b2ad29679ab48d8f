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
        String str1 = null;
        long str2 = 0;
        long fvalues1 = 0;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        byte[] bvalues1 = null;
        byte[] bvalues2 = null;
        ArrayList lvalues = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        Bundle bundle = null;
        GameEntity fvalue = null;
        int fvalue1 = 0;
        int fvalue2 = 0;
        int fvalue3 = 0;
        int fvalue4 = 0;
        int fvalue5 = 0;
        boolean fvalue6 = false;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            char c = (char) header;
            switch (c) {
                case '\u0001':
                    fvalue = AppCompatDelegateImpl.i_2.a(p, header, GameEntity.CREATOR);
                    break;
                case '\u0002':
                    str1 = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0003':
                    str3 = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0004':
                    str2 = AppCompatDelegateImpl.i_2.r(p, header);
                    break;
                case '\u0005':
                    str4 = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0006':
                    fvalues1 = AppCompatDelegateImpl.i_2.r(p, header);
                    break;
                case '\u0007':
                    str5 = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\b':
                    fvalue1 = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\n':
                    fvalue2 = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\u000b':
                    fvalue3 = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\f':
                    bvalues1 = AppCompatDelegateImpl.i_2.e(p, header);
                    break;
                case '\r':
                    lvalues = AppCompatDelegateImpl.i_2.c(p, header, ParticipantEntity.CREATOR);
                    break;
                case '\u000e':
                    str6 = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u000f':
                    bvalues2 = AppCompatDelegateImpl.i_2.e(p, header);
                    break;
                case '\u0010':
                    fvalue4 = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\u0011':
                    bundle = AppCompatDelegateImpl.i_2.d(p, header);
                    break;
                case '\u0012':
                    fvalue5 = AppCompatDelegateImpl.i_2.p(p, header);
                    break;
                case '\u0013':
                    fvalue6 = AppCompatDelegateImpl.i_2.l(p, header);
                    break;
                case '\u0014':
                    str7 = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                case '\u0015':
                    str8 = AppCompatDelegateImpl.i_2.h(p, header);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(p, header);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(p, end);
        return new TurnBasedMatchEntity(fvalue, str1, str3, str2, str4, fvalues1, str5, fvalue1, fvalue2, fvalue3,
                bvalues1, lvalues, str6, bvalues2, fvalue4, bundle, fvalue5, fvalue6, str7, str8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TurnBasedMatchEntity[size];
    }
}

package auth.credentials.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = AppCompatDelegateImpl.i_2.a(parcel);
        String id = null;
        String name = null;
        Uri profilePictureUri = null;
        ArrayList idTokens = null;
        String password = null;
        String accountType = null;
        String eventId = null;
        String authenticatedSession = null;
        while (parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch ((char) j) {
                case '\u0001':
                    id = AppCompatDelegateImpl.i_2.h(parcel, j);
                    continue;
                case '\u0002':
                    name = AppCompatDelegateImpl.i_2.h(parcel, j);
                    continue;
                case '\u0003':
                    profilePictureUri = AppCompatDelegateImpl.i_2.a(parcel, j, Uri.CREATOR);
                    continue;
                case '\u0004':
                    idTokens = AppCompatDelegateImpl.i_2.c(parcel, j, IdToken.CREATOR);
                    continue;
                case '\u0005':
                    password = AppCompatDelegateImpl.i_2.h(parcel, j);
                    continue;
                case '\u0006':
                    accountType = AppCompatDelegateImpl.i_2.h(parcel, j);
                    continue;
                case '\t':
                    eventId = AppCompatDelegateImpl.i_2.h(parcel, j);
                    continue;
                case '\n':
                    authenticatedSession = AppCompatDelegateImpl.i_2.h(parcel, j);
                    continue;
            }
            AppCompatDelegateImpl.i_2.u(parcel, j);
        }
        AppCompatDelegateImpl.i_2.k(parcel, i);
        return new Credential(id, name, profilePictureUri, idTokens, password, accountType, eventId, authenticatedSession);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Credential[i];
    }
}

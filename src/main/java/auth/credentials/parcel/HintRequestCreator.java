package auth.credentials.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;

public final class HintRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = AppCompatDelegateImpl.i_2.a(parcel);
        CredentialPickerConfig credentialPickerConfig = null;
        String[] accountTypes = null;
        String eventId = null;
        String authenticatedSession = null;
        int version = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch ((char) j) {
                case '\u0001':
                    credentialPickerConfig = AppCompatDelegateImpl.i_2.a(parcel, j, CredentialPickerConfig.CREATOR);
                    break;
                case '\u0002':
                    firstFlag = AppCompatDelegateImpl.i_2.l(parcel, j);
                    break;
                case '\u0003':
                    secondFlag = AppCompatDelegateImpl.i_2.l(parcel, j);
                    break;
                case '\u0004':
                    accountTypes = AppCompatDelegateImpl.i_2.i(parcel, j);
                    break;
                case '\u0005':
                    thirdFlag = AppCompatDelegateImpl.i_2.l(parcel, j);
                    break;
                case '\u0006':
                    eventId = AppCompatDelegateImpl.i_2.h(parcel, j);
                    break;
                case '\u0007':
                    authenticatedSession = AppCompatDelegateImpl.i_2.h(parcel, j);
                    break;
                case '\u03e8':
                    version = AppCompatDelegateImpl.i_2.p(parcel, j);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, j);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, i);
        return new HintRequest(version, credentialPickerConfig, firstFlag, secondFlag, accountTypes, thirdFlag, eventId, authenticatedSession);
    }

    @Override
    public final Object[] newArray(int i) {
        return new HintRequest[i];
    }
}

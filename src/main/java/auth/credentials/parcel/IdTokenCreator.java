package auth.credentials.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.auth.api.credentials.IdToken;

public final class IdTokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = AppCompatDelegateImpl.i_2.a(parcel);
        String name = null;
        String id = null;
        while (parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch ((char) j) {
                case '\u0001':
                    name = AppCompatDelegateImpl.i_2.h(parcel, j);
                    break;
                case '\u0002':
                    id = AppCompatDelegateImpl.i_2.h(parcel, j);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, j);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, i);
        return new IdToken(name, id);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IdToken[i];
    }
}

package auth.credentials.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

public final class CredentialPickerConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = AppCompatDelegateImpl.i_2.a(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        int intValue = 0;
        int version = 0;
        while (parcel.dataPosition() < i) {
            int j = parcel.readInt();
            switch ((char) j) {
                case '\u0001':
                    firstFlag = AppCompatDelegateImpl.i_2.l(parcel, j);
                    break;
                case '\u0002':
                    secondFlag = AppCompatDelegateImpl.i_2.l(parcel, j);
                    break;
                case '\u0003':
                    thirdFlag = AppCompatDelegateImpl.i_2.l(parcel, j);
                    break;
                case '\u0004':
                    intValue = AppCompatDelegateImpl.i_2.p(parcel, j);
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
        return new CredentialPickerConfig(version, firstFlag, secondFlag, thirdFlag, intValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CredentialPickerConfig[i];
    }
}

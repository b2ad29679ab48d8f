/*
 * Rebuilds a zzo from a Parcel with three tagged fields: id 2 a DataHolder, id 3 a boolean and id
 * 4 an int, passed to the zzo constructor in that order. Ids can arrive in any order; absent ones
 * stay null, false or 0, and a repeated id keeps the last value read.
 */
package drive.events.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.events.zzo;

public final class DataHolderEventCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        DataHolder dataHolder = null;
        boolean flag = false;
        int i = 0;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Switching on the char cast means only the low 16 bits of the int read above pick the
            // field.
            switch ((char) readInt) {
                case 2:
                    dataHolder = AppCompatDelegateImpl.i_2.a(parcel, readInt, DataHolder.CREATOR);
                    break;
                case 3:
                    flag = AppCompatDelegateImpl.i_2.l(parcel, readInt);
                    break;
                case 4:
                    i = AppCompatDelegateImpl.i_2.p(parcel, readInt);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, readInt);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        return new zzo(dataHolder, flag, i);
    }
}

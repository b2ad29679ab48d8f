/*
 * Rebuilds an AppContentTupleEntity from a Parcel: field 1 is the name and field 2 the value, both
 * strings, read until the end position from i_2.a.
 */
package app.games.appcontent;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.appcontent.AppContentTupleEntity;

public final class AppContentTupleEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int curPos = AppCompatDelegateImpl.i_2.a(parcel);
        String name = null;
        String value = null;

        while (parcel.dataPosition() < curPos) {
            int curField = parcel.readInt();
            // Any id other than 1 or 2 goes to the default branch; if a field is missing, its
            // string stays null.
            switch ((char) curField) {
                case '\001':
                    name = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\002':
                    value = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, curField);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, curPos);
        // name and value are passed in field-id order, 1 then 2.
        return new AppContentTupleEntity(name, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppContentTupleEntity[i];
    }
}

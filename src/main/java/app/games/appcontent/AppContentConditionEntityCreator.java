/*
 * Rebuilds an AppContentConditionEntity from a Parcel. Fields 1 to 3 are strings and field 4 is a
 * Bundle, dispatched by header id until the end position from i_2.a.
 */
package app.games.appcontent;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.appcontent.AppContentConditionEntity;

public final class AppContentConditionEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int curPos = AppCompatDelegateImpl.i_2.a(parcel);
        String type = null;
        String interactive = null;
        String value = null;
        Bundle paired = null;
        // Any id other than 1 to 4 goes to the default branch, and a field that never appears
        // leaves its local null.
        while (parcel.dataPosition() < curPos) {
            int curField = parcel.readInt();
            switch ((char) curField) {
                case '\001':
                    type = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\002':
                    interactive = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\003':
                    value = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\004':
                    paired = AppCompatDelegateImpl.i_2.d(parcel, curField);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, curField);
                    break;
            }
        }
        // Called after the loop with the start-of-method end position; the four locals are then
        // passed in field-id order 1 to 4.
        AppCompatDelegateImpl.i_2.k(parcel, curPos);
        return new AppContentConditionEntity(type, interactive, value, paired);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array has length i and every slot is null.
        return new AppContentConditionEntity[i];
    }
}

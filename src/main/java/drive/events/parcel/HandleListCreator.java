/*
 * Rebuilds a zzv from a Parcel whose only used field, id 3, holds a list of zzh read through
 * zzh.CREATOR. The loop keeps reading until the position reaches the bound from the first call and
 * sends other ids to the default branch; without id 3, zzv receives a null list.
 */
package drive.events.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.drive.events.zzv;
import com.google.android.gms.internal.drive.zzh;

import java.util.ArrayList;

public final class HandleListCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzv[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        ArrayList<zzh> list = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if ((char) readInt != 3) {
                AppCompatDelegateImpl.i_2.u(parcel, readInt);
            } else {
                list = AppCompatDelegateImpl.i_2.c(parcel, readInt, zzh.CREATOR);
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        return new zzv(list);
    }
}

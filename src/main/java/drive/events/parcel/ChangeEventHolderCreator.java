/*
 * Rebuilds a zzb from a Parcel that holds one optional zze, read through zze.CREATOR under id 3,
 * while every other id goes to the default branch. The loop ends once the read position reaches
 * the bound from the first call, and if id 3 never appears, zzb receives null.
 */
package drive.events.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.drive.events.zzb;
import com.google.android.gms.drive.events.zze;

public final class ChangeEventHolderCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzb[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        zze spacesEvent = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if ((char) readInt != 3) {
                AppCompatDelegateImpl.i_2.u(parcel, readInt);
            } else {
                spacesEvent = AppCompatDelegateImpl.i_2.a(parcel, readInt, zze.CREATOR);
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        return new zzb(spacesEvent);
    }
}

/*
 * Rebuilds a zzr from a Parcel holding a single zzh under id 2, read through zzh.CREATOR, while
 * any other id goes to the default branch. The loop ends once the position reaches the bound from
 * the first call, and zzr gets null when id 2 is absent.
 */
package drive.events.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.drive.events.zzr;
import com.google.android.gms.internal.drive.zzh;

public final class WrappedHandleCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzr[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        zzh handle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if ((char) readInt != 2) {
                AppCompatDelegateImpl.i_2.u(parcel, readInt);
            } else {
                handle = AppCompatDelegateImpl.i_2.a(parcel, readInt, zzh.CREATOR);
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        return new zzr(handle);
    }
}

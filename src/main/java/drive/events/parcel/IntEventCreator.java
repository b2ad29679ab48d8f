/*
 * Rebuilds a zzt from a Parcel carrying one int under id 2 and sends any other id to the default
 * branch. The loop stops at the bound from the first call, and zzt receives 0 if id 2 never
 * appears.
 */
package drive.events.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.drive.events.zzt;

public final class IntEventCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzt[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if ((char) readInt != 2) {
                AppCompatDelegateImpl.i_2.u(parcel, readInt);
            } else {
                i = AppCompatDelegateImpl.i_2.p(parcel, readInt);
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        return new zzt(i);
    }
}

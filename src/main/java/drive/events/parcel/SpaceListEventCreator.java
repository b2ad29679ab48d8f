/*
 * Rebuilds a zzx from a Parcel whose id 2 field is a list of DriveSpace read through
 * DriveSpace.CREATOR, while other ids go to the default branch. The loop runs until the position
 * reaches the bound from the first call, and without id 2, zzx gets a null list.
 */
package drive.events.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.events.zzx;

import java.util.ArrayList;

public final class SpaceListEventCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzx[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        ArrayList<DriveSpace> list = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if ((char) readInt != 2) {
                AppCompatDelegateImpl.i_2.u(parcel, readInt);
            } else {
                list = AppCompatDelegateImpl.i_2.c(parcel, readInt, DriveSpace.CREATOR);
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        return new zzx(list);
    }
}

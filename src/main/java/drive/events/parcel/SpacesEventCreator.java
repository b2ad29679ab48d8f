/*
 * Rebuilds a zze from a Parcel with an int under id 2, a boolean under id 3 and a DriveSpace list
 * under id 4, and passes them to the constructor in id order. Fields may come in any order, and
 * missing ones stay 0, false or null.
 */
package drive.events.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.events.zze;

import java.util.ArrayList;

public final class SpacesEventCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zze[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        int i = 0;
        boolean flag = false;
        ArrayList<DriveSpace> list = null;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the int read here select the case, so 0x00000004 and
            // 0x00200004 both pick the list.
            switch ((char) readInt) {
                case 2:
                    i = AppCompatDelegateImpl.i_2.p(parcel, readInt);
                    break;
                case 3:
                    flag = AppCompatDelegateImpl.i_2.l(parcel, readInt);
                    break;
                case 4:
                    list = AppCompatDelegateImpl.i_2.c(parcel, readInt, DriveSpace.CREATOR);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, readInt);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        return new zze(i, flag, list);
    }
}

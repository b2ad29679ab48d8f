/*
 * Rebuilds a ChangeEvent from a Parcel by reading tagged fields until the position reaches the
 * bound from the first call: id 2 holds a DriveId, id 3 an int of change flags, and any other id
 * goes to the default branch. Fields may arrive in any order, and a field that never appears
 * leaves null or 0.
 */
package drive.events.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.events.ChangeEvent;

public final class ChangeEventCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ChangeEvent[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        DriveId driveId = null;
        int changeFlags = 0;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the int read before each field choose the case, so an int of
            // 0x00040003 casts to 3 and reads the flags.
            switch ((char) readInt) {
                case 2:
                    driveId = AppCompatDelegateImpl.i_2.a(parcel, readInt, DriveId.CREATOR);
                    break;
                case 3:
                    changeFlags = AppCompatDelegateImpl.i_2.p(parcel, readInt);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, readInt);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        return new ChangeEvent(driveId, changeFlags);
    }
}

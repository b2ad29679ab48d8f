/*
 * Rebuilds a CustomPropertyKey from a Parcel: id 2 supplies the key string, id 3 the int
 * visibility, and other ids go to the default branch. The loop stops once the position reaches the
 * bound from the first call, and missing fields leave the key null and the visibility 0.
 */
package drive.metadata.types;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.drive.metadata.CustomPropertyKey;

public final class CustomPropertyKeyCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CustomPropertyKey[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        String key = null;
        int visibility = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits, so an int of 0x00080003 counts as id 3 and is
            // read as the visibility.
            char c = (char) readInt;
            if (c == 2) {
                key = AppCompatDelegateImpl.i_2.h(parcel, readInt);
            } else if (c != 3) {
                AppCompatDelegateImpl.i_2.u(parcel, readInt);
            } else {
                visibility = AppCompatDelegateImpl.i_2.p(parcel, readInt);
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        return new CustomPropertyKey(key, visibility);
    }
}

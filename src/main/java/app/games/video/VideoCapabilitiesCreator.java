/*
 * Rebuilds a VideoCapabilities from a Parcel. The low 16 bits of each int header select a field:
 * ids 1 to 3 fill booleans and ids 4 and 5 fill boolean arrays. The five values go to the
 * constructor in id order.
 */
package app.games.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.video.VideoCapabilities;

public final class VideoCapabilitiesCreator implements Parcelable.Creator {
    /* Returns VideoCapabilities Entity */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        // Absent ids leave false or a null array, and the constructor receives that value.
        boolean booleanField1 = false;
        boolean booleanField2 = false;
        boolean booleanField3 = false;
        boolean[] arrayField4 = null;
        boolean[] arrayField5 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            // The nested checks act as a switch, each test passing the id on to the next. Any id
            // outside 1 to 5 reaches the innermost branch, and a repeated id overwrites the
            // earlier value.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                AppCompatDelegateImpl.i_2.u(parcel, header);
                            } else {
                                arrayField5 = AppCompatDelegateImpl.i_2.c(parcel, header);
                            }
                        } else {
                            arrayField4 = AppCompatDelegateImpl.i_2.c(parcel, header);
                        }
                    } else {
                        booleanField3 = AppCompatDelegateImpl.i_2.l(parcel, header);
                    }
                } else {
                    booleanField2 = AppCompatDelegateImpl.i_2.l(parcel, header);
                }
            } else {
                booleanField1 = AppCompatDelegateImpl.i_2.l(parcel, header);
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        return new VideoCapabilities(booleanField1, booleanField2, booleanField3, arrayField4, arrayField5);
    }

    @Override
    public final Object[] newArray(int size) {
        // Every slot of the new array starts as null.
        return new VideoCapabilities[size];
    }
}

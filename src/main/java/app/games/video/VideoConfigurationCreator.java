/*
 * Rebuilds a VideoConfiguration from a Parcel. The loop reads int headers until the bound from
 * i_2.a and keeps the low 16 bits as the id. It reads ints for ids 1 and 2 and booleans for ids 7,
 * 8 and 9, then passes them in that order to the constructor.
 */
package app.games.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.video.VideoConfiguration;

public final class VideoConfigurationCreator implements Parcelable.Creator {

    /* Returns VideoConfiguration */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        // Missing ids leave 0 or false in the result.
        int intField1 = 0;
        int intField2 = 0;
        boolean booleanField7 = false;
        boolean booleanField8 = false;
        boolean booleanField9 = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            // Ids 3 to 6 have no branch, so they fall through every test to the innermost call, as
            // do id 0 and ids above 9. For example, header 0x00040007 gives id 7.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 7) {
                        if (fieldId != 8) {
                            if (fieldId != 9) {
                                AppCompatDelegateImpl.i_2.u(parcel, header);
                            } else {
                                booleanField9 =  AppCompatDelegateImpl.i_2.l(parcel, header);
                            }
                        } else {
                            booleanField8 =  AppCompatDelegateImpl.i_2.l(parcel, header);
                        }
                    } else {
                        booleanField7 =  AppCompatDelegateImpl.i_2.l(parcel, header);
                    }
                } else {
                    intField2 =  AppCompatDelegateImpl.i_2.p(parcel, header);
                }
            } else {
                intField1 =  AppCompatDelegateImpl.i_2.p(parcel, header);
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        return new VideoConfiguration(intField1, intField2, booleanField7, booleanField8, booleanField9);
    }

    /* Returns a VideoConfiguration array */
    @Override
    public final Object[] newArray(int size) {
        // Every slot of the new array starts as null.
        return new VideoConfiguration[size];
    }
}

/*
 * Rebuilds a PlayerStatsEntity from a Parcel. A loop reads each int header, takes its low 16 bits
 * as the field id and stores the value for ids 1 to 11 in a typed local. After i_2.k is called
 * with the loop bound, the eleven locals go to the constructor.
 */
package app.games.stats;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.stats.PlayerStatsEntity;

public final class PlayerStatsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        // Ids that never appear leave these defaults, 0.0F, 0 or null, in the entity.
        float floatField1 = 0.0F;
        float floatField2 = 0.0F;
        float floatField6 = 0.0F;
        float floatField7 = 0.0F;
        float floatField9 = 0.0F;
        float floatField10 = 0.0F;
        float floatField11 = 0.0F;
        int intField3 = 0;
        int intField5 = 0;
        int intField4 = 0;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            // Ids 3, 4 and 5 are ints, 8 is the Bundle and the rest are floats, and a header of
            // 0x00040003 yields id 3. Ids 0 and above 11 go to default, and a repeated id keeps
            // its last value.
            switch (fieldId) {
                case 1:
                    floatField1 =  AppCompatDelegateImpl.i_2.n(parcel, header);
                    break;
                case 2:
                    floatField2 =  AppCompatDelegateImpl.i_2.n(parcel, header);
                    break;
                case 3:
                    intField3 =  AppCompatDelegateImpl.i_2.p(parcel, header);
                    break;
                case 4:
                    intField4 =  AppCompatDelegateImpl.i_2.p(parcel, header);
                    break;
                case 5:
                    intField5 =  AppCompatDelegateImpl.i_2.p(parcel, header);
                    break;
                case 6:
                    floatField6 =  AppCompatDelegateImpl.i_2.n(parcel, header);
                    break;
                case 7:
                    floatField7 =  AppCompatDelegateImpl.i_2.n(parcel, header);
                    break;
                case 8:
                    bundle =  AppCompatDelegateImpl.i_2.d(parcel, header);
                    break;
                case 9:
                    floatField9 =  AppCompatDelegateImpl.i_2.n(parcel, header);
                    break;
                case 10:
                    floatField10 =  AppCompatDelegateImpl.i_2.n(parcel, header);
                    break;
                case 11:
                    floatField11 =  AppCompatDelegateImpl.i_2.n(parcel, header);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, header);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        // Arguments run in id order 1 to 11, so intField4 comes before intField5 even though it is
        // declared after it.
        return new PlayerStatsEntity(floatField1, floatField2, intField3, intField4, intField5, floatField6, floatField7, bundle, floatField9, floatField10, floatField11);
    }
    @Override
    public final Object[] newArray(int size) {
        // Every slot of the new array is null.
        return new PlayerStatsEntity[size];
    }
}

/*
 * Rebuilds a SnapshotMetadataEntity from a Parcel as a Parcelable.Creator. createFromParcel reads
 * one int header at a time until dataPosition reaches the bound from i_2.a, and takes the field id
 * from the header's low 16 bits. It stores the value read for that id in a typed local, then
 * passes all fourteen locals to the entity constructor once the loop ends. newArray only sizes a
 * typed array.
 */
package app.games.snapshot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

public final class SnapshotMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each local keeps its default until its id is seen, so a parcel without an id gives null,
        // 0L, 0.0F or false for it in the entity.
        long longField9 = 0L;
        long longField10 = 0L;
        long longField14 = 0L;
        GameEntity game = null;
        Uri uri = null;
        PlayerEntity player = null;
        String stringField3 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        String stringField15 = null;
        String stringField12 = null;
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        boolean booleanField13 = false;
        float floatField11 = 0.0F;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits, so a header of 0x00100005 gives id 5,
            // which is the Uri case.
            char fieldId = (char)header;
            // Ids need not arrive in order, and a repeated id overwrites the earlier value. Id 4
            // has no case, so it goes to default, like 0 or any id above 15.
            switch (fieldId) {
                case 1: {
                    game = AppCompatDelegateImpl.i_2.a(parcel, header, GameEntity.CREATOR);
                    break;
                }
                case 2: {
                    player = AppCompatDelegateImpl.i_2.a(parcel, header, PlayerEntity.CREATOR);
                    break;
                }
                case 3: {
                    stringField3 = AppCompatDelegateImpl.i_2.h(parcel, header);
                    break;
                }
                case 5: {
                    uri = AppCompatDelegateImpl.i_2.a(parcel, header, Uri.CREATOR);
                    break;
                }
                case 6: {
                    stringField6 = AppCompatDelegateImpl.i_2.h(parcel, header);
                    break;
                }
                case 7: {
                    stringField7 = AppCompatDelegateImpl.i_2.h(parcel, header);
                    break;
                }
                case 8: {
                    stringField8 = AppCompatDelegateImpl.i_2.h(parcel, header);
                    break;
                }
                case 9: {
                    longField9 = AppCompatDelegateImpl.i_2.r(parcel, header);
                    break;
                }
                case 10: {
                    longField10 = AppCompatDelegateImpl.i_2.r(parcel, header);
                    break;
                }
                case 11: {
                    floatField11 = AppCompatDelegateImpl.i_2.n(parcel, header);
                    break;
                }
                case 12: {
                    stringField12 = AppCompatDelegateImpl.i_2.h(parcel, header);
                    break;
                }
                case 13: {
                    booleanField13 = AppCompatDelegateImpl.i_2.l(parcel, header);
                    break;
                }
                case 14: {
                    longField14 = AppCompatDelegateImpl.i_2.r(parcel, header);
                    break;
                }
                case 15: {
                    stringField15 = AppCompatDelegateImpl.i_2.h(parcel, header);
                    break;
                }
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, header);
            }
        }
        // i_2.k runs once, after the loop, with the same end bound that the loop checked.
        AppCompatDelegateImpl.i_2.k(parcel, end);
        // Arguments go in ascending id order with id 4 absent, so the uri from id 5 is the fourth
        // argument.
        return new SnapshotMetadataEntity(game, player, stringField3, uri, stringField6, stringField7, stringField8, longField9, longField10, floatField11, stringField12, booleanField13, longField14, stringField15);
    }

    @Override
    public final Object[] newArray(int size) {
        // Every slot of the new array starts as null.
        return new SnapshotMetadataEntity[size];
    }
}

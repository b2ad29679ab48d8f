/*
 * Rebuilds a CompletionEvent from a Parcel whose fields are tagged by id: 2 a DriveId, 3 an
 * account name string, 4 and 5 two ParcelFileDescriptors, 6 a MetadataBundle, 7 a list of strings,
 * 8 an int status and 9 an IBinder. The loop reads an int before each field, switches on its low
 * 16 bits and stops once the parcel position reaches the bound from the first call. The call after
 * the loop runs before the object is built.
 */
package drive.events.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.events.CompletionEvent;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import java.util.ArrayList;

public final class CompletionEventCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new CompletionEvent[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        DriveId driveId = null;
        String accountName = null;
        ParcelFileDescriptor baseDescriptor = null;
        ParcelFileDescriptor modifiedDescriptor = null;
        MetadataBundle metadataBundle = null;
        ArrayList<String> trackingTags = null;
        IBinder releaseCallback = null;
        int status = 0;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps only the low 16 bits, so an int of 0x00100008 selects case 8 and is
            // read as the status.
            switch ((char) readInt) {
                case 2:
                    driveId = AppCompatDelegateImpl.i_2.a(parcel, readInt, DriveId.CREATOR);
                    break;
                case 3:
                    accountName = AppCompatDelegateImpl.i_2.h(parcel, readInt);
                    break;
                case 4:
                    // Ids 4 and 5 fill separate variables, and the constructor receives them in id
                    // order, the one from id 4 first.
                    baseDescriptor = AppCompatDelegateImpl.i_2.a(parcel, readInt, ParcelFileDescriptor.CREATOR);
                    break;
                case 5:
                    modifiedDescriptor = AppCompatDelegateImpl.i_2.a(parcel, readInt, ParcelFileDescriptor.CREATOR);
                    break;
                case 6:
                    metadataBundle = AppCompatDelegateImpl.i_2.a(parcel, readInt, MetadataBundle.CREATOR);
                    break;
                case 7:
                    trackingTags = AppCompatDelegateImpl.i_2.j(parcel, readInt);
                    break;
                case 8:
                    // The constructor takes status before releaseCallback, the reverse of their
                    // ids 8 and 9.
                    status = AppCompatDelegateImpl.i_2.p(parcel, readInt);
                    break;
                case 9:
                    releaseCallback = AppCompatDelegateImpl.i_2.o(parcel, readInt);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, readInt);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        // Any field that never appeared is passed as null, or as 0 for status. For a repeated id, the
        // last value read is used.
        return new CompletionEvent(driveId, accountName, baseDescriptor, modifiedDescriptor, metadataBundle, trackingTags, status, releaseCallback);
    }
}

package app.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;

public final class SnapshotContentsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        Contents contents = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if (fieldId != '\u0001') {
                AppCompatDelegateImpl.i_2.u(parcel, header);
            } else {
                contents = AppCompatDelegateImpl.i_2.a(parcel, header, Contents.CREATOR);
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);

        return new SnapshotContentsEntity(contents);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SnapshotContentsEntity[size];
    }
}

package app.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

public final class SnapshotEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        SnapshotContentsEntity contents = null;
        SnapshotMetadataEntity metadata = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0003') {
                    AppCompatDelegateImpl.i_2.u(parcel, header);
                } else {
                    contents = AppCompatDelegateImpl.i_2.a(parcel, header, SnapshotContentsEntity.CREATOR);
                }
            } else {
                metadata = AppCompatDelegateImpl.i_2.a(parcel, header, SnapshotMetadataEntity.CREATOR);
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, end);
        return new SnapshotEntity(metadata, contents);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SnapshotEntity[size];
    }
}

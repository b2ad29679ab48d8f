package app.games.snapshot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

public final class SnapshotMetadataChangeCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new SnapshotMetadataChangeEntity[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        BitmapTeleporter teleporter = null;
        Uri uri = null;
        String stringField1 = null;
        Long longField2 = null;
        Long longField6 = null;
        int end = AppCompatDelegateImpl.i_2.a(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    if (fieldId != '\u0004') {
                        if (fieldId != '\u0005') {
                            if (fieldId != '\u0006') {
                                AppCompatDelegateImpl.i_2.u(parcel, header);
                            } else {
                                longField6 = AppCompatDelegateImpl.i_2.s(parcel, header);
                            }
                        } else {
                            teleporter = AppCompatDelegateImpl.i_2.a(parcel, header, BitmapTeleporter.CREATOR);
                        }
                    } else {
                        uri = AppCompatDelegateImpl.i_2.a(parcel, header, Uri.CREATOR);
                    }
                } else {
                    longField2 = AppCompatDelegateImpl.i_2.s(parcel, header);
                }
            } else {
                stringField1 = AppCompatDelegateImpl.i_2.h(parcel, header);
            }
        }

        AppCompatDelegateImpl.i_2.k(parcel, end);
        return new SnapshotMetadataChangeEntity(stringField1, longField2, teleporter, uri, longField6);
    }
}

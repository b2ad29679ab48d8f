/*
 * Rebuilds an AppContentAnnotationEntity from a Parcel. It reads headers until the end position
 * from i_2.a, dispatches strings, a Uri, two ints and a Bundle by field id, and then passes them
 * to the constructor in id order. Id 4 has no case.
 */
package app.games.appcontent;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.appcontent.AppContentAnnotationEntity;

public final class AppContentAnnotationEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int curPos = AppCompatDelegateImpl.i_2.a(parcel);
        String analyticsId = null;
        Uri imageUri = null;
        String imageUrl = null;
        // countMedia is declared before countText, but on the wire countText is field 5 and
        // countMedia is field 6.
        String countMedia = null;
        String countText = null;
        String conditions = null;
        // imageHeight is declared before imageWidth, yet width is field 8 and height is field 9;
        // both stay 0 if absent.
        int imageHeight = 0;
        int imageWidth = 0;
        Bundle extras = null;

        while (parcel.dataPosition() < curPos) {
            int curField = parcel.readInt();
            // Matched ids are 1, 2, 3 and 5 to 10, so a header with low 16 bits of 4 falls to the
            // default branch.
            switch ((char) curField) {
                case '\001':
                    analyticsId = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\002':
                    imageUri = AppCompatDelegateImpl.i_2.a(parcel, curField, Uri.CREATOR);
                    break;
                case '\003':
                    imageUrl = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\005':
                    countText = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\006':
                    countMedia = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\007':
                    conditions = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\b':
                    imageWidth = AppCompatDelegateImpl.i_2.p(parcel, curField);
                    break;
                case '\t':
                    imageHeight = AppCompatDelegateImpl.i_2.p(parcel, curField);
                    break;
                case '\n':
                    extras = AppCompatDelegateImpl.i_2.d(parcel, curField);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, curField);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, curPos);
        // Arguments follow field ids 1, 2, 3, 5, 6, 7, 8, 9, 10. This puts countText before
        // countMedia and imageWidth before imageHeight, the reverse of their declaration order;
        // swapping either pair would hand each value to the other parameter.
        return new AppContentAnnotationEntity(analyticsId, imageUri, imageUrl, countText, countMedia, conditions, imageWidth, imageHeight, extras);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppContentAnnotationEntity[i];
    }
}

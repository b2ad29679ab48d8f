/*
 * Rebuilds an AppContentSectionEntity from a Parcel. Three fields are lists read with nested
 * creators: actions (1), cards (3) and annotations (14). The rest are strings plus one Bundle.
 * Headers are read and dispatched by their low 16 bits until the end position from i_2.a; after
 * that, i_2.k gets the same position and the constructor is called.
 */
package app.games.appcontent;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.appcontent.AppContentActionEntity;
import com.google.android.gms.games.appcontent.AppContentAnnotationEntity;
import com.google.android.gms.games.appcontent.AppContentCardEntity;
import com.google.android.gms.games.appcontent.AppContentSectionEntity;

import java.util.ArrayList;

public final class AppContentSectionEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int curPos = AppCompatDelegateImpl.i_2.a(parcel);
        //@formatter:off
        ArrayList actions = null;  ArrayList cards = null;  String analyticsId = null;  Bundle extras = null;  String title = null;
        // All ten locals start as null; a field absent from the parcel is passed to the
        // constructor as null.
        String subtitle = null; String type = null; String description = null; String label = null; ArrayList annotations = null;
        //@formatter:on
        while (parcel.dataPosition() < curPos) {

            int curField = parcel.readInt();
            // Matched ids are 1, 3 to 10, and 14. Id 2 and ids 11 to 13 have no case and go to the
            // default branch.
            switch ((char) curField) {
                case '\001':
                    actions = AppCompatDelegateImpl.i_2.c(parcel, curField, AppContentActionEntity.CREATOR);
                    break;
                case '\003':
                    // Field 3 is a list read with AppContentCardEntity.CREATOR, so each card is
                    // rebuilt by that creator's own field loop.
                    cards = AppCompatDelegateImpl.i_2.c(parcel, curField, AppContentCardEntity.CREATOR);
                    break;
                case '\004':
                    analyticsId = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\005':
                    extras = AppCompatDelegateImpl.i_2.d(parcel, curField);
                    break;
                case '\006':
                    title = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\007':
                    subtitle = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\b':
                    type = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\t':
                    description = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\n':
                    label = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\016':
                    // Field 14 ('\016') holds the annotation list; it follows a gap after field
                    // 10.
                    annotations = AppCompatDelegateImpl.i_2.c(parcel, curField, AppContentAnnotationEntity.CREATOR);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, curField);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, curPos);
        // Arguments follow field ids 1, 3, 4, 5, 6, 7, 8, 9, 10, 14, which matches the declaration
        // order of the locals.
        return new AppContentSectionEntity(actions, cards, analyticsId, extras, title, subtitle, type, description, label, annotations);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppContentSectionEntity[i];
    }
}

/*
 * Rebuilds an AppContentCardEntity from a Parcel. Fields 1, 2 and 3 are lists, read with the
 * action, annotation and condition creators respectively. The remaining ids carry strings, two
 * ints and a Bundle. As in the sibling creators, the loop reads headers until the end position
 * from i_2.a, and i_2.k is called with that position before construction.
 */
package app.games.appcontent;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.appcontent.AppContentActionEntity;
import com.google.android.gms.games.appcontent.AppContentAnnotationEntity;
import com.google.android.gms.games.appcontent.AppContentCardEntity;
import com.google.android.gms.games.appcontent.AppContentConditionEntity;

import java.util.ArrayList;

public final class AppContentCardEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int curPos = AppCompatDelegateImpl.i_2.a(parcel);
        String analyticsId = null;
        String actionId = null;
        // id comes from field 5 and value from field 12; each stays 0 when its field is missing.
        int id = 0;
        int value = 0;
        String title = null;
        String description = null;
        String subtitle = null;
        Bundle extras = null;
        String label = null;
        // The three lists default to null, so a card with no field 1, 2 or 3 passes null rather
        // than an empty list.
        ArrayList actions = null;
        ArrayList conditions = null;
        ArrayList annotations = null;

        while (parcel.dataPosition() < curPos) {
            int curField = parcel.readInt();
            // Matched ids are 1 to 7 and 10 to 14 ('\013' is 11, '\r' is 13, '\016' is 14). Ids 8
            // and 9 have no case and go to the default branch.
            switch ((char) curField) {
                case '\001':
                    actions = AppCompatDelegateImpl.i_2.c(parcel, curField, AppContentActionEntity.CREATOR);
                    break;
                case '\002':
                    annotations = AppCompatDelegateImpl.i_2.c(parcel, curField, AppContentAnnotationEntity.CREATOR);
                    break;
                case '\003':
                    conditions = AppCompatDelegateImpl.i_2.c(parcel, curField, AppContentConditionEntity.CREATOR);
                    break;
                case '\004':
                    analyticsId = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\005':
                    id = AppCompatDelegateImpl.i_2.p(parcel, curField);
                    break;
                case '\006':
                    title = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\007':
                    extras = AppCompatDelegateImpl.i_2.d(parcel, curField);
                    break;
                case '\n':
                    subtitle = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\013':
                    description = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\f':
                    value = AppCompatDelegateImpl.i_2.p(parcel, curField);
                    break;
                case '\r':
                    actionId = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\016':
                    label = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, curField);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, curPos);
        // Arguments run in field-id order 1 to 7, then 10 to 14, which differs from the
        // declaration order of the locals; for example, subtitle (10) comes before description
        // (11) and value (12).
        return new AppContentCardEntity(actions, annotations, conditions, analyticsId, id, title, extras, subtitle, description, value, actionId, label);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppContentCardEntity[i];
    }
}

/*
 * Rebuilds an AppContentActionEntity from a Parcel, using the same loop as the other creators
 * here: read a header, dispatch on its low 16 bits, and stop at the end position from i_2.a. Field
 * 1 is a list read with the AppContentConditionEntity creator, and field 8 is a nested
 * AppContentAnnotationEntity. Field 3 is a Bundle, and fields 2, 6, 7 and 9 are strings. Ids 4 and
 * 5 have no case.
 */
package app.games.appcontent;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.appcontent.AppContentActionEntity;
import com.google.android.gms.games.appcontent.AppContentAnnotationEntity;
import com.google.android.gms.games.appcontent.AppContentConditionEntity;

import java.util.ArrayList;

public final class AppContentActionEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int curPos = AppCompatDelegateImpl.i_2.a(parcel);
        String analyticsId = null;
        String actionType = null;
        String actionId = null;
        // Despite being declared among the strings, countText is a Bundle, filled from field 3
        // through i_2.d.
        Bundle countText = null;
        String conditions = null;
        AppContentAnnotationEntity annotation = null;
        ArrayList conditionList = null;


        while (parcel.dataPosition() < curPos) {

            int curField = parcel.readInt();
            // Only ids 1, 2, 3, 6, 7, 8 and 9 are matched. A header whose low 16 bits are 4 or 5
            // takes the default branch and leaves every local unchanged.
            switch ((char) curField) {
                case '\001':
                    conditionList = AppCompatDelegateImpl.i_2.c(parcel, curField, AppContentConditionEntity.CREATOR);
                    break;
                case '\002':
                    analyticsId = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\003':
                    countText = AppCompatDelegateImpl.i_2.d(parcel, curField);
                    break;
                case '\006':
                    actionId = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\007':
                    actionType = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\b':
                    annotation = AppCompatDelegateImpl.i_2.a(parcel, curField, AppContentAnnotationEntity.CREATOR);
                    break;
                case '\t':
                    conditions = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, curField);
                    break;
            }
        }
        // Runs once after the loop, with the end position taken at the start of the method.
        AppCompatDelegateImpl.i_2.k(parcel, curPos);
        // Arguments follow ascending field ids 1, 2, 3, 6, 7, 8, 9. The String named conditions is
        // field 9. The list of AppContentConditionEntity items from field 1 is conditionList.
        return new AppContentActionEntity(conditionList, analyticsId, countText, actionId, actionType, annotation, conditions);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array has length i and every slot is null.
        return new AppContentActionEntity[i];
    }
}

/*
 * Rebuilds an AchievementEntity from a Parcel, as the Parcelable.Creator for that type.
 * createFromParcel takes an end position from i_2.a. It then reads one int header at a time and
 * sends each id to a typed reader, until the parcel's data position reaches that end. Every local
 * starts at a default, so a field absent from the parcel reaches the constructor as null, 0 or
 * -1.0F. After the loop i_2.k gets the same end position. The eighteen locals then go to the
 * constructor in field-id order, 1 to 18.
 */
package app.games.achievement;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.achievement.AchievementEntity;

public final class AchievementEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // curPos is the end position for this object; the while loop below runs only while
        // dataPosition() is below it.
        int curPos = AppCompatDelegateImpl.i_2.a(parcel);
        String achievementId = null;
        int type = 0;
        String name = null;
        String description = null;
        Uri unlockedImageUri = null;
        String unlockedImageUrl = null;
        Uri revealedImageUri = null;
        String revealedImageUrl = null;
        int xpValue = 0;
        String formattedXp = null;
        PlayerEntity player = null;
        int curSteps = 0;
        int totalSteps = 0;
        String formattedTotalSteps = null;
        long lastUpdated = 0;
        long unlockingPlayerCollectionState = 0;
        // rarityPercent is the only local here whose default is neither zero nor null, so -1.0F
        // reaches the constructor when field 17 is absent.
        float rarityPercent = -1.0F;
        String achievementsUrl = null;

        // Fields can arrive in any order, because each pass dispatches on the id it has just read;
        // if an id repeats, the later value overwrites the earlier one.
        while (parcel.dataPosition() < curPos) {
            int curField = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header. For example, an int of
            // 0x00040011 matches case '\021' (17) and sets rarityPercent, while the full int is
            // still passed to the reader.
            switch ((char) curField) {
                // Case labels are octal or escape chars: '\b' is 8, '\t' 9, '\n' 10, '\013' 11,
                // '\f' 12, '\r' 13, '\016' 14, '\017' 15, '\020' 16, '\021' 17 and '\022' 18.
                case '\001':
                    achievementId = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\002':
                    type = AppCompatDelegateImpl.i_2.p(parcel, curField);
                    break;
                case '\003':
                    name = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\004':
                    description = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\005':
                    unlockedImageUri = AppCompatDelegateImpl.i_2.a(parcel, curField, Uri.CREATOR);
                    break;
                case '\006':
                    unlockedImageUrl = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\007':
                    revealedImageUri = AppCompatDelegateImpl.i_2.a(parcel, curField, Uri.CREATOR);
                    break;
                case '\b':
                    revealedImageUrl = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\t':
                    xpValue = AppCompatDelegateImpl.i_2.p(parcel, curField);
                    break;
                case '\n':
                    formattedXp = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\013':
                    player = AppCompatDelegateImpl.i_2.a(parcel, curField, PlayerEntity.CREATOR);
                    break;
                case '\f':
                    curSteps = AppCompatDelegateImpl.i_2.p(parcel, curField);
                    break;
                case '\r':
                    totalSteps = AppCompatDelegateImpl.i_2.p(parcel, curField);
                    break;
                case '\016':
                    formattedTotalSteps = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\017':
                    // Fields 15 and 16 are stored in long locals through i_2.r, while the int
                    // fields 2, 9, 12 and 13 go through i_2.p.
                    lastUpdated = AppCompatDelegateImpl.i_2.r(parcel, curField);
                    break;
                case '\020':
                    unlockingPlayerCollectionState = AppCompatDelegateImpl.i_2.r(parcel, curField);
                    break;
                case '\021':
                    rarityPercent = AppCompatDelegateImpl.i_2.n(parcel, curField);
                    break;
                case '\022':
                    achievementsUrl = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                default:
                    // Any id without a case, such as 0 or 19, goes to i_2.u with its full header
                    // and sets no local.
                    AppCompatDelegateImpl.i_2.u(parcel, curField);
                    break;

            }
        }
        // This call comes only after the loop ends, with the same end position computed at the
        // start, and before the entity is built.
        AppCompatDelegateImpl.i_2.k(parcel, curPos);
        return new AchievementEntity(achievementId, type, name, description, unlockedImageUri, unlockedImageUrl, revealedImageUri, revealedImageUrl, xpValue, formattedXp, player, curSteps, totalSteps, formattedTotalSteps, lastUpdated, unlockingPlayerCollectionState, rarityPercent, achievementsUrl);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of length i whose slots are all null, as Parcelable.Creator.newArray
        // expects.
        return new AchievementEntity[i];
    }
}

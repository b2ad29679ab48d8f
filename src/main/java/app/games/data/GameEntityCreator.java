package app.games.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.games.GameEntity;

public class GameEntityCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readGameEntity(parcel);
    }

    public GameEntity readGameEntity(Parcel parcel) {
        int curPos = AppCompatDelegateImpl.i_2.a(parcel);
        //@formatter:off
        String externalGameId = null; String displayName = null; String primaryCategory = null; String secondaryCategory = null; String description = null;
        String developerName = null; Uri iconImageUri = null; Uri hiResImageUri = null; Uri featuredImageUri = null; boolean playEnabledGame = false;
        boolean instanceInstalled = false; String instancePackageName = null; int accessLevel = 0; int achievementTotalCount = 0; int leaderboardCount = 0;
        boolean realTimeMultiplayerEnabled = false; boolean turnBasedMultiplayerEnabled = false; String instanceUrl = null; String instanceDeepLink = null;
        String instanceAppStoreUrl = null; boolean instanceIsWearable = false; boolean isMuted = false; boolean isHidden = false;
        String instanceTitle = null; boolean instanceHidden = false;
        //@formatter:on
        while (parcel.dataPosition() < curPos) {
            int curField = parcel.readInt();
            switch ((char) curField) {
                case '\u0001':
                    externalGameId = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\u0002':
                    displayName = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\u0003':
                    primaryCategory = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\u0004':
                    secondaryCategory = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\u0005':
                    description = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\u0006':
                    developerName = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\u0007':
                    iconImageUri = AppCompatDelegateImpl.i_2.a(parcel, curField, Uri.CREATOR);
                    break;
                case '\b':
                    hiResImageUri = AppCompatDelegateImpl.i_2.a(parcel, curField, Uri.CREATOR);
                    break;
                case '\t':
                    featuredImageUri = AppCompatDelegateImpl.i_2.a(parcel, curField, Uri.CREATOR);
                    break;
                case '\n':
                    playEnabledGame = AppCompatDelegateImpl.i_2.l(parcel, curField);
                    break;
                case '\u000b':
                    instanceInstalled = AppCompatDelegateImpl.i_2.l(parcel, curField);
                    break;
                case '\f':
                    instancePackageName = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\r':
                    accessLevel = AppCompatDelegateImpl.i_2.p(parcel, curField);
                    break;
                case '\u000e':
                    achievementTotalCount = AppCompatDelegateImpl.i_2.p(parcel, curField);
                    break;
                case '\u000f':
                    leaderboardCount = AppCompatDelegateImpl.i_2.p(parcel, curField);
                    break;
                case '\u0010':
                    realTimeMultiplayerEnabled = AppCompatDelegateImpl.i_2.l(parcel, curField);
                    break;
                case '\u0011':
                    turnBasedMultiplayerEnabled = AppCompatDelegateImpl.i_2.l(parcel, curField);
                    break;
                case '\u0012':
                    instanceUrl = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\u0013':
                    instanceDeepLink = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\u0014':
                    instanceAppStoreUrl = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\u0015':
                    instanceIsWearable = AppCompatDelegateImpl.i_2.l(parcel, curField);
                    break;
                case '\u0016':
                    isMuted = AppCompatDelegateImpl.i_2.l(parcel, curField);
                    break;
                case '\u0017':
                    isHidden = AppCompatDelegateImpl.i_2.l(parcel, curField);
                    break;
                case '\u0018':
                    instanceTitle = AppCompatDelegateImpl.i_2.h(parcel, curField);
                    break;
                case '\u0019':
                    instanceHidden = AppCompatDelegateImpl.i_2.l(parcel, curField);
                    break;
                default:
                    AppCompatDelegateImpl.i_2.u(parcel, curField);
                    break;
            }
        }
        AppCompatDelegateImpl.i_2.k(parcel, curPos);
        return new GameEntity(externalGameId, displayName, primaryCategory, secondaryCategory, description, developerName, iconImageUri, hiResImageUri, featuredImageUri, playEnabledGame,
                instanceInstalled, instancePackageName, accessLevel, achievementTotalCount, leaderboardCount, realTimeMultiplayerEnabled, turnBasedMultiplayerEnabled, instanceUrl, instanceDeepLink,
                instanceAppStoreUrl, instanceIsWearable, isMuted, isHidden, instanceTitle, instanceHidden);
    }

    @Override
    public Object[] newArray(int i) {
        return new GameEntity[i];
    }
}

/*
 * Feeds safe parcels built by hand with SafeParcelWriter to each Creator and checks the entity
 * fields they fill, including nested objects, typed lists, bundles and arrays. Each parcel opens
 * with object(), and every begin or object must be closed by an end in reverse order before done()
 * rewinds the parcel for reading. Fields that are never written must come back as their defaults,
 * which the tests check as -1, false or null.
 */
package app.games;

import static org.junit.Assert.*;

import android.os.Bundle;

import androidx.appcompat.app.SafeParcelWriter;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.achievement.AchievementEntity;
import com.google.android.gms.games.appcontent.AppContentCardEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.games.stats.PlayerStatsEntity;
import com.google.android.gms.games.video.VideoCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.games.achievement.AchievementEntityCreator;
import app.games.appcontent.AppContentCardEntityCreator;
import app.games.data.GameEntityCreator;
import app.games.snapshot.SnapshotMetadataChangeCreator;
import app.games.stats.PlayerStatsCreator;
import app.games.video.VideoCapabilitiesCreator;

@RunWith(RobolectricTestRunner.class)
public class GamesCreatorsTest {
    @Test
    public void readsAchievementWithPlayer() {
        // Field 11 is opened with begin and filled with two raw strings, which the creator reads
        // as a player whose display name is "Ann". Its end must come before field 15 is written.
        SafeParcelWriter w = new SafeParcelWriter().object().str(1, "ach").i(2, 1).begin(11);
        w.p.writeString("pl");
        w.p.writeString("Ann");
        // The first end closes field 11 and the second closes the outer object.
        AchievementEntity a = (AchievementEntity) new AchievementEntityCreator().createFromParcel(w.end().l(15, 99L).end().done());
        assertEquals("ach", a.achievementId);
        assertEquals(1, a.type);
        assertEquals("Ann", a.player.displayName);
        assertEquals(99L, a.lastUpdated);
        // rarityPercent was never written and reads back as -1.
        assertEquals(-1.0F, a.rarityPercent, 0);
    }

    @Test
    public void readsCardWithConditions() {
        // List 3 holds one condition object with fields 1 and 3. The two ends close that item and
        // then the list, before the card's own fields 6 and 12 follow.
        SafeParcelWriter w = new SafeParcelWriter().object().list(3, 1).item().str(1, "type").str(3, "v").end().end().str(6, "Title").i(12, 5);
        AppContentCardEntity c = (AppContentCardEntity) new AppContentCardEntityCreator().createFromParcel(w.end().done());
        assertEquals("v", c.conditions.get(0).value);
        assertEquals("Title", c.title);
        assertEquals(5, c.value);
        // No actions list was written, so actions stays null.
        assertNull(c.actions);
    }

    @Test
    public void readsGame() {
        // turnBasedMultiplayerEnabled is absent from the parcel and defaults to false.
        GameEntity g = new GameEntityCreator().readGameEntity(new SafeParcelWriter().object().str(2, "Checkers").z(16, true).i(14, 3).end().done());
        assertEquals("Checkers", g.displayName);
        assertTrue(g.realTimeMultiplayerEnabled);
        assertEquals(3, g.achievementTotalCount);
        assertFalse(g.turnBasedMultiplayerEnabled);
    }

    @Test
    public void readsSnapshotChangeWithAbsentLongAsNull() {
        SnapshotMetadataChangeEntity c = (SnapshotMetadataChangeEntity) new SnapshotMetadataChangeCreator()
                .createFromParcel(new SafeParcelWriter().object().str(1, "My info data").l(2, 60000L).end().done());
        assertEquals("My info data", c.description);
        assertEquals(Long.valueOf(60000L), c.playedTimeMillis);
        assertNull(c.progressValue);
    }

    @Test
    public void readsPlayerStats() {
        Bundle raw = new Bundle();
        raw.putInt("sessions", 4);
        SafeParcelWriter w = new SafeParcelWriter().object().f(1, 2.5F).i(5, 4).begin(8);
        // The Bundle is written inside field 8's size header, so the reader takes it as a single
        // field.
        w.p.writeBundle(raw);
        PlayerStatsEntity s = (PlayerStatsEntity) new PlayerStatsCreator().createFromParcel(w.end().f(11, 1.25F).end().done());
        assertEquals(2.5F, s.averageSessionLength, 0);
        assertEquals(4, s.numberOfSessions);
        assertEquals(4, s.rawValues.getInt("sessions"));
        assertEquals(1.25F, s.totalSpendNext28Days, 0);
    }

    @Test
    public void readsVideoCapabilities() {
        // Field 4 holds a boolean array written raw. qualityLevels, which is never written, stays
        // null.
        SafeParcelWriter w = new SafeParcelWriter().object().z(2, true).begin(4);
        w.p.writeBooleanArray(new boolean[] {true, false});
        VideoCapabilities v = (VideoCapabilities) new VideoCapabilitiesCreator().createFromParcel(w.end().end().done());
        assertTrue(v.micSupported);
        assertArrayEquals(new boolean[] {true, false}, v.captureModes);
        assertNull(v.qualityLevels);
    }
}

/*
 * Robolectric tests that build safe-parcelled bytes with SafeParcelWriter and pass them to the
 * room and turn-based match creators. Each test checks that the written fields come back on the
 * entity. They also check that fields never written keep their defaults: null for the absent
 * auto-match criteria and participant player, and 0 for the unwritten match version.
 */
package games.multiplayer;

import static org.junit.Assert.*;

import androidx.appcompat.app.SafeParcelWriter;

import com.google.android.gms.games.multiplayer.ParticipantEntity;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import games.multiplayer.realtime.RoomCreator;
import games.multiplayer.turnbased.TurnBasedMatchCreator;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerCreatorsTest {
    @Test
    public void readsRoomWithNestedParticipants() {
        SafeParcelWriter w = new SafeParcelWriter().object().str(1, "room").l(3, 42L).i(4, 2).list(8, 1);
        w.item().str(1, "p1").z(7, true).begin(10).object().str(1, "p1").i(2, 1).i(3, 3).end().end().end();
        RoomEntity room = new RoomCreator().createFromParcel(w.end().end().done());
        assertEquals("room", room.roomId);
        assertEquals(42L, room.creationTimestamp);
        assertEquals(2, room.status);
        ParticipantEntity p = room.participants.get(0);
        assertTrue(p.connectedToRoom);
        assertEquals(1, p.result.placing);
        assertEquals(3, p.result.versionCode);
        assertNull(p.player);
        assertNull(room.autoMatchCriteria);
    }

    @Test
    public void readsTurnBasedMatch() {
        SafeParcelWriter w = new SafeParcelWriter().object().begin(1).object().str(1, "game").end().end().str(2, "match").i(10, 4).begin(12);
        // The bytes go straight into the writer's parcel w.p, so field 12 holds the parcel's own
        // byte-array encoding, which the creator must read back unchanged as m.data.
        w.p.writeByteArray(new byte[] {1, 2, 3});
        TurnBasedMatchEntity m = (TurnBasedMatchEntity) new TurnBasedMatchCreator().createFromParcel(w.end().z(19, true).end().done());
        assertEquals("game", m.game.externalGameId);
        assertEquals("match", m.matchId);
        assertEquals(4, m.variant);
        assertArrayEquals(new byte[] {1, 2, 3}, m.data);
        assertTrue(m.locallyModified);
        // No version field was written, so 0 checks the creator's default when that field is
        // absent.
        assertEquals(0, m.version);
    }
}

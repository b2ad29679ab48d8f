/*
 * Checks how the change-event creator copes with parcels it does not expect. An unknown field is
 * stepped over by its stated length. A parcel cut short of the size its header states is refused
 * with BadParcelableException.
 */
package drive.events.parcel;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

import androidx.appcompat.app.SafeParcelWriter;

import com.google.android.gms.drive.events.ChangeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriveEventCreatorsTest {
    @Test
    public void skipsUnknownField() {
        Bundle unknown = new Bundle();
        unknown.putString("k", "v");
        // The creator does not read field 9. Its Bundle payload comes first, so fields 2 and 3 are
        // found only if the skip honours the block's length.
        SafeParcelWriter w = new SafeParcelWriter().object().begin(9);
        w.p.writeBundle(unknown);
        w.end().str(2, "drive-1").i(3, 7).end();
        ChangeEvent e = (ChangeEvent) new ChangeEventCreator().createFromParcel(w.done());
        assertEquals("drive-1", e.driveId.resourceId);
        assertEquals(7, e.changeFlags);
    }

    @Test
    public void refusesShortParcel() {
        Parcel p = new SafeParcelWriter().object().i(3, 7).end().done();
        // Dropping four bytes leaves the object header's length pointing past the end of the data.
        p.setDataSize(p.dataSize() - 4);
        try {
            new ChangeEventCreator().createFromParcel(p);
            fail("a parcel shorter than its header says was read");
        } catch (BadParcelableException expected) {
        }
    }
}

/*
 * Exercises a Field subclass whose parse reads the title string from a Bundle. Also feeds a
 * hand-built parcel to the custom property key creator and checks the key and visibility it reads.
 */
package drive.metadata.types;

import static org.junit.Assert.*;

import android.os.Bundle;

import androidx.appcompat.app.SafeParcelWriter;

import com.google.android.gms.drive.metadata.CustomPropertyKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldTest {
    /**
     * Anonymous field registered under the name title; its parse reads the same Bundle key.
     */
    private final Field<String> title = new Field<String>("title", 1) {
        @Override
        public String parse(Bundle bundle) {
            return bundle.getString("title");
        }
    };

    @Test
    public void extractReadsByNameOrGivesNull() {
        Bundle bundle = new Bundle();
        // With no title key present, extract returns null.
        assertNull(title.extract(bundle));
        bundle.putString("title", "Notes");
        assertEquals("Notes", title.extract(bundle));
    }

    @Test
    public void readsCustomPropertyKey() {
        CustomPropertyKey key = (CustomPropertyKey) new CustomPropertyKeyCreator()
                .createFromParcel(new SafeParcelWriter().object().str(2, "color").i(3, 1).end().done());
        assertEquals("color", key.key);
        assertEquals(1, key.visibility);
    }
}

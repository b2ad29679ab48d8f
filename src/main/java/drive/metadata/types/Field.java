/*
 * Base class for named metadata fields: it keeps the field name and lets subclasses decode a value
 * from a Bundle through parse. extract calls parse only when the Bundle holds a non-null entry
 * under that name, and toString returns the name itself.
 */
package drive.metadata.types;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegateImpl;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public abstract class Field<T> implements MetadataType<T> {
    public final String fieldName;

    public Field(String fieldName, Collection<String> set, Collection<String> set2, int i) {
        AppCompatDelegateImpl.i_2.b(fieldName, "fieldName");
        this.fieldName = fieldName;
        Collections.unmodifiableSet(new HashSet<>(set));
        Collections.unmodifiableSet(new HashSet<>(set2));
    }

    public Field(String fieldName, int i) {
        AppCompatDelegateImpl.i_2.b(fieldName, "fieldName");
        this.fieldName = fieldName;
        Collections.singleton(fieldName);
        Collections.emptySet();
    }

    /**
     * Returns null both for a missing key and for a key mapped to null, so subclasses' parse runs
     * only when a value is present.
     */
    public final T extract(Bundle bundle) {
        AppCompatDelegateImpl.i_2.b(bundle, "bundle");
        return bundle.get(this.fieldName) != null ? this.parse(bundle) : null;
    }

    public abstract T parse(Bundle bundle);

    @Override
    public String toString() {
        return this.fieldName;
    }
}

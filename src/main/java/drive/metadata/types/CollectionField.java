/*
 * Abstract Field typed as a Collection of T; its constructor forwards every argument to Field.
 */
package drive.metadata.types;

import java.util.Collection;

public abstract class CollectionField<T> extends Field<Collection<T>> {
    public CollectionField(String fieldName, Collection<String> set, Collection<String> set2, int i) {
        super(fieldName, set, set2, i);
    }
}

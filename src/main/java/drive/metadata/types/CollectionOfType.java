/*
 * Member-less BoundedType whose value is a Collection of T.
 */
package drive.metadata.types;

import java.util.Collection;

public interface CollectionOfType<T> extends BoundedType<Collection<T>> {
}

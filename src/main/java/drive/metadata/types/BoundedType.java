/*
 * Member-less interface that extends MetadataType for type T.
 */
package drive.metadata.types;

public interface BoundedType<T> extends MetadataType<T> {
}

/*
 * Member-less interface that extends MetadataType directly.
 */
package drive.metadata.types;

public interface ValueType<T> extends MetadataType<T> {
}

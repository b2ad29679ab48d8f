/*
 * Root interface of the metadata types here, with no members.
 */
package drive.metadata.types;

public interface MetadataType<T> {
}

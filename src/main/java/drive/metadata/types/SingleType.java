/*
 * Member-less BoundedType subinterface parameterised by T.
 */
package drive.metadata.types;

public interface SingleType<T> extends BoundedType<T> {
}

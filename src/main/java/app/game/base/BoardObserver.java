/*
 * Empty marker interface with no methods to implement.
 */
package app.game.base;

public interface BoardObserver
{
}

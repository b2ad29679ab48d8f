/*
 * One-method callback handed a value; callers pass null or a colour.
 */
package app.util;

public interface GameCallback
{
   void onUpdate(Object value);
}

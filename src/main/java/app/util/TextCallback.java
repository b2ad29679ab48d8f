/*
 * One-method callback that receives a single piece of text.
 */
package app.util;

public interface TextCallback
{
   void accept(String text);
}

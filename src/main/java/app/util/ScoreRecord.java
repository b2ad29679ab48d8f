package app.util;

/**
 * A span of time in milliseconds, such as how long one computer move took.
 */
public class ScoreRecord
{
   public ScoreRecord(long millis)
   {
      this.millis=millis;
   }
   
   public long millis;
}

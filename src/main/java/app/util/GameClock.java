package app.util;

import java.util.Calendar;
import java.util.Date;

/**
 * A point in time; now() is the current moment and today() the start of the current day.
 */
public class GameClock
{
   public GameClock(Date d)
   {
      date=d;
   }
   
   public static GameClock now()
   {
      return new GameClock(new Date());
   }
   
   public static GameClock today()
   {
      Calendar c=Calendar.getInstance();
      c.set(Calendar.HOUR_OF_DAY,0);
      c.set(Calendar.MINUTE,0);
      c.set(Calendar.SECOND,0);
      c.set(Calendar.MILLISECOND,0);
      
      return new GameClock(c.getTime());
   }
   
   public long getMillis()
   {
      return date.getTime();
   }
   
   public long millis()
   {
      return getMillis();
   }
   
   public Date date;
}

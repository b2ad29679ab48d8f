package app.util;

/**
 * A stopwatch. reset(elapsed) restarts it as if elapsed milliseconds had passed; while paused,
 * elapsed() gives the snapshot taken when it was paused.
 */
public class Counter
{
   public boolean paused;
   public ScoreRecord snapshot;
   private long start;
   
   public void reset(long elapsed)
   {
      start=System.currentTimeMillis()-elapsed;
   }
   
   public ScoreRecord elapsed()
   {
      return paused && snapshot!=null ? snapshot : new ScoreRecord(System.currentTimeMillis()-start);
   }
}

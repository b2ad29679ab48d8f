/*
 * Runs on the UI thread and hands the owning timer's self reference to its callback.
 */
package app.util;

public class TimerUiTask implements Runnable
{
   public TimerUiTask(AdTimer timer)
   {
      owner=timer;
   }
   
   @Override
   public void run()
   {
      owner.callback.onUpdate(owner.self);
   }
   
   public final AdTimer owner;
}

/*
 * Wraps java.util.Timer to run a GameCallback on an activity's UI thread, either once after delay
 * or repeatedly every interval. start creates a fresh Timer whose task calls runTick on the timer
 * thread. runTick stops one-shot timers and posts a TimerUiTask that invokes the callback. The
 * running flag makes repeated start or stop calls do nothing.
 */
package app.util;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

public class AdTimer
{
   public static void sleep(long delay)
   {
      try
      {
         Thread.sleep(delay);
      }
      
      catch (InterruptedException e)
      {
         // An interrupt only prints a trace and ends the sleep early.
         e.printStackTrace();
      }
   }
   
   public static AdTimer createAndStart(Activity a,long delay,GameCallback cb)
   {
      AdTimer timer=new AdTimer(a);
      
      timer.delay=delay;
      timer.singleShot=true;
      timer.callback=cb;
      
      // A freshly built timer is never running, so this always starts it.
      if (!timer.running)
      {
         timer.start();
      }
      
      return timer;
   }

   public AdTimer(Activity a)
   {
      activity=a;
      delay=0;
      interval=1000;
      callback=null;
      singleShot=false;
      
      self=this;
   }
   
   public void setInterval(long intrvl)
   {
      // Only stored; a running repeating timer keeps its old period until it is stopped and
      // started again.
      if(interval==intrvl)
      {
         return;
      }
      
      interval=intrvl;
   }
   
   public void setRunning(final boolean active)
   {
      if(running==active)
      {
         return;
      }
      
      stop();
      
      if(active)
      {
         start();
      }
   }
   
   public final void start()
   {
      if(running)
      {
         return;
      }
              
      running=true;
      
      // A cancelled Timer can't schedule again, so each start builds a new one.
      timer=new Timer();
      
      if(singleShot)
      {
         timer.schedule(new TimerTask()
         {
            @Override
            public void run()
            {
               runTick(AdTimer.this);
            }
         },delay);
      }
      
      else
      {
         // Repeats with fixed delay: the first run comes after delay, then interval milliseconds
         // pass between runs (1000 by default).
         timer.schedule(new TimerTask()
         {
            @Override
            public void run()
            {
               runTick(AdTimer.this);
            }
         },delay,interval);
      }
   }
   
   public final void stop()
   {
      if(!running)
      {
         return;            
      }
      
      running=false;
      
      if(timer==null)
      {
         return;         
      }
      
      timer.cancel();
      timer.purge();
      timer=null;
   }
   
   // Runs on the timer thread; the callback itself is posted to the UI thread
   public static void runTick(AdTimer self)
   {
      // A one-shot timer cancels itself from its own thread before posting the callback, so the
      // callback may start it again.
      if(self.singleShot)
      {
         self.stop();
      }
       
      // With no activity or callback, the tick is dropped silently.
      if(self.activity!=null&&self.callback!=null)
      {
         self.activity.runOnUiThread(new TimerUiTask(self));
      }
   }
   
   public Activity activity;
   public long delay;
   public long interval;
   public boolean singleShot;
   public GameCallback callback;
   public boolean running;
   
   public Timer timer;
   /**
    * Always this instance; it is handed to the callback as the timer.
    */
   public AdTimer self;
}

/*
 * Gathers persisted app state from the private "Preferences" SharedPreferences file, plus system
 * services fetched from the activity. Each constructed instance replaces the static instance. Ad
 * times, launch count and premium and sound flags go straight through prefs, with a commit on each
 * write. Per-dialog boolean flags live in a Hashtable that is loaded lazily and serialized into
 * one string entry.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.accessibility.AccessibilityManager;

import app.common.DisplayUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

public class AppSettings
{
   public static AppSettings instance;
   
   public AppSettings(Activity activity)
   {
      instance=this;
      
      context=activity;
      
      audioManager=(AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
      
      accessibilityManager=(AccessibilityManager)activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
      
      connectivityManager=(ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
      
      prefs=activity.getSharedPreferences("Preferences",Context.MODE_PRIVATE);
      
      resources=activity.getResources();
   }
   
   public void recordAdClick()
   {
      // Each ad click increments the count and stores both the day value and the exact time, each
      // with its own synchronous commit.
      int count=prefs.getInt("AdClickCountKey",0);
      
      prefs.edit().putInt("AdClickCountKey",count+1).commit();
      
      long d=GameClock.today().getMillis();
      
      prefs.edit().putLong("AdClickKey",d).commit();
      
      d=GameClock.now().getMillis();
      
      prefs.edit().putLong("AdClickTimeKey",d).commit();
   }
   
   public boolean wasAdClickedToday()
   {
      long dd=prefs.getLong("AdClickKey",0);
      Date date=new Date(dd);
      
      // Truncate the stored click time to the start of its day
      long lastDate=(new Date(date.getYear(),date.getMonth(),date.getDate())).getTime();
      
      // True only when GameClock.today() equals that truncated value in milliseconds.
      return lastDate==GameClock.today().getMillis();
   }
   
   public void recordFullAdShown()
   {
      long d=GameClock.today().getMillis();
      
      prefs.edit().putLong("IsFullAdShownTodayKey",d).commit();
      
      d=GameClock.now().getMillis();
      
      prefs.edit().putLong("IsFullAdShownNowKey",d).commit();
   }
   
   public long getTimeSinceFullAd()
   {
      long d=prefs.getLong("IsFullAdShownNowKey",0);
      
      // Before any full ad is recorded the stored value is 0, so the result is the whole current
      // clock value.
      d=GameClock.now().getMillis()-d;
      
      return d;
   }
   
   public boolean isPremium()
   {
      // The sponsor flag overrides everything, so a sponsor is never premium even when the app is
      // unlocked.
      if(prefs.getBoolean("IsSponsor",false))
      {
         return false;         
      }
      
      return prefs.getBoolean("AppUnlocked",false)||prefs.getBoolean("IsDeveloperModeKey",false);
   }

   public String getResourceString(int id)
   {
      return resources.getString(id);
   }
   
   public boolean getFlag(String flag,boolean defaultFlag)
   {
      // Loaded only once: the table is assigned before parsing, so empty or unreadable data leaves
      // an empty table and later calls don't reread prefs.
      if(dialogFlags==null)
      {
         dialogFlags=new Hashtable<String,Boolean>();
         
         String data=prefs.getString("ShowDialogDataKey","");
         
         if(StringUtils.isEmpty(data))
         {
            return defaultFlag;
         }
         
         try
         {
            dialogFlags=(Hashtable<String,Boolean>)DisplayUtils.deserialize(data);
         }
         
         catch(Exception e)
         {
            e.printStackTrace();
         }
      }
      
      if(dialogFlags.containsKey(flag))
      {
         return dialogFlags.get(flag);
      }
      
      return defaultFlag;
   }
   
   public int getAdClickCount()
   {
      return prefs.getInt("AdClickCountKey",0);
   }
   
   public String getString(int id)
   {
      return resources.getString(id);
   }
   
   public void setFlag(String flag,boolean value)
   {
      // Only real changes are stored, compared against a default of true, so setting an unseen
      // flag to true writes nothing while setting it to false saves it.
      if(getFlag(flag,true)==value)
      {
         return;         
      }
      
      // The getFlag call above has already created dialogFlags, so this put can't hit null.
      dialogFlags.put(flag,value);
      
      try
      {
         // The whole table is reserialized and committed on every change; if serialization fails,
         // the change stays in memory only.
         String data=DisplayUtils.serialize((Serializable)dialogFlags);
      
         prefs.edit().putString("ShowDialogDataKey",data).commit();
      }
      
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }
   
   public boolean isNetworkAvailable()
   {
      NetworkInfo network=connectivityManager.getActiveNetworkInfo();
      
      // Any active network counts, without checking whether it is connected.
      return network!=null;
   }
   
   public boolean isDeveloperMode()
   {
      return prefs.getBoolean("IsDeveloperModeKey",false);
   }
   
   public int getLaunchCount()
   {
      // The first call per instance bumps the stored count and saves it: stored 4 returns 5 and
      // writes 5, and later calls return the cached 5.
      if(launchCount==-1)
      {
         launchCount=prefs.getInt("LounchingCount",0)+1;
      
         prefs.edit().putInt("LounchingCount",launchCount).commit();
      }
      
      return launchCount;
   }
   
   public void setAppRated(boolean ok)
   {
      prefs.edit().putBoolean("IsAppRatedOrReviewed",ok).commit();
   }
   
   public boolean isAccessibilityActive()
   {
      // Needs the service present, enabled and with touch exploration on.
      return accessibilityManager!=null&&accessibilityManager.isEnabled()&&accessibilityManager.isTouchExplorationEnabled();
   }
   
   public boolean isSoundEnabled()
   {
      return prefs.getBoolean("PlaySounds",true);
   }

   public Context context=null;
   public SharedPreferences prefs=null;
   public Resources resources=null;
   public AudioManager audioManager=null;
   public AccessibilityManager accessibilityManager;
   public ConnectivityManager connectivityManager=null;
   public Map<String,Boolean> dialogFlags=null;
   public int launchCount=-1;
}

package app.util.text;

import app.util.AppSettings;

/**
 * String resources read through the most recently built settings.
 */
public class TextResources
{
   public static String get(int id)
   {
      return AppSettings.instance.getString(id);
   }
}

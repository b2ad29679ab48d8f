/*
 * Null-tolerant string checks and suffix trimming; null counts as empty, and isBlank also treats
 * whitespace-only text as empty.
 */
package app.util;

public class StringUtils
{
   public static boolean isEmpty(String s)
   {
      return s==null||s.length()==0;
   }
   
   public static boolean isNullOrEmpty(String s)
   {
      return isEmpty(s);
   }
   
   public static boolean isNotEmpty(String s)
   {
      return !isEmpty(s);
   }
   
   public static boolean isBlank(String s)
   {
      return s==null||s.trim().length()==0;
   }
   
   // Removes every trailing occurrence of suffix
   public static String trimEnd(String s,String suffix)
   {
      // The empty-suffix guard matters because every string ends with "", so the loop would never
      // end; trimEnd("ab--", "-") drops both dashes, giving "ab".
      while(s!=null&&!isEmpty(suffix)&&s.endsWith(suffix))
      {
         s=s.substring(0,s.length()-suffix.length());
      }
      
      return s;
   }
   
   public static String removeAll(String s,String what)
   {
      return s==null?null:s.replace(what,"");
   }
}

package app.util.data;

import app.util.CountryUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Country names, in the order of CountryUtils.getCodes().
 */
public class SpinnerItems
{
   public static final List<String> items=new ArrayList<String>();
   
   static
   {
      for(String code:CountryUtils.getCodes())
      {
         items.add(new Locale("",code).getDisplayCountry());
      }
   }
}

/*
 * Builds the country display-name list once, when the class loads.
 */
package app.util.data;

import app.util.CountryUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Country names, in the order of CountryUtils.getCodes().
 */
public class SpinnerItems
{
   public static final List<String> items=new ArrayList<String>();
   
   static
   {
      // Index i names the code at index i of getCodes().
      for(String code:CountryUtils.getCodes())
      {
         items.add(CountryUtils.getName(code));
      }
   }
}

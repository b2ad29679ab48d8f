package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * ISO country codes (upper case) and their names in the device's language.
 */
public class CountryUtils {
	public static List<String> getCodes() {
		return new ArrayList<String>(Arrays.asList(Locale.getISOCountries()));
	}

	public static String getName(String code) {
		return code == null || code.length() == 0 ? "" : new Locale("", code).getDisplayCountry();
	}
}

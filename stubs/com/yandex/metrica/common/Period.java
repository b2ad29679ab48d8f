// Stand-in for AppMetrica's Period: an ISO 8601 period such as "P1W" or "P3M" (null when absent or unreadable).
package com.yandex.metrica.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Period {
    public enum TimeUnit { DAY, WEEK, MONTH, YEAR }

    private static final Pattern FORMAT = Pattern.compile("P(\\d+)([DWMY])");

    public final int number;
    public final TimeUnit timeUnit;

    public Period(int number, TimeUnit timeUnit) {
        this.number = number;
        this.timeUnit = timeUnit;
    }

    public static Period parse(String text) {
        Matcher m = FORMAT.matcher(text == null ? "" : text);
        if (!m.matches()) return null;
        return new Period(Integer.parseInt(m.group(1)), TimeUnit.values()["DWMY".indexOf(m.group(2))]);
    }
}

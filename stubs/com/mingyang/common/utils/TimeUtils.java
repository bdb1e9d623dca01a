// Stand-in for TimeUtils of the maker's common library (com.mingyang.common.utils): time stamps
// and formatting of a seconds value.
package com.mingyang.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** Milliseconds since the epoch. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** Seconds since the epoch. */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    /** Formats seconds since the epoch, given as text, with the pattern. */
    public static String format(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static String formatSeconds(String seconds, String pattern) {
        return format(seconds, pattern);
    }
}

// Stand-in for the maker's baseutils TimeFormatUtils (not served): time stamps (in seconds, as
// strings) and their formatting.
package com.ixleno.baseutils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {
    /** Formats a time stamp in seconds with the pattern. */
    public static String format(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds.trim()) * 1000));
    }

    public static String formatTimestamp(String seconds, String pattern) {
        return format(seconds, pattern);
    }

    /** Now, in the pattern. */
    public static String formatDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** Milliseconds as mm:ss (hh:mm:ss from an hour on). */
    public static String formatMillisec(long millis) {
        long s = Math.max(0, millis) / 1000;
        return s >= 3600 ? String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Now in seconds. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getCurrentTime() {
        return getTimestamp();
    }

    /** A file name made of the time now, e.g. 20240131_235959. */
    public static String getFileName() {
        return formatDate("yyyyMMdd_HHmmss");
    }

    public static String getFileNameByTime() {
        return getFileName();
    }

    /** A date in the pattern as a time stamp in seconds; "0" if it does not parse. */
    public static String toTimestamp(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }
}

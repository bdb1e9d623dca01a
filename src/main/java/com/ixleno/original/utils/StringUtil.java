package com.ixleno.original.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * String checks and splitting used across the app. "Empty" means null, "" or the text "null"
 * a server sends for a missing field.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0 || "null".contentEquals(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** Like isEmpty, but text of spaces only also counts as empty. */
    public static boolean isEmptyTrim(String s) {
        return s == null || isEmpty(s.trim());
    }

    public static boolean isNotBlank(String s) {
        return !isEmptyTrim(s);
    }

    /** Empty or "null" in any case, also with spaces around it. */
    public static boolean isEmpty2(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isNumeric(String s) {
        if (isEmpty(s)) return false;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) return false;
        }
        return true;
    }

    public static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Length of the text up to and including its last sentence end, so a piece cut there ends on
     * a whole sentence; the whole length when no sentence end is found.
     */
    public static int getLastDotLocation(String text) {
        int last = -1;
        for (char c : "。！？；.!?;，,".toCharArray()) {
            last = Math.max(last, text.lastIndexOf(c));
        }
        return last < 0 ? text.length() : last + 1;
    }

    /** Splits text into pieces of at most maxLength characters, cutting at sentence ends. */
    public static List<String> splitLongText(String text, int maxLength) {
        List<String> list = new ArrayList<>();
        if (text == null) return list;
        int start = 0;
        while (start < text.length()) {
            int end = text.length() - start > maxLength
                    ? start + getLastDotLocation(text.substring(start, start + maxLength)) : text.length();
            list.add(text.substring(start, end));
            start = end;
        }
        return list;
    }
}

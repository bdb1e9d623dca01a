// Stand-in for StringUtils of the maker's common library (com.mingyang.common.utils).
package com.mingyang.common.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}

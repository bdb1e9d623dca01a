// Stand-in for the string checks of the maker's common library (com.mingyang.common.utils,
// named AdapterModule by the app).
package com.mingyang.common.utils;

public class AdapterModule {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** Not empty and not the text "null". */
    public static boolean isValid(String s) {
        return isNotEmpty(s) && !"null".equals(s);
    }
}

// Stand-in for the maker's baseutils NumberUtils (not served): phone number checks.
package com.ixleno.baseutils.utils;

public class NumberUtils {
    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** The telephone value of an account that has no number bound. */
    public static String defaultTelephone() {
        return "";
    }
}

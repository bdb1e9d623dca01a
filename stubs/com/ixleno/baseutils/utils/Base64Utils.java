// Stand-in for the maker's baseutils Base64Utils (not served): Base64 without line breaks.
package com.ixleno.baseutils.utils;

import android.util.Base64;

public class Base64Utils {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

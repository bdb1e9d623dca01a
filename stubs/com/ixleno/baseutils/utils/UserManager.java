// Stand-in for the maker's baseutils UserManager (not served): only the clock the caller
// (CountdownTimerWrapper) reads, in milliseconds.
package com.ixleno.baseutils.utils;

public class UserManager {
    public static long getSessionDeviceId() {
        return System.currentTimeMillis();
    }
}

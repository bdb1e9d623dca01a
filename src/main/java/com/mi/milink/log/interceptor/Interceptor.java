/*
 * A hook that rewrites a log message; returning null or empty suppresses it.
 */
package com.mi.milink.log.interceptor;

import androidx.annotation.Nullable;

public interface Interceptor {
    @Nullable
    String intercept(int priority, int pid, String threadName, String tag, @Nullable String message);
}

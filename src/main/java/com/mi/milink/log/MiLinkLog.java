/*
 * A static facade that sends each level call to one shared MiLinkLogger. It also keeps a registry
 * of Logger instances keyed by integer id. get falls back to the shared logger when the id is null
 * or unregistered, so it never returns null. put ignores null arguments and replaces any logger
 * already stored for an id.
 */
package com.mi.milink.log;

import com.mi.milink.log.logger.Logger;
import com.mi.milink.log.logger.MiLinkLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class MiLinkLog {

    private static final MiLinkLogger sLogger = new MiLinkLogger();
    /**
     * ConcurrentHashMap lets put and get run on different threads, but it rejects null keys, which
     * is why both methods check the id first.
     */
    private static final Map<Integer, Logger> LOGGER_MAP = new ConcurrentHashMap<>();

    /**
     * The message is a String.format pattern; params are applied only when present, on the
     * logger's own thread.
     */
    public static void d(String tag, String message, Object... params) {
        sLogger.d(tag, message, params);
    }

    public static void e(String tag, String message, Object... params) {
        sLogger.e(tag, message, params);
    }

    public static void i(String tag, String message, Object... params) {
        sLogger.i(tag, message, params);
    }

    public static void v(String tag, String message, Object... params) {
        sLogger.v(tag, message, params);
    }

    public static void w(String tag, String message, Object... params) {
        sLogger.w(tag, message, params);
    }

    public static void wtf(String tag, String message, Object... params) {
        sLogger.wtf(tag, message, params);
    }

    /**
     * A Throwable passed as the third argument selects this more specific overload, so its stack
     * trace is appended instead of being used as a format argument.
     */
    public static void d(String tag, String message, @Nullable Throwable throwable, Object... params) {
        sLogger.d(tag, message, throwable, params);
    }

    public static void e(String tag, String message, @Nullable Throwable throwable, Object... params) {
        sLogger.e(tag, message, throwable, params);
    }

    public static void i(String tag, String message, @Nullable Throwable throwable, Object... params) {
        sLogger.i(tag, message, throwable, params);
    }

    public static void v(String tag, String message, @Nullable Throwable throwable, Object... params) {
        sLogger.v(tag, message, throwable, params);
    }

    public static void w(String tag, String message, @Nullable Throwable throwable, Object... params) {
        sLogger.w(tag, message, throwable, params);
    }

    public static void wtf(String tag, String message, @Nullable Throwable throwable, Object... params) {
        sLogger.wtf(tag, message, throwable, params);
    }

    /**
     * The same instance serves the static methods and the fallback from get, so printers or
     * interceptors added to it affect all of them.
     */
    public static MiLinkLogger defaultLogger() {
        return sLogger;
    }

    @NonNull
    public static Logger get(Integer sid) {
        if (sid == null) {
            return sLogger;
        }
        Logger logger = LOGGER_MAP.get(sid);
        return logger == null ? sLogger : logger;
    }

    public static void put(Integer sid, Logger logger) {
        if (sid == null || logger == null) {
            return;
        }
        LOGGER_MAP.put(sid, logger);
    }

}

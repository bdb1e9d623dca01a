/*
 * Routes every logging call to android.util.Log through one private method, out, which drops the
 * call when logging is off, joins the message parts and appends a stack trace. The tag and the
 * on/off switch are static and shared by all callers, and init changes them. The public methods
 * differ only in level, in whether the caller supplies the tag, or in using a fixed text. The
 * empty nested subclasses add nothing; they only make the same static methods reachable through
 * other class names.
 */
package com.ixleno.original;

/**
 * The app's one logger, on android.util.Log. The code names it under several names (Logger2, Logger,
 * LogUtil, AppLog, LogUtils2, Log, BaseLog, Printer2 ...): those stand below as names of this class.
 */
public class LogPrinter {
    public static final LogPrinter INSTANCE = new LogPrinter();
    private static boolean enabled = true;
    private static String tag = "KLog";

    /**
     * A null globalTag keeps the current tag. showLog false silences every method, since each goes
     * through out.
     */
    public static void init(boolean showLog, String globalTag) {
        enabled = showLog;
        if (globalTag != null) tag = globalTag;
    }

    /**
     * Non-throwable parts are joined with single spaces using their string form, with null
     * appearing as null. Throwables are taken out and only the last one is kept; its stack trace
     * goes after a newline. For example, parts "load", 3, ex give "load 3" followed by the trace
     * of ex.
     */
    private static void out(int level, String t, Object... parts) {
        if (!enabled) return;
        StringBuilder sb = new StringBuilder();
        Throwable tr = null;
        for (Object p : parts) {
            if (p instanceof Throwable) { tr = (Throwable) p; continue; }
            if (sb.length() > 0) sb.append(' ');
            sb.append(p);
        }
        if (tr != null) sb.append('\n').append(android.util.Log.getStackTraceString(tr));
        // android.util.Log is named in full because the nested class Log below would otherwise
        // shadow it.
        android.util.Log.println(level, t, sb.toString());
    }

    public static void d(Object... msg) { out(android.util.Log.DEBUG, tag, msg); }
    /**
     * A call like d("Net", "done") binds to this overload rather than the varargs one, so the
     * first argument becomes the tag, not part of the message.
     */
    public static void d(String t, Object msg) { out(android.util.Log.DEBUG, t, msg); }
    public static void v(String t, Object msg) { out(android.util.Log.VERBOSE, t, msg); }
    public static void debugTag(String t, Object msg) { out(android.util.Log.DEBUG, t, msg); }
    public static void debug(Object... msg) { out(android.util.Log.DEBUG, tag, msg); }
    public static void logDebug(Object... msg) { out(android.util.Log.DEBUG, tag, msg); }
    public static void log(Object... msg) { out(android.util.Log.DEBUG, tag, msg); }
    public static void log2(Object... msg) { out(android.util.Log.DEBUG, tag, msg); }
    public static void logMessage(Object... msg) { out(android.util.Log.DEBUG, tag, msg); }
    public static void logJson(Object... msg) { out(android.util.Log.DEBUG, tag, msg); }
    public static void json(Object... msg) { out(android.util.Log.DEBUG, tag, msg); }
    public static void print(Object... msg) { out(android.util.Log.DEBUG, tag, msg); }
    public static void trace(Object... msg) { out(android.util.Log.VERBOSE, tag, msg); }
    public static void logStatus(Object... msg) { out(android.util.Log.DEBUG, tag, msg); }
    public static void logScrollState(Object... msg) { out(android.util.Log.DEBUG, tag, msg); }
    public static void logLayoutChange() { out(android.util.Log.DEBUG, tag, "layout changed"); }
    public static void logWithTag(String t, Object msg) { out(android.util.Log.DEBUG, t, msg); }
    public static void info(Object... msg) { out(android.util.Log.INFO, tag, msg); }
    public static void logInfo(Object... msg) { out(android.util.Log.INFO, tag, msg); }
    public static void w(Object... msg) { out(android.util.Log.WARN, tag, msg); }
    public static void warn(Object... msg) { out(android.util.Log.WARN, tag, msg); }
    public static void e(Object... msg) { out(android.util.Log.ERROR, tag, msg); }
    public static void error(Object... msg) { out(android.util.Log.ERROR, tag, msg); }
    public static void logError(Object... msg) { out(android.util.Log.ERROR, tag, msg); }
    public static void printError(Object... msg) { out(android.util.Log.ERROR, tag, msg); }
    public static void exception(Object... msg) { out(android.util.Log.ERROR, tag, msg); }
    /**
     * Copies msg one slot to the right behind a fixed prefix; logDownloadError("a.mp4") logs
     * "download failed: a.mp4" at ERROR.
     */
    public static void logDownloadError(Object... msg) {
        Object[] parts = new Object[msg.length + 1];
        parts[0] = "download failed:";
        System.arraycopy(msg, 0, parts, 1, msg.length);
        out(android.util.Log.ERROR, tag, parts);
    }

    /** Logs when the condition the caller checks holds. */
    public static void check(boolean failed) { if (failed) out(android.util.Log.WARN, tag, "check failed"); }
    /**
     * Logs a fixed text only when the flag is true; the value itself is never printed.
     */
    public static void logIfNull(boolean isNull) { if (isNull) out(android.util.Log.WARN, tag, "value is null"); }
    public static void warnIfMissing(boolean missing) { if (missing) out(android.util.Log.WARN, tag, "file is missing"); }

    /** Nothing is buffered: lines go straight to the log. */
    public static void flush() { }
    public static void reset() { }

    public static class Logger2 extends LogPrinter { }
    public static class Logger extends LogPrinter { }
    public static class LogUtil extends LogPrinter { }
    public static class AppLog extends LogPrinter { }
    public static class LogUtils2 extends LogPrinter { }
    public static class Log extends LogPrinter { }
    public static class BaseLog extends LogPrinter { }
    public static class Printer2 extends LogPrinter { }
    public static class Debug extends LogPrinter { }
    public static class Companion extends LogPrinter { }
    public static class AppLogger extends LogPrinter { }
    public static class FfmpegLog extends LogPrinter { }
    public static class LogHelper extends LogPrinter { }
}

// Stand-in for hjq Toast's ToastUtils (not served): shows an android Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static boolean debugMode;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isInit() {
        return application != null;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int id) {
        if (application != null) show(application.getText(id));
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void delayedShow(Object object, long delayMillis) {
        HANDLER.postDelayed(() -> show(object), delayMillis);
    }

    public static void debugShow(CharSequence text) {
        if (debugMode) show(text);
    }

    private static void show(CharSequence text, int duration) {
        // Before init nothing is shown here, whereas hjq's ToastUtils throws IllegalStateException
        // when used uninitialized.
        if (application == null || text == null || text.length() == 0) return;
        HANDLER.post(() -> Toast.makeText(application, text, duration).show());
    }
}

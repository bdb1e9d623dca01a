// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics): analytics are off here, so
// each call does nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }

    public static void reportError(Context context, Throwable error) {
    }

    public static void onProfileSignOff() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

/*
 * Sends the app's analytics events through MobclickAgent.onEvent. The two context overloads pass
 * straight through. The other methods use the application instance and a fixed event id, and most
 * of them send a one-entry map whose key comes from the caller's type, page or tag.
 * useEventMapUserUse sends a five-field map that includes the signed-in user id.
 */
package com.ixleno.original.utils;

import android.content.Context;

import com.ixleno.original.BaseApplication;
import com.ixleno.original.manager.UserInfoManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/** The app's analytics events, sent through Umeng. */
public class UmengUtil {

    /**
     * The application instance, so callers need no context; it is usable once BaseApplication has
     * started.
     */
    private static Context context() {
        return BaseApplication.getInstance();
    }

    public static void event(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void event(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    /**
     * A single-entry map: key is the attribute name and value its label, sent under eventId.
     */
    private static void event(String eventId, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEvent(context(), eventId, map);
    }

    /** Use of a tool; the label names the tool and what was done ("摘要生成,生成摘要"). */
    public static void useEvent(String type, String label) {
        // An empty type falls back to the key "use", so the attribute never has an empty name:
        // ("", "x") sends {"use":"x"}.
        event("use_event", StringUtil.isEmpty(type) ? "use" : type, label);
    }

    public static void useEventNonmember(String type, String label) {
        event("use_event_nonmember", StringUtil.isEmpty(type) ? "use" : type, label);
    }

    public static void useEventMapUserUse(String category, String result, String source) {
        // The short form sends code as an empty string.
        useEventMapUserUse("", category, result, source);
    }

    public static void useEventMapUserUse(String code, String category, String result, String source) {
        Map<String, String> map = new HashMap<>();
        // The user id is read from the static field at call time, so it is whatever was stored
        // last, possibly null before sign-in.
        map.put("userid", UserInfoManager.userid);
        map.put("code", code);
        map.put("category", category);
        map.put("result", result);
        map.put("source", source);
        MobclickAgent.onEvent(context(), "user_use", map);
    }

    public static void enterEvent(String page, String label) {
        event("enter_event", page, label);
    }

    public static void exportEvent(String page, String label) {
        event("export_event", page, label);
    }

    public static void exportEventLog(String tag, String log) {
        event("export_event_log", tag, log);
    }

    public static void extractEvent(String label) {
        event("extract_event", "extract", label);
    }

    public static void saveEvent(String label) {
        event("save_event", "save", label);
    }

    /**
     * The caller's map is sent as the attribute set of the time event, with nothing added.
     */
    public static void timeEventMap(Map<String, String> map) {
        MobclickAgent.onEvent(context(), "time_event", map);
    }
}

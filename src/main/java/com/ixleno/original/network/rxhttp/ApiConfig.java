package com.ixleno.original.network.rxhttp;

import android.os.Build;
import android.text.TextUtils;

import com.ixleno.original.BaseApplication;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's server hosts, the shared OkHttp client and the common "base" parameters of every
 * gateway request. The system property {@link #SERVER_PROPERTY} (a base URL such as
 * "http://127.0.0.1:8080") points every server URL the app names at that server; without it the
 * given hosts are used.
 */
public class ApiConfig {

    public static final String SERVER_PROPERTY = "ixleno.server";

    /** AI writing gateway (bodies DES-encrypted per command). */
    public static String aiXiezuoUrl = url("https://aixz.voiceapp.example", "/xz");
    /** New gateway (tuiwen, good-mixed). */
    public static String baseUrlNew = url("https://gateway.voiceapp.example", "/new");
    /** Streaming chat host. */
    public static String streamUrl = url("https://stream.voiceapp.example", "/stream");

    private static OkHttpClient sharedClient;

    /** The given URL, or the same path on the server the setting names. */
    public static String url(String givenUrl) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return givenUrl;
        }
        int hostStart = givenUrl.indexOf("://");
        int pathStart = hostStart < 0 ? -1 : givenUrl.indexOf('/', hostStart + 3);
        return trimSlash(server) + (pathStart < 0 ? "" : givenUrl.substring(pathStart));
    }

    private static String url(String givenHost, String standInPath) {
        String server = System.getProperty(SERVER_PROPERTY);
        return TextUtils.isEmpty(server) ? givenHost : trimSlash(server) + standInPath;
    }

    private static String trimSlash(String s) {
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    public static OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ChatSessionManager())
                .build();
    }

    public static synchronized OkHttpClient getSharedClient() {
        if (sharedClient == null) {
            sharedClient = buildClient();
        }
        return sharedClient;
    }

    /** The "base" object every gateway request carries: who and what device is asking. */
    public static Map<String, Object> buildParams() {
        UserInfoManager login = UserInfoManager.getInstance();
        Map<String, Object> base = new HashMap<>();
        base.put("userid", UserInfoManager.userid);
        base.put("sid", UserInfoManager.sid);
        base.put("deviceid", login.isLoggedIn() ? login.deviceId : Utils.getDeviceId(BaseApplication.getInstance()));
        base.put("osid", "and");
        base.put("lg", "zh_hans");
        base.put("df", Utils.getAppChannel());
        base.put("version", Utils.getVersionName());
        base.put("model", TextUtils.isEmpty(Build.MODEL) ? "0" : Build.MODEL);
        base.put("unionid", TextUtils.isEmpty(login.authUnionid) ? "0" : login.authUnionid);
        base.put("pid", "mix");
        base.put("appid", "aiwyc");
        return base;
    }

    /** The common parameters RxHttp adds to requests that don't set their own. */
    public static Map<String, Object> buildDeductParams() {
        return buildParams();
    }

    /** Command numbers whose handler the gateway names itself; all others are forwarded. */
    private static final Map<String, String> PRIMARY_CMDS = new HashMap<>();
    private static final Map<String, String> TERTIARY_CMDS = new HashMap<>();

    static {
        PRIMARY_CMDS.put("1013", "aiImage");
        PRIMARY_CMDS.put("1016", "getFreeTimes");
        PRIMARY_CMDS.put("1017", "imgToImg");
        PRIMARY_CMDS.put("1092", "downLmRecord");
        TERTIARY_CMDS.putAll(PRIMARY_CMDS);
    }

    /** Gateway command name sent in the "cmd" field for a command number (requestChecked). */
    public static String lookupPrimaryCmd(String cmd) {
        String name = PRIMARY_CMDS.get(cmd);
        return name != null ? name : "ForwardPhp";
    }

    /** Gateway command name for the tuiwen and tools gateways. */
    public static String lookupTertiaryCmd(String cmd) {
        String name = TERTIARY_CMDS.get(cmd);
        return name != null ? name : "ForwardPhp";
    }
}

/*
 * Keeps lists of PersonalInfo records in Hawk storage, one list per string key, behind a lazily
 * created singleton. The public static fields pair display labels with the storage keys for each
 * kind of collected information. The read and write methods both call initStorage first, so Hawk
 * is built on first use with the application context captured by the constructor. Reading a key
 * that was never saved gives a new empty list.
 */
package com.ixleno.original.aiui.activity.personal;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.network.bean.PersonalInfo;

import java.util.ArrayList;
import java.util.List;

/** The personal information the app has collected, kept per key (the list the privacy page shows). */
public class PersonalInfoStore {
    public static String phoneLoginLabel = "手机号登录";
    public static String userInfoPhoneKey = "userinfo_phone";
    public static String clipboardLabel = "剪切板";
    public static String clipboardKey = "clipboard";
    public static String systemLogLabel = "系统日志";
    public static String systemLogKey = "system_log";
    public static String loginIpLabel = "登录IP信息";
    public static String ipInfoKey = "ip_info";
    public static String systemVersionLabel = "操作系统版本";
    public static String systemVersionKey = "system_version";
    public static String modelLabel = "硬件型号(Model)";
    public static String modelKey = "model";
    public static String resolutionLabel = "分辨率";
    public static String screenDisplayKey = "screen_display";
    public static String thirdLoginLabel = "三方登录";
    public static String thirdUserInfoKey = "userinfo_third";
    public static String packageInfoLabel = "App安装信息";
    public static String packageInfoKey = "package_info";

    public static String carrierLabel = "运营商";
    public static String wifiStatusKey = "wifi_status";
    public static String androidIdKey = "AndroidID";
    public static String oaidKey = "OAID";
    public static String snKey = "SN";

    /**
     * These hold the same strings as the three keys above, so either name reads and writes the
     * same stored list.
     */
    public static String androidIdAltKey = "AndroidID";
    public static String oaidAltKey = "OAID";
    public static String snAltKey = "SN";

    /**
     * Static but assigned in the constructor, so it is set only once an instance exists;
     * initStorage depends on it.
     */
    private static Context appContext;
    private static PersonalInfoStore instance;

    /**
     * The outer check skips the lock once the instance exists; the inner check stops a thread that
     * waited on the lock from building a second instance.
     */
    public static PersonalInfoStore getInstance() {
        if (instance == null) {
            synchronized (PersonalInfoStore.class) {
                if (instance == null) {
                    instance = new PersonalInfoStore();
                }
            }
        }
        return instance;
    }

    public List<PersonalInfo> getPersonalInfoList(String key) {
        initStorage();
        // Checking contains first makes a missing key return a fresh empty list rather than the
        // null that Hawk.get gives for an absent key.
        if (Hawk.contains(key)) {
            return Hawk.get(key);
        }
        return new ArrayList<>();
    }

    public void savePersonalInfoList(String key, List<PersonalInfo> list) {
        initStorage();
        // Replaces the whole list stored under the key.
        Hawk.put(key, list);
    }

    public PersonalInfoStore() {
        appContext = BaseApplication.getInstance();
    }

    // 首次使用前初始化 Hawk 存储
    public void initStorage() {
        // isBuilt keeps a repeated call from rebuilding the storage.
        if (!Hawk.isBuilt()) {
            Hawk.init(appContext).build();
        }
    }

}

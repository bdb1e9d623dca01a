/*
 * Tracks a violation count per user id in one map saved with Hawk, and marks a user's state once
 * the count reaches a remotely configured limit. banUser reads the map through getBanMap,
 * increments or creates the user's entry, sets its state, writes it back through saveBanInfo,
 * posts a "refresh" event on RxBus and shows a notice dialog with the count. Every storage method
 * calls ensureHawkInit first, so Hawk is built from the application context before it is used. A
 * user id can also be held separately through setUserId.
 */
package com.ixleno.original.api;

import app.callback.RequestCallback;
import android.app.Activity;
import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.hawk.Hawk;
import com.ixleno.baseutils.DeviceInfo.ToastUtils;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.bean.BanInfo;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.adevent.ChatRequests;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.ui.dialog.NoticeDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BanAccountManager {
    private static BanAccountManager instance;
    /**
     * Static, and reset to the application instance by each constructor call, so it never holds an
     * Activity.
     */
    private static Context context;
    private String userId = null;

    /**
     * The whole HashMap of BanInfo objects is stored under this single key, so every change reads,
     * edits and rewrites the full map.
     */
    public static String banAccountKey = "banAccount";

    public BanAccountManager() {
        context = BaseApplication.getInstance();
    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from creating a
     * second instance.
     */
    public static BanAccountManager getInstance() {
        if (instance == null) {
            synchronized (BanAccountManager.class) {
                if (instance == null) {
                    instance = new BanAccountManager();
                }
            }
        }
        return instance;
    }

    private void fetchBanList() {
        // Sends request code "1104" with an empty body. Status "0" posts the same refresh event
        // that banUser posts; any other status shows the server's "descinfo" text, and a parse
        // error is only printed.
        ChatRequests.send(context, "1104", "", new RequestCallback() {

            @Override
            public void onFailed(String error) {
                ToastUtils.showToast(context, error);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("0")) {
                        RxBus.get().post("refresh", new EventMessage("userinfo"));
                    } else {
                        ToastUtils.showToast(context, jsonObject.getString("descinfo"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns null both when no map is stored and when this user has no entry.
     */
    public BanInfo getBanInfo(String userId) {
        ensureHawkInit();
        if (Hawk.contains(banAccountKey)) {
            HashMap<String, BanInfo> banMap = (HashMap<String, BanInfo>) Hawk.get(banAccountKey);
            if (banMap.containsKey(userId)) {
                return banMap.get(userId);
            }
        }
        return null;
    }

    /**
     * True whenever a map is stored, whatever users it holds; unban on the last user leaves an
     * empty map stored, and only clearBanMap makes this false.
     */
    public boolean isBanned() {
        ensureHawkInit();
        return Hawk.contains(banAccountKey);
    }

    public void banUser(Activity activity, String userId) {
        HashMap<String, BanInfo> banMap = getBanMap();

        BanInfo banInfo;
        if (banMap == null) {
            banInfo = new BanInfo();
            banInfo.userid = userId;
            banInfo.number = "1";
        } else {
            banInfo = banMap.get(userId);
            if (banInfo == null) {
                banInfo = new BanInfo();
                banInfo.userid = userId;
                banInfo.number = "1";
            } else {
                // The count is stored as text, so "2" is parsed, incremented and saved back as
                // "3".
                banInfo.number = "" + (Integer.parseInt(banInfo.number) + 1);
            }
        }
        // With a limit of 3, counts 1 and 2 get state "0" and the third violation gets "1",
        // because the comparison is strictly less-than.
        if (Integer.parseInt(banInfo.number) < RemoteConfig.getInstance().getBanNum()) {
            banInfo.state = "0";
        } else {
            banInfo.state = "1";
        }
        // Saving before posting the event lets listeners that reload user info see the new count.
        saveBanInfo(userId, banInfo);
        RxBus.get().post("refresh", new EventMessage("userinfo"));
        NoticeDialog dialog = new NoticeDialog(activity);
        dialog.setType(2);
        dialog.setViolationCount(Integer.parseInt(banInfo.number));
        dialog.show();
    }

    /**
     * Does nothing if no map is stored or the user has no entry.
     */
    public void unban(String userId) {
        ensureHawkInit();
        if (Hawk.contains(banAccountKey)) {
            HashMap<String, BanInfo> banMap = (HashMap<String, BanInfo>) Hawk.get(banAccountKey);
            if (banMap.containsKey(userId)) {
                banMap.remove(userId);
                Hawk.put(banAccountKey, banMap);
            }
        }
    }

    public HashMap<String, BanInfo> getBanMap() {
        ensureHawkInit();
        // Hawk.get returns null when the key is absent, and banUser handles that case by starting
        // a new entry.
        HashMap<String, BanInfo> banMap = (HashMap<String, BanInfo>) Hawk.get(banAccountKey);
        return banMap;
    }

    public void clearBanMap() {
        ensureHawkInit();
        Hawk.delete(banAccountKey);
    }

    public boolean hasUserId() {
        return !StringUtil.isEmpty(getUserId());
    }

    public void ensureHawkInit() {
        // The isBuilt guard makes this safe to call before every Hawk access without rebuilding
        // Hawk each time.
        if (!Hawk.isBuilt()) {
            Hawk.init(context).build();
        }
    }

    public String getUserId() {
        return userId;
    }

    public void saveBanInfo(String userId, BanInfo info) {
        ensureHawkInit();
        // Overwrites any existing entry for this user; the first save creates the map.
        if (Hawk.contains(banAccountKey)) {
            HashMap<String, BanInfo> banMap = (HashMap<String, BanInfo>) Hawk.get(banAccountKey);
            banMap.put(userId, info);
            Hawk.put(banAccountKey, banMap);
        } else {
            HashMap<String, BanInfo> map = new HashMap<>();
            map.put(userId, info);
            Hawk.put(banAccountKey, map);
        }
    }
}

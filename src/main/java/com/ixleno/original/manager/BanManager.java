/*
 * Keeps a per-user ban record in Hawk storage under one key, as a HashMap from user id to BanInfo,
 * plus a sensitive word held only in memory. banUser reads that map and raises the user's count.
 * It then sets the state against a threshold from RemoteConfig, writes the record back through
 * saveBanInfo, posts a "refresh" event and shows a notice dialog. Every storage accessor first
 * calls ensureHawkInit, so Hawk is built lazily with the application context captured by the
 * constructor.
 */
package com.ixleno.original.manager;

import android.app.Activity;
import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.hawk.Hawk;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.aiui.dialog.NoticeDialog;
import com.ixleno.original.manager.bean.BanInfo;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.StringUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import app.callback.RequestCallback;

public class BanManager {
    /**
     * Storage key shared by every read, save, unban and clear; changing it leaves ban records
     * already saved under the old key unreachable.
     */
    public static String banKey = "banAccount";
    private static BanManager instance = null;
    /**
     * Static and assigned to the application instance in each constructor call, so ensureHawkInit
     * and the toasts work without a caller-supplied context.
     */
    private static Context context;
    /**
     * Held only in this instance's memory; nothing here saves it, so it stays null until
     * setSensitiveWord is called.
     */
    private String sensitiveWord = null;

    public BanManager() {
        context = BaseApplication.getInstance();
    }

    public static BanManager getInstance() {
        if (instance == null) {
            synchronized (BanManager.class) {
                if (instance == null) {
                    instance = new BanManager();
                }
            }
        }
        return instance;
    }

    private void refreshUserInfo() {
        // Sends request code "1104" with empty parameters; a reply "status" of "0" posts the same
        // "refresh"/"userinfo" event as banUser, and any other status shows the reply's "descinfo"
        // as a toast.
        NetRequestHelper.requestTranslate(context, "1104", "", new RequestCallback() {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    if (json.getString("status").equals("0")) {
                        RxBus.get().post("refresh", new CreativeWorkState("userinfo"));
                    } else {
                        ToastUtils.show(context, json.getString("descinfo"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.show(context, msg);
            }
        });
    }


    public void setSensitiveWord(String sensitiveWord) {
        this.sensitiveWord = sensitiveWord;
    }


    /**
     * 获取对应用户封禁信息
     *
     * @param userId 用户账号
     * @return 封禁信息
     */
    public BanInfo getBanInfo(String userId) {
        ensureHawkInit();

        if (Hawk.contains(banKey)) {
            HashMap<String, BanInfo> banInfoMap = Hawk.get(banKey);
            // Returns null both when nothing is stored and when the map has no entry for this
            // user, so callers cannot tell the two cases apart.
            if (banInfoMap.containsKey(userId)) {
                return banInfoMap.get(userId);
            }
        }
        return null;
    }

    /**
     * 是否有被封禁记录
     *
     * @return 是[true]，否[false]
     */
    public boolean hasBanRecords() {
        ensureHawkInit();

        // The key stays present after unban removes the last user, so an empty stored map still
        // counts as having records; only clearBans makes this false.
        if (Hawk.contains(banKey)) {
            return true;
        }

        return false;
    }

    /**
     * 封禁用户
     *
     * @param userId 用户账号
     */
    public void banUser(Activity activity, String userId) {
        //1.封禁授权，且更新数据
        HashMap<String, BanInfo> banMap = getBanMap();

        BanInfo banInfo;

        // A null map means nothing has been saved yet, so the first ban for anyone starts the
        // count at "1".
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
                // The count is stored as a decimal string, so a second ban turns "1" into "2"; a
                // non-numeric stored value makes parseInt throw NumberFormatException.
                int cv = Integer.parseInt(banInfo.number);
                banInfo.number = "" + (cv + 1);
            }
        }
        // With a threshold of 3 from getBanNum, the first and second bans give state "0"; the
        // third raises the count to 3, which is not below 3, so the state becomes "1".
        if (Integer.parseInt(banInfo.number) < RemoteConfig.getInstance().getBanNum()) {

            banInfo.state = "0";
        } else {
            banInfo.state = "1";
        }
        //保存到配置缓存
        saveBanInfo(userId, banInfo);

        //广播封禁
        RxBus.get().post("refresh", new CreativeWorkState("userinfo"));

        //3.对用户弹窗封禁提示
        NoticeDialog noticeDialog = new NoticeDialog(activity);
        // The dialog receives the count after this ban has been added, i.e. the value just saved.
        noticeDialog.setType(2);
        noticeDialog.setViolationCount(Integer.parseInt(banInfo.number));
        noticeDialog.show();


    }


    /**
     * 解除指定封禁
     *
     * @param userId 用户账号
     */
    public void unban(String userId) {
        ensureHawkInit();
        if (Hawk.contains(banKey)) {
            HashMap<String, BanInfo> banInfoMap = Hawk.get(banKey);
            // The map is written back only when an entry was actually removed, so unbanning an
            // unknown user leaves storage untouched.
            if (banInfoMap.containsKey(userId)) {
                banInfoMap.remove(userId);
                Hawk.put(banKey, banInfoMap);
            }
        }
    }


    /**
     * Like the other accessors this calls ensureHawkInit; a null result means no map is
     * stored.
     */
    public HashMap<String, BanInfo> getBanMap() {
        ensureHawkInit();
        // Hawk returns null for a missing key, so callers such as banUser must handle a null map.
        HashMap<String, BanInfo> map = Hawk.get(banKey);
        return map;
    }

    /**
     * 清空所有封禁信息
     */
    public void clearBans() {
        ensureHawkInit();
        // Removes the map for all users at once, after which hasBanRecords returns false and
        // getBanMap returns null.
        Hawk.delete(banKey);
    }

    /**
     * 是否支持敏感词
     */
    public boolean hasSensitiveWord() {
        return !StringUtil.isEmpty(getSensitiveWord());
    }

    public void ensureHawkInit() {
        // Hawk is built once per process; later calls see it already built and skip
        // initialisation.
        if (!Hawk.isBuilt()) {
            Hawk.init(context).build();
        }
    }

    public String getSensitiveWord() {
        return sensitiveWord;
    }


    /**
     * 存储或更新用户封禁信息
     *
     * @param userId  用户账号
     * @param banInfo 封禁信息
     */
    public void saveBanInfo(String userId, BanInfo banInfo) {
        ensureHawkInit();

        // The whole map is read, changed and written back, so an existing entry for the same user
        // is replaced rather than merged.
        if (Hawk.contains(banKey)) {
            HashMap<String, BanInfo> banInfoMap = Hawk.get(banKey);
            banInfoMap.put(userId, banInfo);
            Hawk.put(banKey, banInfoMap);
        } else {
            HashMap<String, BanInfo> banInfoMap = new HashMap<>();
            banInfoMap.put(userId, banInfo);
            Hawk.put(banKey, banInfoMap);
        }


    }
}

/*
 * Posts chat commands as JSON and turns each response into RequestCallback calls.
 * sendWithIllegalCheck first refuses fast repeats, offline or logged-out calls and previously
 * flagged params, then reads the body as ChatInfo, records or clears flagged params in
 * BanAccountManager, handles ban and login replies and charges ConsumeManager for some commands.
 * sendRequest posts to another endpoint without those checks and judges the body by a status or
 * code field. Both retry network errors by calling themselves with retry plus one.
 */
package com.ixleno.original.adevent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.DeviceInfo.DateFormatter;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.api.BanAccountManager;
import com.ixleno.original.manager.UserInfoManager;
import app.callback.RequestCallback;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.manager.bean.BanInfo;
import com.ixleno.original.network.bean.ChatInfo;
import com.ixleno.original.network.bean.IllegalBean;
import com.ixleno.original.network.bean.NetBean;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import com.ixleno.original.network.rxhttp.ApiConfig;
import rxhttp.RxHttp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends chat API commands and maps the responses onto RequestCallback. Server responses are
 * delivered on the Android main thread. No-network, login and resend refusals are reported
 * synchronously on the calling thread.
 */
public class ChatRequests {

    /**
     * Params of the last sendWithIllegalCheck call that got past the repeat checks; the next call
     * is compared against it.
     */
    private static String lastParams = "";

    /**
     * Starts sendRequest at retry 0, so none of the repeat, login or flagged-params checks apply.
     */
    public static void send(Context context, String cmd, String params,
                            RequestCallback resultCallback) {
        sendRequest(context, cmd, params, 0, resultCallback);
    }

    /**
     * retry is the starting count: passing 3 gives attempts at 3, 4 and 5 before the 999 failure.
     */
    public static void sendWithRetry(Context context, String cmd, String params,
            int retry, RequestCallback resultCallback) {
        sendWithIllegalCheck(context, cmd, params, retry, MAX_RETRY, resultCallback);
    }

    @SuppressLint("CheckResult")
    public static void sendWithIllegalCheck(Context context, String cmd,
            String params, int retry, int maxRetry, RequestCallback resultCallback) {
        boolean fastClick = Utils.isFastDoubleClick(800);
        // A call flagged by isFastDoubleClick(800) whose params equal the non-empty lastParams is
        // refused with only a toast and no callback; between this check and the 1011 one below, a
        // repeat of any cmd is caught.
        if (!"1185".equals(cmd) && fastClick
            && !StringUtil.isEmpty(lastParams) && lastParams.equals(params)) {
            com.hjq.toast.ToastUtils.show("系统繁忙");
            return;
        }

        if (!"1011".equals(cmd) && fastClick
            && !StringUtil.isEmpty(lastParams) && lastParams.equals(params)) {
            com.hjq.toast.ToastUtils.show("系统繁忙");
            return;
        }

        // Set before the network, login and flag checks, so a call refused by those still becomes
        // the reference for the next repeat check.
        lastParams = params;

        if (!Utils.isHasNet(context)) {
            resultCallback.onFailed("500", "没有网络,请联网");
            return;
        }

        // Only 1185 may go out logged out; context must be an Activity for the login jump.
        if (!"1185".equals(cmd) && !UserInfoManager.getInstance().isLoggedIn()) {
            resultCallback.onFailed("");
            Utils.goLogin((Activity) context);
            return;
        }

        // The response handler stores flagged params as the BanAccountManager user id, so
        // identical params are refused until a clean response clears it.
        if (BanAccountManager.getInstance().hasUserId() && params.equals(BanAccountManager.getInstance().getUserId())) {
            com.hjq.toast.ToastUtils.show("请调整文案后重试");
            resultCallback.onFailed("");
            return;
        }

        // The timestamp makes each URL distinct; params is parsed from JSON into a HashMap for the
        // param field.
        String url = "/chat/api/c=" + cmd + "&v=3.0&a=aiwyc&t="+ DateFormatter.getTimestamp();
        RxHttp.postJson(url)
                .add("base", ApiConfig.buildParams())
                .add("cmd", ApiConfig.lookupPrimaryCmd(cmd))
                .add("param", GsonUtils.jsonToBean(params, HashMap.class))
                .asString().observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                try {

                    // 1185 yields only the NetBean data and 1017 the raw body, skipping all
                    // ChatInfo handling.
                    if ("1185".equals(cmd)) {
                        final NetBean netBean = GsonUtils.jsonToBean(result,
                                NetBean.class);
                        resultCallback.onSuccess(netBean.getData());
                        return;
                    }

                    if ("1017".equals(cmd)) {
                        resultCallback.onSuccess(result);
                        return;
                    }

                    ChatInfo chatInfo = GsonUtils.jsonToBean(result, ChatInfo.class);

                    // Illegal texts in message or in data mark the params as flagged and send
                    // onFailed with code 200 and the texts. Only 1011 stops there, so other
                    // commands may then also get onSuccess or another onFailed.
                    if (chatInfo.message != null && chatInfo.message.contains("illegalTexts")) {
                        BanAccountManager.getInstance().setUserId(params);
                        resultCallback.onFailed("200", GsonUtils.jsonToBean(chatInfo.message, IllegalBean.class).getIllegalTexts());
                        if ("1011".equals(cmd)) {
                            return;
                        }
                    } else if (chatInfo.data != null && chatInfo.data.getIllegalTexts() != null
                        && !chatInfo.data.getIllegalTexts().isEmpty()) {
                        BanAccountManager.getInstance().setUserId(params);
                        resultCallback.onFailed("200", chatInfo.data.getIllegalTexts());
                    } else {
                        BanAccountManager.getInstance().setUserId("");
                    }

                    // 406 gives an empty failure and has BanAccountManager ban the current user
                    // id.
                    if (chatInfo.code == 406) {
                        resultCallback.onFailed("");
                        BanAccountManager.getInstance().banUser((Activity) context, UserInfoManager.userid);
                    } else if ("用户id不存在".equals(chatInfo.message)) {
                        Utils.goLogin((Activity) context);
                        resultCallback.onFailed("您尚未登录，请先登录!");
                    } else {
                        // sessionFlag is used once: it is cleared on the first ordinary response,
                        // and a stored ban for the current user is lifted and a userinfo refresh
                        // posted.
                        if (DocumentConfig.sessionFlag) {
                            BanInfo banInfo = BanAccountManager.getInstance().getBanInfo(UserInfoManager.userid);
                            DocumentConfig.sessionFlag = false;
                            if (banInfo != null) {
                                BanAccountManager.getInstance().unban(UserInfoManager.userid);
                                RxBus.get().post("refresh", new EventMessage("userinfo"));
                            }
                        }

                        // Charges apply only on code 200 without illegal texts in message, e.g.
                        // 1008 consumes 3 and 1009 consumes 1; onSuccess runs either way.
                        if (chatInfo.code == 200 && (chatInfo.message == null || !chatInfo.message.contains("illegalTexts"))) {
                            if ("1007".equals(cmd)) {
                                new ConsumeManager(context).consumeDirect(2);
                            } else if ("1008".equals(cmd)) {
                                new ConsumeManager(context).consumeDirect(3);
                            } else if ("1005".equals(cmd) || "1009".equals(cmd)) {
                                new ConsumeManager(context).consumeDirect(1);
                            }
                        }

                        resultCallback.onSuccess(result);
                    }
                } catch (Exception e) {
                    // For 1011 the raw body reaches onSuccess, then the empty onFailed every parse
                    // error gets.
                    if ("1011".equals(cmd)) {
                        resultCallback.onSuccess(result);
                    }
                    resultCallback.onFailed("");
                    e.printStackTrace();
                }
            }, e -> {
                // Network errors retry with the same arguments while retry is below maxRetry. From 0
                // with a maxRetry of 5 that gives six attempts before the 999 failure.
                if (retry < maxRetry) {
                    // Cleared so the retry, sending the same params, passes the repeat check.
                    lastParams = "";
                    sendWithIllegalCheck(context, cmd, params, retry + 1, maxRetry, resultCallback);
                    return;
                }
                resultCallback.onFailed("999", "数据获取失败");
            });
    }

    private static final int MAX_RETRY = 5;

    /**
     * Posts to api.php with the tertiary cmd lookup and no base block; no-network is reported
     * synchronously.
     */
    public static void sendRequest(Context context, String cmd, String params,
            int retry, RequestCallback resultCallback) {
        if (Utils.isHasNet(context)) {
            String url = "/chat/api.php?c=" + cmd + "&v=3.0&a=aiwyc&t="
                + DateFormatter.getTimestamp();

            RxHttp.postJson(url)
                    .add("cmd", ApiConfig.lookupTertiaryCmd(cmd))
                    .add("param", GsonUtils.jsonToBean(params, HashMap.class))
                    .asString().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                    try {
                        // 1106 is returned raw; 1078 succeeds only when code reads as 200,
                        // otherwise onFailed gets the whole body, or an empty string if code is
                        // missing.
                        if (cmd.equals("1106")) {
                            resultCallback.onSuccess(s);
                        } else if (cmd.equals("1078")) {
                            try {
                                JSONObject json = new JSONObject(s);
                                String code = json.getString("code");
                                if (code.equals("200")) {
                                    resultCallback.onSuccess(s);
                                } else {
                                    resultCallback.onFailed(s);
                                }
                            } catch (JSONException e) {
                                resultCallback.onFailed("");
                                e.printStackTrace();
                            }
                        } else {
                            // Other commands: no status or status 0 is success, any other status
                            // fails with descinfo; a non-object body or missing descinfo falls to
                            // the outer catch.
                            JSONObject json = new JSONObject(s);
                            String status = null;
                            try {
                                status = json.getString("status");
                            } catch (JSONException e) {
                                resultCallback.onSuccess(s);
                                return;
                            }
                            if (status.equals("0")) {
                                resultCallback.onSuccess(s);
                            } else {
                                resultCallback.onFailed(json.getString("descinfo"));
                            }
                        }
                    } catch (JSONException e) {
                        resultCallback.onFailed("数据获取失败");
                        e.printStackTrace();
                    }
                }, e -> {
                    // Retries until retry reaches MAX_RETRY, without touching lastParams since
                    // this path has no repeat check.
                    if (retry < MAX_RETRY) {
                        sendRequest(context, cmd, params, retry + 1, resultCallback);
                        return;
                    }
                    resultCallback.onFailed("999", "数据获取失败");
                });
        } else {
            resultCallback.onFailed("500", "没有网络,请联网");
        }
    }
}

/*
 * Posts numbered commands to one JSON endpoint through RxHttp and turns each reply into
 * RequestCallback calls, quota dialogs, or moves to the login or VIP pages. There are two entry
 * paths. sendRequest posts a Map and reads the reply in handleResponse. sendRequestBean and
 * sendRequestInternal turn the params into a JSON string, drop fast repeats and go through post,
 * which hands the reply to handleStringResponse, or to handlePlainResponse for sendRequestPlain.
 * Before posting, the checked paths test network, login, the VIP or free-page allowance, and
 * whether the params equal the text BanManager stored after the last illegalTexts reply. All reply
 * handlers run on the Android main thread.
 */
package com.ixleno.original.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.utils.TimeFormatUtils;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.ConfirmDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.aiui.fragment.FreeCountHolder;
import com.ixleno.original.manager.BanManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.bean.BanInfo;
import com.ixleno.original.network.bean.ChatInfo;
import com.ixleno.original.network.bean.IllegalBean;
import com.ixleno.original.network.bean.NetBean;
import com.ixleno.original.network.rxhttp.ApiConfig;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import app.callback.RequestCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import rxhttp.RxHttp;
import rxhttp.RxHttpJsonParam;

import org.json.JSONObject;
import com.ixleno.original.LogPrinter.Logger2;

/**
 * Stateless apart from lastParams, lastCmd and the shared managers, so every method is static and
 * callers need no instance.
 */
public class ChatApi {

    // 常量
    private static final int RETRY_LIMIT = 5;
    /**
     * JSON string of the last request that passed every check in sendRequestInternal. While it is
     * empty the duplicate guard never fires, so the first request is never dropped as a repeat.
     */
    private static String lastParams = "";
    /** The cmd of lastParams, compared with it. */
    private static String lastCmd = "";

    /**
     * Map-based path. The subscription is not returned, so the caller cannot cancel it. Context is
     * cast to Activity when the user is not logged in, so a non-Activity context fails on that
     * branch.
     */
    @SuppressLint("CheckResult")
    public static void sendRequest(Context context, String cmdId, Map<String, Object> params, final RequestCallback callback) {
        if (Utils.isHasNet(context)) {
            // Commands 1185 and 1077 skip both the login check and the VIP check.
            if (!"1185".equals(cmdId) && !"1077".equals(cmdId)) {
                if (!LoginManager.getInstance().isLoggedIn()) {
                    callback.onFailed("");
                    Utils.goLogin((Activity) context);
                    return;
                }
                // For these six commands, a non-VIP user whose sPageCount is below 1 is sent to
                // the VIP page in mode 0 and nothing is posted. A VIP, or a user with sPageCount
                // of 1 or more, goes on. The count is not changed here.
                if (("1036".equals(cmdId) || "10361".equals(cmdId) || "1034".equals(cmdId) || "1041".equals(cmdId) || "1042".equals(cmdId) || "10421".equals(cmdId)) && !VipManager2.getInstance().isVip() && FreeCountHolder.sPageCount < 1) {
                    Utils.goVipCenter(context, 0);
                    callback.onFailed("请开通会员");
                    return;
                }
            }
            // The Map is turned into JSON and compared with the stored string, so only a resend
            // with the same serialized content as an earlier illegalTexts reply is refused
            // locally.
            if (BanManager.getInstance().hasSensitiveWord() && GsonUtils.beanToJson(params).equals(BanManager.getInstance().getSensitiveWord())) {
                ToastUtils.show("请调整文案后重试");
                callback.onFailed("");
                return;
            }
            // The path carries the raw command id, a fixed version, the current timestamp and a
            // fixed tag. The body carries the command as mapped by lookupTertiaryCmd, plus the
            // params. For example, command 1036 gives a path beginning
            // "/tuiwen/tts/api/c=1036&v=3.0&t=".
            String test = "/tuiwen/tts/api/c=" + cmdId + "&v=3.0&t=" + TimeFormatUtils.getTimestamp() + "&a=aiwyc";
            RxHttpJsonParam rxHttpRequest = RxHttp.postJson(test).setDomainToStreamUrlIfAbsent().add("cmd", ApiConfig.lookupTertiaryCmd(cmdId));
            rxHttpRequest.add("param", params);
            // Replies are moved to the main thread because the handlers show dialogs and start
            // screens. Any transport error goes to handleRequestError instead.
            rxHttpRequest.asString().observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                handleResponse(cmdId, callback, context, params, s);
            }, throwable -> handleRequestError(callback, throwable));
        } else {
            // Both onFailed overloads are called, so a callback that implements both sees the
            // failure twice, once with code "500".
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    /**
     * Command 1185 gets only the data field of a NetBean, and 1017 gets the raw reply. All other
     * commands are read as code, message and data, with data parsed as ChatInfo.
     */
    private static void handleResponse(String cmd, RequestCallback callback, Context context, Map param, String s) throws Throwable {
        try {
            if ("1185".equals(cmd)) {
                callback.onSuccess(GsonUtils.jsonToBean(s, NetBean.class).getData());
                return;
            }
            if ("1017".equals(cmd)) {
                callback.onSuccess(s);
                return;
            }
            JSONObject json;
            int code = -1;
            String msg = "";
            ChatInfo chatInfo = null;
            boolean notified = false;
            // If code, message or data is missing, or the reply is not a JSON object, control
            // jumps to the fallback catch. That skips the 405 report and the 406–408 dialogs,
            // which only run inside this try.
            try {
                json = new JSONObject(s);
                code = json.getInt("code");
                msg = json.getString("message");
                chatInfo = GsonUtils.jsonToBean(json.getString("data"), ChatInfo.class);
                // Does not return; the final branch does not report a 405 again.
                if (405 == code) {
                    callback.onFailed(msg);
                    notified = true;
                }
                // The quota cases match either the top-level code or the nested data code. For 406
                // and 408, a VIP is offered the VIP page in mode 1, and anyone else in mode 0.
                // Cancel does nothing.
                if (code == 406 || (chatInfo != null && chatInfo.code == 406)) {
                    if (VipManager2.getInstance().isVip()) {
                        DialogUtils.showConfirmDialog(context, "提示", "剩余图片张数不足，可选择购买加油包生成完整视频", "购买加油包", "取消", new ConfirmDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                Utils.goVipCenter(context, 1);
                            }
                        });
                    } else {
                        DialogUtils.showConfirmDialog(context, "提示", "剩余图片张数不足，可选择开通会员生成完整视频", "开通会员", "取消", new ConfirmDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                Utils.goVipCenter(context, 0);
                            }
                        });
                    }
                } else if (code == 407 || (chatInfo != null && chatInfo.code == 407)) {
                    // For 407, only a VIP sees the three-button dialog. A non-VIP goes straight to
                    // the VIP page in mode 0 with no choice.
                    CommonDialog.ViewClickListener<View> onBuyNowClick = (dialog, view) -> dismissAndGoVip(context, dialog, view);
                    CommonDialog.ViewClickListener<View> onGeneratePartClick = new CommonDialog.ViewClickListener<View>() {
                        @Override
                        public void onClick(CommonDialog dialog, View view) {
                            dialog.dismiss();
                            // Changes the caller's own Map by adding createPortion=true, then runs
                            // the whole sendRequest check-and-post sequence again. The new reply
                            // goes to the same callback, so the map passed in must accept put.
                            param.put("createPortion", true);
                            sendRequest(context, cmd, param, callback);
                        }
                    };
                    CommonDialog.ViewClickListener<View> onCancelClick = new CommonDialog.ViewClickListener<View>() {
                        @Override
                        public void onClick(CommonDialog dialog, View view) {
                            dialog.dismiss();

                        }
                    };
                    if (VipManager2.getInstance().isVip()) {
                        DialogUtils.showThreeButtonDialog(context, "提示",
                                "图片资源不足,建议购买加油包制作高质量视频，或使用现有图片制作部分视频(注:效果可能欠佳)。",
                                "购买加油包",
                                "制作部分视频",
                                "取消", onBuyNowClick, onGeneratePartClick, onCancelClick);
                    } else {
                        //非会员跳入会员界面
                        Utils.goVipCenter(context, 0);
                    }
                } else if (code == 408 || (chatInfo != null && chatInfo.code == 408)) {
                    if (VipManager2.getInstance().isVip()) {
                        DialogUtils.showConfirmDialog(context, "提示", "视频时长不足，可选择购买加油包生成完整视频", "购买加油包", "取消", new ConfirmDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                Utils.goVipCenter(context, 1);
                            }
                        });
                    } else {
                        DialogUtils.showConfirmDialog(context, "提示", "积分不足，可选择开通会员生成完整视频", "开通会员", "取消", new ConfirmDialog.CancelListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                Utils.goVipCenter(context, 0);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Fallback: Gson reads the whole reply as ChatInfo and takes its code, message and
                // nested data. If that gives null, the reply is parsed again for code alone. If
                // that also throws, the outer catch reports onFailed("").
                ChatInfo info = GsonUtils.jsonToBean(s, ChatInfo.class);
                if (info != null) {
                    code = info.code;
                    msg = info.message;
                    chatInfo = info.data;
                } else {
                    JSONObject jsonObject1 = new JSONObject(s);
                    code = jsonObject1.getInt("code");
                }
            }
            // A message that contains "illegalTexts" is itself parsed as an IllegalBean. In either
            // illegal case, the serialized params are stored so an identical resend is refused.
            // Any other reply clears the stored text, which lifts the block.
            if (msg != null && msg.contains("illegalTexts")) {
                BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(param));
                callback.onFailed("200", GsonUtils.jsonToBean(msg, IllegalBean.class).getIllegalTexts());
                notified = true;
            } else if (chatInfo != null && chatInfo.getIllegalTexts() != null && !chatInfo.getIllegalTexts().isEmpty()) {
                BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(param));
                callback.onFailed("200", chatInfo.getIllegalTexts());
                notified = true;
            } else {
                BanManager.getInstance().setSensitiveWord("");
            }
            // Returns before the sessionFlag handling and before the final success or failure
            // report.
            if ("用户id不存在".equals(msg)) {
                Utils.goLogin((Activity) context);
                callback.onFailed("您尚未登录，请先登录!");
                return;
            }
            // sessionFlag is one-shot. The first reply handled after it is set clears it, whatever
            // the code. If BanManager holds ban info for the current user, that user is unbanned
            // and a "refresh" event is posted with CreativeWorkState("userinfo").
            if (DocumentConfig.sessionFlag) {
                BanInfo banInfo = BanManager.getInstance().getBanInfo(LoginManager.getInstance().userid);
                DocumentConfig.sessionFlag = false;
                if (banInfo != null) {
                    BanManager.getInstance().unban(LoginManager.getInstance().userid);
                    RxBus.get().post("refresh", new CreativeWorkState("userinfo"));
                }
            }
            // Only 200 is success. Even after a quota dialog has been shown above, the callback
            // still gets onFailed(msg), unless the reply was already reported above.
            if (!notified && code == 200) {
                callback.onSuccess(s);
            } else if (!notified) {
                callback.onFailed(msg);
            }
        } catch (Exception e) {
            // Any exception here ends in onFailed(""). That includes one thrown by the callback's
            // own onSuccess, so such a callback then also receives a failure.
            callback.onFailed("");
            e.printStackTrace();
        }
    }

    /**
     * Reply handler for post. params is already the JSON string that sendRequestInternal compares,
     * so it is stored as the sensitive text unchanged.
     */
    private static void handleStringResponse(String cmd, RequestCallback callback, Context context, String param, String s) throws Throwable {
        try {
            if ("1185".equals(cmd)) {
                callback.onSuccess(GsonUtils.jsonToBean(s, NetBean.class).getData());
                return;
            }
            if ("1017".equals(cmd)) {
                callback.onSuccess(s);
                return;
            }

            String msg = "";
            ChatInfo chatInfo = null;
            int code = -1;
            boolean notified = false;
            try {
                JSONObject json = new JSONObject(s);
                code = json.getInt("code");
                msg = json.getString("message");
                chatInfo = GsonUtils.jsonToBean(json.getString("data"), ChatInfo.class);

                if (405 == code) {
                    callback.onFailed(msg);
                    notified = true;
                }

                // Quota is detected here by exact message text, not by code. There is no dialog: a
                // VIP is sent to the VIP page in mode 1, others in mode 0, and the failure is
                // reported only once.
                if ("剩余图片张数不足".equals(msg) || "剩余视频时长不足".equals(msg)) {
                    if (VipManager2.getInstance().isVip()) {
                        Utils.goVipCenter(context, 1);
                    } else {
                        Utils.goVipCenter(context, 0);
                    }
                    if (!notified) {
                        callback.onFailed(msg);
                    }
                    notified = true;
                }
            } catch (Exception e) {
                ChatInfo info = GsonUtils.jsonToBean(s, ChatInfo.class);
                if (info != null) {
                    code = info.code;
                    msg = info.message;
                    chatInfo = info.data;
                } else {
                    JSONObject jsonObject = new JSONObject(s);
                    code = jsonObject.getInt("code");
                }
            }
            if (msg != null && msg.contains("illegalTexts")) {
                BanManager.getInstance().setSensitiveWord(param);
                callback.onFailed("200", GsonUtils.jsonToBean(msg, IllegalBean.class).getIllegalTexts());
                notified = true;
            } else if (chatInfo != null && chatInfo.getIllegalTexts() != null && !chatInfo.getIllegalTexts().isEmpty()) {
                BanManager.getInstance().setSensitiveWord(param);
                callback.onFailed("200", chatInfo.getIllegalTexts());
                notified = true;
            } else {
                BanManager.getInstance().setSensitiveWord("");
            }
            // Here 406 means the user gets banned through BanManager, not a quota dialog. The
            // sessionFlag handling and the success report only run in the final else, so 406 and
            // not-logged-in replies leave the flag set.
            if (code == 406) {
                callback.onFailed("");
                BanManager.getInstance().banUser((Activity) context, LoginManager.getInstance().userid);
            } else if ("用户id不存在".equals(msg)) {
                Utils.goLogin((Activity) context);
                callback.onFailed("您尚未登录，请先登录!");
            } else {
                if (DocumentConfig.sessionFlag) {
                    BanInfo banInfo = BanManager.getInstance().getBanInfo(LoginManager.getInstance().userid);
                    DocumentConfig.sessionFlag = false;
                    if (banInfo != null) {
                        BanManager.getInstance().unban(LoginManager.getInstance().userid);
                        RxBus.get().post("refresh", new CreativeWorkState("userinfo"));
                    }
                }
                if (!notified && code == 200) {
                    callback.onSuccess(s);
                } else if (!notified) {
                    callback.onFailed(msg);
                }
            }
        } catch (Exception e) {
            callback.onFailed("");
            e.printStackTrace();
        }
    }

    /**
     * Tolerates null, which the send methods return whenever a check stops the request. Disposing
     * an active request cancels it before its callback runs.
     */
    public static void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The throwable's cause does not change the result: every transport or HTTP error gives the
     * same "999" failure, then the single-argument failure.
     */
    private static void handleRequestError(RequestCallback callback, Throwable throwable) throws Throwable {
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }

    /**
     * Buy button of the 407 dialog. It closes the dialog before opening the VIP page in mode 1.
     */
    private static void dismissAndGoVip(Context context, CommonDialog dialog, View view) {
        dialog.dismiss();
        Utils.goVipCenter(context,1);
    }

    private static void handleStringError(RequestCallback callback, Throwable throwable) throws Throwable {
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }

    /**
     * Any bean is serialized to JSON with Gson first, so the duplicate and sensitive-text checks
     * compare plain strings.
     */
    public static Disposable sendRequestBean(Context context, String cmdId, Object params, final RequestCallback callback) {
        String paramJson = GsonUtils.beanToJson(params);
        return sendRequestInternal(context, cmdId, paramJson, 0, callback);
    }

    @SuppressLint("CheckResult")
    public static Disposable sendRequestInternal(Context context, String cmdId, String params, int requestTimes, final RequestCallback callback) {
        if (!"1185".equals(cmdId)) {
            // Drops a repeat only when it falls within 800 ms of the last click and carries the
            // same cmd and params as the previous call. Cmd 1185 is never dropped.
            if (Utils.isFastDoubleClick(800) && !StringUtil.isEmpty(lastParams) && lastParams.equals(params)
                    && cmdId.equals(lastCmd)) {
                // The drop is logged and reported as busy. lastParams and lastCmd stay as they
                // were, so further repeats inside the window are dropped as well.
                Logger2.Printer2.log("系统繁忙：： " + params);
                callback.onFailed("系统繁忙");
                return null;
            }
        }
        if (Utils.isHasNet(context)) {
            // This exempt list is longer than the one in sendRequest. Only commands outside it
            // need a logged-in user.
            if (!"1185".equals(cmdId) && !"1077".equals(cmdId) && !"1086".equals(cmdId) && !"1088".equals(cmdId) && !"1069".equals(cmdId) && !"1197".equals(cmdId) && !"1093".equals(cmdId) && !"1081".equals(cmdId) && !"1076".equals(cmdId)) {
                if (!LoginManager.getInstance().isLoggedIn()) {
                    callback.onFailed("");
                    Utils.goLogin((Activity) context);
                    return null;
                }
                if (("1036".equals(cmdId) || "10361".equals(cmdId) || "1034".equals(cmdId) || "1041".equals(cmdId) || "1042".equals(cmdId) || "10421".equals(cmdId)) && !VipManager2.getInstance().isVip() && FreeCountHolder.sPageCount < 1) {
                    Utils.goVipCenter(context, 0);
                    callback.onFailed("请开通会员");
                    return null;
                }
            }
            // The stored text is the params string from an earlier call that got an illegalTexts
            // reply, so only exactly the same JSON is refused.
            if (BanManager.getInstance().hasSensitiveWord() && params.equals(BanManager.getInstance().getSensitiveWord())) {
                ToastUtils.show("请调整文案后重试");
                callback.onFailed("");
                return null;
            }
            // Recorded only once the checks above have passed.
            lastParams = params;
            lastCmd = cmdId;
            // plain=false sends the reply through handleStringResponse, with its ban, quota and
            // session handling.
            return post(context, cmdId, params, false, callback);
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
        return null;
    }

    /**
     * The same command without the login, VIP and sensitive-word checks: the sign-in, token and
     * account commands that must go out before anyone is signed in.
     */
    public static Disposable sendRequestPlain(Context context, String cmdId, String params, final RequestCallback callback) {
        // Needs only a network. No duplicate guard is applied, and lastParams and lastCmd are left
        // unchanged.
        if (Utils.isHasNet(context)) {
            return post(context, cmdId, params, true, callback);
        }
        callback.onFailed("500", "没有网络,请联网");
        callback.onFailed("没有网络,请联网");
        return null;
    }

    /**
     * Shared by both string paths. Empty params send a null param. Text starting with "{" is
     * turned into a HashMap, so the body holds a nested object rather than a quoted string.
     * Anything else is sent as a string.
     */
    private static Disposable post(Context context, String cmdId, String params, boolean plain, final RequestCallback callback) {
        String test = "/tuiwen/tts/api/c=" + cmdId + "&v=3.0&t=" + TimeFormatUtils.getTimestamp() + "&a=aiwyc";
        RxHttpJsonParam rxHttpRequest = RxHttp.postJson(test).setDomainToStreamUrlIfAbsent().add("cmd", ApiConfig.lookupTertiaryCmd(cmdId));
        if (StringUtil.isEmpty(params)) {
            rxHttpRequest.add("param", null);
        } else {
            if (params.startsWith("{")) {
                Map map = GsonUtils.jsonToBean(params, HashMap.class);
                rxHttpRequest.add("param", map);
            } else {
                rxHttpRequest.add("param", params);
            }
        }
        // Returns the subscription so the caller can cancel it with disposeQuietly.
        return rxHttpRequest.asString().observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            // 成功处理
            if (plain) {
                handlePlainResponse(cmdId, callback, context, s);
            } else {
                handleStringResponse(cmdId, callback, context, params, s);
            }
        }, throwable -> {
            // Transport errors on both string paths get the same double failure report as in
            // sendRequest.
            handleStringError(callback, throwable);
        });
    }

    /**
     * The plain path hands the whole answer on when its code is 200 or 0 (the catalog commands
     * answer 0), and 1185 its data alone; any other code is a failure with the server's message.
     * A command the server refuses for want of a user opens the login page from a screen.
     */
    private static void handlePlainResponse(String cmd, RequestCallback callback, Context context, String s) {
        try {
            if ("1185".equals(cmd)) {
                callback.onSuccess(GsonUtils.jsonToBean(s, NetBean.class).getData());
                return;
            }
            JSONObject json = new JSONObject(s);
            // optString makes a numeric 200 and a string "200" match alike. A missing code gives
            // "", which counts as failure.
            String code = json.optString("code");
            if ("200".equals(code) || "0".equals(code)) {
                callback.onSuccess(s);
            } else if ("用户id不存在".equals(json.optString("message")) && context instanceof Activity) {
                Utils.goLogin((Activity) context);
                callback.onFailed("您尚未登录，请先登录!");
            } else {
                // Uses message if present, then msg, then "" when neither exists.
                callback.onFailed(json.optString("message", json.optString("msg")));
            }
        } catch (Exception e) {
            // Parse errors and exceptions thrown by the callback both end here as an empty
            // failure, with no stack trace printed.
            callback.onFailed("");
        }
    }
}

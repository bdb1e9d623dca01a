/*
 * Sends numbered commands to a server, checks each one locally first, then reads the JSON reply on
 * the Android main thread and reports the result to a RequestCallback. The local checks cover
 * network, login, membership and a stored body that was flagged for illegal text. There are two
 * entry points. A bean or JSON string goes through requestInternal, which debounces repeats and
 * returns a cancellable Call for cancelRequest. A Map goes through sendRequestWithParams, which
 * skips debouncing, returns nothing and shows dialogs for codes 406 to 408. Both share static
 * state: lastRequestKey and lastRequestCmd here, the value stored in BanAccountManager, and the
 * AppConstants.updateAvailable flag.
 */
package com.ixleno.original.adevent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixleno.original.adevent.Call;
import com.ixleno.original.LogPrinter.LogUtil;
import http.Request;
import http.RequestBuilder;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.DeviceInfo.DateFormatter;
import com.ixleno.original.AppConstants;
import com.ixleno.original.api.BanAccountManager;
import com.ixleno.original.api.ChargeManager;
import com.ixleno.original.manager.UserInfoManager;
import app.callback.RequestCallback;
import com.ixleno.original.adevent.chat.ChatApi;
import com.ixleno.original.ai.chat.MineFragment;
import com.ixleno.original.ui.dialog.CommonTipsDialog;
import com.ixleno.original.ui.dialog.Dialog2;
import com.ixleno.original.ui.dialog.DialogHelper;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.manager.bean.BanInfo;
import com.ixleno.original.network.bean.ChatInfo;
import com.ixleno.original.network.bean.IllegalBean;
import com.ixleno.original.network.bean.NetBean;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 聊天接口请求工具类，封装接口调用及通用的结果处理。
 */
public class ChatRequestHelper {

    /** 请求限流间隔 (ms) */
    private static final int DOUBLE_CLICK_INTERVAL = 800;
    private static final int MAX_RETRY_COUNT = 5;

    /** 上一次请求的参数，用于防止重复请求 */
    private static String lastRequestKey = "";
    /** 上一次请求的 cmd，与 lastRequestKey 一起比较 */
    private static String lastRequestCmd = "";

    /**
     * 使用 Bean 对象发起请求（自动转 JSON）
     */
    public static Call requestWithBean(Context context, String cmd, Object body,
            RequestCallback callback) {
        // The serialised body is also the key for debounce and ban matching in requestInternal, so
        // only an identical JSON string counts as a repeat of an earlier request.
        String bodyJson = GsonUtils.beanToJson(body);
        // Returns whatever requestInternal returns, which is null whenever a pre-check rejects the
        // request before anything is sent.
        return requestInternal(context, cmd, bodyJson, 0, callback);
    }

    /**
     * 使用 Map 参数发起请求
     */
    @SuppressLint("CheckResult")
    public static void sendRequestWithParams(Context context, String cmd,
            Map<String, Object> paramsMap, RequestCallback callback) {
        // ---------------------------------------- 1. 网络检查 ----------------------------------------
        if (!Utils.isHasNet(context)) {
            // Both onFailed overloads are called, one with a code and text and one with the text
            // only.
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
            return;
        }

        // ---------------------------------------- 2. 登录 & 会员拦截 ----------------------------------------
        if (!"1185".equals(cmd) && !"1077".equals(cmd)) {
            // This path exempts only 1185 and 1077 from the login gate, fewer commands than
            // requestInternal exempts.
            if (!UserManager.getInstance().isLogin()) {
                callback.onFailed("");
                // The context is cast to Activity here, so a caller that may reach this branch has
                // to pass an Activity context.
                Utils.goLogin((Activity) context);
                return;
            }
            if (("1036".equals(cmd) || "10361".equals(cmd) || "1034".equals(cmd)
                    || "1041".equals(cmd) || "1042".equals(cmd) || "10421".equals(cmd))) {
                // Blocks these six commands for a non-VIP user whose
                // MineFragment.remainVideoSeconds is 0 or less. For example, a non-VIP user with 0
                // seconds left is sent to the VIP center with 0 and gets "请开通会员".
                if (!ChargeManager.getInstance().isVip() && MineFragment.remainVideoSeconds < 1) {
                    Utils.goVipCenter(context, 0);
                    callback.onFailed("请开通会员");
                    return;
                }
            }
        }

        // ---------------------------------------- 3. 违规内容拦截 ----------------------------------------
        if (BanAccountManager.getInstance().hasUserId()) {
            // The whole params map is serialised and compared with the stored value. Only a map
            // that serialises exactly like the one stored after an illegal-text reply is blocked.
            // Any later reply without illegal texts clears the stored value.
            if (GsonUtils.beanToJson(paramsMap).equals(BanAccountManager.getInstance().getUserId())) {
                com.hjq.toast.ToastUtils.show("请调整文案后重试");
                callback.onFailed("");
                return;
            }
        }

        // ---------------------------------------- 4. 构建请求 ----------------------------------------
        Request request = RequestBuilder.url("/tuiwen/tts/api/c=" + cmd + "&v=3.0&t="
                        + DateFormatter.getTimestamp() + "&a=aiwyc")
                .build()
                .add("cmd", ChatApi.buildCmd(cmd));
        // The map is attached as it is. The 407 "partial video" button later changes this same map
        // instance.
        request.add("param", paramsMap);
        request
                .execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any exception during reply handling ends in onFailed("") at the bottom, so a
                    // malformed reply never reaches the throwable handler.
                    try {
                        // 直接返回 data
                        if ("1185".equals(cmd)) {
                            // 1185 skips every check below and hands only NetBean's data to the
                            // callback.
                            callback.onSuccess(GsonUtils.jsonToBean(response, NetBean.class).getData());
                            return;
                        }
                        // 1017 返回完整响应
                        if ("1017".equals(cmd)) {
                            // 1017 gets the raw reply without the code, illegal-text or unban
                            // handling.
                            callback.onSuccess(response);
                            return;
                        }

                        // ---------------------------------------- 解析响应 ----------------------------------------
                        String message = "";
                        // Starts at -1, so a reply whose code can't be read is never treated as
                        // 200 and ends in onFailed.
                        int code = -1;
                        ChatInfo chatInfo = null;
                        // Records that the callback has already had a failure, so the final branch
                        // doesn't report the same reply again.
                        boolean notified = false;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt and getString throw when a key is missing or can't be
                            // converted, which sends control to the catch below. The data field is
                            // read as a string and parsed separately into ChatInfo.
                            code = jsonObject.getInt("code");
                            message = jsonObject.getString("message");
                            String data = jsonObject.getString("data");
                            chatInfo = GsonUtils.jsonToBean(data, ChatInfo.class);

                            // Processing continues after this call; the final branch does not
                            // report it again.
                            if (405 == code) {
                                callback.onFailed(message);
                                notified = true;
                            }

                            // 会员资源不足拦截
                            if (code == 406 || (chatInfo != null && chatInfo.code == 406)) {
                                if (ChargeManager.getInstance().isVip()) {
                                    // VIP users are sent to the VIP center with 1 and others with
                                    // 0, matching the "购买加油包" and "开通会员" labels.
                                    DialogHelper.showConfirmDialog(
                                            context,
                                            "提示",
                                            "剩余图片张数不足，可选择购买加油包生成完整视频",
                                            "购买加油包", "取消",
                                            new CommonTipsDialog.DialogCallback() {
                                                @Override
                                                public void onDialogConfirm() {
                                                    Utils.goVipCenter(context, 1);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                } else {
                                    DialogHelper.showConfirmDialog(
                                            context,
                                            "提示",
                                            "剩余图片张数不足，可选择开通会员生成完整视频",
                                            "开通会员",
                                            "取消", new CommonTipsDialog.DialogCallback() {
                                                @Override
                                                public void onDialogConfirm() {
                                                    Utils.goVipCenter(context, 0);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                }
                            } else if (code == 407 || (chatInfo != null && chatInfo.code == 407)) {
                                // 图片数量不足
                                if (ChargeManager.getInstance().isVip()) {
                                    // Offers three choices: buy an add-on, resend asking for a
                                    // partial result, or just close the dialog.
                                    DialogHelper.showThreeButtonDialog(
                                            context,
                                            "提示",
                                            "图片资源不足,建议购买加油包制作高质量视频，或使用现有图片制作部分视频(注:效果可能欠佳)。",
                                            "购买加油包",
                                            "制作部分视频",
                                            "取消",
                                            (dialog, view) -> {
                                                dialog.dismiss();
                                                Utils.goVipCenter(context, 1);
                                            },
                                            new Dialog2.ClickListener<View>() {
                                                @Override
                                                public void onClick(Dialog2 dialog, View view) {
                                                    dialog.dismiss();
                                                    // Puts createPortion into the caller's map and
                                                    // resends through this same method, so every
                                                    // pre-check and all reply handling run again. The
                                                    // flag stays in the map after the resend.
                                                    paramsMap.put("createPortion", true);
                                                    sendRequestWithParams(context, cmd, paramsMap,
                                                            callback);
                                                }
                                            },
                                            new Dialog2.ClickListener<View>() {
                                                @Override
                                                public void onClick(Dialog2 dialog, View view) {
                                                    dialog.dismiss();
                                                }
                                            }
                                    );
                                } else {
                                    // Non-VIP users go straight to the VIP center with no dialog.
                                    Utils.goVipCenter(context, 0);
                                }
                            } else if (code == 408 || (chatInfo != null && chatInfo.code == 408)) {
                                // 视频时长不足
                                if (ChargeManager.getInstance().isVip()) {
                                    DialogHelper.showConfirmDialog(
                                            context,
                                            "提示",
                                            "视频时长不足，可选择购买加油包生成完整视频",
                                            "购买加油包", "取消",
                                            new CommonTipsDialog.DialogCallback() {
                                                @Override
                                                public void onDialogConfirm() {
                                                    Utils.goVipCenter(context, 1);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                } else {
                                    DialogHelper.showConfirmDialog(
                                            context,
                                            "提示",
                                            "视频时长不足，可选择开通会员生成完整视频",
                                            "开通会员",
                                            "取消", new CommonTipsDialog.DialogCallback() {
                                                @Override
                                                public void onDialogConfirm() {
                                                    Utils.goVipCenter(context, 0);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                }
                            }
                        } catch (Exception e) {
                            // Fallback: the whole reply is parsed into ChatInfo, whose data field
                            // is itself a ChatInfo. Any code or message read before the exception
                            // is overwritten here.
                            ChatInfo resultBean = GsonUtils.jsonToBean(response, ChatInfo.class);
                            if (resultBean != null) {
                                code = resultBean.code;
                                message = resultBean.message;
                                chatInfo = resultBean.data;
                            } else {
                                // When the bean parse yields null, only the code is read again. If
                                // that throws too, the outer catch reports onFailed("").
                                JSONObject jsonObject = new JSONObject(response);
                                code = jsonObject.getInt("code");
                            }
                        }

                        // ---------------------------------------- 违规内容处理 ----------------------------------------
                        if (message != null && message.contains("illegalTexts")) {
                            // Stores the params JSON so that identical params are blocked at step
                            // 3 next time.
                            BanAccountManager.getInstance().setUserId(GsonUtils.beanToJson(paramsMap));
                            IllegalBean resultBean = GsonUtils.jsonToBean(message, IllegalBean.class);
                            // The "200" passed here goes with the illegal-text failure. Processing
                            // still continues, but the code check below skips a reply already
                            // reported here.
                            callback.onFailed("200", resultBean.getIllegalTexts());
                            notified = true;
                        } else if (chatInfo != null && chatInfo.getIllegalTexts() != null
                                && !chatInfo.getIllegalTexts().isEmpty()) {
                            // Second source of flagged text: the nested ChatInfo list, used when
                            // the message carries none.
                            BanAccountManager.getInstance().setUserId(GsonUtils.beanToJson(paramsMap));
                            callback.onFailed("200", chatInfo.getIllegalTexts());
                            notified = true;
                        } else {
                            // Any reply without illegal texts clears the stored value, including
                            // replies to other commands, which lifts the local block.
                            BanAccountManager.getInstance().setUserId("");
                        }
                        // Matches the exact text. It reports onFailed even if notified is already
                        // set, so such a reply can reach the callback twice.
                        if ("用户id不存在".equals(message)) {
                            Utils.goLogin((Activity) context);
                            callback.onFailed("您尚未登录，请先登录!");
                        } else {
                            // ---------------------------------------- 解禁处理 ----------------------------------------
                            if (AppConstants.updateAvailable) {
                                // The flag is consumed by the first reply that reaches this
                                // branch. It is reset before the ban info is checked, so the unban
                                // runs at most once each time the flag is set.
                                BanInfo info = BanAccountManager.getInstance()
                                        .getBanInfo(UserManager.getInstance().currentUserId);
                                AppConstants.updateAvailable = false;
                                if (info != null) {
                                    BanAccountManager.getInstance()
                                            .unban(UserManager.getInstance().currentUserId);
                                    // Tells "refresh" subscribers on RxBus that user info changed
                                    // after the unban.
                                    RxBus.get().post("refresh", new EventMessage("userinfo"));
                                }
                            }
                            // Only code 200 counts as success. Every other code reaches onFailed,
                            // unless the reply was already reported above.
                            if (!notified && code == 200) {
                                callback.onSuccess(response);
                            } else if (!notified) {
                                callback.onFailed(message);
                            }
                        }
                    } catch (Exception e) {
                        // Catches failures from parsing, from the callbacks themselves and from
                        // the dialogs. It prints the stack and reports an empty message.
                        callback.onFailed("");
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // Request-level errors also reach both onFailed overloads, with code "999".
                    callback.onFailed("999", "数据获取失败");
                    callback.onFailed("数据获取失败");
                });
    }

    /**
     * 使用 JSON 字符串参数发起请求
     */
    @SuppressLint("CheckResult")
    public static Call requestInternal(Context context, String cmd, String bodyJson, int maxRetry,
            RequestCallback callback) {
        // ---------------------------------------- 0. 防抖检查 ----------------------------------------
        if (!"1185".equals(cmd)) {
            // 1185 is never debounced, so identical 1185 calls in quick succession are all sent.
            if (Utils.isFastDoubleClick(DOUBLE_CLICK_INTERVAL)) {
                // A request is rejected only when it arrives within 800 ms of the previous one and
                // its cmd and body equal the stored ones. An empty stored key never matches, so
                // repeated empty bodies are never blocked.
                if (!StringUtil.isEmpty(lastRequestKey) && lastRequestKey.equals(bodyJson)
                        && String.valueOf(cmd).equals(lastRequestCmd)) {
                    LogUtil.log("系统繁忙：：" + " " + bodyJson);
                    callback.onFailed("系统繁忙");
                    // Returns null, so the caller gets no Call for a rejected request.
                    return null;
                }
            }
        }
        // ---------------------------------------- 1. 网络检查 ----------------------------------------
        if (!Utils.isHasNet(context)) {
            // Same double report as in sendRequestWithParams, and no Call is returned.
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
            return null;
        }

        // ---------------------------------------- 2. 登录 & 会员拦截 ----------------------------------------
        if (!"1185".equals(cmd)
                && !"1077".equals(cmd) && !"1086".equals(cmd)
                && !"1088".equals(cmd) && !"1069".equals(cmd) && !"1197".equals(cmd)
                && !"1093".equals(cmd) && !"1081".equals(cmd) && !"1076".equals(cmd)) {
            if (!UserManager.getInstance().isLogin()) {
                callback.onFailed("");
                // The context is cast to Activity here as well.
                Utils.goLogin((Activity) context);
                return null;
            }
            if (("1036".equals(cmd) || "10361".equals(cmd) || "1034".equals(cmd)
                    || "1041".equals(cmd) || "1042".equals(cmd) || "10421".equals(cmd))) {
                // Same six-command membership gate as in sendRequestWithParams.
                if (!ChargeManager.getInstance().isVip() && MineFragment.remainVideoSeconds < 1) {
                    Utils.goVipCenter(context, 0);
                    callback.onFailed("请开通会员");
                    return null;
                }
            }
        }

        // ---------------------------------------- 3. 违规内容拦截 ----------------------------------------
        if (BanAccountManager.getInstance().hasUserId()) {
            // Compares the raw body string, so a body only counts as flagged if it matches the
            // stored one character for character.
            if (bodyJson.equals(BanAccountManager.getInstance().getUserId())) {
                com.hjq.toast.ToastUtils.show("请调整文案后重试");
                callback.onFailed("");
                return null;
            }
        }

        // The key and cmd are stored only once the checks above have passed.
        lastRequestKey = bodyJson;
        // String.valueOf turns a null cmd into "null", so the later equals check in the debounce
        // step can't throw.
        lastRequestCmd = String.valueOf(cmd);
        // ---------------------------------------- 4. 构建请求 ----------------------------------------
        Request request = RequestBuilder.url("/tuiwen/tts/api/c=" + cmd + "&v=3.0&t="
                        + DateFormatter.getTimestamp() + "&a=aiwyc")
                .build()
                .add("cmd", ChatApi.buildCmd(cmd));
        // Chooses how to send the body. Empty sends null, text starting with "{" is turned into a
        // map and sent as an object, and anything else, such as "[1,2]", is sent as a plain
        // string.
        if (StringUtil.isEmpty(bodyJson)) {
            request.add("param", null);
        } else if (bodyJson.startsWith("{")) {
            request.add("param", GsonUtils.jsonToBean(bodyJson, HashMap.class));
        } else {
            request.add("param", bodyJson);
        }
        // The Call holds the subscription, which is how cancelRequest can stop the callback later.
        Call call = request
                .execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        // 直接返回 data
                        if ("1185".equals(cmd)) {
                            // As in the Map path, 1185 returns only the data part and skips the
                            // rest.
                            callback.onSuccess(GsonUtils.jsonToBean(response, NetBean.class).getData());
                            return;
                        }
                        // 1017 返回完整响应
                        if ("1017".equals(cmd)) {
                            // 1017 again gets the unprocessed reply.
                            callback.onSuccess(response);
                            return;
                        }

                        // ---------------------------------------- 解析响应 ----------------------------------------
                        String message = "";
                        int code = -1;
                        ChatInfo chatInfo = null;
                        boolean notified = false;
                        try {
                            // Missing or non-convertible code, message or data keys throw and
                            // switch to the bean fallback below.
                            JSONObject jsonObject = new JSONObject(response);
                            code = jsonObject.getInt("code");
                            message = jsonObject.getString("message");
                            String data = jsonObject.getString("data");
                            chatInfo = GsonUtils.jsonToBean(data, ChatInfo.class);

                            // 405 is reported at once. Later steps, such as the 406 ban handling,
                            // can still call the callback again.
                            if (405 == code) {
                                callback.onFailed(message);
                                notified = true;
                            }

                            // 资源不足拦截（图片/视频余额）
                            if ("剩余图片张数不足".equals(message) || "剩余视频时长不足".equals(message)) {
                                if (ChargeManager.getInstance().isVip()) {
                                    Utils.goVipCenter(context, 1);
                                } else {
                                    Utils.goVipCenter(context, 0);
                                }
                                // Skips a second report when the 405 branch has already failed
                                // this reply.
                                if (!notified) {
                                    callback.onFailed(message);
                                }
                                notified = true;
                            }
                        } catch (Exception e) {
                            // Same fallback parse as in sendRequestWithParams.
                            ChatInfo resultBean = GsonUtils.jsonToBean(response, ChatInfo.class);
                            if (resultBean != null) {
                                code = resultBean.code;
                                message = resultBean.message;
                                chatInfo = resultBean.data;
                            } else {
                                JSONObject jsonObject = new JSONObject(response);
                                code = jsonObject.getInt("code");
                            }
                        }

                        // ---------------------------------------- 违规内容处理 ----------------------------------------
                        if (message != null && message.contains("illegalTexts")) {
                            // Stores the raw body string in the same BanAccountManager slot that
                            // the Map path uses, so the two paths overwrite each other's stored
                            // value.
                            BanAccountManager.getInstance().setUserId(bodyJson);
                            IllegalBean resultBean = GsonUtils.jsonToBean(message, IllegalBean.class);
                            callback.onFailed("200", resultBean.getIllegalTexts());
                            notified = true;
                        } else if (chatInfo != null && chatInfo.getIllegalTexts() != null
                                && !chatInfo.getIllegalTexts().isEmpty()) {
                            BanAccountManager.getInstance().setUserId(bodyJson);
                            callback.onFailed("200", chatInfo.getIllegalTexts());
                            notified = true;
                        } else {
                            BanAccountManager.getInstance().setUserId("");
                        }

                        // code 为 406 时交由 BanAccountManager 处理
                        if (code == 406) {
                            callback.onFailed("");
                            BanAccountManager.getInstance()
                                    .banUser((Activity) context, UserManager.getInstance().currentUserId);
                        } else if ("用户id不存在".equals(message)) {
                            // A missing-user reply sends the user to login and fails, and skips
                            // the unban and success steps.
                            Utils.goLogin((Activity) context);
                            callback.onFailed("您尚未登录，请先登录!");
                        } else {
                            // ---------------------------------------- 解禁处理 ----------------------------------------
                            if (AppConstants.updateAvailable) {
                                // Same once-per-flag unban as in the Map path.
                                BanInfo info = BanAccountManager.getInstance()
                                        .getBanInfo(UserManager.getInstance().currentUserId);
                                AppConstants.updateAvailable = false;
                                if (info != null) {
                                    BanAccountManager.getInstance()
                                            .unban(UserManager.getInstance().currentUserId);
                                    RxBus.get().post("refresh", new EventMessage("userinfo"));
                                }
                            }
                            // Only an unreported 200 succeeds, and any other unreported reply
                            // fails with the server message.
                            if (!notified && code == 200) {
                                callback.onSuccess(response);
                            } else if (!notified) {
                                callback.onFailed(message);
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions during handling, including exceptions thrown by the
                        // callbacks, end here with an empty failure message.
                        callback.onFailed("");
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // Transport or request errors report "999" through both overloads.
                    callback.onFailed("999", "数据获取失败");
                    callback.onFailed("数据获取失败");
                });
        // Non-null only when the request was actually sent.
        return call;
    }

    /**
     * 取消请求
     *
     * @param call 请求对象
     */
    public static void cancelRequest(Call call) {
        // Null is handled because requestInternal returns null for rejected requests. Disposing an
        // active Call stops the pending reply from reaching the callback.
        if (call != null && !call.isDisposed()) {
            call.dispose();
        }
    }
}

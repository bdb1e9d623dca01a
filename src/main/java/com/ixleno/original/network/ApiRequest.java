/*
 * Sends command requests to a server as JSON POSTs through RxHttp and turns each reply into a call
 * on a RequestCallback. Four public entry points differ in URL shape, domain setter, the value of
 * the body's "cmd" field, login or VIP gating, and which parser reads the reply. Each one first
 * checks for a network. It then builds a URL from the command, "9.1", "aiwyc" and the current
 * time, and puts "base", "cmd" and "param" in the body. Replies are observed on the Android main
 * thread. A method returns the subscription's Disposable, or null when it rejects the call before
 * sending.
 */
package com.ixleno.original.network;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.callback.RequestCallback;

import com.hjq.toast.ToastUtils;
import com.ixleno.original.AppConfig;
import com.ixleno.original.LogPrinter.Logger2;
import com.ixleno.original.manager.BanManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.action.ApiCodeHandler;
import com.ixleno.original.network.bean.CheckRsp;
import com.ixleno.original.network.bean.NetBean;
import com.ixleno.original.network.bean.TWData;
import com.ixleno.original.network.bean.TwRsp;
import com.ixleno.original.network.rxhttp.ApiConfig;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.LogUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import rxhttp.RxHttp;
import rxhttp.RxHttpJsonParam;

/**
 * Holds no fields and only static methods, so calls share no state here. Callers keep the returned
 * Disposable to dispose the subscription, and must handle a null return.
 */
public class ApiRequest {

    /**
     * Ignores the throwable. It calls the two-argument overload with "999" and then the
     * one-argument overload, so every transport error reaches the callback twice.
     */
    private static void onRequestError(RequestCallback callback, Throwable throwable) {
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }

    /**
     * Does no login check. The body's "cmd" field is always "ForwardPhp", and the cmd argument
     * only goes into the URL and later picks a branch in parseJsonResponse. Offline, both failure
     * overloads are called, the first with "500", and null is returned.
     */
    public static Disposable requestWithCmd(Context context, String apiPort, String cmd,
            Map<String, Object> param, RequestCallback callback) {
        if (Utils.isHasNet(context)) {
            // For apiPort "/api" and cmd "1106" this gives "/api/c=1106&v=9.1&a=aiwyc&t=" followed
            // by the time. There is no "?", so every part sits in the path.
            String url = apiPort + "/c=" + cmd + "&v=" + "9.1" + "&a=" + "aiwyc" + "&t="
                    + AppConfig.getInstance().getCurrentTime();
            RxHttpJsonParam build = RxHttp
                    .postJson(url)
                    .setAssemblyEnabled(false)
                    .setDomainToAiXiezuoUrlIfAbsent()
                    .setOkClient(ApiConfig.getSharedClient())
                    .add("base", ApiConfig.buildParams())
                    .add("cmd", "ForwardPhp");
            // The caller's map is nested under "param", next to the "base" parameters and "cmd",
            // instead of being merged into the top level.
            build.add("param", param);
            // observeOn moves both lambdas to the main thread, so callback code may touch views.
            return build
                    .asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> parseJsonResponse(callback, cmd, data),
                            throwable -> onRequestError(callback, throwable));
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
            return null;
        }
    }

    /**
     * Expects an envelope with "code", "msg" and "data". getString throws if any of them is
     * missing, and the outer catch then reports the generic failure. On Android, getString turns a
     * nested object into its JSON text, which is why payload can be parsed again below.
     */
    private static void parseJsonResponse(RequestCallback callback, String cmd, String data) {
        Logger2.Printer2.print(data);
        try {
            if (TextUtils.isEmpty(data)) {
                callback.onFailed("获取数据失败");
                return;
            }
            JSONObject object = new JSONObject(data);
            String code = object.getString("code");
            String msg = object.getString("msg");
            String payload = object.getString("data");

            if ("0".equals(code)) {
                try {
                    // For "1106" the payload is handed over without being inspected.
                    if (cmd.equals("1106")) {
                        callback.onSuccess(payload);
                        return;
                    } else if (cmd.equals("1078")) {
                        try {
                            // For "1078" the payload carries its own code, and only "200" counts
                            // as success. Any other value passes the raw payload text to onFailed.
                            // A payload that cannot be parsed gives an empty message.
                            if (new JSONObject(payload).getString("code").equals("200")) {
                                callback.onSuccess(payload);
                                return;
                            } else {
                                callback.onFailed(payload);
                                return;
                            }

                        } catch (JSONException e) {
                            callback.onFailed("");
                            e.printStackTrace();
                            return;
                        }

                    } else {
                        // A payload that is not a JSON object throws here, and the catch at the
                        // end of this block reports the generic failure.
                        JSONObject payloadObject = new JSONObject(payload);
                        String status;
                        try {
                            status = payloadObject.getString("status");
                        } catch (JSONException e) {
                            // a payload without a status counts as success
                            callback.onSuccess(payload);
                            return;
                        }
                        // Example: data {"status":"1","descinfo":"x"} calls onFailed("x"). If
                        // "descinfo" is missing, getString throws and the generic failure is
                        // reported instead.
                        if (status.equals("0")) {
                            callback.onSuccess(payload);
                        } else {
                            callback.onFailed(payloadObject.getString("descinfo"));
                        }
                    }
                } catch (JSONException e) {
                    callback.onFailed("数据获取失败");
                    e.printStackTrace();
                    return;
                }

                // Stops the success path from falling through to the envelope failure below.
                return;
            }
            // Any envelope code other than "0" reports the server's msg when it is non-empty,
            // otherwise the default text.
            callback.onFailed(!StringUtil.isEmpty(msg) ? msg : "获取数据失败");
        } catch (Exception e) {
            callback.onFailed("数据获取失败");
            e.printStackTrace();
        }
    }

    /**
     * The caller must be logged in, and context must be an Activity because it is cast for the
     * login redirect. The redirect happens before onFailed("") is called.
     */
    public static Disposable requestWithLogin(Context context, String apiPort, String cmd,
            Map<String, Object> map, RequestCallback callback) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin((Activity) context);
            callback.onFailed("");
            return null;
        }

        if (Utils.isHasNet(context)) {
            // these commands start the query string with the version parameter
            boolean isCmdForDifferentVersion = "13040".equals(cmd)
                    || "13041".equals(cmd)
                    || "13051".equals(cmd)
                    || "13052".equals(cmd)
                    || "13053".equals(cmd)
                    || "13055".equals(cmd);

            // Unlike the other builders, no "/" is placed before "c=". For cmd "13040" the URL is
            // apiPort + "c=13040?v=9.1&a=aiwyc&t=…". For a command outside that list, "&" is used
            // instead of "?".
            String url = apiPort
                    + "c="
                    + cmd
                    + (isCmdForDifferentVersion ? "?" : "&")
                    + "v="
                    + "9.1"
                    + "&a="
                    + "aiwyc" + "&t="
                    + AppConfig.getInstance().getCurrentTime();

            // The body's "cmd" field is the value mapped by lookupTertiaryCmd, not the raw
            // command.
            RxHttpJsonParam build = RxHttp
                    .postJson(url)
                    .setAssemblyEnabled(false)
                    .setOkClient(ApiConfig.getSharedClient())
                    .add("base", ApiConfig.buildParams())
                    .setDomainToBaseUrlNewIfAbsent()
                    .add("cmd", ApiConfig.lookupTertiaryCmd(cmd));
            build.add("param", map);
            return build
                    .asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> parseCheckedV1(callback, context, data),
                            throwable -> onRequestErrorAlt(callback, throwable));
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
            return null;
        }
    }

    /**
     * Parses the same text twice: into CheckRsp for the outer code and into TwRsp for the nested
     * data. msg keeps its default only when a bean is null. Otherwise the server's msg is used,
     * which may itself be null.
     */
    private static void parseCheckedV1(RequestCallback callback, Context context, String data) {
        String msg = "获取数据失败";
        try {
            if (TextUtils.isEmpty(data)) {
                callback.onFailed("获取数据失败");
                return;
            }
            // Writes the raw reply to the log file before any parsing, so replies that fail to
            // parse are logged too.
            LogUtils.saveLogFile2("V9.0接口----\n" + data);
            CheckRsp checkRsp = GsonUtils.jsonToBean(data, CheckRsp.class);


            if (checkRsp == null || !"0".equals(checkRsp.getCode())) {
                if (checkRsp != null) {
                    msg = checkRsp.getMsg();
                }
                callback.onFailed(msg);
                return;
            }
            TwRsp twRsp = GsonUtils.jsonToBean(data, TwRsp.class);
            TWData twData = twRsp != null ? twRsp.getData() : null;
            if (twData == null) {
                if (twRsp != null) {
                    msg = twRsp.getMsg();
                }
                callback.onFailed(msg);
                return;
            }


            // An empty inner code means success with the full raw text, not just the data part.
            // Otherwise ApiCodeHandler.handleApiError decides. A false result or an empty realId
            // gives onFailed(""), and only a true result with a realId succeeds.
            String realId = twData.getRealId();
            String code = twData.getCode();
            if (TextUtils.isEmpty(code)) {
                callback.onSuccess(data);
            } else if (!ApiCodeHandler.getInstance().handleApiError(context, code, twData.getMsg()) || TextUtils.isEmpty(realId)) {
                callback.onFailed("");
            } else {
                callback.onSuccess(data);
            }

        } catch (Exception e) {
            // Failures from parsing or the handler report the exception's own message, which may
            // be null.
            callback.onFailed(e.getMessage());
        }
    }

    private static void onRequestErrorAlt(RequestCallback callback, Throwable throwable) {
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }

    /**
     * Has the same gating and body as requestWithLogin. It differs in the "/tools" prefix, a fixed
     * "/c=…&v=" layout, and parseCheckedV2 as the reply parser.
     */
    public static Disposable requestWithToolsPrefix(Context context, String apiPort, String cmd,
            Map<String, Object> param, RequestCallback callback) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin((Activity) context);
            callback.onFailed("");
            return null;
        }

        if (Utils.isHasNet(context)) {
            // For apiPort "/x" and cmd "5" this gives "/tools/x/c=5&v=9.1&a=aiwyc&t=" followed by
            // the time.
            String url = "/tools" + apiPort
                    + "/c="
                    + cmd
                    + "&v="
                    + "9.1"
                    + "&a="
                    + "aiwyc" + "&t="
                    + AppConfig.getInstance().getCurrentTime();

            RxHttpJsonParam build = RxHttp
                    .postJson(url)
                    .setAssemblyEnabled(false)
                    .setOkClient(ApiConfig.getSharedClient())
                    .add("base", ApiConfig.buildParams())
                    .setDomainToBaseUrlNewIfAbsent()
                    .add("cmd", ApiConfig.lookupTertiaryCmd(cmd));
            build.add("param", param);
            return build
                    .asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> parseCheckedV2(callback, context, data),
                            throwable -> onRequestErrorB(callback, throwable));
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
            return null;
        }
    }

    /**
     * msg starts empty, so each failure below reports "" unless the server supplies a message.
     */
    private static void parseCheckedV2(RequestCallback callback, Context context, String data) {
        String msg;
        msg = "";
        try {
            if (TextUtils.isEmpty(data)) {
                callback.onFailed("获取数据失败");
                return;
            }
            LogUtils.saveLogFile2("V9.0接口----\n" + data);
            CheckRsp checkRsp = GsonUtils.jsonToBean(data, CheckRsp.class);


            if (checkRsp == null) {
                callback.onFailed("获取数据失败");
                return;
            }


            if (!"0".equals(checkRsp.getCode())) {
                // The handler runs for every outer code other than "0". Only a true result exposes
                // the server's msg to the callback; a false one reports "".
                boolean handleResponseCode = ApiCodeHandler.getInstance().handleResponseCode(context, checkRsp.getCode(), checkRsp.getMsg());
                RequestCallback resultCallback = callback;
                if (handleResponseCode) {
                    msg = checkRsp.getMsg();
                }
                resultCallback.onFailed(msg);
                return;
            }

            TwRsp twRsp = GsonUtils.jsonToBean(data, TwRsp.class);
            TWData twData = twRsp.getData();

            if (twData == null) {
                callback.onFailed(twRsp.getMsg());
                return;
            }

            String realId = twData.getRealId();
            String code = twData.getCode();
            if (TextUtils.isEmpty(code)) {
                callback.onSuccess(data);
            } else if (!ApiCodeHandler.getInstance().handleApiError(context, code, twData.getMsg()) || TextUtils.isEmpty(realId)) {
                // Unlike parseCheckedV1, the inner message is used here when it is present.
                if (twData.getMsg() != null) {
                    msg = twData.getMsg();
                }
                callback.onFailed(msg);
            } else {
                callback.onSuccess(data);
            }
        } catch (Exception e) {
            callback.onFailed(e.getMessage());
        }
    }

    private static void onRequestErrorB(RequestCallback callback, Throwable throwable) {
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }

    /**
     * The checks run in order: network, then login (skipped for "1018", "1077" and "10201"), then
     * VIP, then the sensitive-word check. The VIP check is only reached for a logged-in user and a
     * command that is not exempt.
     */
    public static Disposable requestChecked(Context context, String apiPort, String cmd, Map<String, Object> map, RequestCallback callback) {
        Disposable disposable = null;
        if (Utils.isHasNet(context)) {
            // these commands are allowed without login
            if (!"1018".equals(cmd) && !"1077".equals(cmd) && !"10201".equals(cmd)) {
                if (!LoginManager.getInstance().isLoggedIn()) {
                    callback.onFailed("");
                    Utils.goLogin((Activity) context);
                    return null;
                } else if (("1036".equals(cmd) || "10361".equals(cmd) || "1041".equals(cmd) || "1042".equals(cmd) || "10421".equals(cmd)) && !VipManager2.getInstance().isVip()) {
                    Utils.goVipCenter(context, 0);
                    callback.onFailed("请开通会员");
                    return null;
                }
            }
            // The whole param map is serialized and compared with the stored word as one exact
            // string. Only an identical match shows the toast and rejects the call.
            if (BanManager.getInstance().hasSensitiveWord() && GsonUtils.beanToJson(map).equals(BanManager.getInstance().getSensitiveWord())) {
                ToastUtils.show("请调整文案后重试");
                callback.onFailed("");
                return null;
            }
            String url = apiPort + "/c=" + cmd + "&v=" + "9.1" + "&a=" + "aiwyc" + "&t=" + AppConfig.getInstance().getCurrentTime();
            // The body's "cmd" field comes from lookupPrimaryCmd, while the URL keeps the raw
            // command.
            RxHttpJsonParam request = RxHttp
                    .postJson(url)
                    .setAssemblyEnabled(false)
                    .setDomainToAiXiezuoUrlIfAbsent()
                    .setOkClient(ApiConfig.getSharedClient())
                    .add("base", ApiConfig.buildParams())
                    .add("cmd", ApiConfig.lookupPrimaryCmd(cmd));

            request.add("param", map);
            disposable = request
                    .asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> parseResponse(cmd, callback, data),
                            throwable -> onRequestErrorC(callback, throwable));
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
        // Stays null when offline, because only the send path assigns it.
        return disposable;
    }

    /**
     * Both "1018" and "1017" skip the empty-reply check and the log file. For "1018" only the data
     * of the NetBean is passed on. A null bean throws and is reported through the outer catch as
     * "".
     */
    private static void parseResponse(String cmd, RequestCallback callback, String data) {
        String msg;
        boolean hasRsp = true;
        try {
            if ("1018".equals(cmd)) {
                callback.onSuccess(GsonUtils.jsonToBean(data, NetBean.class).getData());
                return;
            } else if ("1017".equals(cmd)) {
                callback.onSuccess(data);
                return;
            } else {
                try {
                    if (TextUtils.isEmpty(data)) {
                        callback.onFailed("获取数据失败");
                        return;
                    }
                    LogUtils.saveLogFile2("V9.0接口----\n" + data);
                    CheckRsp checkRsp = GsonUtils.jsonToBean(data, CheckRsp.class);
                    // Success hands over the whole raw reply, so callers parse it themselves.
                    if (checkRsp != null && "0".equals(checkRsp.getCode())) {
                        callback.onSuccess(data);
                        return;
                    }
                    if (checkRsp == null) {
                        hasRsp = false;
                    }
                    RequestCallback resultCallback = callback;
                    // With no bean the default text is used. Otherwise the server's msg is passed
                    // on unchanged, even if it is empty.
                    if (hasRsp) {
                        msg = checkRsp.getMsg();
                    } else {
                        msg = "获取数据失败";
                    }
                    resultCallback.onFailed(msg);
                } catch (Exception e) {
                    callback.onFailed(e.getMessage());
                }
            }
        } catch (Exception e2) {
            callback.onFailed("");
            e2.printStackTrace();
        }
    }

    /**
     * Behaves like the other error handlers: the throwable is ignored and both failure overloads
     * are called.
     */
    private static void onRequestErrorC(RequestCallback callback, Throwable throwable) {
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }
}

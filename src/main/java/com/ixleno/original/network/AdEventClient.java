/*
 * Sends ad-attribution events such as activation, payment and registration codes to per-channel
 * endpoints on a tracking server, with one public method per channel. Each method first checks a
 * channel gate on the calling thread. It then builds a JSON body on a new thread or a shared pool:
 * cmd, appid, the common block from buildBaseParams, and a param block of fee, event type and
 * device identifiers. It POSTs that body as UTF-8 JSON and parses the reply, whose status field
 * picks EventCallback.onSuccess with the raw body or onFailed with a message. Static state in
 * DocumentConfig is shared: cachedPayload decides which channel methods send and is echoed as
 * "df", and cachedSdkState holds a track id that reportEvent resolves and the link-event method
 * forwards.
 */
package com.ixleno.original.network;

import android.app.Activity;
import android.content.Context;

import com.ixleno.baseutils.utils.HashUtils;
import com.ixleno.original.network.rxhttp.ApiConfig;
import com.ixleno.original.AppConfig;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.utils.AdUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import com.ixleno.original.LogPrinter.Printer2;

import org.json.JSONObject;

public class AdEventClient {
    /**
     * Resolved once when the class loads and shared by most methods, which append a path beginning
     * with "/". reportKuaishouEvent and reportYoudaoTestEvent build their own addresses through
     * ApiConfig.url instead.
     */
    private static final String baseUrl = ApiConfig.url("https://track.demo-app.example");
    /**
     * Workers read this only to fetch R.string.network_error when a request fails. It holds
     * whatever Context the constructor received for as long as the instance lives.
     */
    Context context;

    /**
     * Keeps the context for failure messages only; constructing an instance sends nothing.
     */
    public AdEventClient(Context context) {
        this.context = context;
    }

    // Without a track id the plain Huawei ads event is sent, otherwise the link event.
    public void reportEvent(Activity context, final String eventType, final String fee, final EventCallback eventCallback) {
        // The track id is looked up only while the static cache is empty, using this method's
        // Activity parameter rather than the field. Once a non-empty id is stored, later calls and
        // the link-event method reuse it with no further lookup. If AdUtils returns empty, the
        // next call tries again.
        if (StringUtil.isEmpty(DocumentConfig.cachedSdkState)) {
            DocumentConfig.cachedSdkState = AdUtils.getTrackId(context, "com.ixleno.original");
        }
        // The check is repeated after the lookup so that a freshly resolved id routes this same
        // call to the link-event method.
        if (StringUtil.isEmpty(DocumentConfig.cachedSdkState)) {
            reportHuaweiEvent(eventType, fee, eventCallback);
        } else {
            reportHuaweiLinkEvent(eventType, fee, eventCallback);
        }
    }


    /**
     * Sends only when cachedPayload equals "bdad". The comparison calls equals on the field
     * itself, so cachedPayload must be non-null here. When the gate rejects, no thread starts and
     * neither callback runs, so a skipped report looks the same to the caller as one that is still
     * pending. eventType is forwarded exactly as given.
     */
    public void reportBaiduEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        if (!DocumentConfig.cachedPayload.equals("bdad")) {
            return;
        }
        // Each call starts its own thread with no limit on concurrent reports. Both callbacks are
        // invoked on that thread, so any UI work in them must be posted back by the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Declared before the try so the finally block can still disconnect when a later
                // step throws.
                HttpURLConnection httpURLConnection = null;
                try {
                    // Starts empty, so a reply with no lines reaches the JSONObject constructor as
                    // an empty string, throws, and ends up as the network-error failure.
                    String jsonString = "";
                    URL url = new URL(baseUrl + "/bizad/ad/xzyuanbdevent");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "eventCall");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    // Rebuilt on every call rather than cached, so the login fields userid, sid
                    // and deviceId reflect their values at send time.
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    // An empty or null fee leaves out the "fee" key entirely. Otherwise the value
                    // goes through Utils.setFormat with the pattern "0" before it is sent.
                    if (!StringUtil.isEmpty(fee)) {
                        paramObject.put("fee", Utils.setFormat("0", fee));
                    }
                    paramObject.put("eventType", eventType);
                    paramObject.put("addf", RemoteConfig.getInstance().getAdDef());
                    if (StringUtil.isEmpty("")) {
                        paramObject.put("imei", "");
                    } else {
                        paramObject.put("imei", "");
                    }
                    paramObject.put("idfa", "");
                    // The Android id is sent unhashed here. oaid and oaid_new carry the same
                    // getOaid2 value, and Android's org.json drops a key whose value is null, so a
                    // null oaid leaves both keys absent.
                    paramObject.put("androidid", Utils.getAndroidId());
                    paramObject.put("oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    jsonObject.put("param", paramObject);
                    // The target address and the full request body are logged through Printer2
                    // before any connection is opened.
                    Printer2.print(baseUrl + "/bizad/ad/xzyuanbdevent");
                    Printer2.print(jsonObject.toString());
                    httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    // Only connecting is bounded, at 20000 ms (20 seconds). No read timeout is
                    // set, so reading the reply waits as long as the connection's default allows.
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    // setDoOutput(true) is what lets getOutputStream below carry the POST body.
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    // The body is encoded as UTF-8 to match the charset in the Content-Type
                    // header. The stream is flushed and closed before the reply is requested, so
                    // the request is complete by then.
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    // HttpURLConnection throws an IOException here for HTTP error codes such as
                    // 404 or 500, and the catch turns it into the network-error message.
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    // readLine strips line terminators and the loop joins lines with no separator.
                    // For example, the lines {"status": and "0"} combine into {"status":"0"},
                    // which still parses. InputStreamReader uses the platform default charset,
                    // which is UTF-8 on Android.
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    br.close();
                    Printer2.print(jsonString);
                    JSONObject reply = new JSONObject(jsonString);
                    // getString throws when "status" is missing, which routes to the catch. It
                    // also coerces numbers, so a numeric 0 in the reply still matches "0".
                    String resultString = reply.getString("status");
                    // Success hands back the whole raw reply text, not the parsed object, so the
                    // caller parses again if it needs any fields.
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    // The stack trace goes to the log, but the callback receives only the
                    // localized string. If onSuccess itself throws inside the try, this catch also
                    // calls onFailed, so both callbacks can fire for one request.
                    e.printStackTrace();
                    eventCallback.onFailed(context.getString(R.string.network_error));
                } finally {
                    // The connection is released on every path that got far enough to open it.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Event code "3" is dropped before any thread starts, and no callback runs. This method has no
     * cachedPayload gate. reportEvent routes here whenever no track id is available, and unlike
     * the other channels the numeric code is translated to a name below.
     */
    public void reportHuaweiEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        if ("3".equals(eventType)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpURLConnection = null;
                try {
                    String jsonString = "";
                    URL url = new URL(baseUrl + "/bizad/adhuawei/adsEvent");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "eventCall");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    if (!StringUtil.isEmpty(fee)) {
                        paramObject.put("fee", Utils.setFormat("0", fee));
                    }
                    // Map the numeric event code to the event name the server expects
                    switch (eventType) {
                        // With "4", for example, the body carries eventType "paid". Any code other
                        // than 1, 4 or 7 falls through, so no eventType key is sent at all. A null
                        // eventType makes the String switch throw NullPointerException, which the
                        // catch reports as a network error.
                        case "1":
                            paramObject.put("eventType", "activate");
                            break;
                        case "4":
                            paramObject.put("eventType", "paid");
                            break;
                        case "7":
                            paramObject.put("eventType", "register");
                            break;
                    }
                    // addf comes from RemoteConfig on every send, so a remote change applies to
                    // the next event without restarting.
                    paramObject.put("addf", RemoteConfig.getInstance().getAdDef());
                    if (StringUtil.isEmpty("")) {
                        paramObject.put("imei", "");
                    } else {
                        paramObject.put("imei", "");
                    }
                    paramObject.put("idfa", "");
                    paramObject.put("androidid", Utils.getAndroidId());
                    paramObject.put("oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    paramObject.put("idfa", "");
                    jsonObject.put("param", paramObject);
                    Printer2.print(baseUrl + "/bizad/adhuawei/adsEvent");
                    Printer2.print(jsonObject.toString());
                    httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    br.close();
                    Printer2.print(jsonString);
                    JSONObject reply = new JSONObject(jsonString);
                    String resultString = reply.getString("status");
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    // Unlike the "bdad" method, the exception is not logged, so the only trace of
                    // a failure is the message passed to onFailed.
                    eventCallback.onFailed(context.getString(R.string.network_error));
                } finally {
                    // As with the "bdad" method, the finally block disconnects whether the reply
                    // was handled or an exception was caught.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Gated on "ydad". The literal is on the left of equals, so a null cachedPayload simply skips
     * the report instead of throwing on the calling thread.
     */
    public void reportYoudaoEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        if (!"ydad".equals(DocumentConfig.cachedPayload)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = "";
                    // The path is appended directly to baseUrl, like most channels. The request
                    // and reply are logged just as in the other methods.
                    URL url = new URL(baseUrl + "/adyoudao/youdaoEvent");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "eventCall");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    if (!StringUtil.isEmpty(fee)) {
                        paramObject.put("fee", Utils.setFormat("0", fee));
                    }
                    paramObject.put("eventType", eventType);
                    // addf, imei and idfa are all sent as empty strings here instead of the
                    // RemoteConfig value.
                    paramObject.put("addf", "");
                    paramObject.put("imei", "");
                    paramObject.put("idfa", "");
                    // Only the Android id goes through HashUtils.hash. hash_oaid, oaid and
                    // oaid_new all carry the same unhashed getOaid2 value.
                    paramObject.put("androidid", HashUtils.hash(Utils.getAndroidId()));
                    paramObject.put("hash_oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    jsonObject.put("param", paramObject);
                    Printer2.print(baseUrl + "/adyoudao/youdaoEvent");
                    Printer2.print(jsonObject.toString());
                    // The connection is a local inside the try, so this method has no finally
                    // block to disconnect it.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    Printer2.print(jsonString);
                    JSONObject reply = new JSONObject(jsonString);
                    // Reply handling matches the other channels: "0" means success with the raw
                    // body, 100027 gets the fixed message, and anything else passes on descinfo.
                    String resultString = reply.getString("status");
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    // Parse errors, HTTP errors and a missing status all end here with the same
                    // localized network-error text.
                    eventCallback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * No gate at all: this sends for every cachedPayload value, and eventType is forwarded
     * unchanged.
     */
    public void reportHonorEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = "";
                    URL url = new URL(baseUrl + "/bizad/adhonor/honorEvent");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "eventCall");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    if (!StringUtil.isEmpty(fee)) {
                        paramObject.put("fee", Utils.setFormat("0", fee));
                    }
                    paramObject.put("eventType", eventType);
                    // addf uses the RemoteConfig value, and the Android id stays unhashed,
                    // matching the "bdad" layout.
                    paramObject.put("addf", RemoteConfig.getInstance().getAdDef());
                    if (StringUtil.isEmpty("")) {
                        paramObject.put("imei", "");
                    } else {
                        paramObject.put("imei", "");
                    }
                    paramObject.put("idfa", "");
                    paramObject.put("androidid", Utils.getAndroidId());
                    paramObject.put("oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    // honor_oaid is filled from BaseApplication's sessionTag field, read directly
                    // rather than through getOaid2, so it can differ from the oaid fields sent
                    // alongside it.
                    paramObject.put("honor_oaid", BaseApplication.getInstance().sessionTag);
                    paramObject.put("idfa", "");
                    jsonObject.put("param", paramObject);
                    Printer2.print(baseUrl + "/bizad/adhonor/honorEvent");
                    Printer2.print(jsonObject.toString());
                    // The connection is opened only after the body is fully built, so a failure in
                    // RemoteConfig or BaseApplication reaches onFailed without any network
                    // traffic.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    Printer2.print(jsonString);
                    JSONObject reply = new JSONObject(jsonString);
                    String resultString = reply.getString("status");
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    // No stack trace is printed, and the connection is not disconnected explicitly
                    // on this path.
                    eventCallback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Ungated. It is meant to follow reportEvent, which resolves cachedSdkState first. Called
     * directly, it sends whatever that static holds, and org.json omits the trackid key when the
     * value is null.
     */
    public void reportHuaweiLinkEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Kept outside the try so the finally block below can disconnect it.
                HttpURLConnection httpURLConnection = null;
                try {
                    String jsonString = "";
                    URL url = new URL(baseUrl + "/bizad/adhuawei/linkEvent");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "eventCall");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    if (!StringUtil.isEmpty(fee)) {
                        paramObject.put("fee", Utils.setFormat("0", fee));
                    }
                    // eventType is sent as given, without the numeric-to-name mapping used by the
                    // ads-event method.
                    paramObject.put("eventType", eventType);
                    paramObject.put("addf", RemoteConfig.getInstance().getAdDef());
                    if (StringUtil.isEmpty("")) {
                        paramObject.put("imei", "");
                    } else {
                        paramObject.put("imei", "");
                    }
                    paramObject.put("idfa", "");
                    paramObject.put("androidid", Utils.getAndroidId());
                    paramObject.put("oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    // The cached track id is what sets this body apart from the ads-event layout,
                    // and it is read when the worker runs, not when the method is called.
                    paramObject.put("trackid", DocumentConfig.cachedSdkState);
                    jsonObject.put("param", paramObject);
                    Printer2.print(baseUrl + "/bizad/adhuawei/linkEvent");
                    Printer2.print(jsonObject.toString());
                    httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    // The reader is closed before parsing, so the stream is released even when the
                    // JSON turns out to be invalid.
                    br.close();
                    Printer2.print(jsonString);
                    JSONObject reply = new JSONObject(jsonString);
                    String resultString = reply.getString("status");
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    eventCallback.onFailed(context.getString(R.string.network_error));
                } finally {
                    // Disconnects after success, server failure or exception alike.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        }).start();
    }

    //biliad start
    public void reportBiliEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        // Gated on "biliad" with the null-safe comparison, so a null or different payload returns
        // silently without a callback.
        if (!"biliad".equals(DocumentConfig.cachedPayload)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = "";
                    // The body layout below matches the "ydad" method field for field; only the
                    // gate and the path differ.
                    URL url = new URL(baseUrl + "/bizad/adbili/biliEvent");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "eventCall");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    if (!StringUtil.isEmpty(fee)) {
                        paramObject.put("fee", Utils.setFormat("0", fee));
                    }
                    paramObject.put("eventType", eventType);
                    paramObject.put("addf", "");
                    paramObject.put("imei", "");
                    paramObject.put("idfa", "");
                    // The Android id is hashed, while the three oaid fields carry the raw getOaid2
                    // value.
                    paramObject.put("androidid", HashUtils.hash(Utils.getAndroidId()));
                    paramObject.put("hash_oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    jsonObject.put("param", paramObject);
                    Printer2.print(baseUrl + "/bizad/adbili/biliEvent");
                    Printer2.print(jsonObject.toString());
                    // A fresh connection is opened per event, and nothing is reused across calls.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    Printer2.print(jsonString);
                    JSONObject reply = new JSONObject(jsonString);
                    String resultString = reply.getString("status");
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    // Any exception, including one thrown by onSuccess, ends in a single
                    // network-error callback.
                    eventCallback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
    //biliad end


    //qqad start
    public void reportTencentEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        // Gated on "txad" with the null-safe comparison. Rejected calls produce no request and no
        // callback.
        if (!"txad".equals(DocumentConfig.cachedPayload)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = "";
                    // The body uses the same empty addf, imei and idfa and the same hashing as the
                    // "ydad" and "biliad" methods.
                    URL url = new URL(baseUrl + "/bizad/txOcpd/txEvent");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "eventCall");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    if (!StringUtil.isEmpty(fee)) {
                        paramObject.put("fee", Utils.setFormat("0", fee));
                    }
                    paramObject.put("eventType", eventType);
                    paramObject.put("addf", "");
                    paramObject.put("imei", "");
                    paramObject.put("idfa", "");
                    // As in those methods, only the Android id is hashed here.
                    paramObject.put("androidid", HashUtils.hash(Utils.getAndroidId()));
                    paramObject.put("hash_oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    jsonObject.put("param", paramObject);
                    Printer2.print(baseUrl + "/bizad/txOcpd/txEvent");
                    Printer2.print(jsonObject.toString());
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    Printer2.print(jsonString);
                    JSONObject reply = new JSONObject(jsonString);
                    // The same three-way status handling applies, so callers see identical
                    // messages whichever channel failed.
                    String resultString = reply.getString("status");
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    eventCallback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
    //qqad end

    // kuaishoubian start
    public void reportKuaishouEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        // Runs on ThreadPoolManager's shared executor instead of a dedicated thread, and there is
        // no gate. Callbacks still fire on the worker that ran the task.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpURLConnection = null;
                try {
                    String jsonString = "";
                    // The address comes from ApiConfig.url applied to this method's own host,
                    // independent of baseUrl.
                    URL url = new URL(ApiConfig.url("https://events.demo-app.example/bizad//adks/ksEvent"));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "eventCall");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    if (!StringUtil.isEmpty(fee)) {
                        paramObject.put("fee", Utils.setFormat("0", fee));
                    }
                    paramObject.put("imei", "");
                    paramObject.put("idfa", "");
                    paramObject.put("androidid", Utils.getAndroidId());
                    paramObject.put("oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    // hash_oaid is the HashUtils.hash of getOaid2, while oaid and oaid_new stay
                    // raw. The Android id is also raw.
                    paramObject.put("hash_oaid", HashUtils.hash(BaseApplication.getInstance().getOaid2()));
                    // Key order has no effect on the JSON object, so eventType and addf being put
                    // last changes nothing in what is sent.
                    paramObject.put("eventType", eventType);
                    paramObject.put("addf", RemoteConfig.getInstance().getAdDef());
                    jsonObject.put("param", paramObject);
                    // This logs the literal address string, not the value ApiConfig.url returned,
                    // so the log may differ from the address actually contacted.
                    Printer2.print("https://events.demo-app.example/bizad//adks/ksEvent");
                    Printer2.print(jsonObject.toString());
                    httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    br.close();
                    Printer2.print(jsonString);
                    JSONObject reply = new JSONObject(jsonString);
                    String resultString = reply.getString("status");
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    // The stack trace is printed before the callback, and finally disconnects
                    // afterwards.
                    e.printStackTrace();
                    eventCallback.onFailed(context.getString(R.string.network_error));
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        });
    }

    //kuaishoubian end

    //youdaoadbian start
    public void reportYoudaoTestEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        // Uses the shared pool and no gate, like the method above, but against a separate debug
        // host through ApiConfig.url.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = "";
                    URL url = new URL(ApiConfig.url("https://debug.demo-app.example/adyoudao/youdaoEvent"));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "eventCall");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    if (!StringUtil.isEmpty(fee)) {
                        paramObject.put("fee", Utils.setFormat("0", fee));
                    }
                    paramObject.put("imei", "");
                    paramObject.put("idfa", "");
                    paramObject.put("androidid", Utils.getAndroidId());
                    paramObject.put("oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    // The fields and hashing match the pool-based method above: only hash_oaid is
                    // hashed, and the Android id is sent raw.
                    paramObject.put("hash_oaid", HashUtils.hash(BaseApplication.getInstance().getOaid2()));
                    paramObject.put("eventType", eventType);
                    paramObject.put("addf", RemoteConfig.getInstance().getAdDef());
                    jsonObject.put("param", paramObject);
                    Printer2.print("https://debug.demo-app.example/adyoudao/youdaoEvent");
                    Printer2.print(jsonObject.toString());
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    Printer2.print(jsonString);
                    JSONObject reply = new JSONObject(jsonString);
                    String resultString = reply.getString("status");
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    // The failure is logged, then reported with the generic network-error string.
                    e.printStackTrace();
                    eventCallback.onFailed(context.getString(R.string.network_error));
                }
            }
        });
    }
    //youdaoadbian end


    public void reportJinliEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        // Gated on "jlad" with the null-safe comparison, and run on the shared pool.
        if (!"jlad".equals(DocumentConfig.cachedPayload)) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = "";
                    URL url = new URL(baseUrl + "/bizad/jlad/jladEvent");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "eventCall");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    if (!StringUtil.isEmpty(fee)) {
                        paramObject.put("fee", Utils.setFormat("0", fee));
                    }
                    paramObject.put("eventType", eventType);
                    // addf is a fixed literal here, not the RemoteConfig value used by other
                    // channels.
                    paramObject.put("addf", "gdtad");
                    if (StringUtil.isEmpty("")) {
                        paramObject.put("imei", "");
                    } else {
                        paramObject.put("imei", HashUtils.hash(""));
                    }
                    paramObject.put("idfa", "");
                    // The Android id, hash_oaid and oaid are all hashed, while oaid_new keeps the
                    // raw getOaid2 value.
                    paramObject.put("androidid", HashUtils.hash(Utils.getAndroidId()));
                    paramObject.put("hash_oaid", HashUtils.hash(BaseApplication.getInstance().getOaid2()));
                    paramObject.put("oaid", HashUtils.hash(BaseApplication.getInstance().getOaid2()));
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    jsonObject.put("param", paramObject);
                    // No request logging happens before connecting; only the reply is printed.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    Printer2.print(jsonString);
                    JSONObject reply = new JSONObject(jsonString);
                    String resultString = reply.getString("status");
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    // A failure yields the network-error string without logging the exception.
                    eventCallback.onFailed(context.getString(R.string.network_error));
                }
            }
        });
    }

    //Vivo start
    public void reportVivoEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        // Ungated, on a fresh thread per call, with eventType forwarded unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = "";
                    URL url = new URL(baseUrl + "/bizad/advivo/vivoEvent");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "eventCall");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    if (!StringUtil.isEmpty(fee)) {
                        paramObject.put("fee", Utils.setFormat("0", fee));
                    }
                    paramObject.put("eventType", eventType);
                    // addf uses RemoteConfig.
                    paramObject.put("addf", RemoteConfig.getInstance().getAdDef());
                    if (StringUtil.isEmpty("")) {
                        paramObject.put("imei", "");
                    } else {
                        paramObject.put("imei", HashUtils.hash(""));
                    }
                    paramObject.put("idfa", "");
                    // The hashing is the reverse of the pool-based methods: hash_oaid carries the
                    // raw getOaid2 value, while oaid is hashed. The Android id is hashed as well.
                    paramObject.put("androidid", HashUtils.hash(Utils.getAndroidId()));
                    paramObject.put("hash_oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid", HashUtils.hash(BaseApplication.getInstance().getOaid2()));
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    jsonObject.put("param", paramObject);
                    Printer2.print(baseUrl + "/bizad/advivo/vivoEvent");
                    Printer2.print(jsonObject.toString());
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    Printer2.print(jsonString);
                    JSONObject reply = new JSONObject(jsonString);
                    String resultString = reply.getString("status");
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    // All errors collapse into the single network-error message.
                    eventCallback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
    //Vivo end

    //通用广告sdk - vivo start
    public void reportCommonVivoEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        // Sends only when cachedPayload equals this channel's tag, using the null-safe comparison.
        if (!"vivoad".equals(DocumentConfig.cachedPayload)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = "";
                    URL url = new URL(baseUrl + "/bizad/ad/commonVivo/adEvent");
                    JSONObject jsonObject = new JSONObject();
                    // cmd here differs from the "eventCall" used by every other method.
                    jsonObject.put("cmd", "aixzds-app");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    // fee goes in raw, with no setFormat and no empty check, so an empty fee is
                    // sent as "" and a null fee drops the key. No addf key is sent.
                    paramObject.put("fee", fee);
                    paramObject.put("eventType", eventType);
                    if (StringUtil.isEmpty("")) {
                        paramObject.put("imei", "");
                    } else {
                        paramObject.put("imei", HashUtils.hash(""));
                    }
                    paramObject.put("idfa", "");
                    // The Android id and oaid are hashed, and oaid_new is raw. There is no
                    // hash_oaid field.
                    paramObject.put("androidid", HashUtils.hash(Utils.getAndroidId()));
                    paramObject.put("oaid", HashUtils.hash(BaseApplication.getInstance().getOaid2()));
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    jsonObject.put("param", paramObject);
                    Printer2.print(baseUrl + "/bizad/ad/commonVivo/adEvent");
                    Printer2.print(jsonObject.toString());
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    Printer2.print(jsonString);
                    JSONObject reply = new JSONObject(jsonString);
                    String resultString = reply.getString("status");
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    // Same failure path as the other channels, with no logging of the exception.
                    eventCallback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
    //通用广告sdk - vivo end

    public void reportOppoEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        // The gate calls equals on cachedPayload itself, so the field must be non-null here, as
        // with the "bdad" method.
        if (!DocumentConfig.cachedPayload.equals("oppo")) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = "";
                    URL url = new URL(baseUrl + "/bizad/adoppo/oppoEvent");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "eventCall");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    if (!StringUtil.isEmpty(fee)) {
                        paramObject.put("fee", Utils.setFormat("0", fee));
                    }
                    paramObject.put("eventType", eventType);
                    paramObject.put("addf", RemoteConfig.getInstance().getAdDef());
                    if (StringUtil.isEmpty("")) {
                        paramObject.put("imei", "");
                    } else {
                        paramObject.put("imei", HashUtils.hash(""));
                    }
                    paramObject.put("idfa", "");
                    // The Android id and hash_oaid are hashed, while oaid and oaid_new are raw.
                    // addf comes from RemoteConfig.
                    paramObject.put("androidid", HashUtils.hash(Utils.getAndroidId()));
                    paramObject.put("hash_oaid", HashUtils.hash(BaseApplication.getInstance().getOaid2()));
                    paramObject.put("oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    jsonObject.put("param", paramObject);
                    Printer2.print(baseUrl + "/bizad/adoppo/oppoEvent");
                    Printer2.print(jsonObject.toString());
                    // The connection is opened only once the body is complete, so build-time
                    // failures never reach the network.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    Printer2.print(jsonString);
                    JSONObject reply = new JSONObject(jsonString);
                    String resultString = reply.getString("status");
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    // The localized network-error text covers every exception from the body build
                    // through reply parsing.
                    eventCallback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Ungated, on a fresh thread. The body has no addf or imei fields but adds a send-time
     * timestamp.
     */
    public void reportXiaomiEvent(final String eventType, final String fee, final EventCallback eventCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = "";
                    URL url = new URL(baseUrl + "/bizad/adxiaomi/xiaomiEvent");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cmd", "eventCall");
                    jsonObject.put("appid", "YOUR_APP_ID");
                    jsonObject.put("base", buildBaseParams());
                    JSONObject paramObject = new JSONObject();
                    if (!StringUtil.isEmpty(fee)) {
                        paramObject.put("fee", Utils.setFormat("0", fee));
                    }
                    paramObject.put("eventType", eventType);
                    // hash_oaid is hashed, while androidid, oaid and oaid_new are raw.
                    paramObject.put("hash_oaid", HashUtils.hash(BaseApplication.getInstance().getOaid2()));
                    paramObject.put("androidid", Utils.getAndroidId());
                    paramObject.put("oaid", BaseApplication.getInstance().getOaid2());
                    paramObject.put("oaid_new", BaseApplication.getInstance().getOaid2());
                    paramObject.put("idfa", "");
                    // The current epoch time in milliseconds is sent as a decimal string: a clock
                    // value of 1234 becomes "1234".
                    paramObject.put("time", System.currentTimeMillis() + "");
                    jsonObject.put("param", paramObject);
                    Printer2.print(baseUrl + "/bizad/adxiaomi/xiaomiEvent");
                    Printer2.print(jsonObject.toString());
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url
                            .openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String jsonStr = jsonObject.toString();
                    DataOutputStream dos = new DataOutputStream(
                            httpURLConnection.getOutputStream());
                    dos.write(jsonStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = httpURLConnection.getInputStream();
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(is));
                    String buff;
                    while ((buff = br.readLine()) != null) {
                        jsonString = jsonString + buff;
                    }
                    // Parsing happens before logging, so a reply that is not valid JSON throws
                    // here and is never printed.
                    JSONObject reply = new JSONObject(jsonString);
                    Printer2.print(jsonString);
                    String resultString = reply.getString("status");
                    if (resultString.equals("0")) {
                        eventCallback.onSuccess(jsonString);
                    } else if (resultString.equals("100027")) {
                        eventCallback.onFailed("请检查权限或升级版本");
                    } else {
                        eventCallback.onFailed(reply.getString("descinfo"));
                    }
                } catch (Exception e) {
                    // The exception is not logged; the caller only receives the network-error
                    // string.
                    eventCallback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Builds a new object on every call, with nothing cached. If sha1 is still empty,
     * AppConfig.initConfig runs first so the getters below return populated values. Any exception
     * stops filling at that point and is swallowed, so the caller gets an object holding only the
     * keys put before the failure. The object is never null.
     */
    public JSONObject buildBaseParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (StringUtil.isEmpty(AppConfig.getInstance().getSha1())) {
                AppConfig.getInstance().initConfig();
            }
            jsonObject.put("sha1", AppConfig.getInstance().getSha1());
            // "df" echoes the same cachedPayload that the channel gates compare against.
            jsonObject.put("df", DocumentConfig.cachedPayload);
            // Login fields are read straight off LoginManager's instance, so their values are
            // whatever is current when the worker builds the body.
            jsonObject.put("userid", LoginManager.getInstance().userid);
            jsonObject.put("sid", LoginManager.getInstance().sid);
            jsonObject.put("deviceid", LoginManager.getInstance().deviceId);
            jsonObject.put("osid", AppConfig.getInstance().getOsid());
            jsonObject.put("lg", AppConfig.getInstance().getLg());
            jsonObject.put("version", AppConfig.getInstance().getVersion());
            jsonObject.put("ua", AppConfig.getInstance().getUa());
            // The network type is always reported as "wifi", whatever the actual connection.
            jsonObject.put("ap", "wifi");
            jsonObject.put("appid", "YOUR_APP_ID");
            jsonObject.put("pid", "mix");
            // thirduid and installfrom come from BaseApplication, and a null from either getter
            // drops that key.
            jsonObject.put("thirduid", BaseApplication.getInstance().getGravityClientId());
            jsonObject.put("installfrom", BaseApplication.getInstance().getInstallSource());
        } catch (Exception e) {
        }
        return jsonObject;
    }


    /**
     * Results are delivered on the worker thread, never the caller's. onSuccess gets the raw reply
     * body and onFailed a display message. Gated-out calls invoke neither, and an exception thrown
     * from onSuccess leads to a following onFailed.
     */
    public interface EventCallback {
        void onSuccess(String response);

        /**
         * The message is either server text from descinfo, the fixed text for status 100027, or
         * the localized network-error string.
         */
        void onFailed(String errorMessage);
    }

}

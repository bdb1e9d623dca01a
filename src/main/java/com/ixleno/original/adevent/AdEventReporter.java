/*
 * Sends event reports to a set of ad-event HTTP endpoints, one public report method per endpoint,
 * and gives the caller the outcome through EventCallback. Each method first applies any gate it
 * has, on the static AppConstants.pendingLabel or on the event type, on the caller's thread. It
 * then moves the work to a new Thread or to CpuThreadPool, builds a body of cmd, appid, a base
 * object from buildBaseParams and a param object of fee, event type and device identifiers, and
 * POSTs it as UTF-8 JSON. The reply's status field picks onSuccess or onFailed. reportWithTrackId
 * caches a track id in AppConstants.pendingCode, which reportHuaweiLink later sends.
 */
package com.ixleno.original.adevent;

import android.app.Activity;
import android.content.Context;

import com.ixleno.baseutils.DeviceInfo.Md5Util;
import com.ixleno.original.network.rxhttp.ApiConfig;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.AppConstants;
import com.ixleno.original.DeviceInfoReporter;
import com.ixleno.original.R;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.api.CpuThreadPool;
import com.ixleno.original.api.UserManager;
import com.ixleno.original.utils.AdUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import com.ixleno.original.LogPrinter.LogUtil;

public class AdEventReporter {

    /**
     * Computed once, when the class is initialized, by passing only the host to ApiConfig.url.
     * Most report methods append their own path to it. reportKuaishou and reportYoudaoAlt build
     * full URLs of their own, so changing this value does not move those two.
     */
    private static final String baseUrl = ApiConfig.url("https://ads.service.example");
    /**
     * Read only in the catch blocks, to fetch the network_error string on the worker thread.
     * Whatever Context is passed stays reachable through this reporter, and through each running
     * worker, until that worker's request ends.
     */
    Context context;

    /**
     * Starts no work. The context is only used on failure. If it is null, the catch block itself
     * throws NullPointerException, which escapes run(), and the caller gets no callback.
     */
    public AdEventReporter(Context context) {
        this.context = context;
    }

    /**
     * Has no gate, so it runs for any pendingLabel and type. The event type is sent as given, with
     * no addf key. androidid is the raw value and hash_oaid is getOaid2 passed through
     * Md5Util.md5. A time field is also added.
     */
    public void reportXiaomi(String type, String fee, EventCallback callback) {
        // Each call starts its own thread, so calls are not serialized. Two quick reports can
        // finish in either order, and the callback runs on this new thread, not the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Declared outside the try so that the finally block can disconnect it even when
                // the write, the read or the parse throws part way through.
                HttpURLConnection connection = null;
                try {
                    // Collects the reply line by line. It stays "" if the server sends an empty
                    // body, and parsing "" later throws, which ends in the network_error failure.
                    String requestResult = "";
                    URL url = new URL(baseUrl + "/bizad/adxiaomi/xiaomiEvent");
                    JSONObject body = new JSONObject();
                    body.put("cmd", "eventCall");
                    body.put("appid", "YOUR_APP_ID");
                    // Built on the worker at run time, so the identity fields reflect the
                    // DeviceInfoReporter and UserManager state when the thread runs, not when the
                    // method was called.
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    // The fee key is added only when fee is non-empty. For example, fee null or ""
                    // leaves the key out, while any other value is first passed through
                    // Utils.setFormat with the pattern "0".
                    if (StringUtil.isEmpty(fee) == false) {
                        params.put("fee", Utils.setFormat("0", fee));
                    }

                    params.put("eventType", type);
                    // getOaid2 is read three times here. Only the hash_oaid copy goes through
                    // Md5Util.md5, and oaid and oaid_new carry the value as returned.
                    params.put("hash_oaid", Md5Util.md5(BaseApplication.getOaid2()));
                    params.put("androidid", Utils.getAndroidId());
                    params.put("oaid", BaseApplication.getOaid2());
                    params.put("oaid_new", BaseApplication.getOaid2());
                    params.put("idfa", "");
                    // Wall-clock milliseconds as a decimal string, taken when the worker builds
                    // the body rather than when reportXiaomi was called.
                    params.put("time", System.currentTimeMillis() + "");
                    body.put("param", params);
                    // The full URL and the body, including the device identifiers, are written
                    // through LogUtil before the request is sent.
                    LogUtil.log(baseUrl + "/bizad/adxiaomi/xiaomiEvent");
                    LogUtil.log(body.toString());
                    // openConnection does not contact the server yet. The connection is made when
                    // getOutputStream is first called below.
                    connection = (HttpURLConnection) url.openConnection();
                    // Only the connect phase is bounded, at 20000 ms (20 s). No read timeout is
                    // set here, so a server that accepts the connection but replies slowly holds
                    // this thread for as long as the connection's default read behaviour allows.
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    // setDoOutput(true) is required before getOutputStream can be used to send a
                    // request body.
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    // The body is written as UTF-8 bytes, which matches the charset declared in
                    // the Content-Type header above. Any non-ASCII text in it is therefore sent in
                    // the encoding the header declares.
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    // For an HTTP error status, such as 404 or 500, HttpURLConnection throws an
                    // IOException here instead of returning a stream. Those replies end in the
                    // network_error failure, and their body is never parsed.
                    InputStream is = connection.getInputStream();
                    // No charset is given, so the platform default is used. On Android that
                    // default is UTF-8.
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    // readLine drops line terminators, so a multi-line reply is joined into one
                    // string. JSON needs no newlines between tokens, so the joined text parses the
                    // same way.
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    br.close();

                    // The reply is parsed before it is logged. A body that is not a JSON object
                    // throws here, goes straight to the catch block, and is never logged, unlike
                    // the methods below that log first.
                    JSONObject result = new JSONObject(requestResult);
                    LogUtil.log(requestResult);
                    // getString throws if status is missing. In Android's org.json, getString also
                    // turns a numeric value into text, so a reply of status 0 still compares equal
                    // to "0".
                    String status = result.getString("status");
                    if (status.equals("0")) {
                        // The raw reply text is passed on, not the parsed object, so callers that
                        // need fields must parse it again.
                        callback.onSuccess(requestResult);
                        return;
                    }

                    // This one status code maps to a fixed local message, and the server's
                    // descinfo is ignored for it.
                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    // Any other status reports the server's descinfo. If that key is absent,
                    // getString throws, and the catch block reports network_error instead.
                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    // Catches every Exception in the try, including one thrown from inside
                    // callback.onSuccess. In that case the caller receives onSuccess and then
                    // onFailed for the same request.
                    callback.onFailed(context.getString(R.string.network_error));
                } finally {
                    // Checked for null because an exception thrown while building the URL or the
                    // body happens before openConnection has assigned the connection.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }


    // Without a track id the plain Huawei event is reported instead of the link event
    public void reportWithTrackId(Activity activity, String eventType, String fee, EventCallback callback) {
        // The track id is cached in a static field. AdUtils.getTrackId is only called while the
        // field is empty, so once a lookup returns a non-empty id, every later call reuses it. The
        // lookup runs on the caller's thread.
        if (StringUtil.isEmpty(AppConstants.pendingCode)) {
            AppConstants.pendingCode = AdUtils.getTrackId(activity, "com.ixleno.original");
        }


        // The branch is chosen now, but reportHuaweiLink reads AppConstants.pendingCode again when
        // its worker runs, so the trackid it sends is whatever the field holds at that later
        // moment.
        if (StringUtil.isEmpty(AppConstants.pendingCode)) {
            // On this branch the type goes through reportHuawei's filter. For example, type "3"
            // with no track id returns at once and invokes no callback, while the link branch
            // would send "3" unchanged.
            reportHuawei(eventType, fee, callback);
        } else {
            reportHuaweiLink(eventType, fee, callback);
        }
    }

    /**
     * Only runs when pendingLabel is exactly "oppo". For any other label it returns without a
     * callback. The comparison is called on pendingLabel itself, so a null label throws
     * NullPointerException in the caller.
     */
    public void reportOppo(String type, String fee, EventCallback callback) {
        if (!AppConstants.pendingLabel.equals("oppo")) {
            return;
        }

        // One new thread per call, as in reportXiaomi. The callback runs on that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String requestResult = "";
                    URL url = new URL(baseUrl + "/bizad/adoppo/oppoEvent");
                    JSONObject body = new JSONObject();
                    body.put("cmd", "eventCall");
                    body.put("appid", "YOUR_APP_ID");
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    if (StringUtil.isEmpty(fee) == false) {
                        // Formatted with the same Utils.setFormat("0", fee) call as the other
                        // endpoints, so a non-empty fee string is sent in the same form to each.
                        params.put("fee", Utils.setFormat("0", fee));
                    }
                    params.put("eventType", type);
                    // addf is read from RemoteConfig when the worker runs, not when the method is
                    // called.
                    params.put("addf", RemoteConfig.getInstance().getAdDef());
                    // The imei key is always sent, here as an empty string.
                    String imei = "";
                    if (StringUtil.isEmpty(imei)) {
                        params.put("imei", "");
                    } else {
                        params.put("imei", Md5Util.md5(imei));
                    }
                    params.put("idfa", "");
                    // Unlike reportXiaomi, androidid is passed through Md5Util.md5 before sending.
                    // hash_oaid is also passed through it, while oaid and oaid_new are sent as
                    // returned.
                    params.put("androidid", Md5Util.md5(Utils.getAndroidId()));
                    params.put("hash_oaid", Md5Util.md5(BaseApplication.getOaid2()));
                    params.put("oaid", BaseApplication.getOaid2());
                    params.put("oaid_new", BaseApplication.getOaid2());

                    body.put("param", params);
                    LogUtil.log(baseUrl + "/bizad/adoppo/oppoEvent");
                    LogUtil.log(body.toString());
                    // Opened only after the whole body has been built and logged, so a failure
                    // while building the body never opens a connection.
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    // The raw reply is logged before parsing, so a body that is not JSON still
                    // reaches the log before the parse exception sends control to the catch block.
                    LogUtil.log(requestResult);
                    JSONObject result = new JSONObject(requestResult);
                    String status = result.getString("status");
                    // The same three-way status handling as reportXiaomi: "0" succeeds with the
                    // raw text, "100027" gives the fixed message, and anything else gives
                    // descinfo.
                    if (status.equals("0")) {
                        callback.onSuccess(requestResult);
                        return;
                    }

                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Gated on pendingLabel being exactly "bdad". Other labels return silently without a callback,
     * and a null label throws NullPointerException in the caller because equals is called on the
     * label.
     */
    public void reportBaidu(String type, String fee, EventCallback callback) {
        if (!AppConstants.pendingLabel.equals("bdad")) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    String requestResult = "";
                    URL url = new URL(baseUrl + "/bizad/ad/xzyuanbdevent");
                    JSONObject body = new JSONObject();
                    body.put("cmd", "eventCall");
                    body.put("appid", "YOUR_APP_ID");
                    // Base fields are filled on the worker, the same as in the other report
                    // methods.
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    if (StringUtil.isEmpty(fee) == false) {
                        params.put("fee", Utils.setFormat("0", fee));
                    }
                    params.put("eventType", type);
                    // addf comes from RemoteConfig when the worker runs.
                    params.put("addf", RemoteConfig.getInstance().getAdDef());
                    String imei = "";
                    if (StringUtil.isEmpty(imei)) {
                        params.put("imei", "");
                    } else {
                        params.put("imei", imei);
                    }
                    params.put("idfa", "");
                    // This endpoint gets androidid unhashed, and its param object has no hash_oaid
                    // key at all.
                    params.put("androidid", Utils.getAndroidId());
                    params.put("oaid", BaseApplication.getOaid2());
                    params.put("oaid_new", BaseApplication.getOaid2());

                    body.put("param", params);
                    LogUtil.log(baseUrl + "/bizad/ad/xzyuanbdevent");
                    LogUtil.log(body.toString());
                    // Assigned to the outer variable so that the finally block below can release
                    // it.
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    LogUtil.log(requestResult);
                    JSONObject result = new JSONObject(requestResult);
                    String status = result.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(requestResult);
                        return;
                    }

                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    // This method, reportKuaishou and reportYoudaoAlt print the stack trace before
                    // reporting failure. The others report failure without any trace.
                    e.printStackTrace();
                    callback.onFailed(context.getString(R.string.network_error));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Has no label gate. Type "3" returns immediately without a callback. A null type passes that
     * check, then the switch on a null String throws NullPointerException inside the try, and the
     * caller receives onFailed with network_error.
     */
    public void reportHuawei(String type, String fee, EventCallback callback) {
        if ("3".equals(type)) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    String requestResult = "";
                    URL url = new URL(baseUrl + "/bizad/adhuawei/adsEvent");
                    JSONObject body = new JSONObject();
                    body.put("cmd", "eventCall");
                    body.put("appid", "YOUR_APP_ID");
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    if (StringUtil.isEmpty(fee) == false) {
                        params.put("fee", Utils.setFormat("0", fee));
                    }
                    // Numeric type codes are translated to names: "1" becomes activate, "4"
                    // becomes paid and "7" becomes register. Any other code, for example "2", is
                    // sent with no eventType key at all.
                    switch (type) {
                        case "1":
                            params.put("eventType", "activate");
                            break;
                        case "4":
                            params.put("eventType", "paid");
                            break;
                        case "7":
                            params.put("eventType", "register");
                            break;
                        default:
                            break;
                    }
                    // addf is read from RemoteConfig on the worker, as in reportOppo.
                    params.put("addf", RemoteConfig.getInstance().getAdDef());
                    String imei = "";
                    if (StringUtil.isEmpty(imei)) {
                        params.put("imei", "");
                    } else {
                        params.put("imei", "");
                    }
                    params.put("idfa", "");
                    // androidid is sent unhashed, and this endpoint's param object has no
                    // hash_oaid key.
                    params.put("androidid", Utils.getAndroidId());
                    params.put("oaid", BaseApplication.getOaid2());
                    params.put("oaid_new", BaseApplication.getOaid2());
                    params.put("idfa", "");
                    body.put("param", params);
                    LogUtil.log(baseUrl + "/bizad/adhuawei/adsEvent");
                    LogUtil.log(body.toString());
                    // Assigned to the outer variable, so the finally block disconnects it on every
                    // path.
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    LogUtil.log(requestResult);
                    // A non-JSON reply has already been logged at this point, and the parse
                    // exception then turns it into onFailed with network_error.
                    JSONObject result = new JSONObject(requestResult);
                    String status = result.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(requestResult);
                        return;
                    }

                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    // Only statuses other than "0" and "100027" reach this line. A missing
                    // descinfo is reported as network_error through the catch block.
                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Gated on "ydad". The constant-first equals makes a null pendingLabel just return, with no
     * exception and no callback. The path has no /bizad prefix, unlike most endpoints here.
     */
    public void reportYoudao(String type, String fee, EventCallback callback) {
        if (!"ydad".equals(AppConstants.pendingLabel)) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String requestResult = "";
                    URL url = new URL(baseUrl + "/adyoudao/youdaoEvent");
                    JSONObject body = new JSONObject();
                    body.put("cmd", "eventCall");
                    body.put("appid", "YOUR_APP_ID");
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    if (StringUtil.isEmpty(fee) == false) {
                        params.put("fee", Utils.setFormat("0", fee));
                    }
                    params.put("eventType", type);
                    // addf is a fixed empty string here, so RemoteConfig does not reach this
                    // endpoint.
                    params.put("addf", "");
                    params.put("imei", "");
                    params.put("idfa", "");
                    // androidid goes through Md5Util.md5, while hash_oaid below carries the
                    // getOaid2 value as returned. reportYoudaoAlt does the reverse for these two
                    // fields.
                    params.put("androidid", Md5Util.md5(Utils.getAndroidId()));
                    params.put("hash_oaid", BaseApplication.getOaid2());
                    params.put("oaid",  BaseApplication.getOaid2());
                    params.put("oaid_new",  BaseApplication.getOaid2());

                    body.put("param", params);
                    LogUtil.log(baseUrl + "/adyoudao/youdaoEvent");
                    LogUtil.log(body.toString());
                    // The connection is a local of the try block, and this method has no finally
                    // block.
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    LogUtil.log(requestResult);
                    // Parsed after logging, so the raw reply is in the log even when parsing
                    // fails.
                    JSONObject result = new JSONObject(requestResult);
                    String status = result.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(requestResult);
                        return;
                    }

                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    //支持荣耀
    public void reportHonor(String type, String fee, EventCallback callback) {
        // Has no gate, so it runs for every pendingLabel and type. The body has the same fields as
        // reportHuawei's, except that the type is passed unchanged and an extra honor_oaid field
        // is added.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String requestResult = "";
                    URL url = new URL(baseUrl + "/bizad/adhonor/honorEvent");
                    JSONObject body = new JSONObject();
                    body.put("cmd", "eventCall");
                    body.put("appid", "YOUR_APP_ID");
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    if (StringUtil.isEmpty(fee) == false) {
                        params.put("fee", Utils.setFormat("0", fee));
                    }
                    params.put("eventType", type);
                    // addf is read from RemoteConfig on the worker.
                    params.put("addf", RemoteConfig.getInstance().getAdDef());
                    String imei = "";
                    if (StringUtil.isEmpty(imei)) {
                        params.put("imei", "");
                    } else {
                        params.put("imei", "");
                    }
                    params.put("idfa", "");
                    params.put("androidid", Utils.getAndroidId());
                    params.put("oaid", BaseApplication.getOaid2());
                    params.put("oaid_new", BaseApplication.getOaid2());
                    // honor_oaid is taken from the application instance's sharedText field at the
                    // moment the worker builds the body, so a value stored later is not seen by a
                    // report already running.
                    params.put("honor_oaid", BaseApplication.getInstance().sharedText);
                    params.put("idfa", "");
                    body.put("param", params);
                    LogUtil.log(baseUrl + "/bizad/adhonor/honorEvent");
                    LogUtil.log(body.toString());
                    // Opened only after the body is complete, so a failure while building the body
                    // leaves nothing open.
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    LogUtil.log(requestResult);
                    JSONObject result = new JSONObject(requestResult);
                    String status = result.getString("status");
                    // Success hands back the raw reply string, as in every other report method.
                    if (status.equals("0")) {
                        callback.onSuccess(requestResult);
                        return;
                    }

                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Has no gate, and the type is sent unchanged, unlike reportHuawei, which drops "3" and
     * renames "1", "4" and "7". Normally it is reached through reportWithTrackId once a track id
     * exists. A direct call sends whatever pendingCode holds at that moment.
     */
    public void reportHuaweiLink(String type, String fee, EventCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    String requestResult = "";
                    URL url = new URL(baseUrl + "/bizad/adhuawei/linkEvent");
                    JSONObject body = new JSONObject();
                    body.put("cmd", "eventCall");
                    body.put("appid", "YOUR_APP_ID");
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    if (StringUtil.isEmpty(fee) == false) {
                        params.put("fee", Utils.setFormat("0", fee));
                    }
                    params.put("eventType", type);
                    // addf is read from RemoteConfig at run time, as in the other
                    // RemoteConfig-based endpoints.
                    params.put("addf", RemoteConfig.getInstance().getAdDef());
                    String imei = "";
                    if (StringUtil.isEmpty(imei)) {
                        params.put("imei", "");
                    } else {
                        params.put("imei", "");
                    }
                    params.put("idfa", "");
                    params.put("androidid", Utils.getAndroidId());
                    params.put("oaid", BaseApplication.getOaid2());
                    params.put("oaid_new", BaseApplication.getOaid2());
                    // Read on the worker thread from the static field that reportWithTrackId fills
                    // on the caller's thread.
                    params.put("trackid", AppConstants.pendingCode);
                    body.put("param", params);
                    LogUtil.log(baseUrl + "/bizad/adhuawei/linkEvent");
                    LogUtil.log(body.toString());
                    // Assigned to the outer variable so that the finally block can disconnect it.
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    LogUtil.log(requestResult);
                    JSONObject result = new JSONObject(requestResult);
                    String status = result.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(requestResult);
                        return;
                    }

                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    // descinfo must be present in the reply, or the catch block replaces it with
                    // network_error.
                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Gated on "biliad" with a null-safe check, so a mismatch or a null label returns without a
     * callback. The param object has the same shape as reportYoudao's: empty addf, androidid
     * through Md5Util.md5, and hash_oaid as returned.
     */
    public void reportBili(String type, String fee, EventCallback callback) {
        if (!"biliad".equals(AppConstants.pendingLabel)) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String requestResult = "";
                    URL url = new URL(baseUrl + "/bizad/adbili/biliEvent");
                    JSONObject body = new JSONObject();
                    body.put("cmd", "eventCall");
                    body.put("appid", "YOUR_APP_ID");
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    if (StringUtil.isEmpty(fee) == false) {
                        params.put("fee", Utils.setFormat("0", fee));
                    }
                    // The event type is passed through unchanged. Only reportHuawei renames types.
                    params.put("eventType", type);
                    params.put("addf", "");
                    params.put("imei", "");
                    params.put("idfa", "");
                    params.put("androidid", Md5Util.md5(Utils.getAndroidId()));
                    params.put("hash_oaid", BaseApplication.getOaid2());
                    params.put("oaid", BaseApplication.getOaid2());
                    params.put("oaid_new", BaseApplication.getOaid2());
                    body.put("param", params);
                    LogUtil.log(baseUrl + "/bizad/adbili/biliEvent");
                    LogUtil.log(body.toString());
                    // The connection is opened inside the try block after logging, so the log
                    // holds the body even when the connection fails.
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    LogUtil.log(requestResult);
                    // Parsing failures here, for example an HTML error page served with status
                    // 200, end in network_error.
                    JSONObject result = new JSONObject(requestResult);
                    String status = result.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(requestResult);
                        return;
                    }

                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Gated on "txad" with a null-safe check. Apart from its path, the request is built exactly
     * like reportBili's.
     */
    public void reportTencent(String type, String fee, EventCallback callback) {
        if (!"txad".equals(AppConstants.pendingLabel)) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String requestResult = "";
                    URL url = new URL(baseUrl + "/bizad/txOcpd/txEvent");
                    JSONObject body = new JSONObject();
                    body.put("cmd", "eventCall");
                    body.put("appid", "YOUR_APP_ID");
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    if (StringUtil.isEmpty(fee) == false) {
                        params.put("fee", Utils.setFormat("0", fee));
                    }
                    params.put("eventType", type);
                    // addf is a fixed empty string, not the RemoteConfig value.
                    params.put("addf", "");
                    params.put("imei", "");
                    params.put("idfa", "");
                    // androidid is passed through Md5Util.md5, while hash_oaid, oaid and oaid_new
                    // carry the getOaid2 value as returned.
                    params.put("androidid", Md5Util.md5(Utils.getAndroidId()));
                    params.put("hash_oaid", BaseApplication.getOaid2());
                    params.put("oaid", BaseApplication.getOaid2());
                    params.put("oaid_new", BaseApplication.getOaid2());
                    body.put("param", params);
                    LogUtil.log(baseUrl + "/bizad/txOcpd/txEvent");
                    LogUtil.log(body.toString());
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    LogUtil.log(requestResult);
                    // The reply is logged on the line before this parse, so the raw text is kept
                    // even when parsing fails.
                    JSONObject result = new JSONObject(requestResult);
                    String status = result.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(requestResult);
                        return;
                    }

                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }


    /**
     * Has no gate and runs on CpuThreadPool instead of a new thread, so how many reports run at
     * once and in what order depends on that pool. Only the param key order differs from the other
     * endpoints, and JSON object keys carry no order.
     */
    public void reportKuaishou(String type, String fee, EventCallback callback) {
        CpuThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    String requestResult = "";
                    // ApiConfig.url is applied to the whole URL including its path, on the worker
                    // for each call, whereas baseUrl passes only the host once.
                    URL url = new URL(ApiConfig.url("https://track.service.example" + "/bizad//adks/ksEvent"));
                    JSONObject body = new JSONObject();
                    body.put("cmd", "eventCall");
                    body.put("appid", "YOUR_APP_ID");
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    if (StringUtil.isEmpty(fee) == false) {
                        params.put("fee", Utils.setFormat("0", fee));
                    }
                    params.put("imei", "");
                    params.put("idfa", "");
                    params.put("androidid", Utils.getAndroidId());
                    params.put("oaid", BaseApplication.getOaid2());
                    params.put("oaid_new", BaseApplication.getOaid2());
                    // Here hash_oaid is getOaid2 passed through Md5Util.md5, while androidid is
                    // sent unhashed.
                    params.put("hash_oaid", Md5Util.md5(BaseApplication.getOaid2()));
                    params.put("eventType", type);
                    params.put("addf", RemoteConfig.getInstance().getAdDef());
                    body.put("param", params);
                    // The log shows the string before ApiConfig.url is applied, not the URL object
                    // actually opened.
                    LogUtil.log("https://track.service.example" + "/bizad//adks/ksEvent");
                    LogUtil.log(body.toString());
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    // The raw reply is logged before parsing, so it appears in the log even when
                    // parsing fails.
                    LogUtil.log(requestResult);
                    JSONObject result = new JSONObject(requestResult);
                    String status = result.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(requestResult);
                        return;
                    }

                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    // The stack trace is printed, then the failure is reported with the same
                    // network_error string as elsewhere.
                    e.printStackTrace();
                    callback.onFailed(context.getString(R.string.network_error));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Sends to the same path as reportYoudao, but on its own host, on CpuThreadPool and with no
     * gate. Its fields differ as well: addf comes from RemoteConfig, androidid is unhashed and
     * hash_oaid goes through Md5Util.md5. Switching a caller between the two changes which
     * identifiers arrive hashed.
     */
    public void reportYoudaoAlt(String type, String fee, EventCallback callback) {
        CpuThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    String requestResult = "";
                    // The whole URL string is passed through ApiConfig.url on each call, as in
                    // reportKuaishou.
                    URL url = new URL(ApiConfig.url("https://tunnel.service.example" + "/adyoudao/youdaoEvent"));
                    JSONObject body = new JSONObject();
                    body.put("cmd", "eventCall");
                    body.put("appid", "YOUR_APP_ID");
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    if (StringUtil.isEmpty(fee) == false) {
                        params.put("fee", Utils.setFormat("0", fee));
                    }
                    params.put("imei", "");
                    params.put("idfa", "");
                    params.put("androidid", Utils.getAndroidId());
                    params.put("oaid", BaseApplication.getOaid2());
                    params.put("oaid_new", BaseApplication.getOaid2());
                    params.put("hash_oaid", Md5Util.md5(BaseApplication.getOaid2()));
                    params.put("eventType", type);
                    // addf comes from RemoteConfig here, whereas reportYoudao sends it as an empty
                    // string.
                    params.put("addf", RemoteConfig.getInstance().getAdDef());
                    body.put("param", params);
                    LogUtil.log("https://tunnel.service.example" + "/adyoudao/youdaoEvent");
                    LogUtil.log(body.toString());
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    LogUtil.log(requestResult);
                    // A missing status key throws here and is reported as network_error.
                    JSONObject result = new JSONObject(requestResult);
                    String status = result.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(requestResult);
                        return;
                    }

                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed(context.getString(R.string.network_error));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Gated on "jlad" with a null-safe check, and runs on CpuThreadPool. Unlike the other methods,
     * it logs neither the URL nor the body, only the reply.
     */
    public void reportJlAd(String type, String fee, EventCallback callback) {
        if (!"jlad".equals(AppConstants.pendingLabel)) {
            return;
        }

        CpuThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    String requestResult = "";
                    URL url = new URL(baseUrl + "/bizad/jlad/jladEvent");
                    JSONObject body = new JSONObject();
                    body.put("cmd", "eventCall");
                    body.put("appid", "YOUR_APP_ID");
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    if (StringUtil.isEmpty(fee) == false) {
                        params.put("fee", Utils.setFormat("0", fee));
                    }
                    params.put("eventType", type);
                    // addf is the fixed "gdtad" here, not RemoteConfig's value, so changes to
                    // that config do not reach this endpoint.
                    String addf = "gdtad";
                    params.put("addf", addf);
                    String imei = "";
                    if (StringUtil.isEmpty(imei)) {
                        params.put("imei", "");
                    } else {
                        params.put("imei", Md5Util.md5(imei));
                    }
                    params.put("idfa", "");
                    // androidid, hash_oaid and oaid are all passed through Md5Util.md5. Only
                    // oaid_new carries the raw getOaid2 value.
                    params.put("androidid", Md5Util.md5(Utils.getAndroidId()));
                    params.put("hash_oaid", Md5Util.md5(BaseApplication.getOaid2()));
                    params.put("oaid", Md5Util.md5(BaseApplication.getOaid2()));
                    params.put("oaid_new", BaseApplication.getOaid2());
                    body.put("param", params);
                    // Assigned to the outer variable so that the finally block disconnects it.
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    LogUtil.log(requestResult);

                    // The reply was logged first, so a parse failure here still leaves the raw
                    // text in the log.
                    JSONObject result = new JSONObject(requestResult);
                    String status = result.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(requestResult);
                        return;
                    }

                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Has no gate, unlike reportVivoCommon, which requires "vivoad". hash_oaid carries getOaid2 as
     * returned, while oaid goes through Md5Util.md5. This is the reverse of reportXiaomi and
     * reportKuaishou.
     */
    public void reportVivo(String type, String fee, EventCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String requestResult = "";
                    URL url = new URL(baseUrl + "/bizad/advivo/vivoEvent");
                    JSONObject body = new JSONObject();
                    body.put("cmd", "eventCall");
                    body.put("appid", "YOUR_APP_ID");
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    if (StringUtil.isEmpty(fee) == false) {
                        params.put("fee", Utils.setFormat("0", fee));
                    }
                    params.put("eventType", type);
                    // addf is read from RemoteConfig when the worker runs.
                    params.put("addf", RemoteConfig.getInstance().getAdDef());
                    String imei = "";
                    if (StringUtil.isEmpty(imei)) {
                        params.put("imei", "");
                    } else {
                        params.put("imei", Md5Util.md5(imei));
                    }
                    params.put("idfa", "");
                    params.put("androidid", Md5Util.md5(Utils.getAndroidId()));
                    params.put("hash_oaid", BaseApplication.getOaid2());
                    params.put("oaid", Md5Util.md5(BaseApplication.getOaid2()));
                    params.put("oaid_new", BaseApplication.getOaid2());
                    body.put("param", params);
                    LogUtil.log(baseUrl + "/bizad/advivo/vivoEvent");
                    LogUtil.log(body.toString());
                    // A local connection opened after the body has been logged.
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    LogUtil.log(requestResult);
                    // Non-JSON replies end in network_error through the catch block.
                    JSONObject result = new JSONObject(requestResult);
                    String status = result.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(requestResult);
                        return;
                    }

                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Gated on "vivoad" with a null-safe check, so other labels and a null label return without a
     * callback. It differs from every other endpoint in its cmd value, its unformatted fee, and
     * the absence of addf and hash_oaid keys.
     */
    public void reportVivoCommon(String type, String fee, EventCallback callback) {
        if (!"vivoad".equals(AppConstants.pendingLabel)) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String requestResult = "";
                    URL url = new URL(baseUrl + "/bizad/ad/commonVivo/adEvent");
                    JSONObject body = new JSONObject();
                    // This cmd value differs from the "eventCall" that every other method sends,
                    // so the two are not interchangeable when reusing this body builder.
                    body.put("cmd", "aixzds-app");
                    body.put("appid", "YOUR_APP_ID");
                    JSONObject baseParams = buildBaseParams();
                    body.put("base", baseParams);
                    JSONObject params = new JSONObject();
                    // The fee is put as given, with no emptiness check and no Utils.setFormat. For
                    // example, "" is sent as an empty string, while null removes the key, because
                    // Android's JSONObject.put drops a mapping when its value is null.
                    params.put("fee", fee);
                    params.put("eventType", type);
                    String imei = "";
                    if (StringUtil.isEmpty(imei)) {
                        params.put("imei", "");
                    } else {
                        params.put("imei", Md5Util.md5(imei));
                    }
                    params.put("idfa", "");
                    params.put("androidid", Md5Util.md5(Utils.getAndroidId()));
                    // oaid is passed through Md5Util.md5, oaid_new is sent as returned, and no
                    // hash_oaid key is added.
                    params.put("oaid", Md5Util.md5(BaseApplication.getOaid2()));
                    params.put("oaid_new", BaseApplication.getOaid2());
                    body.put("param", params);
                    LogUtil.log(baseUrl + "/bizad/ad/commonVivo/adEvent");
                    LogUtil.log(body.toString());
                    // Opened after the body has been logged, on this call's own thread.
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");  //json数据请求的头部要设置这个

                    String paramStr = body.toString();
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(paramStr.getBytes("utf8"));
                    dos.flush();
                    dos.close();
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        requestResult += line;
                    }
                    LogUtil.log(requestResult);
                    // A missing status key or a non-JSON reply both land in the catch block as
                    // network_error.
                    JSONObject result = new JSONObject(requestResult);
                    String status = result.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(requestResult);
                        return;
                    }

                    if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                        return;
                    }

                    callback.onFailed(result.getString("descinfo"));
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Called on each worker thread, so it reads the DeviceInfoReporter singleton and UserManager
     * fresh for every report. It never throws, because the try block swallows any exception.
     */
    public JSONObject buildBaseParams() {
        JSONObject baseParams = new JSONObject();
        // Any exception stops filling at that key, and the object built so far is still returned.
        // For example, if loadUser() returns null, the userid line throws NullPointerException,
        // and the request goes out with only sha1 and df in its base object.
        try {
            // When buildHash is empty, reportDeviceInfo is called first on the current thread, and
            // buildHash is then read again. Whatever that second read yields is what sha1 carries.
            if (StringUtil.isEmpty(DeviceInfoReporter.getInstance().buildHash)) {
                DeviceInfoReporter.getInstance().reportDeviceInfo();
            }
            baseParams.put("sha1", DeviceInfoReporter.getInstance().buildHash);
            // This is the same static label that the gated report methods compare against, so the
            // df sent always matches the label checked at call time, unless the label changes
            // before the worker runs.
            baseParams.put("df", AppConstants.pendingLabel);
            // loadUser() is called separately for each of the three user fields.
            baseParams.put("userid", UserManager.loadUser().userId);
            baseParams.put("sid", UserManager.loadUser().sessionId);
            baseParams.put("deviceid", UserManager.loadUser().deviceId);
            baseParams.put("osid", DeviceInfoReporter.getInstance().osName);
            baseParams.put("lg", DeviceInfoReporter.getInstance().language);
            baseParams.put("version", DeviceInfoReporter.getInstance().appVersion);
            baseParams.put("ua", DeviceInfoReporter.getInstance().deviceInfo);
            // The network type is a fixed "wifi" string and is not measured from the device.
            baseParams.put("ap", "wifi");
            // The same appid is written both here and at the top level of every request body.
            baseParams.put("appid", "YOUR_APP_ID");
            baseParams.put("pid", "mix");
        } catch (Exception e) {

        }

        return baseParams;
    }

    /**
     * Both methods are called on the worker thread, so callers must post any UI work to the main
     * thread themselves. A request that passes its gate calls exactly one of them, unless
     * onSuccess throws, in which case onFailed follows. Early gate returns call neither.
     */
    public interface EventCallback {
        /**
         * Receives the complete reply text, as one string, for status "0".
         */
        void onSuccess(String message);

        /**
         * Receives the fixed text for status "100027", the server's descinfo for other statuses,
         * or the network_error string for any exception.
         */
        void onFailed(String message);
    }
}

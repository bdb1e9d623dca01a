/*
 * Opens encrypted server-sent-event POST streams for several outline-generation commands and
 * relays each streamed event to a StreamCallback on the main thread. Every public request method
 * passes a command name and a numeric c value to sendStreamRequest. That method builds a URL
 * carrying c, v, a and t query values, fills the request's base info and param map, then calls
 * startEventStream. startEventStream reads c, a and t back out of that URL to encrypt the JSON
 * body, opens an OkHttp EventSource and posts the listener callbacks to the main looper. The
 * singleton shares one lazily built OkHttpClient and the most recent EventSource, both of which
 * cancelStream cancels.
 */
package com.ixleno.original.network.ppt;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mingyang.common.utils.TimeUtils;
import com.ixleno.original.AppConfig;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.LogPrinter.AppLog;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.EventCallRequest;
import com.ixleno.original.network.rxhttp.AesEncryptionUtil;
import com.ixleno.original.network.rxhttp.ApiConfig;
import com.ixleno.original.utils.GsonUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import androidx.annotation.NonNull;

import app.stream.StreamCallback;

public class OutlineStreamManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed manager.
     */
    private static volatile OutlineStreamManager instance;
    private Context context;
    /**
     * Bound to the main looper; every listener callback is posted through it, so StreamCallback
     * methods run on the UI thread instead of OkHttp's reader thread.
     */
    private Handler mainHandler;

    // 正式域名
    public static final String apiBaseUrl = ApiConfig.url("https://api.example/aippt/api/");
    /**
     * Created on the first stream by initHttpClient and reused afterwards, so all streams share
     * its connection pool and dispatcher.
     */
    private OkHttpClient httpClient;
    /**
     * Holds only the latest stream; starting another overwrites this reference without cancelling
     * the earlier one, and nothing resets it to null.
     */
    private EventSource currentEventSource;

    private OutlineStreamManager() {
        context = BaseApplication.getInstance();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The unsynchronized first check skips locking once the instance exists; the second check
     * inside the lock stops two racing threads from each constructing one.
     */
    public static OutlineStreamManager getInstance() {
        if (instance == null) {
            synchronized (OutlineStreamManager.class) {
                if (instance == null) {
                    instance = new OutlineStreamManager();
                }
            }
        }
        return instance;
    }

    /**
     * 从 URL 中提取指定参数的值
     *
     * @param url       完整的 URL
     * @param paramName 参数名（如 "t", "a", "c"）
     * @return 参数值，如果未找到或为空则返回空字符串
     */
    private String extractParamFromUrl(String url, String paramName) {
        if (url == null || paramName == null || url.isEmpty() || paramName.isEmpty()) {
            AppLog.Logger.error("Invalid input parameters for extractParamFromUrl: url=" + url + ", param=" + paramName);
            return "";
        }

        try {
            // 构建参数查找模式，如 "t="
            String paramPattern = paramName + "=";
            // Takes the first occurrence of "name=". For a tail like "c=15055&v=9.1&a=aiwyc&t=T",
            // asking for "a" starts just after "a=" and stops at the next "&", giving "aiwyc".
            int startIndex = url.indexOf(paramPattern);

            if (startIndex == -1) {
                AppLog.Logger.warn("Parameter " + paramName + " not found in URL: " + url);
                return "";
            }

            // 从参数开始位置查找下一个 "&" 或字符串结尾
            int valueStartIndex = startIndex + paramPattern.length();
            int endIndex = url.indexOf("&", valueStartIndex);

            String paramValue;
            // A parameter with no following "&", such as t in the example above, runs to the end
            // of the string and yields "T".
            if (endIndex == -1) {
                // 没有找到 "&"，说明这是最后一个参数，截取到字符串结尾
                paramValue = url.substring(valueStartIndex);
            } else {
                // 找到了 "&"，截取到 "&" 之前
                paramValue = url.substring(valueStartIndex, endIndex);
            }

            AppLog.Logger.debug("Extracted parameter " + paramName + "=" + paramValue);
            return paramValue;
        } catch (Exception e) {
            AppLog.Logger.exception("Failed to extract parameter " + paramName + " from URL: " + url, e);
            return "";
        }
    }

    /**
     * Returns the opened EventSource, which is also stored as currentEventSource, or null if
     * creating it threw.
     */
    private EventSource startEventStream(String url, EventCallRequest eventRequest, StreamCallback callBackListener) {
        // 从 URL 中提取加密参数
        String enc_c = extractParamFromUrl(url, "c");
        String enc_a = extractParamFromUrl(url, "a");
        String enc_t = extractParamFromUrl(url, "t");

        // 加密内容
        String requestJson = new Gson().toJson(eventRequest);
        // The plain JSON is never sent; only this output goes over the wire. The URL's c, a and t
        // values are its extra inputs, so the server can reproduce them from the query string.
        String encryptedContent = AesEncryptionUtil.encrypt(requestJson, enc_c, enc_a, enc_t);

        AppLog.Logger.debug(requestJson);
        AppLog.Logger.debug(encryptedContent);

        // 初始化 HTTP 客户端（如果尚未初始化）
        initHttpClient();

        // 创建请求体，加密数据应该放在 request body 中
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), encryptedContent);

        // 创建请求
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Accept", "text/event-stream")
                .addHeader("Connection", "keep-alive")
                .build();

        // 创建 EventSource 并返回
        try {
            // The factory wraps the shared client; newEventSource starts the call asynchronously,
            // and the listener methods below are invoked on OkHttp's threads.
            currentEventSource = EventSources.createFactory(httpClient).newEventSource(request, new EventSourceListener() {
                @Override
                public void onEvent(EventSource eventSource, String id, String type, String data) {
                    AppLog.Logger.debug(data);
                    // Frames whose data does not begin with "{" are logged and dropped, so the
                    // callback only sees payloads shaped like JSON objects.
                    if (!data.startsWith("{")) {
                        return;
                    }

                    // Hands the raw id and data strings to the main thread; parsing them is left
                    // to the callback.
                    mainHandler.post(() -> dispatchEvent(callBackListener, eventSource, id, data));
                }

                @Override
                public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
                    AppLog.Logger.debug("onOpen");
                    mainHandler.post(() -> notifyOpen());
                }

                @Override
                public void onFailure(EventSource eventSource, Throwable t, Response response) {
                    AppLog.Logger.debug("onFailure");
                    if (t != null) {
                        AppLog.Logger.debug("onFailure  " + t.getMessage());
                    }
                    if (response != null) {
                        AppLog.Logger.debug("onFailure  " + response.message());
                    }
                    // A failure reaches the callback as onCancel; the throwable and response
                    // message are only logged, not passed on.
                    mainHandler.post(() -> notifyFailed(callBackListener));
                }

                @Override
                public void onClosed(EventSource eventSource) {
                    AppLog.Logger.debug("onClosed");
                    // A normal end of stream is reported as onComplete.
                    mainHandler.post(() -> notifyClosed(callBackListener));
                }

                private static void notifyOpen() {
                }

                private static void notifyClosed(StreamCallback callBackListener) {
                    if (callBackListener != null) {
                        callBackListener.onComplete();
                    } else {
                        AppLog.Logger.warn("callBackListener is null, cannot call onClose");
                    }
                }

                private static void notifyFailed(StreamCallback callBackListener) {
                    if (callBackListener != null) {
                        callBackListener.onCancel();
                    } else {
                        AppLog.Logger.warn("callBackListener is null, cannot call onFailed");
                    }
                }

                // Each dispatch helper checks the callback for null and logs instead of throwing
                // when it is absent.
                private static void dispatchEvent(StreamCallback callBackListener, EventSource eventSource, String id, String data) {
                    if (callBackListener != null) {
                        callBackListener.onEvent(eventSource, id, data);
                    } else {
                        AppLog.Logger.warn("callBackListener is null, cannot call onSuccess");
                    }
                }
            });
            return currentEventSource;
        } catch (Exception e) {
            // Any exception while creating the EventSource is printed and swallowed, so callers
            // must handle a null return.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 初始化 HTTP 客户端
     */
    private void initHttpClient() {
        // Built once. The read timeout applies between received bytes, so a stream that stays
        // silent for more than 180 seconds fails through onFailure. The pool keeps up to 20 idle
        // connections for 5 minutes.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                    .build();
        }
    }

    /**
     * Writes directly into the supplied BaseInfo. Several fields fall back to "0" when their
     * source is empty.
     */
    private void fillBaseInfo(EventCallRequest.BaseInfo mBaseInfo) {
        // 填充BaseInfo
        mBaseInfo.df = DocumentConfig.cachedPayload;
        mBaseInfo.userid = LoginManager.getInstance().userid;
        mBaseInfo.sid = LoginManager.getInstance().sid;
        // Keeps the first three characters, so getOsid must return at least three characters or
        // substring throws StringIndexOutOfBoundsException.
        mBaseInfo.osid = AppConfig.getInstance().getOsid().substring(0, 3);
        mBaseInfo.lg = "zh_hans";
        mBaseInfo.version = AppConfig.getInstance().getVersion();
        // An empty device model is sent as "0".
        mBaseInfo.model = TextUtils.isEmpty(android.os.Build.MODEL) ? "0" : android.os.Build.MODEL;
        mBaseInfo.deviceid = BaseApplication.getSessionDeviceId();
        mBaseInfo.ua = AppConfig.getInstance().getUa();
        mBaseInfo.oaid = TextUtils.isEmpty(AppConfig.getInstance().getOaid()) ? "0" : AppConfig.getInstance().getOaid();
        mBaseInfo.unionid = TextUtils.isEmpty(LoginManager.getInstance().authUnionid) ? "0" : LoginManager.getInstance().authUnionid;
        mBaseInfo.adtrackerid = !TextUtils.isEmpty(DocumentConfig.cachedSdkState) ? DocumentConfig.cachedSdkState : "0";
        mBaseInfo.pid = "mix";
    }

    /**
     * 通用的发送流式请求方法
     *
     * @param apiBase          API 基础路径
     * @param cmd              请求命令
     * @param cParam           c 参数值
     * @param param            请求参数
     * @param callBackListener 回调监听
     * @return EventSource 对象
     */
    private EventSource sendStreamRequest(
            String apiBase,
            String cmd,
            String cParam,
            HashMap<String, Object> param,
            StreamCallback callBackListener) {
        // Built by plain concatenation with no URL encoding. The v and a values are fixed, and t
        // is a fresh timestamp, so the encryption inputs change on every request.
        String eventUrl = apiBase + "c=" + cParam + "&v=9.1&a=aiwyc&t=" + TimeUtils.getTimestamp();
        AppLog.Logger.debug(eventUrl);

        // 构建请求对象
        EventCallRequest eventRequest = new EventCallRequest();
        eventRequest.setCmd(cmd);
        // The request's base info is filled before the caller's param entries are added, and the
        // same base info goes with every command.
        fillBaseInfo(eventRequest.getBase());
        eventRequest.getParam().putAll(param);
        // Logs the whole plaintext request, base info included, tagged with its c value.
        AppLog.Logger.debugTag("eventRequest", cParam + ": " + GsonUtils.beanToJson(eventRequest));

        return startEventStream(eventUrl, eventRequest, callBackListener);
    }

    public EventSource requestOutlinePluginStream(
            HashMap<String, Object> param,
            StreamCallback callBackListener
    ) {
        // Like every public request method below, it differs only in the command name and c value.
        // Here "outlinePluginStream" goes with 15056, and that c value is also one of the
        // encryption inputs.
        return sendStreamRequest(apiBaseUrl, "outlinePluginStream", "15056", param, callBackListener);
    }

    /**
     * 通过大纲一体化流式请求 PPT 大纲（getStreamOutlineByOutlineIntegration）
     */
    public EventSource requestOutlineByIntegration(
            HashMap<String, Object> param,
            StreamCallback callBackListener
    ) {
        return sendStreamRequest(apiBaseUrl, "getStreamOutlineByOutlineIntegration", "15085", param, callBackListener);
    }

    /**
     * 取消流式请求
     */
    public void cancelStream() {
        // Cancels the stored stream and then every queued or running call on the shared client's
        // dispatcher, which also stops any stream whose reference was overwritten. How the
        // listener reports a cancelled stream depends on the OkHttp SSE library.
        if (currentEventSource != null) {
            currentEventSource.cancel();
        }
        if (httpClient != null) {
            httpClient.dispatcher().cancelAll();
        }
    }

    /**
     * 获取当前的 EventSource
     */
    public EventSource getCurrentEventSource() {
        // May return a stream that has already finished or been cancelled, because the field is
        // never cleared.
        return currentEventSource;
    }

    /**
     * 发起流式请求 - 通过演讲稿生成大纲 (getStreamOutlineByTirade)
     *
     * @param param            请求参数
     * @param callBackListener 回调监听
     * @return EventSource对象，支持流式取消
     */
    public EventSource requestStreamByTirade(
            HashMap<String, Object> param,
            StreamCallback callBackListener
    ) {
        // Sends command getStreamOutlineByTirade with c=15076.
        return sendStreamRequest(apiBaseUrl, "getStreamOutlineByTirade", "15076", param, callBackListener);
    }

    /**
     * 发起流式请求 - 通过长文生成大纲 (getStreamOutlineByLongText)
     *
     * @param param            请求参数
     * @param callBackListener 回调监听
     * @return EventSource对象，支持流式取消
     */
    public EventSource requestStreamByLongText(
            HashMap<String, Object> param,
            StreamCallback callBackListener
    ) {
        // Sends command getStreamOutlineByLongText with c=15070.
        return sendStreamRequest(apiBaseUrl, "getStreamOutlineByLongText", "15070", param, callBackListener);
    }

    /**
     * 发起流式请求 - 生成 PPT 大纲 (getStreamOutline)
     *
     * @param param            请求参数
     * @param callBackListener 回调监听
     * @return EventSource对象，支持流式取消
     */
    public EventSource requestStreamOutline(
            HashMap<String, Object> param,
            StreamCallback callBackListener
    ) {
        // Sends command getStreamOutline with c=15055.
        return sendStreamRequest(apiBaseUrl, "getStreamOutline", "15055", param, callBackListener);
    }

    /**
     * 发起流式请求 - 生成 PPT 大纲（一体化接口）(getStreamOutlineIntegration)
     *
     * @param param            请求参数
     * @param callBackListener 回调监听
     * @return EventSource对象，支持流式取消
     */
    public EventSource requestStreamOutlineIntegration(
            HashMap<String, Object> param,
            StreamCallback callBackListener
    ) {
        // Sends command getStreamOutlineIntegration with c=15080.
        return sendStreamRequest(apiBaseUrl, "getStreamOutlineIntegration", "15080", param, callBackListener);
    }

    /**
     * 通过原内容流式请求 PPT 大纲（getStreamOutlineIntegrationByOriginal）
     */
    public EventSource requestStreamOutlineIntegrationByOriginal(
            HashMap<String, Object> param,
            StreamCallback callBackListener
    ) {
        // Sends command getStreamOutlineIntegrationByOriginal with c=15087.
        return sendStreamRequest(apiBaseUrl, "getStreamOutlineIntegrationByOriginal", "15087", param, callBackListener);
    }
}

/*
 * Provides a lazily created singleton that sends encrypted JSON POST requests to the PPT service
 * and reports each result to a StreamListener on the main thread. Each public endpoint method
 * passes a command name and an event code to sendEventRequest. sendEventRequest builds a query URL
 * with a fresh timestamp, fills a request with shared device and login fields plus the caller's
 * params, and hands off to executeRequest. executeRequest reads the c, a and t values back out of
 * that URL, encrypts the serialized request with them, and enqueues it on one shared OkHttpClient
 * created on first use. The latest call is kept in currentCall, where cancelRequest and
 * getCurrentCall can reach it.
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
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.EventCallRequest;
import com.ixleno.original.network.rxhttp.AesEncryptionUtil;
import com.ixleno.original.network.rxhttp.ApiConfig;
import com.ixleno.original.utils.GsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.stream.StreamListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import androidx.annotation.NonNull;
import com.ixleno.original.LogPrinter.AppLog;

public class PptApiClient {
    /**
     * Must stay volatile for the double-checked locking in getInstance, so no thread sees a partly
     * constructed instance.
     */
    private static volatile PptApiClient instance;
    private Context context;
    private OkHttpClient httpClient;
    /**
     * Bound to the main looper because OkHttp runs Callback methods on its own worker threads, and
     * every listener call is posted through here.
     */
    private Handler mainHandler;
    /**
     * Holds the wrapper returned by the latest executeRequest; each new request replaces it and
     * cancelRequest clears it.
     */
    private app.http.call.Call currentCall;
    public static final String BASE_URL = ApiConfig.url("https://ser.example/aippt/api/");

    private PptApiClient() {
        this.context = BaseApplication.getInstance();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, keeps two threads that both passed the first check from building two instances.
     */
    public static PptApiClient getInstance() {
        if (instance == null) {
            synchronized (PptApiClient.class) {
                if (instance == null) {
                    instance = new PptApiClient();
                }
            }
        }
        return instance;
    }


    /**
     * Returns the text between "name=" and the next "&" or the end of the URL. For example, with
     * paramName "v" on "...&v=9.1&a=aiwyc", the start moves past "v=" and the end stops at the
     * following "&", giving "9.1". It returns "" for null or empty input or a missing key.
     * Matching is a plain substring search, so the first occurrence of "name=" anywhere in the URL
     * wins.
     */
    private String extractParamFromUrl(String url, String paramName) {
        if (url == null || paramName == null || url.isEmpty() || paramName.isEmpty()) {
            AppLog.Logger2.e("Invalid input parameters for extractParamFromUrl: url=" + url + ", param=" + paramName);
            return "";
        }

        try {
            String searchStr = paramName + "=";
            int startIndex = url.indexOf(searchStr);
            if (startIndex == -1) {
                AppLog.Logger2.w("Parameter " + paramName + " not found in URL: " + url);
                return "";
            }

            startIndex += searchStr.length();
            int endIndex = url.indexOf("&", startIndex);
            if (endIndex == -1) {
                endIndex = url.length();
            }

            String result = url.substring(startIndex, endIndex);
            AppLog.Logger2.d("Extracted parameter " + paramName + "=" + result);
            return result;
        } catch (Exception e) {
            AppLog.Logger2.e("Failed to extract parameter " + paramName + " from URL: " + url, e);
            return "";
        }
    }

    /**
     * The keys are appended straight onto baseUrl with no separator, so baseUrl must already end
     * with whatever precedes the first query key. t comes from TimeUtils on every call, so each
     * request gets its own timestamp.
     */
    private app.http.call.Call sendEventRequest(String baseUrl, String cmd, String eventCode,
                                         HashMap<String, Object> params,
                                         StreamListener listener) {


        String fullUrl = String.format("%sc=%s&v=9.1&a=aiwyc&t=%s",
                baseUrl,
                eventCode,
                TimeUtils.getTimestamp());

        AppLog.Logger2.d(fullUrl);

        EventCallRequest request = new EventCallRequest();
        request.setCmd(cmd);
        EventCallRequest.BaseInfo baseInfo = request.getBase();
        fillBaseInfo(baseInfo);
        // The caller's entries are copied into the request's own map, and a caller key equal to
        // one already present there replaces it.
        HashMap<String, Object> mParam = request.getParam();
        mParam.putAll(params);
        AppLog.Logger2.v("eventRequest", eventCode + ": " + GsonUtils.beanToJson(request));
        return executeRequest(fullUrl, request, listener);
    }

    // 执行网络请求
    private app.http.call.Call executeRequest(String requestUrl, EventCallRequest params, StreamListener listener) {

        // 从URL中提取需要的参数
        String eventCode = extractParamFromUrl(requestUrl, "c");
        // These c, a and t values are the same ones sendEventRequest wrote into the URL. They are
        // passed to the encryption together with the JSON of the whole request.
        String a = extractParamFromUrl(requestUrl, "a");
        String t = extractParamFromUrl(requestUrl, "t");

        // 加密请求数据
        String encryptedData = AesEncryptionUtil.encrypt(new Gson().toJson(params), eventCode, a, t);
        AppLog.Logger2.d(eventCode + "--" + encryptedData);
        // 创建请求体
        initHttpClient();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), encryptedData);

        // 创建请求
        Request request = new Request.Builder()
                .url(requestUrl)
                .post(body)
                .build();
        // httpClient is non-null here only because initHttpClient ran just above; calling newCall
        // before it would fail on the first request.
        Call call = httpClient.newCall(request);


        // Wraps the OkHttp call in the app's Call interface, exposing only cancel and request, so
        // callers never handle OkHttp types directly.
        app.http.call.Call commonCall = new app.http.call.Call() {
            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public Request request() {
                return call.request();
            }
        };

        // 执行异步请求
        call.enqueue(new Callback() {
            // Covers connection errors, timeouts and cancellation, which OkHttp reports as an
            // IOException. The listener gets onClosed with no error detail.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                AppLog.Logger2.d("onFailure: " + e.getMessage());
                mainHandler.post(() -> listener.onClosed());
            }


            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    // Only a successful status with a body counts as success. Every other status
                    // code is reported as onClosed, just like a network failure.
                    if (response.isSuccessful() && response.body() != null) {
                        // string() reads the whole body on this worker thread, so the main thread
                        // only receives a finished String.
                        String responseString = response.body().string();
                        AppLog.Logger2.d("Response: " + responseString);
                        mainHandler.post(() -> dispatchSuccess(listener, responseString));
                    } else {
                        AppLog.Logger2.d("Request failed with code: " + response.code());
                        mainHandler.post(() -> listener.onClosed());
                    }
                } catch (Exception e) {
                    AppLog.Logger2.e("Error processing response: " + e.getMessage());
                    mainHandler.post(() -> listener.onClosed());
                } finally {
                    // Runs on every path, including after string() and after an exception, so the
                    // connection is released back to the pool.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }

            private void dispatchSuccess(StreamListener listener, String body) {
                listener.onSuccess(body);

            }
        });
        // Assigned after enqueue and overwrites any earlier call, even one still running.
        currentCall = commonCall;
        return commonCall;
    }

    /**
     * The client is built once, with 180-second connect, read and write timeouts and a pool
     * keeping up to 20 idle connections for 5 minutes; later calls reuse it.
     */
    private void initHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(180L, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                    .build();
        }
    }


    /**
     * 填充APP基础信息
     **/
    public static void fillBaseInfo(EventCallRequest.BaseInfo baseInfo) {

        baseInfo.df = DocumentConfig.receiptPayload;
        baseInfo.userid = LoginManager.getInstance().userid;
        baseInfo.sid = LoginManager.getInstance().sid;
        // substring(0, 3) keeps the first three characters and needs an osid at least that long; a
        // shorter value throws StringIndexOutOfBoundsException.
        baseInfo.osid = AppConfig.getInstance().getOsid().substring(0, 3);
        baseInfo.lg = "zh_hans";
        baseInfo.version = AppConfig.getInstance().getVersion();
        String model = Build.MODEL;
        // Here and below, TextUtils.isEmpty treats null and "" alike, and either one is sent as
        // "0".
        baseInfo.model = TextUtils.isEmpty(model) ? "0" : model;
        baseInfo.deviceid = BaseApplication.getSessionDeviceId();
        baseInfo.ua = AppConfig.getInstance().getUa();
        baseInfo.oaid = TextUtils.isEmpty(AppConfig.getInstance().getOaid()) ? "0" : AppConfig.getInstance().getOaid();
        baseInfo.unionid = TextUtils.isEmpty(LoginManager.getInstance().authUnionid) ? "0" : LoginManager.getInstance().authUnionid;
        baseInfo.adtrackerid = !TextUtils.isEmpty(DocumentConfig.rootInfoState) ? DocumentConfig.rootInfoState : "0";
        baseInfo.pid = "mix";
    }

    /**
     * 模板分类列表
     * cmd: listTemplateLabel
     * 15069
     */
    public app.http.call.Call listTemplateLabels(HashMap<String, Object> param, StreamListener streamListener) {

        // Like every endpoint below, this only picks the cmd and event code. Base info, encryption
        // and main-thread delivery all come from sendEventRequest.
        return sendEventRequest(BASE_URL, "listTemplateLabel", "15069", param, streamListener
        );
    }

    /**
     * 编辑大纲
     * cmd: editOutline
     * 15060
     */

    public app.http.call.Call editOutline(HashMap<String, Object> param, StreamListener streamListener) {

        return sendEventRequest(BASE_URL, "editOutline", "15060", param, streamListener
        );

    }

    /**
     * Cancels the tracked call, then every queued or running call on the shared client, so
     * requests started by other endpoints stop too. Their listeners receive onClosed through
     * onFailure.
     */
    public void cancelRequest() {
        if (currentCall != null) {
            currentCall.cancel();
            currentCall = null;
        }
        if (httpClient != null) {
            httpClient.dispatcher().cancelAll();
        }
    }

    /**
     * 生成PPT
     * cmd: pptGenerateFile
     * 15046
     */
    public app.http.call.Call generatePptFile(HashMap<String, Object> param, StreamListener streamListener) {
        return
                sendEventRequest(BASE_URL,
                        "pptGenerateFile",
                        "15046",
                        param, streamListener);

    }

    /**
     * May return a call that has already finished. It is null before any request and after
     * cancelRequest.
     */
    public app.http.call.Call getCurrentCall() {
        return currentCall;
    }

    /**
     * 保存PPT信息
     * cmd: editPptInfo
     * 15048
     */
    public app.http.call.Call editPptInfo(HashMap<String, Object> param, StreamListener streamListener) {
        return
                sendEventRequest(BASE_URL,
                        "editPptInfo",
                        "15048",
                        param, streamListener);

    }

    /**
     * 保存PPT收藏
     * cmd: editCollectionPpt
     * 15049
     */

    public app.http.call.Call editCollectionPpt(HashMap<String, Object> param, StreamListener streamListener) {
        return
                sendEventRequest(BASE_URL,
                        "editCollectionPpt",
                        "15049",
                        param, streamListener);
    }

    /**
     * 查询大纲详情
     * cmd: queryOutLine
     * 15052
     */

    public app.http.call.Call queryOutline(HashMap<String, Object> param, StreamListener streamListener) {
        return
                sendEventRequest(BASE_URL,
                        "queryOutLine",
                        "15052",
                        param, streamListener);
    }

    /**
     * 生成文件
     * cmd: nodeMakeFile
     * 15068
     */
    public app.http.call.Call nodeMakeFile(HashMap<String, Object> param, StreamListener streamListener) {
        return
                sendEventRequest(BASE_URL,
                        "nodeMakeFile",
                        "15068",
                        param, streamListener);

    }

    /**
     * Ppt收藏列表
     */
    public app.http.call.Call listCollectionPpt(HashMap<String, Object> param, StreamListener streamListener) {
        // The cmd sent is "collectionPptList", which differs from the method name.
        return
                sendEventRequest(BASE_URL,
                        "collectionPptList",
                        "15050",
                        param, streamListener);
    }

    /**
     * 提交异步PPT任务
     * cmd: submitAsyncPptTask
     * 15078
     */

    public app.http.call.Call submitAsyncPptTask(HashMap<String, Object> param, StreamListener streamListener) {
        return
                sendEventRequest(BASE_URL,
                        "submitAsyncPptTask",
                        "15078",
                        param, streamListener);
    }


    /***
     *美化
     */
    public app.http.call.Call embellish(HashMap<String, Object> param, StreamListener streamListener) {
        return sendEventRequest(BASE_URL,
                "embellish",
                "15081",
                param, streamListener);
    }


    /**
     * 根据分类查询PPT模板
     */
    public app.http.call.Call listPptTemplateByClassify(HashMap<String, Object> param, StreamListener streamListener) {
        // Returns as soon as the call is enqueued; the result arrives later on the main thread
        // through the listener.
        return sendEventRequest(BASE_URL,
                "listPptTemplateByClassify",
                "15072",
                param, streamListener);
    }


}

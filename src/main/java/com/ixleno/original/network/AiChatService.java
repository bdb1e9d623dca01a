/*
 * Sends requests to a remote chat and image service on background threads and hands the raw
 * response text to a RequestCallback. Each request method builds the same JSON envelope of cmd,
 * base info from Utils and a param map. It encrypts that JSON with Base64DES.encrypt2 under a
 * per-command code and POSTs it to baseUrl with the same code in the query. The last started call
 * is kept in one shared volatile field, so cancel() can abort it from another thread. Failures go
 * to onFailed with a short message and are never thrown to the caller.
 */
package com.ixleno.original.network;

import app.callback.RequestCallback;
import com.alibaba.fastjson.JSONObject;
import com.ixleno.original.network.rxhttp.ApiConfig;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.utils.Base64DES;
import com.ixleno.original.utils.Utils;

import java.net.SocketException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.ixleno.original.LogPrinter.Logger2;

/**
 * One instance can run several requests at once, but they all write the same currentCall, so
 * cancel() reaches only whichever request assigned it last.
 */
public class AiChatService {

    /**
     * Assigned on a pool thread just before execute and read by cancel() on the caller's thread;
     * volatile makes the latest assignment visible to both. It is never cleared, so it keeps
     * pointing at the last call even after that call completes.
     */
    private volatile Call currentCall;


    /**
     * Each method appends its query text directly onto this value; no separator is added here.
     */
    private static final String baseUrl = ApiConfig.url("https://api.service.example/chat/api3/");

    /**
     * Returns at once. The callback is called from the pooled task with the undecrypted response
     * body, or with "请求失败" (request failed) on any exception.
     */
    public void downLmRecord(HashMap<String, Object> param, RequestCallback callback) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                JSONObject jsonObject = new JSONObject();
                // The command name, the encrypt2 code and the c= value are set together per
                // method; downLmRecord uses 1092 in both places.
                jsonObject.put("cmd", "downLmRecord");
                jsonObject.put("base", Utils.getBaseInfo());
                jsonObject.put("param", param);

                String input = jsonObject.toJSONString();
                // The body sent is this encrypted string, not the plain JSON, even though the
                // declared content type is JSON.
                String output = Base64DES.encrypt2(input, "1092");
                String url = baseUrl + "c=1092&v=4&a=YOUR_APP_ID";
                // The URL, the plain JSON and the ciphertext are all logged, so the unencrypted
                // param map reaches the debug log.
                Logger2.Debug.log(url);
                //json
                Logger2.Debug.log(input);
                //加密
                Logger2.Debug.log(output);

                MediaType mediaType = MediaType.parse("application/json");
                RequestBody requestBody = RequestBody.create(mediaType, output);

                Request request = new Request.Builder()
                        .url(url)
                        .header("Content-Type", "application/json; charset=utf-8")
                        .post(requestBody)
                        .build();

                try {
                    // A new client with its own connection pool is built for every request; the
                    // 180-second limits apply separately to connecting, to each write and to each
                    // read.
                    OkHttpClient client = new OkHttpClient.Builder()

                            .connectTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)

                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build();
                    currentCall = client.newCall(request);
                    // This blocking execute runs on the pool thread, not on the caller's thread.
                    Response response = currentCall.execute();

                    String text = response.body().string();
                    response.close();

                    Logger2.Debug.log(text);
                    // The status code is never checked, so any HTTP reply is passed to onSuccess;
                    // for example, a 500 error page still arrives here as text.
                    callback.onSuccess(text);

                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception thrown by onSuccess itself also lands here, so one request can
                    // produce onSuccess followed by onFailed. Cancellation also ends here and
                    // reports this generic text.
                    callback.onFailed("请求失败");
                }
            }
        });
    }


    //处理图像
    public void imgToImg(HashMap<String, Object> param, RequestCallback callback) {
        // Uses the same envelope with code 1017, but it inspects the reply body before reporting
        // success.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cmd", "imgToImg");
                jsonObject.put("base", Utils.getBaseInfo());
                jsonObject.put("param", param);

                String input = jsonObject.toJSONString();
                String output = Base64DES.encrypt2(input, "1017");
                String url = baseUrl + "c=1017&v=4&a=YOUR_APP_ID";
                Logger2.Debug.log(url);
                //json
                Logger2.Debug.log(input);
                //加密
                Logger2.Debug.log(output);

                MediaType mediaType = MediaType.parse("application/json");
                RequestBody requestBody = RequestBody.create(mediaType, output);

                Request request = new Request.Builder()
                        .url(url)
                        .header("Content-Type", "application/json; charset=utf-8")
                        .post(requestBody)
                        .build();

                try {
                    OkHttpClient client = new OkHttpClient.Builder()

                            .connectTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)

                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build();
                    currentCall = client.newCall(request);
                    Response response = currentCall.execute();

                    String text = response.body().string();
                    response.close();

                    Logger2.Debug.log(text);

                    // parse failures are reported here; errors from this handler fall through to the outer catches
                    try {
                        // Parses with org.json rather than fastjson. A non-JSON body, or one
                        // without a string "message" key, throws and is reported as "请求失败".
                        org.json.JSONObject jsonObject1 = new org.json.JSONObject(text);
                        String message = jsonObject1.getString("message");
                        // This is a substring match. A message such as "illegalTexts found" fails
                        // with the sensitive-word text, and the raw body is not passed on.
                        if (message.contains("illegalTexts")){
                            callback.onFailed("内容包含敏感词，文本检测不通过！");
                        }else {
                            callback.onSuccess(text);
                        }
                    } catch (Exception e) {
                        callback.onFailed("请求失败");
                        e.printStackTrace();
                    }

                } catch (SocketException e) {
                    e.printStackTrace();
                    if ("Socket closed".equals(e.getMessage())) {
                        callback.onFailed("请求取消");
                    } else {
                        callback.onFailed("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }


    /**
     * Same flow with code 1013, including the cancellation branch, but it has no body check like
     * imgToImg.
     */
    public void aiImage(HashMap<String, Object> param, RequestCallback callback) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cmd", "aiImage");
                jsonObject.put("base", Utils.getBaseInfo());
                jsonObject.put("param", param);

                String input = jsonObject.toJSONString();
                String output = Base64DES.encrypt2(input, "1013");
                String url = baseUrl + "c=1013&v=4&a=YOUR_APP_ID";
                Logger2.Debug.log(url);
                //json
                Logger2.Debug.log(input);
                //加密
                Logger2.Debug.log(output);

                MediaType mediaType = MediaType.parse("application/json");
                RequestBody requestBody = RequestBody.create(mediaType, output);

                Request request = new Request.Builder()
                        .url(url)
                        .header("Content-Type", "application/json; charset=utf-8")
                        .post(requestBody)
                        .build();

                try {
                    OkHttpClient client = new OkHttpClient.Builder()

                            .connectTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)

                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build();
                    currentCall = client.newCall(request);
                    Response response = currentCall.execute();

                    String text = response.body().string();
                    response.close();

                    Logger2.Debug.log(text);
                    callback.onSuccess(text);

                } catch (SocketException e) {
                    e.printStackTrace();
                    if ("Socket closed".equals(e.getMessage())) {
                        callback.onFailed("请求取消");
                    } else {
                        callback.onFailed("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }


    //获取剩余次数
    public void getFreeTimes(RequestCallback callback) {
        // Takes no parameters; an empty map is sent so the envelope still carries its param key,
        // with code 1016.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cmd", "getFreeTimes");
                jsonObject.put("base", Utils.getBaseInfo());
                jsonObject.put("param", new HashMap<String, Object>());

                String input = jsonObject.toJSONString();
                String output = Base64DES.encrypt2(input, "1016");
                String url = baseUrl + "c=1016&v=4&a=YOUR_APP_ID";
                Logger2.Debug.log(url);
                //json
                Logger2.Debug.log(input);
                //加密
                Logger2.Debug.log(output);

                MediaType mediaType = MediaType.parse("application/json");
                RequestBody requestBody = RequestBody.create(mediaType, output);

                Request request = new Request.Builder()
                        .url(url)
                        .header("Content-Type", "application/json; charset=utf-8")
                        .post(requestBody)
                        .build();

                try {
                    OkHttpClient client = new OkHttpClient.Builder()

                            .connectTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)

                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build();
                    currentCall = client.newCall(request);
                    Response response = currentCall.execute();

                    String text = response.body().string();
                    response.close();

                    Logger2.Debug.log(text);
                    callback.onSuccess(text);

                } catch (Exception e) {
                    // There is no SocketException branch here, so a cancelled getFreeTimes reports
                    // the generic failure text.
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }

    /**
     * Calling this after a request is submitted but before its task reaches newCall leaves that
     * request running, because the field still holds the older call or null.
     */
    public void cancel() {
        if (currentCall != null) {
            currentCall.cancel();
        }
    }
}

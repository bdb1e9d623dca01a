/*
 * Sends commands to a remote API by HTTP POST, each on a worker thread from CpuThreadPool. Each
 * public method wraps a command name, Utils.getBaseInfo() and its parameters in one JSON envelope,
 * encrypts that text with Base64DES.encrypt2 and posts it with a blocking OkHttp call. The raw
 * response text goes to RequestCallback.onSuccess and errors go to onFailed with a short message,
 * both on the worker thread. The shared call field lets cancel() abort the request that was
 * started most recently.
 */
package com.ixleno.original.adevent;

import app.callback.RequestCallback;
import com.alibaba.fastjson.JSONObject;
import com.ixleno.original.network.rxhttp.ApiConfig;
import com.ixleno.original.api.CpuThreadPool;
import com.ixleno.original.utils.Base64DES;
import com.ixleno.original.utils.Utils;

import java.net.SocketException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import com.ixleno.original.LogPrinter.LogUtil;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Channel {
    /**
     * Each request's worker thread overwrites this just before execute(), so when requests overlap
     * it refers only to the latest one; it is neither synchronized nor volatile.
     */
    private Call call;
    /**
     * Query strings such as "c=1092&v=4&a=aiwyc" are concatenated straight onto this value, with
     * no separator added.
     */
    private static final String BASE_URL = ApiConfig.url("https://api.example/chat/api3/");

    /**
     * Returns at once and reports the result later from the pool thread; any exception, including
     * one caused by cancel(), yields the generic failure text.
     */
    public void downLmRecord(HashMap<String, Object> params, RequestCallback callback){
        CpuThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // All four methods build the same envelope shape: "cmd", "base" and "param", with
                // the caller's map serialized as given.
                JSONObject obj=new JSONObject();
                obj.put("cmd", "downLmRecord");
                obj.put("base", Utils.getBaseInfo());
                obj.put("param", params);
                String reqStrPlainText = obj.toJSONString();
                // The encryption argument matches the c value in the URL below (1092 here, 1017,
                // 1013 and 1016 in the other methods), so each method uses one code in both
                // places.
                String reqStr = Base64DES.encrypt2(reqStrPlainText, "1092");
                LogUtil.log(BASE_URL + "c=1092&v=4&a=aiwyc");
                LogUtil.log(reqStrPlainText);
                LogUtil.log(reqStr);
                // The body carries the encrypted text, while the media type and header still
                // declare JSON.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"),reqStr);
                Request request = new Request.Builder().url(BASE_URL + "c=1092&v=4&a=aiwyc").addHeader("Content-Type", "application/json; charset=utf-8").post(body).build();
                OkHttpClient client;
                try {
                    // A new client is built for every request, with 180-second connect, read and
                    // write timeouts and its own pool keeping up to 20 idle connections for 5
                    // minutes, so no connections are shared between requests.
                    client = new OkHttpClient.Builder().connectTimeout(180, TimeUnit.SECONDS).readTimeout(180, TimeUnit.SECONDS).writeTimeout(180, TimeUnit.SECONDS).connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES)).build();
                    // Stored before execute() so that cancel() on another thread can reach this
                    // blocking call.
                    call = client.newCall(request);
                    Response response = call.execute();
                    // The whole body is read into memory and the HTTP status is never checked, so
                    // any response that arrives is passed to onSuccess.
                    String result = response.body().string();
                    response.close();
                    LogUtil.log(result);
                    callback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }

    /**
     * Works like downLmRecord, but it also screens the reply's "message" field and reports a
     * closed socket as a cancellation.
     */
    public void imgToImg(HashMap<String, Object> params, RequestCallback callback){
        CpuThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject obj=new JSONObject();
                obj.put("cmd", "imgToImg");
                obj.put("base", Utils.getBaseInfo());
                obj.put("param", params);
                String reqStrPlainText=obj.toJSONString();
                String reqStr = Base64DES.encrypt2(reqStrPlainText, "1017");
                LogUtil.log(BASE_URL + "c=1017&v=4&a=aiwyc");
                LogUtil.log(reqStrPlainText);
                LogUtil.log(reqStr);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"),reqStr);
                Request request = new Request.Builder().url(BASE_URL + "c=1017&v=4&a=aiwyc").addHeader("Content-Type", "application/json; charset=utf-8").post(body).build();
                OkHttpClient client;
                try {
                    client = new OkHttpClient.Builder().connectTimeout(180, TimeUnit.SECONDS).readTimeout(180, TimeUnit.SECONDS).writeTimeout(180, TimeUnit.SECONDS).connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES)).build();
                    call = client.newCall(request);
                    Response response = call.execute();
                    String result = response.body().string();
                    response.close();
                    LogUtil.log(result);
                    // A non-JSON body or a missing "message" key makes getString throw, which
                    // reports the generic failure even though the HTTP call itself completed.
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                        String message = jsonObject.getString("message");
                        // A plain substring test: a message such as "illegalTexts found" gives the
                        // sensitive-word rejection, and any other message passes the raw result
                        // on.
                        if(message.contains("illegalTexts")){
                            callback.onFailed("内容包含敏感词，文本检测不通过！");
                        }else {
                            callback.onSuccess(result);
                        }
                    } catch (Exception e) {
                        callback.onFailed("请求失败");
                        e.printStackTrace();
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                    if("Socket closed".equals(e.getMessage())){
                        callback.onFailed("请求取消");
                    }else {
                        callback.onFailed("请求失败");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }

    /**
     * Same flow as imgToImg but without the message check: the raw reply always goes to onSuccess
     * once the call completes.
     */
    public void aiImage(HashMap<String, Object> params, RequestCallback callback){
        CpuThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject obj=new JSONObject();
                obj.put("cmd", "aiImage");
                obj.put("base", Utils.getBaseInfo());
                obj.put("param", params);
                String reqStrPlainText = obj.toJSONString();
                String reqStr = Base64DES.encrypt2(reqStrPlainText, "1013");
                LogUtil.log(BASE_URL + "c=1013&v=4&a=aiwyc");
                LogUtil.log(reqStrPlainText);
                LogUtil.log(reqStr);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"),reqStr);
                Request request = new Request.Builder().url(BASE_URL + "c=1013&v=4&a=aiwyc").addHeader("Content-Type", "application/json; charset=utf-8").post(body).build();
                OkHttpClient client;
                try {
                    client = new OkHttpClient.Builder().connectTimeout(180, TimeUnit.SECONDS).readTimeout(180, TimeUnit.SECONDS).writeTimeout(180, TimeUnit.SECONDS).connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES)).build();
                    call = client.newCall(request);
                    Response response = call.execute();
                    String result = response.body().string();
                    response.close();
                    LogUtil.log(result);
                    callback.onSuccess(result);
                } catch (SocketException e) {
                    e.printStackTrace();
                    if("Socket closed".equals(e.getMessage())){
                        callback.onFailed("请求取消");
                    }else {
                        callback.onFailed("请求失败");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }

    /**
     * Takes no caller parameters and sends the envelope with an empty "param" object.
     */
    public void getFreeTimes(RequestCallback callback){
        CpuThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject obj=new JSONObject();
                obj.put("cmd", "getFreeTimes");
                obj.put("base", Utils.getBaseInfo());
                // A new empty map serializes as {}, so the server still receives the "param" key.
                obj.put("param", new HashMap<>());
                String reqStrPlainText = obj.toJSONString();
                String reqStr = Base64DES.encrypt2(reqStrPlainText, "1016");
                LogUtil.log(BASE_URL + "c=1016&v=4&a=aiwyc");
                LogUtil.log(reqStrPlainText);
                LogUtil.log(reqStr);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"),reqStr);
                Request request = new Request.Builder().url(BASE_URL + "c=1016&v=4&a=aiwyc").addHeader("Content-Type", "application/json; charset=utf-8").post(body).build();
                OkHttpClient client;
                try {
                    client = new OkHttpClient.Builder().connectTimeout(180, TimeUnit.SECONDS).readTimeout(180, TimeUnit.SECONDS).writeTimeout(180, TimeUnit.SECONDS).connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES)).build();
                    call = client.newCall(request);
                    Response response = call.execute();
                    String result = response.body().string();
                    response.close();
                    LogUtil.log(result);
                    callback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }

    /**
     * Cancels only the call stored at this moment. Before any request has started this does
     * nothing, and a request whose worker has not yet stored its call is not affected.
     */
    public void cancel(){
        if(call!=null) call.cancel();
    }
}

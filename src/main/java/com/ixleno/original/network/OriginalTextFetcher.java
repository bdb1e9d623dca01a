/*
 * Sends a piece of text to a remote endpoint as a JSON POST on a new background thread and hands
 * the raw response string to a RequestCallback. fetchOriginal builds the body, sends it
 * synchronously with OkHttp to the address returned by ApiConfig.url, then reports the body text
 * or the exception message. Both callbacks run on that worker thread, so callers must switch to
 * the UI thread before touching views.
 */
package com.ixleno.original.network;

import com.ixleno.original.network.rxhttp.ApiConfig;
import app.callback.RequestCallback;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OriginalTextFetcher {
    Context context;

    public OriginalTextFetcher(Context context){
        this.context = context;
    }

    public void fetchOriginal(final String content,
                               final RequestCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Body fields are version 1, the token, type "txt" and the caller's text,
                // serialised once into a JSON string.
                JSONObject obj = new JSONObject();
                obj.put("v", 1);
                obj.put("token", "YOUR_API_TOKEN");
                obj.put("type", "txt");
                obj.put("content", content);
                String params = obj.toJSONString();

                MediaType mediaType = MediaType.parse("application/json");
                RequestBody requestBody = RequestBody.create(mediaType, params);
                Request request = new Request.Builder()
                        .url(ApiConfig.url("https://www.lycecho.com/api/getOriginal"))
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(requestBody).build();

                //使用OkHttp发送请求
                try {
                    OkHttpClient client = new OkHttpClient();
                    // execute() blocks until the response arrives, which is why the whole request
                    // runs on its own thread.
                    Response res = client.newCall(request).execute();
                    // The body is read before close() releases the connection; the HTTP status
                    // code is not checked here, so any returned body goes to onSuccess.
                    String json = res.body().string();
                    res.close();
                    callback.onSuccess(json);
                } catch(Exception exception) {
                    exception.printStackTrace();
                    // Any exception thrown while sending or reading is reported as its message
                    // alone.
                    callback.onFailed(exception.getMessage());
                }
            }
        }).start();
    }



}

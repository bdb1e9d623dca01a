package com.ixleno.original.adevent;

import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.adevent.ApiCallbacks.ResultCallback;

import java.util.HashMap;

/**
 * Each call starts its own thread. The caller's callback is invoked from within ChatRequests'
 * callbacks, not posted back to the calling thread here.
 */
public class LinkExtractor {
    Context context;

    public LinkExtractor(Context context) {
        this.context = context;
    }

    /**
     * Any failure reaches the caller as the fixed text "提取失败", so the server's own error text is
     * not passed on.
     */
    public void extractLink(String link, ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> param = new HashMap<>();
                param.put("link", link);
                ChatRequestHelper.requestWithBean(context, "1032", param,
                        new ResultCallback() {
                            @Override
                            public void onFailed(String errorInfo) {
                                callback.onFailed("提取失败");
                            }

                            @Override
                            public void onSuccess(String rspBody) {
                                callback.onSuccess(rspBody);
                            }
                        });
            }
        }).start();
    }

    /**
     * Unlike extractLink, this passes the server's error text through unchanged and sends the
     * parameters as a JSON string.
     */
    public void parseUrl(String url, ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("url", url);
                ChatRequests.send(context, "1078",
                        new Gson().toJson(params), new ResultCallback() {
                            @Override
                            public void onFailed(String errorInfo) {
                                callback.onFailed(errorInfo);
                            }

                            @Override
                            public void onSuccess(String rspBody) {
                                callback.onSuccess(rspBody);
                            }
                        });
            }
        }).start();
    }
}

/*
 * Sends a link to the server on a worker thread and relays the reply to the caller's
 * RequestCallback. extractLink posts {"link": link} through ChatApi.sendRequestBean under request
 * 1032. parseUrl serializes {"url": url} with Gson and sends it through ChatRequests.send under
 * 1078.
 */
package com.ixleno.original.adevent;

import com.ixleno.original.network.ChatApi;
import android.content.Context;

import com.google.gson.Gson;
import app.callback.RequestCallback;

import java.util.HashMap;

public class LinkExtractor {
    Context context;

    public LinkExtractor(Context context) {
        this.context = context;
    }

    public void extractLink(String link, RequestCallback callback) {
        // Each call starts its own thread, and nothing here limits how many run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> param = new HashMap<>();
                param.put("link", link);
                ChatApi.sendRequestBean(context, "1032", param,
                        new RequestCallback() {
                            @Override
                            public void onFailed(String errorInfo) {
                                // The server's error text is replaced by a fixed message, whereas
                                // parseUrl passes errorInfo through unchanged.
                                callback.onFailed("提取失败");
                            }

                            @Override
                            public void onSuccess(String rspBody) {
                                // The raw body is forwarded without parsing, so checking status is
                                // up to the caller; parseUrl does the same.
                                callback.onSuccess(rspBody);
                            }
                        });
            }
        }).start();
    }

    public void parseUrl(String url, RequestCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("url", url);
                ChatRequests.send(context, "1078",
                        new Gson().toJson(params), new RequestCallback() {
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

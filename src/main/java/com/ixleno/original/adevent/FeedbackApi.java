/*
 * Sends user feedback and invoice requests to the server through ChatRequests.send. Both use
 * request code "1112" and a JSON body that Gson builds from a HashMap of the given fields. Each
 * method wraps the caller's RequestCallback and translates the server reply: a "status" of "0" is
 * success, "100027" becomes a fixed Chinese message, and any other status passes the server's
 * "descinfo" through. The stored Context is used for send and to look up the network_error string.
 * submitFeedback works on a new Thread, while submitInvoice calls send on the caller's thread.
 */
package com.ixleno.original.adevent;

import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.R;
import app.callback.RequestCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackApi {
    /**
     * Held from construction and used both for send and for R.string.network_error lookups in
     * every failure path.
     */
    Context context;

    public FeedbackApi(Context context) {
        this.context = context;
    }

    public void submitFeedback(String title, String type, String advice, String contact, String url, RequestCallback callback) {
        // The whole request, including building the JSON body, runs on a new thread, so
        // submitFeedback returns at once; nothing here switches back to the main thread before the
        // callback is called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("title", title);
                    map.put("type", type);
                    map.put("advice", advice);
                    map.put("contact", contact);
                    map.put("url", url);
                    String requestData = new Gson().toJson(map);
                    ChatRequests.send(context, "1112", requestData, new RequestCallback() {
                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }

                        @Override
                        public void onSuccess(String data) {
                            try {
                                JSONObject jObject = new JSONObject(data);
                                String status = jObject.getString("status");
                                // For example, {"status":"0","descinfo":"ok"} gives
                                // onSuccess("ok"), and {"status":"5","descinfo":"bad"} gives
                                // onFailed("bad"). {"status":"100027",...} gives the fixed
                                // message, and its descinfo is ignored.
                                if (status.equals("0")) {
                                    callback.onSuccess(jObject.getString("descinfo"));
                                } else {
                                    if (status.equals("100027")) {
                                        callback.onFailed("请检查权限或升级版本");
                                    } else {
                                        callback.onFailed(jObject.getString("descinfo"));
                                    }
                                }
                            } catch (JSONException e) {
                                // Malformed JSON, or a missing "status" or "descinfo" key, lands
                                // here, so the caller sees the generic network_error text instead
                                // of any server text.
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }
                    });
                } catch (Exception e) {
                    // Catches anything thrown on the worker thread while building the body or
                    // starting send.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Uses the same request code and reply mapping as submitFeedback but starts no thread, so the
     * map building and the send call run on whichever thread calls this method.
     */
    public void submitInvoice(String appname, String bills, String code, String email, String fee, String phone, String title, String type, RequestCallback callback) {
        try {
            {
                HashMap<String, Object> map = new HashMap<>();
                map.put("appname", appname);
                map.put("bills", bills);
                map.put("code", code);
                map.put("email", email);
                map.put("fee", fee);
                map.put("phone", phone);
                map.put("title", title);
                map.put("type", type);
                String requestData = new Gson().toJson(map);
                ChatRequests.send(context, "1112", requestData, new RequestCallback() {
                    @Override
                    public void onFailed(String message) {
                        callback.onFailed(message);
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jObject = new JSONObject(data);
                            String status = jObject.getString("status");
                            if (status.equals("0")) {
                                callback.onSuccess(jObject.getString("descinfo"));
                            } else {
                                if (status.equals("100027")) {
                                    callback.onFailed("请检查权限或升级版本");
                                } else {
                                    callback.onFailed(jObject.getString("descinfo"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailed(context.getString(R.string.network_error));
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Only exceptions thrown synchronously on the calling thread reach this handler; they
            // are reported as network_error.
            callback.onFailed(context.getString(R.string.network_error));
        }
    }

}

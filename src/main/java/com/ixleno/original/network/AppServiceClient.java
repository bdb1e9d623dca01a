/*
 * Sends two kinds of form submissions to the app's backend and turns the backend's JSON reply into
 * a success or failure on the caller's RequestCallback. Each method puts its string arguments into
 * a map, serializes it with Gson and passes it to NetRequestHelper.requestTranslate under the same
 * request code "1112". Both then read the reply's "status" and "descinfo" fields the same way.
 * submitFeedback does this on a new thread, while submitInvoice builds the request and calls the
 * helper on the calling thread.
 */
package com.ixleno.original.network;

import app.callback.RequestCallback;
import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppServiceClient {
    /**
     * Used by the request helper and to look up the network_error string that is reported on any
     * parse or request failure.
     */
    Context context;
    public AppServiceClient(Context context) {
        this.context=context;
    }
    /**
     * Each argument becomes one JSON field named after its key, so changing a key here changes
     * what the backend receives.
     */
    public void submitFeedback(String title,String type,String advice,String contact,String url,final RequestCallback callback)
    {
        // The work runs on a fresh thread, so callback may be invoked off the main thread, and UI
        // updates made in it need to be posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> map = new HashMap<>();
                    map.put("title", title);
                    map.put("type", type);
                    map.put("advice", advice);
                    map.put("contact", contact);
                    map.put("url", url);
                    Gson gson = new Gson();
                    String params = gson.toJson(map);
                    NetRequestHelper.requestTranslate(context, "1112", params, new RequestCallback() {
                        @Override
                        public void onFailed(String info) {
                            callback.onFailed(info);
                        }

                        @Override
                        public void onSuccess(String result) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(result);
                                String status = jsonObject.getString("status");
                                // Status "0" passes descinfo to onSuccess. "100027" is reported
                                // with a fixed message instead of descinfo. Any other status
                                // passes descinfo to onFailed; for example, the reply
                                // {"status":"5","descinfo":"x"} ends in onFailed("x").
                                if (status.equals("0")) {
                                    callback.onSuccess(jsonObject.getString("descinfo"));
                                } else if (status.equals("100027")) {
                                    callback.onFailed("请检查权限或升级版本");
                                } else {
                                    callback.onFailed(jsonObject.getString("descinfo"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }
                    });
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Handles the reply the same way as submitFeedback but starts no worker thread, so the map is
     * built and the helper is called on the caller's thread.
     */
    public void submitInvoice(String appname, String bills, String code, String email, String fee, String phone, String title, String type, final RequestCallback callback)
    {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("appname", appname);
            map.put("bills", bills);
            map.put("code", code);
            map.put("email", email);
            map.put("fee", fee);
            map.put("phone", phone);
            map.put("title", title);
            map.put("type", type);

            Gson gson = new Gson();
            String params = gson.toJson(map);
            // Uses the same request code as feedback; the two submissions differ only in the
            // fields they send.
            NetRequestHelper.requestTranslate(context, "1112", params, new RequestCallback() {
                @Override
                public void onFailed(String info) {
                    callback.onFailed(info);
                }

                @Override
                public void onSuccess(String result) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        if (status.equals("0")) {
                            callback.onSuccess(jsonObject.getString("descinfo"));
                        } else if (status.equals("100027")) {
                            callback.onFailed("请检查权限或升级版本");
                        } else {
                            callback.onFailed(jsonObject.getString("descinfo"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            });
        } catch (Exception e) {
            callback.onFailed(context.getString(R.string.network_error));
        }
    }
}

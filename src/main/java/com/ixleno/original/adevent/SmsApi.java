/*
 * Requests an SMS verification code for a phone number on a background thread, using request code
 * "1057" and a body holding the telephone and a fixed sign name. The reply's integer "authcode" is
 * handed to the callback as a decimal string.
 */
package com.ixleno.original.adevent;

import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.R;
import app.callback.RequestCallback;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsApi {
    Context context;

    public SmsApi(Context context) {
        this.context = context;
    }

    public void sendSmsCode(RequestCallback callback, String telephone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 检查是否是快速连续点击
                    if (Utils.isFastDoubleClick(800)) {
                        return;
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("telephone", telephone);
                    map.put("signname", "示例公司");
                    String requestData = new Gson().toJson(map);
                    ChatRequests.send(context, "1057", requestData, new RequestCallback() {
                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }

                        @Override
                        public void onSuccess(String data) {
                            try {
                                JSONObject jObject = new JSONObject(data);
                                // For example, {"authcode":4821} gives onSuccess("4821"). A
                                // missing or non-numeric authcode throws JSONException, and the
                                // caller then gets the network_error text.
                                callback.onSuccess(jObject.getInt("authcode")+"");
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


}

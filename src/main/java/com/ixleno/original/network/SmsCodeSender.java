package com.ixleno.original.network;

import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.R;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.RequestCallback;

/**
 * Asks the server (command "1057") to text a verification code to a phone number; the code the
 * server sent is handed to the caller, which compares it with what the user types.
 */
public class SmsCodeSender {
    Context context;

    public SmsCodeSender(Context context) {
        this.context = context;
    }

    public void sendAuthCode(RequestCallback callback, String telephone) {
        // A second tap within 800 ms sends nothing.
        if (Utils.isFastDoubleClick(800)) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("telephone", telephone);
            map.put("signname", "示例公司");
            ApiClient.requestTranslate(context, "1057", new Gson().toJson(map), new RequestCallback() {
                @Override
                public void onFailed(String message) {
                    callback.onFailed(message);
                }

                @Override
                public void onSuccess(String data) {
                    try {
                        callback.onSuccess(new JSONObject(data).getInt("authcode") + "");
                    } catch (JSONException e) {
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            });
        } catch (Exception e) {
            callback.onFailed(context.getString(R.string.network_error));
        }
    }
}

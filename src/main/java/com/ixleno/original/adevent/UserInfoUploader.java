/*
 * Uploads the profile held in the UserInfoManager singleton to the server under request 1005, on a
 * worker thread. uploadUserInfo reads name, sex, qq, telephone, weixin, email and photo when the
 * thread runs and sends them as Gson JSON through ChatRequests.send. It then reports the reply's
 * descinfo or an error through UploadCallback.
 */
package com.ixleno.original.adevent;

import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.R;
import app.callback.RequestCallback;
import com.ixleno.original.manager.UserInfoManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoUploader {
    Context context;

    public UserInfoUploader(Context context) {
        this.context = context;
    }

    public interface UploadCallback {
        void onFailed(String errorInfo);

        void onSuccess(String msg);
    }

    public void uploadUserInfo(UploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The profile fields are read when the thread runs, not when uploadUserInfo is
                // called, so edits made in between are included.
                try {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("name", UserInfoManager.getInstance().name);
                    // sex is concatenated with an empty string so that it is sent as text; for
                    // example, 1 becomes "1".
                    param.put("sex", UserInfoManager.getInstance().sex+"");
                    param.put("qq", UserInfoManager.getInstance().qq);
                    param.put("telephone", UserInfoManager.getInstance().telephone);
                    param.put("weixin", UserInfoManager.getInstance().weixin);
                    param.put("email", UserInfoManager.getInstance().email);
                    param.put("photo", UserInfoManager.getInstance().photo);
                    // Any null profile field is dropped by Gson's default serialization instead of
                    // being sent as JSON null.
                    ChatRequests.send(context, "1005",
                            new Gson().toJson(param), new RequestCallback() {
                                @Override
                                public void onFailed(String errorInfo) {
                                    // Transport failures pass the sender's text to the caller
                                    // unchanged.
                                    callback.onFailed(errorInfo);
                                }

                                @Override
                                public void onSuccess(String rspBody) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(rspBody);
                                        // On success the caller receives the server's descinfo
                                        // text, not the raw body. If descinfo is absent, onFailed
                                        // is called instead.
                                        callback.onSuccess(jsonObject.getString("descinfo"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onFailed(context.getString(R.string.network_error));
                                    }
                                }
                            });
                } catch (Exception e) {
                    // Exceptions raised while building the map or sending synchronously are
                    // reported with the localized network error text.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}

/*
 * Uploads the profile fields held by the UserInfoManager singleton on a new thread. They are sent
 * as a JSON string map under request code 1005, and the outcome is reported through
 * UserInfoCallback.
 */
package com.ixleno.original.network;

import app.callback.RequestCallback;
import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.R;
import com.ixleno.original.manager.UserInfoManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoUploader {
    Context context;

    public UserInfoUploader(Context context) {
        this.context = context;
    }

    public interface UserInfoCallback {
        void onFailed(String message);

        void onSuccess(String message);
    }

    /**
     * The fields are read when the thread runs, not when this method is called, so any change made
     * in between is what gets sent.
     */
    public void uploadUserInfo(UserInfoCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 上传详细信息
                    HashMap<String, String> logMap = new HashMap<>();
                    logMap.put("name", UserInfoManager.getInstance().name);
                    // sex is turned into its string form by concatenation; the other fields are
                    // put in the map as they are.
                    logMap.put("sex", UserInfoManager.getInstance().sex + "");
                    logMap.put("qq", UserInfoManager.getInstance().qq);
                    logMap.put("telephone", UserInfoManager.getInstance().telephone);
                    logMap.put("weixin", UserInfoManager.getInstance().weixin);
                    logMap.put("email", UserInfoManager.getInstance().email);
                    logMap.put("photo", UserInfoManager.getInstance().photo);
                    ApiClient.requestTranslate(context, "1005", new Gson().toJson(logMap), new RequestCallback() {
                        @Override
                        public void onSuccess(String info) {
                            try {
                                // No status field is checked, so any JSON reply that carries
                                // descinfo counts as success.
                                JSONObject object = new JSONObject(info);
                                // The server's descinfo becomes the success message. If the body
                                // is not JSON or lacks descinfo, onFailed is called instead.
                                callback.onSuccess(object.getString("descinfo"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }

                        @Override
                        public void onFailed(String failMsg) {
                            // Forwards the request layer's failure text unchanged.
                            callback.onFailed(failMsg);

                        }
                    });
                } catch (Exception e) {

                    // Covers exceptions thrown while reading the manager or starting the request;
                    // the callback then runs on this worker thread.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}

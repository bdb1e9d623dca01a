/*
 * Saves the user's profile to the server with request code "1066" on a background thread. The body
 * combines the given auth name and type with fields held in the UserInfoManager singleton. On a
 * "0" status, the server's "telephone" is written back into UserInfoManager before the callback
 * hears of success. Other statuses and parse errors follow the same mapping as the other request
 * wrappers, with "100027" giving a fixed message.
 */
package com.ixleno.original.adevent;

import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.R;
import com.ixleno.original.manager.UserInfoManager;
import app.callback.RequestCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApi {
    Context context;

    public UserApi(Context context) {
        this.context = context;
    }

    public void saveUserInfo(UserInfoCallback callback, String authName, String authType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    {
                        // Profile fields are read from UserInfoManager when the worker thread
                        // runs, not when saveUserInfo is called.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("authtype",authType);
                        map.put("authname", authName);
                        // The value is authName followed by a fixed suffix, so it changes whenever
                        // authName does.
                        map.put("authpassword", authName+"aiwyc");
                        map.put("name", UserInfoManager.getInstance().name);
                        // Concatenating with "" turns sex into its string form; for example, a
                        // stored 1 is sent as "1".
                        map.put("sex", "" + UserInfoManager.getInstance().sex);
                        map.put("qq", UserInfoManager.getInstance().qq);
                        // authName is sent a second time, as the telephone.
                        map.put("telephone", authName);
                        map.put("weixin", UserInfoManager.getInstance().weixin);
                        map.put("email", UserInfoManager.getInstance().email);
                        map.put("photo", UserInfoManager.getInstance().photo);
                        // The three location fields are always sent as empty strings.
                        map.put("province", "");
                        map.put("city", "");
                        map.put("area", "");
                        String requestData = new Gson().toJson(map);
                        ChatRequests.send(context, "1066", requestData, new RequestCallback() {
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
                                        // The telephone is stored before "descinfo" is read. A
                                        // reply missing "descinfo" therefore still updates
                                        // UserInfoManager but ends in onFailed with network_error.
                                        // A missing "telephone" throws first and stores nothing.
                                        UserInfoManager.getInstance().telephone = jObject.getString("telephone");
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
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }


    /**
     * Has the same two string methods as RequestCallback but is a separate type, so a
     * RequestCallback cannot be passed to saveUserInfo.
     */
    public interface  UserInfoCallback {
        void onFailed(String message);

        void onSuccess(String data);
    }
}

/*
 * Logs in through a third-party account and records the phone number the server returns. login
 * builds a profile map from the given account and auth type plus the name, sex, qq, weixin, email
 * and photo fields of the shared UserInfoManager instance, serialises it with Gson and sends it on
 * a new thread through NetRequestHelper.requestTranslate under the code "1066". Status "0" stores
 * the reply's "telephone" in UserInfoManager and passes "descinfo" as success; "100027" gives a
 * fixed message; other statuses forward "descinfo". Unlike the parse-error path, transport
 * failures pass their original message straight through.
 */
package com.ixleno.original.network;

import app.callback.RequestCallback;
import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.R;
import com.ixleno.original.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyLogin {

    Context context;

    public ThirdPartyLogin(Context context){
        this.context = context;
    }

    public interface ResultCallback{
        void onSuccess(String msg);
        void onFailed(String msg);
    }

    /**
     * account is used three times: as the login name, as the base of the password field and as the
     * telephone field.
     */
    public void login(final ResultCallback callback, final String account, final String authType){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //http请求数据
                    Map<String, Object> map = new HashMap<>();
                    map.put("authtype", authType);
                    map.put("authname", account);
                    map.put("authpassword", account+"your-password-suffix");
                    // Profile values are read from UserInfoManager at send time, so it should be
                    // filled before login is called.
                    map.put("name", UserInfoManager.getInstance().name);
                    // Concatenating with "" turns the sex value into a string whatever its type.
                    map.put("sex", ""+UserInfoManager.getInstance().sex);
                    map.put("qq", UserInfoManager.getInstance().qq);
                    map.put("telephone", account);
                    map.put("weixin", UserInfoManager.getInstance().weixin);
                    map.put("email", UserInfoManager.getInstance().email);
                    map.put("photo", UserInfoManager.getInstance().photo);
                    // Location fields are always sent as empty strings.
                    map.put("province", "");
                    map.put("city", "");
                    map.put("area", "");
                    NetRequestHelper.requestTranslate(context,
                            "1066",
                            new Gson().toJson(map),
                            new RequestCallback() {

                                @Override
                                public void onSuccess(String json) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        String status = jsonObject.getString("status");
                                        if(status.equals("0")){
                                            // The phone number is stored before the callback, so a
                                            // listener reading UserInfoManager sees the new value;
                                            // if "telephone" is missing, the JSONException path
                                            // runs and onSuccess is never called.
                                            UserInfoManager.getInstance().telephone = jsonObject.getString("telephone");
                                            callback.onSuccess(jsonObject.getString("descinfo"));
                                        }
                                        else if(status.equals("100027")){
                                            callback.onFailed("请检查权限或升级版本");
                                        }
                                        else{
                                            callback.onFailed(jsonObject.getString("descinfo"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onFailed(context.getString(R.string.network_error));
                                    }
                                }

                                @Override
                                public void onFailed(String exception) {
                                    // The transport message reaches the caller unchanged.
                                    callback.onFailed(exception);
                                }
                            });
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }



}

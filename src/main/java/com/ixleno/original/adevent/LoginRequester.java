/*
 * Sends a login request on a background thread and, when the reply reports success, copies the
 * returned profile into UserInfoManager's static and instance fields and persists it. login puts
 * its arguments into a map, serialises it with Gson and passes it to ChatRequests.send with code
 * "1090". The RequestCallback parses the reply and reports to the caller's LoginCallback. A
 * successful login also resets DocumentConfig.sessionFlag and lifts any ban recorded for the
 * returned user id.
 */
package com.ixleno.original.adevent;

import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.baseutils.DeviceInfo.PhoneUtils;
import com.ixleno.original.DocumentConfig;
import app.callback.RequestCallback;
import com.ixleno.original.api.BanAccountManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.bean.BanInfo;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequester {
    /**
     * The request is sent with this context, and a device id is read from it after a successful
     * login.
     */
    Context context;

    public LoginRequester(Context context) {
        this.context = context;
    }

    /**
     * onFailed can receive the transport error text, the server's descinfo, a fixed message for
     * status "100027", or "Exception".
     */
    public interface LoginCallback {
        void onSuccess(String descinfo);
        void onFailed(String descinfo);
    }

    /**
     * authType and telephone must be non-null because equals is called on them; a null there
     * throws inside the thread and ends in onFailed("Exception").
     */
    public void login(final LoginCallback callback, final String authType, final String authName, final String authPassword, final String name, final String sex, final String qq, final String telephone, final String weixin, final String email, final String photo, final String unionId) {
        // The request runs on a new thread, so login returns before any callback fires.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("authtype", authType);
                    params.put("authname", authName);
                    params.put("authpassword", authPassword);
                    params.put("name", name);
                    params.put("sex", sex);
                    params.put("qq", qq);
                    params.put("telephone", telephone);
                    params.put("weixin", weixin);
                    params.put("email", email);
                    params.put("photo", photo);
                    // SMS logins send a suffixed union id; other unlisted auth types send none
                    if (authType.equals("xiaomi") || authType.equals("weixin") || authType.equals("qq") || telephone.equals(PhoneUtils.getDefaultValue())) {
                        params.put("authunionid", unionId);
                    } else if (authType.equals("SMS")) {
                        params.put("authunionid", unionId+"shutu");
                    }

                    ChatRequests.send(context,"1090", new Gson().toJson(params), new RequestCallback() {

                        @Override
                        public void onFailed(String descinfo) {
                            callback.onFailed(descinfo);
                        }

                        @Override
                        public void onSuccess(String json) {
                            try {
                                JSONObject jsonBody = new JSONObject(json);
                                String status = jsonBody.getString("status");
                                // Only status "0" counts as success and updates the stored user.
                                if (status.equals("0")) {
                                    UserInfoManager.userid = jsonBody.getString("userid");
                                    UserInfoManager.sid = jsonBody.getString("sid");
                                    UserInfoManager.getInstance().name = jsonBody.getString("name");
                                    // A device id that is already stored is kept; it is only
                                    // looked up when empty.
                                    if (StringUtil.isEmpty(UserInfoManager.getInstance().deviceId))
                                        UserInfoManager.getInstance().deviceId = Utils.getDeviceId(context);
                                    // Lower-casing lets "M" match "m". Numeric text is parsed as
                                    // is ("1" gives 1), empty text becomes 0, "m" or "man" give 0,
                                    // and any other text, such as "f", gives 1.
                                    String sex = jsonBody.getString("sex").toLowerCase();
                                    if (StringUtil.isEmpty(sex))
                                        sex = "0";
                                    if (StringUtil.isNumeric(sex))
                                        UserInfoManager.getInstance().sex = (Integer.parseInt(sex));
                                    else if (sex.equals("m") || sex.equals("man"))
                                        UserInfoManager.getInstance().sex = 0;
                                    else
                                        UserInfoManager.getInstance().sex = 1;
                                    UserInfoManager.getInstance().qq = jsonBody.getString("qq");
                                    UserInfoManager.getInstance().weixin = jsonBody.getString("weixin");
                                    UserInfoManager.getInstance().telephone = jsonBody.getString("telephone");
                                    UserInfoManager.getInstance().email = jsonBody.getString("email");
                                    UserInfoManager.getInstance().photo = jsonBody.getString("photo");
                                    // The credentials come from the request arguments, not from
                                    // the reply.
                                    UserInfoManager.getInstance().authType = authType;
                                    UserInfoManager.getInstance().authName = authName;
                                    UserInfoManager.getInstance().authPassword = authPassword;
                                    UserInfoManager.getInstance().authUnionid = params.get("authunionid");
                                    UserInfoManager.getInstance().unusedFlag = jsonBody.getBoolean("isFirstLogin");
                                    // Persisting happens after all fields are set, so the saved
                                    // snapshot holds the full profile.
                                    UserInfoManager.getInstance().persistUserInfo();
                                    // The ban lookup uses the user id just returned by the server.
                                    BanInfo banInfo = BanAccountManager.getInstance().getBanInfo(UserInfoManager.userid);
                                    DocumentConfig.sessionFlag = false;
                                    if (banInfo != null)
                                        BanAccountManager.getInstance().unban(UserInfoManager.userid);
                                    callback.onSuccess(jsonBody.getString("descinfo"));
                                } else if (status.equals("100027")) {
                                    callback.onFailed("请检查权限或升级版本");
                                } else {
                                    callback.onFailed(jsonBody.getString("descinfo"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailed("Exception");
                            }
                        }
                    });
                } catch (Exception e) {
                    callback.onFailed("Exception");
                }
            }
        }).start();
    }
}

/*
 * Logs a user in through an external account or SMS. A background thread sends request 1090
 * carrying the given profile fields. When the reply status is "0", the server's user record is
 * copied into the LoginManager singleton and persisted, DocumentConfig.sessionFlag is cleared, and
 * any ban stored for that user id is lifted. Results reach LoginCallback as the server's descinfo,
 * a fixed message for status 100027, or "Exception" when building the request or parsing the reply
 * fails. This class does not post callbacks to the main thread.
 */
package com.ixleno.original.network;

import app.callback.RequestCallback;
import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.baseutils.utils.NumberUtils;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.manager.bean.BanInfo;
import com.ixleno.original.manager.BanManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyLoginApi {

    public interface LoginCallback {
        void onSuccess(String desInfo);
        void onFailed(String message);
    }

    Context context;
    public ThirdPartyLoginApi(Context context) {
        this.context = context;
    }

    public void thirdPartyLogin(
            final LoginCallback callback,
            final String authType,
            final String authName,
            final String authPassword,
            final String name,
            final String sex,
            final String qq,
            final String telephone,
            final String weixin,
            final String email,
            final String photo,
            final String authUnionid
    ) {
        // The caller returns at once, and callback methods may run on a thread other than the
        // caller's.
        new Thread(() -> {
            try {
                Map<String, String> map = new HashMap<>();
                map.put("authtype", authType);
                map.put("authname", authName);
                map.put("authpassword", authPassword);
                map.put("name", name);
                map.put("sex", sex);
                map.put("qq", qq);
                map.put("telephone", telephone);
                map.put("weixin", weixin);
                map.put("email", email);
                map.put("photo", photo);
                // authunionid is sent unchanged for xiaomi, weixin and qq logins, or when
                // telephone equals NumberUtils.defaultTelephone(). SMS logins get a suffix, so
                // "abc" becomes "abcshutu", and any other type sends no authunionid at all. A null
                // authType, or a null telephone with a type not in the list, throws
                // NullPointerException, which the outer catch reports as "Exception".
                if (authType.equals("xiaomi")
                        || authType.equals("weixin")
                        || authType.equals("qq")
                        || telephone.equals(NumberUtils.defaultTelephone())) {
                    map.put("authunionid", authUnionid);
                } else if (authType.equals("SMS")) { // 短信登录的 authunionid 加后缀
                    map.put("authunionid", authUnionid + "shutu");
                }

                ApiClient.requestTranslate(context, "1090", new Gson().toJson(map), new RequestCallback() {
                    @Override
                    public void onFailed(String info) {
                        callback.onFailed(info);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            String status;
                            JSONObject jsonObject = new JSONObject(result);
                            status = jsonObject.getString("status");
                            if (status.equals("0")) {
                                // Each getString throws JSONException if its key is absent, so
                                // every one of these fields must be in a status-0 reply.
                                LoginManager.getInstance().userid = jsonObject.getString("userid");
                                LoginManager.getInstance().usercode = jsonObject.getString("usercode");
                                LoginManager.getInstance().sid = jsonObject.getString("sid");
                                LoginManager.getInstance().name = jsonObject.getString("name");

                                if (StringUtil.isEmpty(LoginManager.getInstance().deviceId)) {
                                    // An existing deviceId is kept; it is only filled in from the
                                    // device when it is empty.
                                    LoginManager.getInstance().deviceId = com.ixleno.original.utils.Utils.getDeviceId(context);
                                }

                                // The sex value is lowercased before matching. Empty becomes "0",
                                // digits are parsed as they are, and "m" or "man" maps to 0.
                                // Anything else maps to 1, so "F" gives 1 and "MAN" gives 0.
                                String sex = jsonObject.getString("sex").toLowerCase();
                                if (StringUtil.isEmpty(sex)) {
                                    sex = "0";
                                }

                                if (StringUtil.isNumeric(sex)) {
                                    LoginManager.getInstance().sex = Integer.parseInt(sex);
                                } else if (sex.equals("m") || sex.equals("man")) {
                                    LoginManager.getInstance().sex = 0;
                                } else {
                                    LoginManager.getInstance().sex = 1;
                                }

                                LoginManager.getInstance().qq = jsonObject.getString("qq");
                                LoginManager.getInstance().weixin = jsonObject.getString("weixin");
                                LoginManager.getInstance().telephone = jsonObject.getString("telephone");
                                LoginManager.getInstance().email = jsonObject.getString("email");
                                LoginManager.getInstance().photo = jsonObject.getString("photo");
                                LoginManager.getInstance().authType = authType;
                                LoginManager.getInstance().authName = authName;
                                LoginManager.getInstance().authPassword = authPassword;
                                // Stores the value actually sent, including the SMS suffix, or
                                // null when no authunionid was put in the map.
                                LoginManager.getInstance().authUnionid = map.get("authunionid");

                                // Any field missing on a status-0 reply throws JSONException. That
                                // exception ends in onFailed, and fields already copied stay in
                                // LoginManager.
                                LoginManager.getInstance().unusedFlag = jsonObject.getBoolean("isFirstLogin");

                                // Persisting happens only after every field above has been read,
                                // so a missing field means nothing from this reply is persisted.
                                LoginManager.getInstance().persistUserInfo();

                                // The ban lookup uses the newly stored userid, and unban runs only
                                // when a ban record exists. sessionFlag is cleared on every
                                // successful login, whether or not a ban record exists.
                                BanInfo banInfo = BanManager.getInstance().getBanInfo(LoginManager.getInstance().userid);
                                DocumentConfig.sessionFlag = false;
                                if (null != banInfo) {
                                    BanManager.getInstance().unban(LoginManager.getInstance().userid);
                                }

                                // If descinfo is missing, the login has already been persisted and
                                // unbanned, yet the caller still receives onFailed("Exception").
                                callback.onSuccess(jsonObject.getString("descinfo"));
                            } else {
                                // Any non-zero status leaves LoginManager untouched; status 100027
                                // gets a fixed message and all others pass the server's descinfo.
                                if (status.equals("100027")) {
                                    callback.onFailed("请检查权限或升级版本");
                                } else {
                                    callback.onFailed(jsonObject.getString("descinfo"));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailed("Exception");
                        }
                    }
                });


            } catch (Exception e) {
                // Covers exceptions raised while building the map or issuing the request, such as
                // the NullPointerException from a null authType.
                callback.onFailed("Exception");
            }

        }).start();
    }
}

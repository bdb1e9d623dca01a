/*
 * Fetches a token, its expiry time and an app key from the server with request code "1150" and an
 * empty body, and delivers all three through TokenCallback.
 */
package com.ixleno.original.adevent;

import android.content.Context;

import com.ixleno.original.BaseApplication;
import app.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenApi {
    private Context context;

    public TokenApi(Context context) {
        this.context = context;
    }

    public interface  TokenCallback {
        void onTokenReceived(String token,String expiration,String appkey);
        void onFailed(String message);
    }


    /**
     * Because the method is static, it uses BaseApplication.appContext instead of a TokenApi
     * instance's context. The request runs on a new Thread, and the callback is called from the
     * response path without switching threads.
     */
    public static void requestToken(TokenCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ChatRequests.send(BaseApplication.appContext, "1150", "", new RequestCallback() {
                        @Override
                        public void onFailed(String message) {
                            // Failure paths check callback for null before calling it, so a null
                            // callback makes failures silent.
                            if (callback != null) {
                                callback.onFailed(message);
                            }
                        }

                        @Override
                        public void onSuccess(String data) {
                            try {
                                JSONObject jObject = new JSONObject(data);
                                // The value is discarded, but getString still throws when "status"
                                // is absent, so such a reply goes to onFailed instead of
                                // onTokenReceived.
                                jObject.getString("status");
                                // Keys are case-sensitive: "Token", "ExpireTime" and "Appkey" must
                                // all be present, and one missing key sends the whole reply to the
                                // JSONException branch.
                                callback.onTokenReceived(jObject.getString("Token"), jObject.getString("ExpireTime"), jObject.getString("Appkey"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    // The exception's message is appended to a fixed prefix, so
                                    // the caller gets the parser's own error text.
                                    callback.onFailed("token解析异常:JSONException==" + e.getMessage());
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    callback.onFailed("token请求异常:Exception==" + e.getMessage());
                }
            }
        }).start();
    }
}

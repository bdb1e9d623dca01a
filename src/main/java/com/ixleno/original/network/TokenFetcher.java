/*
 * Asks the gateway for the speech-service token with command "1150" and an empty body, reads
 * Token, ExpireTime and Appkey from the reply and hands them to a TokenCallback; transport
 * failures and replies that fail to parse both end in onFailed.
 */
package com.ixleno.original.network;

import com.ixleno.original.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.RequestCallback;

/**
 * Fetches the speech service's access token (command "1150"): the token, when it expires and the
 * app key it belongs to.
 */
public class TokenFetcher {

    public interface TokenCallback {
        void onTokenReceived(String token, String expires, String remark);

        void onFailed(String error);
    }

    public static void fetchToken(TokenCallback callback) {
        ApiClient.requestTranslate(BaseApplication.getInstance(), "1150", "", new RequestCallback() {
            @Override
            public void onFailed(String message) {
                if (callback != null) {
                    callback.onFailed(message);
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // All three keys must be present: getString throws JSONException when any is
                    // missing, which sends the call to onFailed instead.
                    callback.onTokenReceived(object.getString("Token"), object.getString("ExpireTime"), object.getString("Appkey"));
                } catch (JSONException e) {
                    callback.onFailed("token请求异常:" + e.getMessage());
                }
            }
        });
    }
}

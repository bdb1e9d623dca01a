/*
 * Keeps an access token and its expiry in SPUtils storage and passes the token to
 * LogUtil.loginWithToken. startAutoRefresh calls refreshToken(false) at once and then every 30
 * minutes on a Timer thread. Each run reuses the stored token if more than an hour of validity
 * remains; otherwise it requests a new token with request code "1106". A successful reply stores
 * the token and its expiry, then logs in with the new token.
 */
package com.ixleno.original.api;

import app.callback.RequestCallback;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.adevent.ChatRequests;
import com.ixleno.original.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.api.Logger.LogUtil;

public class TokenRefresher {
    private static volatile TokenRefresher instance;

    public static TokenRefresher getInstance() {
        if (instance == null) {
            synchronized (TokenRefresher.class) {
                if (instance == null) {
                    instance = new TokenRefresher();
                }
            }
        }
        return instance;
    }

    /**
     * Each call creates its own Timer, so two calls schedule two independent refresh loops.
     */
    public void startAutoRefresh() {
        new Timer().scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                refreshToken(false);
            }
        }, 0, 30 * 60 * 1000);
    }

    /**
     * Passing true skips the expiry check and always requests a new token.
     */
    public void refreshToken(boolean forceRefresh) {
        if (!forceRefresh) {
            // Reuse the stored token while it stays valid for more than an hour
            Long expiresTime = (Long) SPUtils.get("token_expires_time", 0L);
            Long currentTime = System.currentTimeMillis() / 1000;
            // With 5000 seconds left, the token is reused; with 3000 left, a request follows. The
            // default 0L means a missing expiry always leads to a request.
            if (expiresTime - currentTime > 60 * 60) {
                LogUtil.loginWithToken((String) SPUtils.get("access_token", ""));
                return;
            }
        }
        ChatRequests.send(BaseApplication.getInstance(), "1106", "", new RequestCallback() {

            // A failure is ignored, and the next timer run tries again.
            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String accessToken = jsonObject.getString("access_token");
                    Long expiresTime = jsonObject.getLong("expires_time");
                    // The expiry is divided by 1000 so it is stored in the same seconds unit the
                    // check above compares against.
                    Long newExpiresTime = expiresTime / 1000;
                    SPUtils.put("token_expires_time", newExpiresTime);
                    SPUtils.put("access_token", accessToken);
                    LogUtil.loginWithToken(accessToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

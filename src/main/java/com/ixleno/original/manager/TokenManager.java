/*
 * Keeps an access token and its expiry in SPUtils storage and refreshes them through a network
 * request. startAutoRefresh runs refreshToken(false) at once and then every 30 minutes on a new
 * Timer thread. A non-forced refresh skips the request while the stored expiry is more than an
 * hour away. On success the token and its expiry, stored in seconds, are written. Failures are
 * ignored and leave the old values in place.
 */
package com.ixleno.original.manager;

import com.ixleno.original.BaseApplication;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import com.ixleno.original.LogPrinter.LogHelper;
import app.callback.RequestCallback;

public class TokenManager {
    private static volatile TokenManager instance;
    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    public void startAutoRefresh() {
        // Each call creates another Timer, so calling it twice runs two refresh loops.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                refreshToken(false);
            }
        };
        // Delay is 0 and the period is 1,800,000 ms.
        timer.scheduleAtFixedRate(task, 0, 30 * 60 * 1000);
    }


    public void refreshToken(boolean forceRefresh) {
        if (!forceRefresh) {
            //过期时间大于现在一个小时直接使用历史数据
            Long liveTime= (Long) SPUtils.get("token_expires_time",0L);
            long currentTime = System.currentTimeMillis() / 1000;
            // For example, an expiry of 10000 with now at 6000 leaves 4000 s, which is over 3600,
            // so the cached token is kept.
            if (liveTime-currentTime>60*60){
                LogHelper.Logger2.log("access_token is still valid");
                return;
            }
        }
        NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1106", "", new RequestCallback() {
            @Override
            public void onSuccess(String info) {
                try {

                    JSONObject jsonObject=new JSONObject(info);
                    String accessToken = jsonObject.getString("access_token");
                    Long expiresTime = jsonObject.getLong("expires_time");
                    // expires_time is divided by 1000, treating the server value as milliseconds
                    // so it compares with currentTime in seconds.
                    SPUtils.put("token_expires_time",expiresTime/1000);
                    SPUtils.put("access_token",accessToken);
                } catch (JSONException e) {
                    // A malformed response or missing field leaves both stored values unchanged.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String info) {

            }
        });
    }
}

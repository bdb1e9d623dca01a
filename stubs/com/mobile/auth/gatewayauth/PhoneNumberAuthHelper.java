// Stand-in for Aliyun one-tap login's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth): no
// carrier gateway is reachable here, so every request answers "not available" through
// onTokenFailed and no token is ever given.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    private static final String UNAVAILABLE = "{\"code\":\"600008\",\"msg\":\"one-tap login not available\"}";
    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public Reporter getReporter() {
        return new Reporter();
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    /**
     * The Aliyun SDK checks the SIM card and cellular network here and can report success; this
     * stub always reports failure, at once and on the caller's thread.
     */
    public void checkEnvAvailable(int type) {
        unavailable();
    }

    public void getLoginToken(Context context, int timeout) {
        unavailable();
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void unavailable() {
        if (listener != null) {
            listener.onTokenFailed(UNAVAILABLE);
        }
    }

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}

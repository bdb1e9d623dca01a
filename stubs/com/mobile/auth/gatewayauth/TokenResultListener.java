// Stand-in for Aliyun one-tap login's TokenResultListener (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}

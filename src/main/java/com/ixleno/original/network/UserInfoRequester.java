package com.ixleno.original.network;

import com.ixleno.original.BaseApplication;

import app.callback.RequestCallback;

/**
 * Asks the server for the signed-in user's account state (command "1104"), including whether the
 * account is banned.
 */
public class UserInfoRequester {

    public void queryUserInfo(RequestCallback callback) {
        ApiClient.requestTranslate(BaseApplication.getInstance(), "1104", "", callback);
    }
}

package com.ixleno.original.network;

import android.content.Context;


import java.util.Map;

import app.callback.RequestCallback;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The gateway calls the screens make. Commands go through ChatApi (the tuiwen gateway with its
 * login, VIP and sensitive-word checks; requestTranslate without them); the photo and creative-video commands through ApiRequest.
 * Each request returns its Disposable, or null when it was not sent.
 */
public class ApiClient {

    public static Disposable request(Context context, String cmd, String params, RequestCallback callback) {
        return ChatApi.sendRequestInternal(context, cmd, params, 0, callback);
    }

    /** Sign-in, account and catalog commands: sent without the client-side login and VIP checks. */
    public static Disposable requestTranslate(Context context, String cmd, String params, RequestCallback callback) {
        return ChatApi.sendRequestPlain(context, cmd, params, callback);
    }

    public static Disposable requestDefaultType(Context context, String cmd, String params, int requestTimes, RequestCallback callback) {
        return ChatApi.sendRequestInternal(context, cmd, params, requestTimes, callback);
    }

    public static Disposable requestTools(Context context, String cmd, String params, int requestTimes, RequestCallback callback) {
        return ChatApi.sendRequestInternal(context, cmd, params, requestTimes, callback);
    }

    /** Drawing and video-task commands (13xxx): a signed-in user; the whole answer, code "0", on success. */
    public static Disposable requestWithMap(Context context, String cmd, Map<String, Object> params, RequestCallback callback) {
        return ApiRequest.requestWithLogin(context, ServerConfig.BASE_API.getPath() + "/", cmd, params, callback);
    }

    public static Disposable requestWithBean(Context context, String cmd, Object params, RequestCallback callback) {
        return ChatApi.sendRequestBean(context, cmd, params, callback);
    }

    public static Disposable requestTweetWithBean(Context context, String cmd, Object params, RequestCallback callback) {
        return ChatApi.sendRequestBean(context, cmd, params, callback);
    }

    /** Photo commands (17xxx) need a logged-in user and answer in the V9 task shape. */
    public static Disposable requestPhoto(Context context, String cmd, Map<String, Object> params, RequestCallback callback) {
        return ApiRequest.requestWithLogin(context, ServerConfig.BASE_API.getPath() + "/", cmd, params, callback);
    }

    public static Disposable requestWithJsonBody(Context context, String cmd, Map<String, Object> params, RequestCallback callback) {
        return ApiRequest.requestWithCmd(context, ServerConfig.BASE_API.getPath(), cmd, params, callback);
    }

    public static void dispose(Disposable disposable) {
        ChatApi.disposeQuietly(disposable);
    }
}

/*
 * Static holder filled once at startup. init hands the Application to MiLink.init and keeps the
 * app info and device provider for later lookups. Before init, both getters return null.
 */
package com.mi.milink.sdk.base;

import android.app.Application;
import android.content.Context;

import com.mi.milink.sdk.MiLink;
import com.mi.milink.sdk.callback.DeviceInfoProvider;
import com.mi.milink.sdk.data.ClientAppInfo;
import com.mi.milink.sdk.utils.MiLinkApp;

import androidx.annotation.NonNull;

public final class GlobalCompat {

    private static ClientAppInfo sClientAppInfo;

    private static DeviceInfoProvider sProvider;

    /**
     * 启动时，在Application中初始化调用
     */
    public static void init(@NonNull Application app, @NonNull ClientAppInfo appInfo, @NonNull DeviceInfoProvider provider) {
        // Uses single-process mode, passing false as the multiProcess flag.
        init(app, false, appInfo, provider);
    }

    /**
     * 启动时，在Application中初始化调用
     */
    public static void init(@NonNull Application app, boolean multiProcess, @NonNull ClientAppInfo appInfo, @NonNull DeviceInfoProvider provider) {
        MiLink.init(app, multiProcess);
        sClientAppInfo = appInfo;
        sProvider = provider;
    }

    /**
     * Throws even when called through reflection, so the class is never instantiated.
     */
    private GlobalCompat() {
        throw new UnsupportedOperationException("u can not instantiate me!");
    }

    public static ClientAppInfo getClientAppInfo() {
        return sClientAppInfo;
    }

    /**
     * Reads the context from MiLinkApp, not from a field stored here.
     */
    public static Context getContext() {
        return MiLinkApp.getApp();
    }

    public static DeviceInfoProvider getProvider() {
        return sProvider;
    }
}

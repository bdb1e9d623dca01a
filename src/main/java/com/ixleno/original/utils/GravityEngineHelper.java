package com.ixleno.original.utils;

import cn.gravity.android.GravityEngineSDK;

import com.ixleno.original.BaseApplication;

/** Holds the app's GravityEngine analytics instance, keyed to this device's id. */
public class GravityEngineHelper {
    private static GravityEngineHelper instance;
    private final GravityEngineSDK sdk;

    private GravityEngineHelper() {
        sdk = GravityEngineSDK.sharedInstance(BaseApplication.getInstance());
    }

    public static GravityEngineHelper getInstance() {
        return getInstance(false);
    }

    /** The flag says the caller may create the instance; it is created on first use either way. */
    public static synchronized GravityEngineHelper getInstance(boolean create) {
        if (instance == null) instance = new GravityEngineHelper();
        return instance;
    }

    public GravityEngineSDK getGravityEngineSDK() {
        return sdk;
    }

    /** Reports this device under the given id. */
    public void initDeviceIdId(String deviceId) {
        sdk.initialize(deviceId);
    }
}

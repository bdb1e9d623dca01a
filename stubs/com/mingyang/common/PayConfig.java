// Stand-in for PayConfig of the maker's common library (com.mingyang.common): holds the device
// config the app builds at start. Paying is not possible here: there is no order and no token,
// so the app stays unpaid.
package com.mingyang.common;

import android.content.Context;

import com.mingyang.common.bean.BaseConfig;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class PayConfig {
    private static final PayConfig INSTANCE = new PayConfig();
    private static BaseConfig config;

    public static PayConfig getInstance() {
        return INSTANCE;
    }

    public void init(String appId, BaseConfig baseConfig) {
        config = baseConfig;
    }

    /** Also called on the class itself by some callers, so it is static. */
    public static BaseConfig getConfig() {
        return config;
    }

    /** No OAID provider runs here: the listener hears an empty OAID once. */
    public void fetchOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid("");
    }

    /** Analytics are off: nothing is tracked. */
    public void initTracker(String name, boolean debug) {
    }

    public BaseConfig.UserInfo getUserInfo() {
        return config == null ? null : config.getUserInfo();
    }

    public BaseConfig.UserInfo getUser() {
        return getUserInfo();
    }

    /** Unpaid: no pay token. */
    public String getToken() {
        return null;
    }

    /** Unpaid: no order. */
    public Object getOrder() {
        return null;
    }

    public void reload(Context context) {
    }

    public void initOrder(Context context) {
    }

    public Product getProduct() {
        return new Product();
    }

    public static class Product {
        public String getFee() {
            return "0";
        }
    }
}

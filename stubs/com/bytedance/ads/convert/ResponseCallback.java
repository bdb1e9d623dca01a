// Stand-in for the start-up settings object of the ByteDance ads conversion SDK (reached as
// login.ResponseCallback in BaseApplication): it only keeps what the app sets.
package com.bytedance.ads.convert;

import java.util.function.Supplier;

public class ResponseCallback {
    boolean autoLogin, showDialog, cacheEnabled, retryEnabled;
    Supplier<String> deviceIdSupplier, androidIdCallback;

    public void setAutoLogin(boolean autoLogin) { this.autoLogin = autoLogin; }

    public void setShowDialog(boolean showDialog) { this.showDialog = showDialog; }

    public void setCacheEnabled(boolean cacheEnabled) { this.cacheEnabled = cacheEnabled; }

    public void setRetryEnabled(boolean retryEnabled) { this.retryEnabled = retryEnabled; }

    public void setDeviceIdSupplier(Supplier<String> supplier) { this.deviceIdSupplier = supplier; }

    public void setAndroidIdCallback(Supplier<String> callback) { this.androidIdCallback = callback; }
}

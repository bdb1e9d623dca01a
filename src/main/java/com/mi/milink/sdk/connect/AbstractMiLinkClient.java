/*
 * Base for link clients that holds the options, interceptors, event listener factories and state
 * listener it is given, plus atomic fields for an activity count, an enabled flag and the last
 * login status seen. onLoginStatusChanged compares each incoming status with the stored one. Only
 * on a change does it post a StatusNotifyTask to the UI thread for the ConnectionManager reached
 * through the state listener, and then it stores the new value.
 */
package com.mi.milink.sdk.connect;

import com.mi.milink.core.Interceptor;
import com.mi.milink.core.LinkEventListener;
import com.mi.milink.sdk.ConnectionManager;
import com.mi.milink.sdk.StatusNotifyTask;
import com.mi.milink.sdk.callback2.RealLinkClient;
import com.mi.milink.sdk.data.LoginStatus;
import com.mi.milink.sdk.data.MiLinkOptions;
import com.mi.milink.sdk.utils.MiLinkUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.NonNull;

public abstract class AbstractMiLinkClient implements MiLinkClientApi {

    public final MiLinkOptions options;
    public final List<Interceptor> interceptors;
    public final List<LinkEventListener.Factory> factories;
    public final ClientStateListener stateListener;

    public AbstractMiLinkClient(@NonNull MiLinkOptions options,
                                @NonNull List<Interceptor> interceptors,
                                @NonNull List<LinkEventListener.Factory> listenerFactories,
                                @NonNull ClientStateListener clientCallback) {
        this.options = options;
        this.interceptors = interceptors;
        this.factories = listenerFactories;
        this.stateListener = clientCallback;
        this.activeCount.getAndSet(0);
    }

    public final AtomicInteger activeCount = new AtomicInteger(0);
    public final AtomicBoolean enabled = new AtomicBoolean(false);
    //上一次的登陆状态，方便判断登陆状态是否有变化
    public final AtomicInteger loginStatus = new AtomicInteger(LoginStatus.UNLOGIN.getStatus());

    /**
     * With enabled true and a link mode other than 1, for example 2, this returns false.
     */
    public boolean canConnect() {
        // 未启用或linkMode为1时返回true
        return (!enabled.get() || options.getLinkMode() == 1);
    }

    public void onLoginStatusChanged(RealLinkClient client, LoginStatus loginStatus) {
        // A null status leaves the stored value unchanged, so the next real status is still
        // compared with the last non-null one.
        if (loginStatus == null) {
            return;
        }

        /**
         * 只有当两次登录状态不一样时才会通知
         */
        if (loginStatus.getStatus() != this.loginStatus.get()) {
            // The cast requires the state listener to be a ConnectionManager.ProxyClientCallback;
            // any other ClientStateListener makes this throw ClassCastException.
            ConnectionManager.ProxyClientCallback callback = ((ConnectionManager.ProxyClientCallback) stateListener);
            ConnectionManager manager = callback.connectionManager;
            // The task is posted only when a listener or callback is registered, but the stored
            // status below is updated either way.
            if (!manager.loginStatusListeners.isEmpty() || !manager.loginStatusCallbacks.isEmpty()) {
                MiLinkUtils.runOnUI(new StatusNotifyTask(manager, loginStatus));
            }
            this.loginStatus.getAndSet(loginStatus.getStatus());
        }
    }
}

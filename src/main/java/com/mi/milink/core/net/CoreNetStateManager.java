/*
 * Creates one process-wide manager on first use and forwards every query and every listener
 * registration to a network helper. The helper is chosen by platform version: CoreNetHelperImplV24
 * on API 24 and above, otherwise CoreNetHelperImplV19. Each helper gets a Handler on the looper
 * from CoreUtils.getMiLinkLooper(). Callers fetch the manager through getInstance and later
 * unregister the same listener objects they registered.
 */
package com.mi.milink.core.net;

import android.os.Build;
import android.os.Handler;

import androidx.annotation.u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72;

import com.mi.milink.core.bean.NetState;
import com.mi.milink.core.utils.CoreUtils;

import netstate.compat.compat.compat.impl.CoreNetHelperImplV24;

public final class CoreNetStateManager {
    private static final String                             TAG                  = "CoreNetStateManager";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CoreNetStateManager             sInstance;
    private final INetHelper                                mNetHelper;

    private CoreNetStateManager()
    {
        // Despite its local name, this Handler is bound to the looper returned by
        // CoreUtils.getMiLinkLooper().
        final Handler mainHandler = new Handler(CoreUtils.getMiLinkLooper());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mNetHelper = new CoreNetHelperImplV24(mainHandler);
        } else {
            mNetHelper = new CoreNetHelperImplV19(mainHandler);
        }
    }

    public static CoreNetStateManager getInstance()
    {
        // The unlocked check avoids synchronizing once the instance exists; the second check stops
        // two threads that both saw null from each building one.
        if (null == sInstance) {
            synchronized (CoreNetStateManager.class) {
                if (null == sInstance) {
                    sInstance = new CoreNetStateManager();
                }
            }
        }
        return sInstance;
    }

    @u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72
    public NetState getLatestNetState()
    {
        return mNetHelper.getLatestNetState();
    }

    @u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72
    public NetState getNetState()
    {
        // Asks the helper for its current state, while getLatestNetState asks it for its latest
        // one; the helper decides how the two differ.
        return mNetHelper.getCurrentNetState();
    }

    public void registerNetStateChangedListener(OnNetStateChangedListener l)
    {
       mNetHelper.registerNetStateChangedListener(l);
    }

    public void registerNetStateOrIpChangedListener(OnNetStateOrIpChangedListener l)
    {
        mNetHelper.registerNetStateOrIpChangedListener(l);
    }

    public void unregisterNetSTateOrIpChangedListener(OnNetStateOrIpChangedListener l)
    {
        // Pass the same object given to registerNetStateOrIpChangedListener so the helper can find
        // and remove it.
        mNetHelper.unregisterNetStateOrIpChangedListener(l);
    }

    public void unregisterNetStateChangedListener(OnNetStateChangedListener l)
    {
        mNetHelper.unregisterNetStateChangedListener(l);
    }
}

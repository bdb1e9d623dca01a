/*
 * Exposes a client's two Account values, its StatsConfig, MiLinkOptions and device string, each
 * declared non-null.
 */
package com.mi.milink.sdk.callback2;

import com.mi.milink.sdk.data.MiLinkOptions;
import com.mi.milink.sdk.account.Account;
import com.mi.milink.sdk.account.StatsConfig;

import androidx.annotation.NonNull;

public interface MiLinkClientInfo {
    @NonNull
    Account getConnection();

    @NonNull
    Account getTransport();

    @NonNull
    StatsConfig getListener();

    @NonNull
    MiLinkOptions getOptions();

    @NonNull
    String getDeviceInfo();

    /**
     * A primitive int, so it cannot be null.
     */
    int getState();
}

/*
 * App-supplied source of device identifiers; each getter may return null.
 */
package com.mi.milink.sdk.callback;

import androidx.annotation.Nullable;

public interface DeviceInfoProvider {
    /**
     * 用于返回IMEI， 敏感信息，尽可能不用返回
     */
    @Nullable
    String getIMEI();

    /**
     * 用于返回Google 标准的广告ID
     */
    @Nullable
    String getGAID();

    /**
     * 用于返回OAID
     */
    @Nullable
    String getOAID();
}

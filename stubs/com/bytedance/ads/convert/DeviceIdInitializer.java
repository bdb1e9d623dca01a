// Stand-in for the ByteDance ads conversion SDK's entry object (reached as device.DeviceIdInitializer
// in BaseApplication). Conversion tracking is off here: init keeps the settings and reports nothing.
package com.bytedance.ads.convert;

import android.content.Context;

public final class DeviceIdInitializer {
    public static final DeviceIdInitializer INSTANCE = new DeviceIdInitializer();
    private ResponseCallback config;

    private DeviceIdInitializer() {
    }

    public void init(Context context, ResponseCallback config) {
        this.config = config;
    }
}

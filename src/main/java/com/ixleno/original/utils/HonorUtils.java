/*
 * Classifies the device by its build manufacturer and by whether one vendor build property is set.
 * A device whose manufacturer matches counts as new only when that property is empty; any device
 * with the property set counts as old, whatever its manufacturer.
 */
package com.ixleno.original.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class HonorUtils {


    private static boolean isHonorDevice() {
      return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    public static boolean isHonorNewDevice() {
        return isHonorDevice() && !isHonorOldDevice();
    }

    public static boolean isHonorOldDevice() {
        return !TextUtils.isEmpty(getBuildVersion("ro.build.version.emui"));
    }

    public static String getBuildVersion(String property) {
        String str = "";
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getDeclaredMethod("get", String.class);
            // SystemProperties.get is static, so the receiver given to invoke is ignored; any
            // reflection failure leaves the empty string.
            str = (String) method.invoke(clz, property);
        } catch (Exception e) {
        }
        return str;
    }
}

package com.ixleno.original.utils;

import android.content.Context;

import com.ixleno.original.LogPrinter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Holds the manifest's content providers back until the user has agreed to the privacy terms:
 * attachContext takes them out of the process's bind data before they are installed, initProvider
 * installs them once the SDKs may start.
 */
public class HookUtil {
    private static List<?> deferredProviders;

    public static void attachContext() throws Exception {
        Class<?> threadClass = Class.forName("android.app.ActivityThread");
        Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
        Field boundField = threadClass.getDeclaredField("mBoundApplication");
        boundField.setAccessible(true);
        Object bound = boundField.get(thread);
        if (bound == null) {
            return;
        }
        Field providersField = bound.getClass().getDeclaredField("providers");
        providersField.setAccessible(true);
        deferredProviders = (List<?>) providersField.get(bound);
        providersField.set(bound, null);
    }

    public static void initProvider(Context context) {
        if (deferredProviders == null || deferredProviders.isEmpty()) {
            return;
        }
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Method install = threadClass.getDeclaredMethod("installContentProviders", Context.class, List.class);
            install.setAccessible(true);
            install.invoke(thread, context, deferredProviders);
            deferredProviders = null;
        } catch (Exception e) {
            LogPrinter.e("initProvider", e);
        }
    }
}

package com.ixleno.original.callback;

import android.os.Handler;
import android.os.Looper;

/**
 * Mixin for classes that hand work back to the main thread.
 */
public interface ActivityCallback {
    default void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    default void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** Nothing is held here; implementers free their own resources. */
    default void release() {
    }
}

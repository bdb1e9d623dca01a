package com.ixleno.original.callback;

import android.widget.Toast;

import com.ixleno.original.BaseApplication;

/**
 * Mixin for classes that tell the user something with a short toast, from any thread.
 */
public interface ActivityCallback2 extends ActivityCallback {
    default void showToast(String message) {
        post(() -> Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show());
    }

    default void showToast(int resId) {
        showToast(BaseApplication.getInstance().getString(resId));
    }

    default void notifyError(String message) {
        showToast(message);
    }
}

package app.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Main-thread handler mixin: posts runnables tagged with the implementing object, so the
 * dismiss callbacks remove only its own pending work.
 */
public interface LoadingListener {

    Handler handler = new Handler(Looper.getMainLooper());

    default Handler getHandler() {
        return handler;
    }

    default boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    default boolean postDelayed(Runnable r, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    default boolean postAtTime(Runnable r, long uptimeMillis) {
        return handler.postAtTime(r, this, uptimeMillis);
    }

    default void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }

    /** Removes every runnable this object posted. */
    default void removeCallbacks() {
        handler.removeCallbacksAndMessages(this);
    }

    default void onDialogDismissed() {
        removeCallbacks();
    }

    default void onLoadingDismiss() {
        removeCallbacks();
    }
}

/*
 * Reports milliseconds elapsed since start to a Callback about every 20 ms by re-posting message 0
 * to itself on this Handler's looper. start resets the start time and ticks once at once. pause
 * and stop clear the update flag so the loop ends, and stop also removes any pending message.
 */
package com.ixleno.original.utils;

import android.os.Handler;
import android.os.Message;

public class PlayerTimer extends Handler {

    public interface Callback {
        void onTick(long time);
    }

    private Callback callback;

    public PlayerTimer(Callback callback) {
        this.callback = callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private static final int DEFAULT_INTERVAL_MILLIS = 20;

    private long startTimeMillis;
    private long pauseTimeMillis;

    private boolean isUpdate = false;
    private boolean isPause = false;

    private void init() {
        startTimeMillis = System.currentTimeMillis();
        pauseTimeMillis = 0L;
    }

    @Override
    public void handleMessage(Message msg) {
        // Removing first keeps only one tick pending, even if start runs while the loop is active.
        // Elapsed time counts from start, so ticks arrive near 0, 20 and 40 ms.
        removeMessages(0);
        if (isUpdate) {
            sendMessageDelayed(obtainMessage(0), DEFAULT_INTERVAL_MILLIS);
            callback.onTick(System.currentTimeMillis() - startTimeMillis);
        }
    }

    public void setX(int xVal) {
        pauseTimeMillis = 0L;
        isUpdate = false;
        isPause = false;
        removeMessages(0);
    }

    public void start(int xVal) {
        init();
        isUpdate = true;
        handleMessage(new Message());
    }

    public void pause() {
        pauseTimeMillis = System.currentTimeMillis();
        isUpdate = false;
        isPause = true;
    }

    public void stop() {
        isUpdate = false;
        removeMessages(0);
        isPause = false;
    }
}

/*
 * Drives an Android CountDownTimer whose ticks and finish are forwarded to a replaceable
 * CountdownListener, while timeMap keeps each phone's countdown start. startTimer records the
 * phone through SPUtils, works out how much of the window remains, cancels any running timer and
 * starts a fresh one, so an instance runs at most one timer at a time. getProgress(key) and
 * setProgress(key, ...) read and shift the recorded start without touching the running timer.
 */
package com.ixleno.original.utils;

import android.os.CountDownTimer;

import com.ixleno.baseutils.utils.UserManager;

import java.util.HashMap;

/**
 * Wraps CountDownTimer with a 60000 window per phone number. The start time is kept in timeMap, so
 * restarting for the same number resumes the remaining time. Every time value comes from
 * System.currentTimeMillis().
 */
public class CountdownTimerWrapper {

    /**
     * Bounds resumption in startTimer and the result of getProgress(key), but not a first start,
     * which uses millisInFuture as it stands.
     */
    private final int maxProgress = 60 * 1000;

    public long getProgress() {
        return progress;
    }

    public void setProgress(long tempProgress) {
        this.progress = tempProgress;
    }


    /**
     * Holds the last millisUntilFinished seen by onTick, or whatever setProgress(long) wrote; it
     * is separate from the per-key values of getProgress(String).
     */
    private long progress;

    private final long countDownInterval;
    private long millisInFuture;
    /**
     * The constructor duration, used to restart a countdown whose window has already passed, since
     * resumed starts overwrite millisInFuture.
     */
    private final long fullMillisInFuture;
    private CountDownTimer countDownTimer;

    private CountdownListener listener;

    private final HashMap<String, Long> timeMap = new HashMap<>();

    /**
     * 获取最新剩余时间
     */
    public long getProgress(String key) {
        Long startTime = timeMap.get(key);
        if (startTime == null) {
            return 0;
        }

        // Example: a start recorded 15000 ms ago gives 60000 - 15000 = 45000; after more than
        // 60000 ms the result is 0. A start that setProgress moved into the future gives more than
        // 60000.
        long nowTime = System.currentTimeMillis();
        long timeDifference = nowTime - startTime;
        if (timeDifference > maxProgress) {
            return 0;
        } else {
            long realTime = maxProgress - timeDifference;
            if (realTime > 0)
                return realTime;
            else {
                return 0;
            }
        }
    }

    /**
     * 设置上次到此的剩余读秒
     */
    public void setProgress(String key, long tempProgress) {
        // Moves the recorded start later by tempProgress, which adds that much to the remaining
        // time: with a start of now, adding 10000 makes getProgress(key) return about 70000. A key
        // mapped to null is treated as starting now.
        if (timeMap.containsKey(key)) {
            Long startTime = timeMap.get(key);
            if (startTime == null) {
                startTime = System.currentTimeMillis();
            }
            timeMap.put(key, startTime + tempProgress);
        } else {
            timeMap.put(key, System.currentTimeMillis() + tempProgress);
        }
    }

    /**
     * @param millisInFuture    倒计时时长(毫秒)
     * @param countDownInterval 回调间隔
     */
    public CountdownTimerWrapper(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.fullMillisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    // 取消倒计时
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public CountdownListener getListener() {
        return listener;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }


    public void startTimer(CountdownListener tempListener, String tempPhone) {
        this.listener = tempListener;

        // An empty phone returns after only swapping the listener, so no timer is started and one
        // already running keeps going.
        if (StringUtil.isEmpty(tempPhone)) {
            return;
        }

        SPUtils.put("CountdownTimerPhone", tempPhone);
        Long startTime = timeMap.get(tempPhone);
        long nowTime = System.currentTimeMillis();
        // A phone seen for the first time only records now as its start; the duration is whatever
        // millisInFuture already holds.
        if (startTime == null) {
            timeMap.put(tempPhone, nowTime);
        } else {
            long timeDifference = nowTime - startTime;
            if (timeDifference > maxProgress) {
                timeMap.put(tempPhone, nowTime);
                millisInFuture = fullMillisInFuture;
            } else {
                // Resume case: a start 20000 ms ago leaves 60000 - 20000 = 40000 ms.
                millisInFuture = maxProgress - timeDifference;
            }
        }

        // Cancelling first stops the old timer from ticking into the listener alongside the new
        // one, and a cancelled CountDownTimer does not call onFinish.
        cancelTimer();
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                progress = millisUntilFinished;
                // The field is read at each tick, so calling setListener during a run redirects
                // later callbacks.
                if (listener != null) {
                    listener.onProgress(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onCountdownEnd();
                }
            }
        }.start();
    }

    public interface CountdownListener {
        // 每次回调
        default void onProgress(long millisUntilFinished) {
        }

        // 计时器计时结束执行
        void onCountdownEnd();
    }
}

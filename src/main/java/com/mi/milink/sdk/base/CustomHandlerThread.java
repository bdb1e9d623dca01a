/*
 * Wraps a HandlerThread that starts in the constructor and a Handler on its looper. The Handler
 * passes each message to the subclass's processMessage. A volatile isQuiet flag, set by destroy or
 * destroySafely, makes the post, send and remove calls do nothing afterwards. Most of these calls
 * are synchronized on the instance, so they do not interleave with the flag update.
 */
package com.mi.milink.sdk.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

public abstract class CustomHandlerThread {

    public Handler mHandler;
    public HandlerThread mHandlerThread;
    /**
     * 安全线程模式，线程销毁后将不再处理其它任意事件
     */
    private volatile boolean isQuiet = false;

    public CustomHandlerThread(String threadName) {
        this(threadName, Process.THREAD_PRIORITY_DEFAULT);
    }

    public CustomHandlerThread(String threadName, int threadPriority) {
        mHandlerThread = new HandlerThread(threadName, threadPriority);
        mHandlerThread.start();

        // Catches and prints any exception from processMessage, so one failing message does not
        // stop the looper from handling later ones.
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                try {
                    processMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        synchronized (this) {
            isQuiet = false;
        }
    }

    public abstract void processMessage(Message msg);

    /**
     * After destroy the call returns without touching the queue.
     */
    public synchronized void removeMessage(int what) {
        if (isQuiet) {
            return;
        }
        mHandler.removeMessages(what);
    }

    public synchronized void removeMessage(int what, Object object) {
        if (isQuiet) {
            return;
        }
        mHandler.removeMessages(what, object);
    }

    /**
     * 安全线程模式，销毁线程后将不再处理消息
     */
    public void destroy() {
        // A second call returns early. quit drops every pending message, unlike destroySafely.
        if (isQuiet) {
            return;
        }
        synchronized (this) {
            isQuiet = true;
        }
        mHandlerThread.quit();
    }

    /**
     * 安全退出，已入队的消息处理完后再退出
     */
    public void destroySafely() {
        // quitSafely still delivers messages already due but drops delayed ones. The flag is set
        // first, so no new work can be queued meanwhile.
        if (isQuiet) {
            return;
        }
        synchronized (this) {
            isQuiet = true;
        }
        if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
        }
    }

    public synchronized Handler getHandler() {
        return mHandler;
    }

    public HandlerThread getHandlerThread() {
        return mHandlerThread;
    }

    public Looper getLooper() {
        return mHandlerThread.getLooper();
    }

    public synchronized Message obtainMessage() {
        return mHandler.obtainMessage();
    }

    /**
     * Returns false after destroy; otherwise it returns the Handler's own result.
     */
    public final synchronized boolean post(Runnable r) {
        if (isQuiet) {
            return false;
        }
        return mHandler.post(r);
    }

    public final synchronized boolean postDelayed(Runnable r, long delayMillis) {
        if (isQuiet) {
            return false;
        }
        return mHandler.postDelayed(r, delayMillis);
    }

    public synchronized void sendMessage(Message message) {
        if (isQuiet) {
            return;
        }
        mHandler.sendMessage(message);
    }

    public synchronized void sendMessageDelayed(Message message, long delayMillis) {
        if (isQuiet) {
            return;
        }
        mHandler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * A null handler is ignored, and one bound to a different looper throws. A replacement handler
     * takes the place of the built-in one, so processMessage is no longer called for messages sent
     * through it.
     */
    public void setHandler(Handler handler) {
        if (handler != null) {
            if (handler.getLooper() != getLooper()) {
                throw new IllegalArgumentException("Looper对象不一致，请使用CustomHandlerThread.getLooper()构造Handler对象");
            }

            mHandler = handler;
        }
    }

}

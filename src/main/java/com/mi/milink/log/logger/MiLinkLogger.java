/*
 * Builds log output away from the calling thread. Each level method records the pid and thread
 * name, then queues work on one log thread shared by all instances. That work formats the message,
 * appends any stack trace and passes the result through the interceptors in order. It then splits
 * long text into chunks and gives each chunk, with a prefixed tag, to every printer. Printers and
 * interceptors live in master lists plus snapshot copies, all changed under the object's monitor;
 * the log thread copies a snapshot under that monitor before iterating.
 */
package com.mi.milink.log.logger;

import android.text.TextUtils;
import android.util.Log;

import com.mi.milink.log.interceptor.Interceptor;
import com.mi.milink.log.printer.Printer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * @see android.util.Log
 */
public final class MiLinkLogger implements Logger {

    private static final String TAG_PREFIX = "MiLinkLog_";
    /**
     * Each printed chunk holds at most 4000 characters.
     */
    private static final int MAX_LOG_LENGTH = 4000;

    public MiLinkLogger() {
        this(TAG_PREFIX);
    }

    /**
     * Each level maps to the matching android.util.Log priority; wtf uses ASSERT.
     */
    @Override
    public void d(String tag, String message, Object... params) {
        prepareLogOnIO(Log.DEBUG, tag, message, null, params);
    }

    @Override
    public void e(String tag, String message, Object... params) {
        prepareLogOnIO(Log.ERROR, tag, message, null, params);
    }

    @Override
    public void i(String tag, String message, Object... params) {
        prepareLogOnIO(Log.INFO, tag, message, null, params);
    }

    @Override
    public void v(String tag, String message, Object... params) {
        prepareLogOnIO(Log.VERBOSE, tag, message, null, params);
    }

    @Override
    public void w(String tag, String message, Object... params) {
        prepareLogOnIO(Log.WARN, tag, message, null, params);
    }

    @Override
    public void wtf(String tag, String message, Object... params) {
        prepareLogOnIO(Log.ASSERT, tag, message, null, params);
    }

    @Override
    public void d(String tag, String message, @Nullable Throwable throwable, Object... params) {
        prepareLogOnIO(Log.DEBUG, tag, message, throwable, params);
    }

    @Override
    public void e(String tag, String message, @Nullable Throwable throwable, Object... params) {
        prepareLogOnIO(Log.ERROR, tag, message, throwable, params);
    }

    @Override
    public void i(String tag, String message, @Nullable Throwable throwable, Object... params) {
        prepareLogOnIO(Log.INFO, tag, message, throwable, params);
    }

    @Override
    public void v(String tag, String message, @Nullable Throwable throwable, Object... params) {
        prepareLogOnIO(Log.VERBOSE, tag, message, throwable, params);
    }

    @Override
    public void w(String tag, String message, @Nullable Throwable throwable, Object... params) {
        prepareLogOnIO(Log.WARN, tag, message, throwable, params);
    }

    @Override
    public void wtf(String tag, String message, @Nullable Throwable throwable, Object... params) {
        prepareLogOnIO(Log.ASSERT, tag, message, throwable, params);
    }

    private final String mTagPrefix;

    /**
     * A null or empty prefix falls back to TAG_PREFIX. The prefix is added to the tag only for
     * printers, not for interceptors.
     */
    public MiLinkLogger(String preFix) {
        if (TextUtils.isEmpty(preFix)) {
            mTagPrefix = TAG_PREFIX;
        } else {
            mTagPrefix = preFix;
        }
    }

    /**
     * This uses the default locale. A placeholder that does not match its argument throws, and the
     * runnable in prepareLogOnIO catches that.
     */
    private String formatMessage(String message, Object... params) {
        return String.format(message, params);
    }

    /*
     * Split the message on new lines an dchunk out the chunks so they will all print
     */
    private void log(int priority, int pid, String threadName, String tag, @NonNull String message) {
        // Text of exactly 4000 characters takes the chunking path, because the test is strict.
        if (message.length() < MAX_LOG_LENGTH) {
            print(priority, pid, threadName, mTagPrefix + tag, message);
            return;
        }

        // Each line is cut into chunks of up to 4000 characters, and i skips the newline itself.
        // Example: 9000 characters with a newline at 5000 prints [0,4000), [4000,5000) and then
        // [5001,9000). Two newlines in a row give one empty chunk.
        for (int chunkCount, i = 0, end = message.length(); i < end; i = chunkCount + 1) {
            int newln = message.indexOf("\n", i);
            newln = newln == -1 ? end : newln;
            do {
                int nextChunk = Math.min(newln, i + MAX_LOG_LENGTH);
                print(priority, pid, threadName, mTagPrefix + tag, message.substring(i, nextChunk));
                i = nextChunk;
            } while (i < newln);
            chunkCount = i;
        }
    }

    private void prepareLog(int priority, int pid, String threadName, String tag, String message, @Nullable Throwable throwable, Object... params) {
        if (TextUtils.isEmpty(message)) {
            // With no text and no throwable, nothing is logged. With no text but a throwable, the
            // stack trace alone becomes the message.
            if (throwable == null) {//拦截，不打印
                return;
            }
            message = Log.getStackTraceString(throwable);
        } else {
            // Formatting only when params exist keeps a plain message containing "%" from going
            // through String.format.
            if (params != null && params.length > 0) {
                message = formatMessage(message, params);
            }
            if (throwable != null) {
                String append = Log.getStackTraceString(throwable);
                // If getStackTraceString yields nothing, toString still records the throwable's
                // class and message.
                message = message + "\n" + (TextUtils.isEmpty(append) ? throwable.toString() : append);
            }
        }
        String interceptMessage = message;
        List<Interceptor> interceptors;
        synchronized (this) {
            interceptors = new ArrayList<>(mSnapshotInterceptors);
        }
        // Interceptors run in the order they were added, each receiving the previous one's result,
        // which may already be null.
        for (Interceptor interceptor : interceptors) {
            interceptMessage = interceptor.intercept(priority, pid, threadName, tag, interceptMessage);
        }
        // A null or empty result from any chain of interceptors suppresses the message entirely.
        if (interceptMessage == null || interceptMessage.length() == 0) {
            return;
        }
        log(priority, pid, threadName, tag, interceptMessage);
    }

    private void prepareLogOnIO(int priority, String tag, String message, @Nullable Throwable throwable, Object... params) {
        // The pid and thread name are read here on the caller's thread; inside the runnable they
        // would name the log thread.
        int pid = android.os.Process.myPid();
        String threadName = Thread.currentThread().getName();
        Pool.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    prepareLog(priority, pid, threadName, tag, message, throwable, params);
                } catch (Throwable throwable) {
                    // Errors go straight to android.util.Log, under the unprefixed tag, because
                    // the printers may be the failing part.
                    Log.e(tag, "prepareLog error:", throwable);
                }
            }
        });
    }

    private void print(int priority, int pid, String threadName, String tag, @NonNull String message) {
        List<Printer> printers;
        // Copying under the lock lets addPrinter or removePrinter run from other threads while
        // this loop iterates.
        synchronized (this) {
            printers = new ArrayList<>(mSnapshotPrinterList);
        }
        for (Printer printer : printers) {
            if (printer != null) {
                try {
                    // A printer that throws is logged and skipped, so the remaining printers still
                    // receive the chunk.
                    printer.print(priority, pid, threadName, tag, message);
                } catch (Throwable throwable) {
                    Log.e(tag, "Logger print error:", throwable);
                }
            }
        }
    }

    /**
     * The master list keeps insertion order and allows duplicates: a printer added twice prints
     * twice, and remove drops one occurrence.
     */
    private final List<Printer> mPrinterList = new ArrayList<>();
    /**
     * Copy rebuilt under this object's lock after each change; print copies this list under the
     * same lock on the log thread.
     */
    private final List<Printer> mSnapshotPrinterList = new ArrayList<>();

    public synchronized void addPrinter(Printer printer) {
        if (printer == null) {
            return;
        }
        mPrinterList.add(printer);
        mSnapshotPrinterList.clear();
        // The snapshot is rebuilt completely after each change, so it always matches mPrinterList
        // once the method returns.
        mSnapshotPrinterList.addAll(Collections.unmodifiableCollection(mPrinterList));
    }

    public synchronized void removePrinter(Printer printer) {
        if (printer == null) {
            return;
        }
        mPrinterList.remove(printer);
        mSnapshotPrinterList.clear();
        mSnapshotPrinterList.addAll(Collections.unmodifiableCollection(mPrinterList));
    }

    /**
     * This returns the snapshot list itself, which later add and remove calls clear and refill.
     */
    public synchronized List<Printer> getAllPrinters() {
        return mSnapshotPrinterList;
    }

    public synchronized void removeAllPrinters() {
        mPrinterList.clear();
        mSnapshotPrinterList.clear();
    }

    /**
     * The interceptor lists follow the same master and snapshot scheme as the printers; prepareLog
     * copies mSnapshotInterceptors under the lock.
     */
    private final List<Interceptor> mInterceptors = new ArrayList<>();
    private final List<Interceptor> mSnapshotInterceptors = new ArrayList<>();

    public synchronized void addInterceptor(Interceptor interceptor) {
        if (interceptor == null) {
            return;
        }
        mInterceptors.add(interceptor);
        mSnapshotInterceptors.clear();
        mSnapshotInterceptors.addAll(Collections.unmodifiableCollection(mInterceptors));
    }

    public synchronized void removeInterceptor(Interceptor interceptor) {
        if (interceptor == null) {
            return;
        }
        mInterceptors.remove(interceptor);
        mSnapshotInterceptors.clear();
        mSnapshotInterceptors.addAll(Collections.unmodifiableCollection(mInterceptors));
    }

    public synchronized List<Interceptor> getAllInterceptors() {
        return mSnapshotInterceptors;
    }

    public synchronized void removeAllInterceptors() {
        mInterceptors.clear();
        mSnapshotInterceptors.clear();
    }

    public static class Pool {
        /**
         * One core thread with an unbounded queue means callers never block on logging and every
         * message, from all instances, is handled in submission order.
         */
        private static final Executor EXECUTOR = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "ml-log-thread");
                    }
                });
    }

}

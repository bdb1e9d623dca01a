/*
 * Queues asynchronous link calls, moves them into running sets, and hands them to two lazily
 * created thread pools, one for normal calls and one for internal ones. It also tracks synchronous
 * calls that run on the caller's thread. enqueue adds a call to a ready queue and runs
 * promoteAndExecute. finished removes an ended call, promotes again so waiting calls advance, and
 * then fires the idle callback if nothing is running. All queues are guarded by this object's
 * monitor, while dispatch to the pools happens outside it.
 */
package com.mi.milink.core.connection;

import com.mi.milink.core.LinkCall;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.NonNull;

/**
 *  连接请求发送者
 */
public final class Dispatcher {
    /**
     * Ready 去执行的队列
     */
    private final ArrayDeque<RealLinkCall.AsyncCall> mReadyAsyncCalls = new ArrayDeque<>();
    /**
     * Internal calls wait here only until the next promoteAndExecute pass, which drains this queue
     * fully with no capacity limit.
     */
    private final ArrayDeque<RealLinkCall.AsyncCall> mReadyInternalAsyncCalls = new ArrayDeque<>();
    /**
     * 正在执行的队列
     */
    private final ArrayDeque<RealLinkCall.AsyncCall> mRunningAsyncCalls = new ArrayDeque<>();
    private final ArrayDeque<RealLinkCall.AsyncCall> mRunningInternalAsyncCalls = new ArrayDeque<>();

    /**
     * 除了Async请求，其他都是InSync
     */
    private final ArrayDeque<RealLinkCall> mRunningSyncCalls = new ArrayDeque<>();
    /**
     * Limits only normal asynchronous calls running at once; the check counts neither sync calls
     * nor internal calls.
     */
    private int mMaxRequests = 64;
    private ExecutorService mExecutorService;
    private ExecutorService mInternalExecutorService;
    /**
     * Run by finished when a call ends and no sync or async call of either kind is still running.
     */
    private Runnable mIdleCallback;

    public Dispatcher() {
    }

    public Dispatcher(ExecutorService executorService) {
        this.mExecutorService = executorService;
    }

    /**
     * 同步请求结束
     *
     * @param call 同步请求
     */
    public void finished(RealLinkCall call) {
        finished(mRunningSyncCalls, call);
    }

    /**
     * 异步请求结束，执行下一条请求
     *
     * @param call 异步请求
     */
    public void finished(RealLinkCall.AsyncCall call) {

        if (!call.call.internal) {//正常的请求
            finished(mRunningAsyncCalls, call);
        } else {//Internal内部请求
            finished(mRunningInternalAsyncCalls, call);
        }
    }

    /**
     * 将结束的请求移出队列，并执行下一条请求
     *
     * @param calls 请求所在的队列
     * @param call  结束的请求
     */
    private <T> void finished(Deque<T> calls, T call) {
        Runnable idleCallback;
        synchronized (this) {
            calls.remove(call);
            idleCallback = mIdleCallback;
        }

        // Promotion runs after the lock is released because promoteAndExecute takes the lock
        // itself. The idle callback captured under the lock runs only if that pass leaves nothing
        // running.
        boolean isRunning = promoteAndExecute();

        if (!isRunning && idleCallback != null) {
            idleCallback.run();
        }
    }

    private ExecutorService createExecutorService(@NonNull final String threadName) {
        // With zero core threads, an unbounded maximum and a SynchronousQueue, each task goes at
        // once to an idle thread or a new one. Threads left idle for 60 seconds end.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60,
                TimeUnit.SECONDS, new SynchronousQueue(), new ThreadFactory() {
            public final AtomicInteger threadCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                // The counter starts at 1 and is incremented before use, so the first thread of
                // the normal pool is named call-thread-2.
                return new Thread(r, threadName + threadCount.incrementAndGet());
            }
        });
    }


    /**
     * 执行下一条请求
     *
     * @return boolean 是否有线程去执行
     */
    private boolean promoteAndExecute() {
        List<RealLinkCall.AsyncCall> executableCalls = new ArrayList<>();
        boolean isRunning;
        synchronized (this) {
            for (Iterator<RealLinkCall.AsyncCall> i = mReadyAsyncCalls.iterator(); i.hasNext(); ) {

                RealLinkCall.AsyncCall asyncCall = i.next();

                // With the default of 64, once 64 normal calls are running the loop stops. The
                // rest stay queued in order until a finish frees a slot.
                if (mRunningAsyncCalls.size() >= mMaxRequests) {
                    break; // Max capacity.
                }

                i.remove();
                executableCalls.add(asyncCall);
                mRunningAsyncCalls.add(asyncCall);
            }

            //遍历内部请求
            for (Iterator<RealLinkCall.AsyncCall> iterator = mReadyInternalAsyncCalls.iterator(); iterator
                    .hasNext(); ) {
                RealLinkCall.AsyncCall asyncCall = iterator.next();
                iterator.remove();
                executableCalls.add(asyncCall);
                mRunningInternalAsyncCalls.add(asyncCall);
            }

            // Sync calls count here too, so a running synchronous call keeps the idle callback
            // from firing.
            isRunning = runningCallsCount() > 0;
        }

        // 将可执行的请求分发到对应的线程池
        for (int i = 0, size = executableCalls.size(); i < size; i++) {
            RealLinkCall.AsyncCall asyncCall = executableCalls.get(i);
            if (asyncCall.call.internal) {//内部请求
                asyncCall.dispatch(getInternalExecutorService());
            } else {
                asyncCall.dispatch(getExecutorService());
            }
        }

        return isRunning;
    }

    /**
     * Cancels each call in the normal ready queue, both running async sets and the sync set, but
     * removes none of them from their queues here.
     */
    public synchronized void cancelAll() {
        for (RealLinkCall.AsyncCall asyncCall : mReadyAsyncCalls) {
            asyncCall.call.cancel();
        }

        for (RealLinkCall.AsyncCall asyncCall : mRunningAsyncCalls) {
            asyncCall.call.cancel();
        }

        for (RealLinkCall.AsyncCall asyncCall : mRunningInternalAsyncCalls) {
            asyncCall.call.cancel();
        }

        for (RealLinkCall call : mRunningSyncCalls) {
            call.cancel();
        }
    }

    /**
     * Set the maximum number of requests to execute concurrently. Above this requests queue in
     * memory, waiting for the running calls to complete.
     * 设置同时执行request最大量
     * <p>
     * <p>If more than {@code maxRequests} request are in flight when this is invoked, those requests
     * will remain in flight.
     */
    public void setMaxRequests(int maxRequests) {
        // Values below 1 are rejected before any state changes. After the update, a raised limit
        // promotes waiting calls at once, while a lowered one does not stop calls already running.
        if (maxRequests < 1) {
            throw new IllegalArgumentException("maxRequests must be >=1.");
        }
        synchronized (this) {
            mMaxRequests = maxRequests;
        }
        promoteAndExecute();
    }

    /**
     * 添加请求队列
     *
     * @param call 异步请求队列
     */
    public void enqueue(RealLinkCall.AsyncCall call) {
        synchronized (this) {
            if (call.call.internal) {
                mReadyInternalAsyncCalls.add(call);
            } else {
                mReadyAsyncCalls.add(call);
            }
        }
        promoteAndExecute();
    }

    /**
     * Sync calls are only recorded here, so that cancelAll, runningCalls and the idle check can
     * see them. finished(RealLinkCall) removes them.
     */
    public void executed(RealLinkCall call) {
        synchronized (this) {
            mRunningSyncCalls.add(call);
        }
    }

    /**
     * Returns a snapshot of the calls currently awaiting execution.
     */
    public synchronized List<LinkCall> queuedCalls() {
        // Lists only the normal ready queue. The copy is taken under the lock and wrapped
        // read-only, so later queue changes do not affect it.
        List<LinkCall> result = new ArrayList<>(mReadyAsyncCalls.size());
        for (RealLinkCall.AsyncCall asyncCall : mReadyAsyncCalls) {
            result.add(asyncCall.call);
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Returns a snapshot of the calls currently being executed.
     */
    public synchronized List<LinkCall> runningCalls() {
        List<LinkCall> result = new ArrayList<>(mRunningSyncCalls.size() + mRunningAsyncCalls.size() +
                mRunningInternalAsyncCalls.size());
        for (RealLinkCall.AsyncCall asyncCall : mRunningAsyncCalls) {
            result.add(asyncCall.call);
        }

        for (RealLinkCall.AsyncCall asyncCall : mRunningInternalAsyncCalls) {
            result.add(asyncCall.call);
        }

        result.addAll(mRunningSyncCalls);
        return Collections.unmodifiableList(result);
    }

    public synchronized int runningCallsCount() {
        return mRunningAsyncCalls.size() + mRunningInternalAsyncCalls.size() + mRunningSyncCalls.size();
    }

    public synchronized void setIdleCallback(Runnable idleCallback) {
        this.mIdleCallback = idleCallback;
    }

    @NonNull
    public synchronized ExecutorService getExecutorService() {
        // Created lazily under the lock, so concurrent first calls share one pool. After
        // shutdownAllExecutors, a fresh pool is built on next use.
        if (mExecutorService == null) {
            mExecutorService = createExecutorService("call-thread-");
        }
        return mExecutorService;
    }


    @NonNull
    public synchronized ExecutorService getInternalExecutorService() {
        if (mInternalExecutorService == null) {
            mInternalExecutorService = createExecutorService("in-call-thread-");
        }
        return mInternalExecutorService;
    }

    /**
     * isNow picks shutdownNow, which interrupts running workers, over shutdown, which lets queued
     * work finish. The fields are then nulled, so the getters build new pools later.
     */
    public synchronized void shutdownAllExecutors(boolean isNow) {
        if (mInternalExecutorService != null) {
            if (isNow) {
                mInternalExecutorService.shutdownNow();
            } else {
                mInternalExecutorService.shutdown();
            }
            mInternalExecutorService = null;
        }
        if (mExecutorService != null) {
            if (isNow) {
                mExecutorService.shutdownNow();
            } else {
                mExecutorService.shutdown();
            }
            mExecutorService = null;
        }
    }
}

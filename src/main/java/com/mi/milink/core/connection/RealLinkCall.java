/*
 * Runs one request, once only, through an interceptor chain, either blocking the caller in
 * execute() or through the client's dispatcher and the inner AsyncCall. Both paths clear the
 * thread's interrupt flag, start the AsyncTimeout, build the chain from the client's interceptors
 * followed by four per-call ones, report the outcome to the listeners, and in a finally step
 * unregister from the dispatcher and mark the call finished. Cancellation, by the user or by the
 * timeout firing, sets a volatile flag, wakes threads waiting on this object's monitor and
 * interrupts the thread running the chain. Network code reports send and receive results through
 * futures held by callServerInterceptor.
 */
package com.mi.milink.core.connection;

import com.mi.milink.core.ICoreLinkClient;
import com.mi.milink.core.LinkCall;
import com.mi.milink.core.LinkCallback;
import com.mi.milink.core.LinkEventListener;
import com.mi.milink.core.Request;
import com.mi.milink.core.Response;
import com.mi.milink.core.exception.CallTimeoutException;
import com.mi.milink.core.exception.CanceledException;
import com.mi.milink.core.exception.CoreException;
import com.mi.milink.core.utils.AsyncTimeout;
import com.mi.milink.core.utils.CoreUtils;
import com.mi.milink.log.MiLinkLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import interceptor.CreativeVideoAdapter;
import interceptor.ErrorHandler;
import interceptor.ResponseCallback;
import interceptor.UserManager;
import interceptor.VfxManager;

/**
 * milink的call的实现类
 *
 */
public class RealLinkCall implements LinkCall {
    private static final String TAG = "RealLinkCall";

    /**
     * Upper bound in milliseconds that ensureCancelException waits for a concurrent cancel() to
     * land before deciding the error was not a cancellation.
     */
    private static final int DEFAULT_INTERRUPTED_TIMEOUT = 100;

    /**
     * Used by getTimeout only when coreLinkClient is null; otherwise the client's configured
     * request timeout is the fallback.
     */
    private static final int DEFAULT_TIMEOUT = 15000;

    /**
     * Guards single use; written under the monitor in execute() and enqueue() but read
     * unsynchronised first as a fast path, so the locked re-check is what actually prevents a
     * second run.
     */
    private boolean executed = false;

    /**
     * Internal calls skip the cancel-detection wait in ensureCancelException and get their
     * original error back.
     */
    final boolean internal;

    private final ICoreLinkClient coreLinkClient;

    private final Request request;

    private volatile boolean finished = false;

    private volatile boolean canceled = false;

    /**
     * These four per-call interceptors are appended after the client's interceptors in this fixed
     * order on every chain build.
     */
    private final ErrorHandler retryAndFollowUpInterceptor;

    private final VfxManager shortConnRequestInterceptor;

    private final CreativeVideoAdapter connectInterceptor;

    private final ResponseCallback callServerInterceptor;

    /**
     * Single dispatch point for per-call events; wraps whatever listeners the client's factories
     * produced.
     */
    @NonNull
    private final LinkEventListener eventListener;

    /**
     * Random per instance and the only input to equals and hashCode, so two calls for the same
     * request are never equal.
     */
    private final String uuid;

    /**
     * Armed in the constructor with getTimeout() but only starts counting at enter(), so time an
     * async call spends queued is not counted.
     */
    private final AsyncTimeout timeout;

    /**
     * Thread currently running the chain, set in getResponseWithInterceptorChain and cleared in
     * finish(); cancel() interrupts it only while it is non-null.
     */
    private volatile Thread targetThread = null;

    public RealLinkCall(@NonNull ICoreLinkClient coreLinkClient, @NonNull Request request, boolean internal) {
        this(coreLinkClient, request, internal, true);
    }

    private void timeoutExit() {
        timeout.exit();
    }

    /**
     * 构建一个RealLinkCall实例
     *
     * @param coreLinkClient 对应的client对象
     * @param request        请求
     * @param internal       是否属于内部RealLinkCall
     * @param addEvent       是否要添加额外的监听器
     */
    public RealLinkCall(@NonNull ICoreLinkClient coreLinkClient, @NonNull Request request, boolean internal, boolean addEvent) {
        this.coreLinkClient = coreLinkClient;
        this.request = request;
        this.internal = internal;
        this.uuid = UUID.randomUUID().toString();

        // On expiry the call cancels itself, which also interrupts the running thread; timeoutExit
        // later tells this case apart from an ordinary failure.
        this.timeout = new AsyncTimeout() {
            @Override
            public void timedOut() {
                super.timedOut();
                MiLinkLog.get(RealLinkCall.this.getId()).d("RealLinkCall", "current call is timeout.");
                RealLinkCall.this.cancel();
            }
        };

        // Must run after request and coreLinkClient are assigned, since getTimeout reads both.
        int timeout = getTimeout();
        MiLinkLog.get(getId()).d("RealLinkCall", "current call timeout is:" + timeout);
        this.timeout.timeout(timeout, TimeUnit.MILLISECONDS);

        this.retryAndFollowUpInterceptor = new ErrorHandler();
        this.shortConnRequestInterceptor = new VfxManager();
        this.connectInterceptor = new CreativeVideoAdapter();
        this.callServerInterceptor = new ResponseCallback();

        // Stays null when addEvent is false or the client has no factories; the null or filled
        // list is handed to UserManager, whose result becomes the one eventListener.
        ArrayList<LinkEventListener> eventListeners = null;
        if (addEvent) {
            List<LinkEventListener.Factory> listenerFactoryList = coreLinkClient.eventListenerFactories();
            if (listenerFactoryList != null && !listenerFactoryList.isEmpty()) {
                eventListeners = new ArrayList<>(listenerFactoryList.size());
                for (LinkEventListener.Factory factory : listenerFactoryList) {
                    eventListeners.add(factory.create(this.coreLinkClient.getId(), this));
                }
            }
        }

        this.eventListener = new UserManager(eventListeners);
    }


    /**
     * Maps any failure to a CoreException: if exit() reports the timer fired, the result is
     * CallTimeoutException -1005 whatever the cause; otherwise the cause, possibly rewritten as a
     * cancel, goes through CoreUtils.safeException with -1020.
     */
    private CoreException timeoutExit(@Nullable Throwable e) {
        if (!timeout.exit()) {
            return CoreUtils.safeException(-1020, ensureCancelException(e));
        }

        return new CallTimeoutException(-1005, "RealLinkCall:timeout.");
    }

    /**
     * Notifies the per-call listener first, then the client-wide ICallEventListener when one is
     * set.
     */
    private void callEnd(@NonNull Response response) {
        eventListener.callEnd(this, response);
        ICallEventListener listener = coreLinkClient.getCallEventListener();
        if (listener != null) {
            listener.callEnd(this, response);
        }
    }

    private void callFailed(@NonNull CoreException exception) {
        eventListener.callFailed(this, exception);
        ICallEventListener listener = coreLinkClient.getCallEventListener();
        if (listener != null) {
            listener.callFailed(this, exception);
        }
    }

    /**
     * 捕获由取消操作而触发的异常，
     * 如果等待后发现当前call已被取消，则返回{@link CanceledException}
     *
     * @param throwable 异常信息
     * @return 新异常信息
     */
    private Throwable ensureCancelException(@Nullable final Throwable throwable) {
        // 给内部请求用的
        if (internal) {
            return throwable;
        }

        if (!(throwable instanceof CoreException)) {
            return throwable;
        }

        // A non-CoreException or any other error code is returned unchanged, so only -1025 and
        // -1008 can become CanceledException -1016.
        int errorCode = ((CoreException) throwable).getErrorCode();

        // 只处理这两种错误码
        if (errorCode != -1025
                && errorCode != -1008) {
            return throwable;
        }

        if (canceled) {
            return new CanceledException(-1016, "call is canceled.");
        }

        // A cancel may have interrupted the thread and caused this error before the flag became
        // visible here; waiting on the monitor lets cancel()'s notifyAll wake this early,
        // otherwise it gives up after 100 ms.
        synchronized (this) {
            MiLinkLog.get(getId()).d(TAG, "ensureCancelException...errorCode:" + errorCode);
            try {
                this.wait(DEFAULT_INTERRUPTED_TIMEOUT);
            } catch (InterruptedException ignore) {
            }
        }

        if (canceled) {
            return new CanceledException(-1016, "call is canceled.");
        }

        return throwable;
    }

    private void finish() {
        if (finished) {
            return;
        }

        // Clearing targetThread under the same lock as cancel() stops a late cancel from
        // interrupting a thread that has moved on to other work.
        synchronized (this) {
            finished = true;
            targetThread = null;
        }
    }

    private int getId() {
        return this.coreLinkClient.getId();
    }

    /**
     * call的取消操作，会唤醒等待中的线程并中断正在执行的线程
     */
    @Override
    public void cancel() {
        if (canceled) {
            return;
        }

        // Re-checked implicitly by setting the flag under the lock; notifyAll releases
        // ensureCancelException's wait and the interrupt breaks any blocking I/O in the chain.
        synchronized (this) {
            canceled = true;
            MiLinkLog.get(getId()).d(TAG, "call canceled,current Thread is:" + targetThread);
            notifyAll();
            if (targetThread != null) {
                targetThread.interrupt();
            }
        }
    }

    @NonNull
    public ICoreLinkClient client() {
        return coreLinkClient;
    }

    /**
     * 在call上发送一个异步请求
     * 如果call已经执行过则通过回调返回{@link CoreException}
     *
     * @param callback 回调函数
     */
    @Override
    public void enqueue(LinkCallback callback) {
        // Failure on reuse goes to the callback instead of an exception; a null callback makes a
        // repeat enqueue a silent no-op.
        if (executed) {
            if (callback != null) {
                callback.onFailure(this, new CoreException(-1022, "Already Executed"));
            }
            return;
        }

        synchronized (this) {
            if (executed) {
                if (callback != null) {
                    callback.onFailure(this, new CoreException(-1022, "Already Executed"));
                }
                return;
            }
            executed = true;
        }
        MiLinkLog.get(getId()).d(TAG, "enqueue...start.");
        eventListener.callStart(this);
        // run() is not called here; the dispatcher decides when AsyncCall is dispatched to an
        // executor.
        this.coreLinkClient.dispatcher().enqueue(new AsyncCall(callback));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RealLinkCall that = (RealLinkCall) obj;

        return Objects.equals(this.uuid, that.uuid);
    }

    /**
     * call的执行请求
     * 表现为同步请求，会阻塞调用线程直到服务器响应请求
     * 如果call已经执行过则直接抛出{@link CoreException}
     * 请求超时支持，在到达指定时间之后会抛出异常{@link com.mi.milink.core.exception.CallTimeoutException}
     *
     * @return 返回响应结果
     */
    @NonNull
    @Override
    public Response execute() throws CoreException {
        if (executed) {
            throw new CoreException(-1022, "Already Executed");
        }

        synchronized (this) {
            if (executed) {
                throw new CoreException(-1022, "Already Executed");
            }
            executed = true;
        }

        // Clears a stale interrupt left on the calling thread so it cannot abort this new call.
        Thread.interrupted();
        timeout.enter();
        eventListener.callStart(this);
        try {
            coreLinkClient.dispatcher().executed(this);
            Response result = getResponseWithInterceptorChain();
            timeoutExit();
            callEnd(result);
            return result;
        } catch (Throwable e) {
            // Catches Throwable so even non-IO errors are reported through callFailed and rethrown
            // as CoreException.
            CoreException exception = timeoutExit(e);
            callFailed(exception);
            throw exception;
        } finally {
            // Runs on success and failure alike, so the dispatcher's running set never keeps this
            // call.
            coreLinkClient.dispatcher().finished(this);
            finish();
        }
    }

    /**
     * Completes both futures exceptionally so anything waiting on either the send or the receive
     * side is released with the same error.
     */
    public void failed(@NonNull CoreException exception) {
        callServerInterceptor.sendFuture.completeExceptionally(exception);
        callServerInterceptor.receiveFuture.completeExceptionally(exception);
    }

    @NonNull
    public Response getResponseWithInterceptorChain() throws IOException {
        synchronized (this) {
            this.targetThread = Thread.currentThread();
        }

        // Copies the client's list so appending the per-call interceptors never changes the
        // client's own list.
        ArrayList interceptors = new ArrayList<>(coreLinkClient.getInterceptors());
        interceptors.add(retryAndFollowUpInterceptor);
        interceptors.add(shortConnRequestInterceptor);
        interceptors.add(connectInterceptor);
        interceptors.add(callServerInterceptor);
        int timeout = getTimeout();
        // Chain starts at index 0 and carries the same timeout used to arm the AsyncTimeout.
        return new RealRequestInterceptorChain(
                this,
                request,
                coreLinkClient,
                eventListener,
                interceptors,
                0,
                timeout).proceed(request);
    }

    @NonNull
    public String getSeqId() {
        // Returns an empty string, not null, when there is no request data or its seqId is null.
        String seqId = "";
        IRequestData data = request.getRequestData();
        if (data != null) {
            String dataSeqId = data.getSeqId();
            if (dataSeqId != null) {
                seqId = dataSeqId;
            }
        }
        return seqId;
    }

    @Override
    public int getTimeout() {
        Integer timeout = null;
        if (request != null) {
            timeout = request.getTimeout();
        }

        // Example: a request timeout of 3000 is returned as is; 0, negative or null falls back to
        // the client value, or 15000 without a client.
        if (timeout != null && timeout > 0) {
            return timeout;
        }

        // 为 null 或不大于 0 时，使用 client 中的设置值
        return coreLinkClient != null ? coreLinkClient.getRequestTimeout() : DEFAULT_TIMEOUT;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid);
    }

    @Override
    public boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public boolean isInternal() {
        return internal;
    }

    public boolean isNeedResponse() {
        return request.isNeedResponse();
    }

    public void receiveData(Response response, long receiveStartStamp, long receiveEndStamp) {
        // Timestamps are stored before the future completes so a thread woken by the completion
        // already sees them.
        callServerInterceptor.responseStartTime.getAndSet(receiveStartStamp);
        callServerInterceptor.responseEndTime.getAndSet(receiveEndStamp);
        callServerInterceptor.receiveFuture.complete(response);
    }

    public void receiveDataFail(@NonNull CoreException exception) {
        callServerInterceptor.receiveFuture.completeExceptionally(exception);
    }

    @NonNull
    @Override
    public Request request() {
        return request;
    }

    public void resetReceiveData() {
    }

    public void sendDataFail(@NonNull CoreException exception) {
        callServerInterceptor.sendFuture.completeExceptionally(exception);
    }

    public void sendDataSuccess() {
        callServerInterceptor.sendFuture.complete(Boolean.TRUE);
    }

    @NonNull
    @Override
    public String toString() {
        return "RealLinkCall{" +
                "uuid='" + uuid + '\'' +
                ", request=" + request +
                ", internal=" + internal +
                ", finished=" + finished +
                ", canceled=" + canceled +
                '}';
    }

    @NonNull
    @Override
    public String uuid() {
        return uuid;
    }

    /**
     * 一次异步请求定义
     */
    public class AsyncCall implements Runnable {
        public final LinkCallback callback;

        public AsyncCall(LinkCallback callback) {
            this.callback = callback;
        }

        /**
         * A null executor is turned into an exception so it follows the same failure path as a
         * rejected submission.
         */
        public void dispatch(ExecutorService executorService) {
            try {
                if (executorService != null) {
                    executorService.execute(this);
                } else {
                    throw new NullPointerException("Dispatcher ExecutorService is null.");
                }
            } catch (Throwable throwable) {
                // 提交失败时才在此结束本次请求，成功提交后由run()结束
                try {
                    CoreException exception = CoreUtils.safeException(-1020, throwable);
                    callFailed(exception);
                    if (callback != null) {
                        callback.onFailure(RealLinkCall.this, exception);
                    }
                } finally {
                    coreLinkClient.dispatcher().finished(this);
                    finish();
                }
            }
        }

        @Override
        public void run() {
            Thread.interrupted();
            // Timeout starts only here, when the task actually runs on a worker thread.
            timeout.enter();
            try {
                Response result = getResponseWithInterceptorChain();
                timeoutExit();
                callEnd(result);

                // Errors thrown by the user's onResponse are swallowed here so they cannot reach
                // the outer catch and report a succeeded call as failed.
                try {
                    if (callback != null) {
                        callback.onResponse(RealLinkCall.this, result);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } catch (Throwable throwable) {
                // Failures from the chain go to listeners before the callback, mirroring the
                // success path's order.
                CoreException exception = timeoutExit(throwable);
                callFailed(exception);
                if (callback != null) {
                    callback.onFailure(RealLinkCall.this, exception);
                }
            } finally {
                coreLinkClient.dispatcher().finished(this);
                finish();
            }
        }
    }
}

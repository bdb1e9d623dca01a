/*
 * Base for call dispatchers that binds one connection's options and id to a single optional
 * OnCallEventListener. It turns send, read, response and write outcomes into listener callbacks.
 * Each notify method reads the listener field once into a local, so a concurrent
 * setOnCallEventListener cannot null it between the check and the call. Each one does nothing when
 * no listener is set. The class also hands out a shared AtomicInteger counter that starts at zero.
 */
package com.mi.milink.core.connection;

import com.mi.milink.core.connection.io.ICoreIOController;
import com.mi.milink.core.exception.CoreException;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class BaseCoreCallDispatcher implements ICoreCallDispatcher, ICoreIOController, ICoreReaderDispatcher, ICoreWriterDispatcher {
    /**
     * This class only returns the counter and never changes it, so its meaning is fixed by whoever
     * updates it.
     */
    private final AtomicInteger mSendAndReceiverCounter = new AtomicInteger(0);
    private OnCallEventListener callEventListener;
    private final CoreConnectionOptions connectionOptions;
    private final int id;

    public BaseCoreCallDispatcher(@NonNull CoreConnectionOptions connectionOptions) {
        this.connectionOptions = connectionOptions;
        // The id is read from the options once, at construction, and getId returns that stored
        // copy.
        this.id = connectionOptions.getId();
    }


    @NonNull
    public CoreConnectionOptions getConnectionOptions() {
        return connectionOptions;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public AtomicInteger getSendAndReceiverCounter() {
        return mSendAndReceiverCounter;
    }


    public void notifyCallSend(@Nullable ICoreConnection connection, RealLinkCall call) {
        final OnCallEventListener listener = callEventListener;
        // Unlike the other notify methods, this one also skips a null call, so the listener never
        // gets a null call from the send path.
        if (listener != null && call != null) {
            listener.onCallSend(call);
        }
    }


    /**
     * 连接数据读取失败
     */
    public void notifyReadCallFail(@Nullable ICoreConnection connection,
                                                       @Nullable String sequence,
                                                       @NonNull CoreException nonNullEx) {
        final OnCallEventListener listener = callEventListener;
        if (listener != null) {
            listener.onReadCallFail(sequence, nonNullEx);
        }
    }


    /**
     * 连接数据读取正常
     */
    public void notifyReadCallSuccess(@Nullable ICoreConnection connection,
                                                          @Nullable String sequence, byte[] linkData, byte[] miLinkBuffer) {
        final OnCallEventListener listener = callEventListener;
        if (listener != null) {
            listener.onReadCallSuccess(sequence, linkData, miLinkBuffer);

        }
    }

    /**
     * 回复通道数据失败
     */
    public void notifyResponseFail(@Nullable ICoreConnection connection,
                                                       @Nullable String sequence,
                                                       @NonNull CoreException nonNullEx) {
        final OnCallEventListener listener = callEventListener;
        if (listener != null) {
            listener.onResponseFail(sequence, nonNullEx);
        }
    }

    /**
     * 回复通道数据正常
     */
    public void notifyResponseSuccess(@Nullable ICoreConnection connection,
                                                          @Nullable String sequence, byte[] linkData, byte[] miLinkBuffer) {
        final OnCallEventListener listener = callEventListener;
        if (listener != null) {
            listener.onResponseSuccess(sequence, linkData, miLinkBuffer);
        }
    }

    public void notifyWriteCallSuccess(@Nullable ICoreConnection connection, @NonNull RealLinkCall call) {
        final OnCallEventListener listener = callEventListener;
        if (listener != null) {
            listener.onWriteCallSuccess(call);
        }
    }


    @Override
    public void setOnCallEventListener(@Nullable ICoreConnection connection, @Nullable OnCallEventListener listener) {
        // Passing null detaches the listener, and every later notify call then becomes a no-op.
        this.callEventListener = listener;
    }
}

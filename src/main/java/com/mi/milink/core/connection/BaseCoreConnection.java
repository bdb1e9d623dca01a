/*
 * Tracks a connection's lifecycle as an integer state and reports each change to two optional
 * listeners. Each notify method first stores the new state, then gives OnConnectionChangedListener
 * the number, then gives OnConnectionStateListener the fuller event with its active flag and
 * details. Because the state is stored first, either listener that calls getCurrentState already
 * sees the new value. The codes are 1 connecting, 2 connected, 3 disconnecting, 4 disconnected and
 * 5 connect failed, with 0 before any change.
 */
package com.mi.milink.core.connection;

import com.mi.milink.core.exception.CoreException;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.NonNull;

public abstract class BaseCoreConnection implements ICoreConnection {

    public CoreConnectionOptions mConnectionOptions;
    /**
     * Starts at 0. No order of changes is enforced, so any notify call overwrites the state; for
     * example, a failure (5) may directly follow connected (2).
     */
    private final AtomicInteger mCurrentState = new AtomicInteger(0);
    private OnConnectionChangedListener mOnConnectionChangedListener;
    private OnConnectionStateListener mOnConnectionStateListener;


    public BaseCoreConnection(@NonNull CoreConnectionOptions connectionOptions) {
        mConnectionOptions = connectionOptions;
    }

    public CoreConnectionOptions getConnectionOptions() {
        return mConnectionOptions;
    }

    @Override
    public int getCurrentState() {
        return mCurrentState.get();
    }

    public int getId() {
        return mConnectionOptions.getId();
    }

    public void notifyConnectFailed(boolean isActive, CoreException ex) {

        setCurrentState(5);
        // Each listener is read once into a local, so a concurrent setter cannot null it between
        // the check and the call.
        final OnConnectionChangedListener changedListener = mOnConnectionChangedListener;
        if (changedListener != null) {
            changedListener.onConnectionStateChanged(5);
        }
        final OnConnectionStateListener stateListener = mOnConnectionStateListener;
        if (stateListener != null) {
            stateListener.onConnectFailed(isActive, ex);
        }
    }

    public void notifyConnected(boolean isActive, String ipAddress) {

        setCurrentState(2);
        final OnConnectionChangedListener changedListener = mOnConnectionChangedListener;
        if (changedListener != null) {
            changedListener.onConnectionStateChanged(2);
        }
        final OnConnectionStateListener stateListener = mOnConnectionStateListener;
        if (stateListener != null) {
            stateListener.onConnected(isActive, ipAddress);
        }
    }


    @Override
    public void notifyConnecting(boolean isActive) {

        setCurrentState(1);
        final OnConnectionChangedListener changedListener = mOnConnectionChangedListener;
        if (changedListener != null) {
            changedListener.onConnectionStateChanged(1);
        }
        final OnConnectionStateListener stateListener = mOnConnectionStateListener;
        if (stateListener != null) {
            stateListener.onConnecting(isActive);
        }
    }


    public void notifyDisconnected(boolean isActive, @NonNull CoreException ex) {

        setCurrentState(4);
        final OnConnectionChangedListener changedListener = mOnConnectionChangedListener;
        if (changedListener != null) {
            changedListener.onConnectionStateChanged(4);
        }
        final OnConnectionStateListener stateListener = mOnConnectionStateListener;
        if (stateListener != null) {
            stateListener.onDisconnected(isActive, ex);
        }
    }

    public void notifyDisconnecting(boolean isActive, @NonNull CoreException ex) {
        setCurrentState(3);
        final OnConnectionChangedListener changedListener = mOnConnectionChangedListener;
        if (changedListener != null) {
            changedListener.onConnectionStateChanged(3);
        }
        final OnConnectionStateListener stateListener = mOnConnectionStateListener;
        if (stateListener != null) {
            stateListener.onDisconnecting(isActive, ex);
        }
    }

    public void setCurrentState(int state) {
        // The previous value that getAndSet returns is thrown away, making this an atomic
        // overwrite with no check of the prior state.
        mCurrentState.getAndSet(state);
    }

    @Override
    public void setOnConnectionChangedListener(OnConnectionChangedListener listener) {
        // Only one listener of each kind is held: setting another replaces it, and null removes
        // it.
        this.mOnConnectionChangedListener = listener;
    }

    @Override
    public void setOnConnectionStateListener(OnConnectionStateListener listener) {
        this.mOnConnectionStateListener = listener;
    }
}

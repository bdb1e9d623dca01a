package com.mi.milink.core.connection;

import com.mi.milink.core.exception.CoreException;

import androidx.annotation.NonNull;

/**
 * 当连接失败，断开，连接成功，等状态改变时会回调
 *
 */
public interface OnConnectionStateListener {

    /**
     * 连接失败
     *
     * @param isConnectByAction 是否是我自己执行的connect操作，如果不是，则为被动触发
     * @param exception         连接异常
     */
    void onConnectFailed(boolean isConnectByAction, @NonNull CoreException exception);

    /**
     * 连接成功
     *
     * @param isConnectByAction 是否是我自己执行的connect操作，如果不是，则为被动触发
     * @param connectionTag     当前连接的一些特征
     */
    void onConnected(boolean isConnectByAction, String connectionTag);

    /**
     * 连接中，强制某个连接在这个状态下，需要调用ICoreConnection.notifyConnecting()函数。
     *
     * @param isConnectByAction 是否是我自己执行的connect操作，如果不是，则为被动触发
     */
    void onConnecting(boolean isConnectByAction);

    /**
     * 连接断开
     *
     * @param isDisconnectByAction 是否是我自己执行的断开连接操作，如果不是，则为被动触发
     * @param exception            断开时的错误
     */
    void onDisconnected(boolean isDisconnectByAction, @NonNull CoreException exception);

    /**
     * 连接断开中
     *
     * @param isConnectByAction 是否是我自己执行的断开连接操作，如果不是，则为被动触发
     * @param exception         触发原因
     */
    void onDisconnecting(boolean isConnectByAction, @NonNull CoreException exception);
}

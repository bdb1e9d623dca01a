package com.mi.milink.core.connection;

import com.mi.milink.core.exception.CoreException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * 定义基本的链接接口，具体的长连接，短连接接口根据实际需要再声明。
 * 连接状态相关，维护一个ICoreCallDispatcher接口用于消息的发送和接收
 *
 */
public interface ICoreConnection {
    /**
     * Source-only retention: the marker exists for static checks on state ints and is absent at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ConnectionState {
    }

    /**
     * States are plain ints from 0 to 5 rather than an enum. Keep each value distinct, because
     * getCurrentState reports exactly one of them.
     */
    int NONE = 0;

    /**
     * 链接中
     */
    int CONNECTING = 1;

    /**
     * 已连接
     */
    int CONNECTED = 2;

    /**
     * 断开中
     */
    int DISCONNECTING = 3;

    /**
     * 已断开
     */
    int DISCONNECTED = 4;

    /**
     * 连接失败
     */
    int CONNECT_FAILED = 5;

    /**
     * 获取当前链接的状态
     *
     * @return 当前链接的状态
     */
    @ConnectionState
    int getCurrentState();

    /**
     * 返回消息分发器用于当前链接消息的收发
     *
     * @return 消息分发器
     */
    ICoreCallDispatcher getCallDispatcher();

    /**
     * 触发链接
     */
    void connect(boolean isAutoConnect);

    /**
     * 触发指定毫秒的链接
     *
     * @param timeout 链接的超时时间
     */
    void connect(boolean isAutoConnect, int timeout);

    /**
     * 断开链接
     */
    void disconnect(boolean isPassiveDispose, @Nullable CoreException exception);

    /**
     * 外部通知链接准备中
     */
    void notifyConnecting(boolean isAutoConnect);

    /**
     * 当调用此函数时表示当前链接已经“死掉”了，可以进行业务恢复逻辑
     *
     * @param exception 调用当前函数的原因
     */
    void notifyChannelDead(@NonNull CoreException exception);

    /**
     * 是否是主动断开的链接
     *
     * @return 当前链接是否是主动断开的
     */
    boolean isDisconnectedProactive();

    /**
     * 当前是否已经处于链接状态
     *
     * @return 是否已连接
     */
    boolean isConnected();

    /**
     * 阻塞当前线程等待{@code timeout}毫秒，等待连接建立，返回{@code true}表示连接已经建立
     *
     * @param timeout 超时时间
     * @return 连接是否建立
     */
    boolean waitForConnect(int timeout);

    /**
     * 状态改变监听器设置
     *
     * @param listener 状态改变监听器
     */
    void setOnConnectionStateListener(OnConnectionStateListener listener);

    /**
     * 状态改变监听器设置
     *
     * @param listener 状态改变监听器
     */
    void setOnConnectionChangedListener(OnConnectionChangedListener listener);
}

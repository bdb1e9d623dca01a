package com.mi.milink.core.connection;

import com.mi.milink.core.exception.CoreException;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * 消息写入相关回调监听
 *
 */
public interface ICoreWriterDispatcher {
    /**
     * 表示消息已经成功发送到网络
     *
     * @param sender  消息发送者
     * @param linkCall 当前消息的整体描述
     */
    void writeComplete(@NonNull BaseCoreConnection sender, @NonNull RealLinkCall linkCall);

    /**
     * 表示消息发送到网络时出错
     *
     * @param sender    消息发送者
     * @param linkCall   消息发送出错时的本地请求对象
     * @param exception 发送异常
     */
    void writeFail(@NonNull BaseCoreConnection sender, @Nullable RealLinkCall linkCall, Throwable exception);

    /**
     * 调用此函数时表示链接出现了无法顺利进行收发包的情况
     *
     * @param sender      消息发送者
     * @param exception 原因
     */
    void writeChannelDead(@NonNull BaseCoreConnection sender, CoreException exception);
}

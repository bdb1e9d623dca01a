package com.mi.milink.core.connection;

import com.mi.milink.core.exception.CoreException;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * 消息读取相关回调监听
 *
 */
public interface ICoreReaderDispatcher {
    /**
     * 当接受到网络包产生错误时此函数会被调用
     *
     * @param sender            消息发送者
     * @param seqId             当前包的唯一标识（每个包独有的标识）
     * @param exception         该消息处于出现错误的原因
     * @param receiveStartStamp 从网络接受到当前包的时间
     * @param receiveEndStamp   结束读取当前包的时间
     */
    void readFail(@NonNull BaseCoreConnection sender, @Nullable String seqId, Exception exception, long receiveStartStamp, long receiveEndStamp);


    /**
     * 调用此函数表示消息已经成功从网络接受到并且已被成功处理
     *
     * @param sender            消息发送者
     * @param seqId             当前包的唯一标识（每个包独有的标识）
     * @param responseData      网络底层原始的Response数据
     * @param resultData        网络中除了标识头部之外的消息体数据
     * @param receiveStartStamp 从网络接受到当前包的时间
     * @param receiveEndStamp   结束读取当前包的时间
     */
    void readComplete(@NonNull BaseCoreConnection sender, @Nullable String seqId, byte[] responseData, byte[] resultData, long receiveStartStamp, long receiveEndStamp);

    /**
     * 当调用此函数时表示当前链接已经“死掉”了，可以进行业务恢复逻辑
     *
     * @param sender    消息发送者
     * @param exception 调用当前函数的原因
     */
    void readChannelDead(@NonNull BaseCoreConnection sender, @NonNull CoreException exception);
}

package com.mi.milink.core.connection;

import androidx.annotation.Nullable;

/**
 * 当前链接解析网络数据的所有必须的信息
 *
 */
public interface IReaderProtocol {
    /**
     * 当前链接网络头部长度
     *
     * @return 网络头部长度
     */
    int getHeaderLength();

    /**
     * 网络数据体长度
     *
     * @param headerData 当前链接的网络头部数据结构
     * @return 网络数据体长度
     */
    int getBodyLength(byte[] headerData);

    /**
     * 当前消息包的seqId，用于匹配业务消息跟网络消息
     *
     * @param headerData 当前链接的网络头部数据结构
     * @param bodyData   当前链接的网络数据体
     * @return 当前消息包的seqId
     */
    @Nullable
    String getSeqId(@Nullable byte[] headerData, @Nullable byte[] bodyData);
}

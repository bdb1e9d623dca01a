package com.mi.milink.core.connection;

import com.mi.milink.core.LinkCall;

import androidx.annotation.NonNull;

/**
 * Serializes a call into the bytes handed to the network layer.
 */
public interface IRequestDataConverter {
    /**
     * @param linkCall 当前请求
     * @return 要发送到网络层的数据
     */
    byte[] convert(@NonNull LinkCall linkCall);
}

package com.mi.milink.core.connection;

import com.mi.milink.core.exception.CoreException;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * <pre>
 * 在一次完成的网络请求，需要调用本监听器的相关函数。
 * {@link #onCallSend(RealLinkCall)} 请求数据发送到缓冲区后（不代表发送成功)
 * {@link #onWriteCallSuccess(RealLinkCall)} 请求数据经底层发出
 * {@link #onReadCallSuccess(String, byte[], byte[])} 或 {@link #onReadCallFail(String, CoreException)}
 * {@link #onResponseSuccess(String, byte[], byte[])} 或 {@link #onResponseFail(String, CoreException)}
 * 其中返回成功还是失败是互斥的
 * </pre>
 *
 */
public interface OnCallEventListener {

    /**
     * 当前方法被调用时，表明当前包（RealLinkCall）已经被成功放入缓冲区
     * 但这并不表示发送成功
     *
     * @param linkCall 发送数据的唯一标识
     */
    void onCallSend(@Nullable RealLinkCall linkCall);

    /**
     * 当指定的{@link RealLinkCall}写入到网络时调用此函数
     *
     * @param linkCall 发送数据的唯一标识
     */
    void onWriteCallSuccess(@NonNull RealLinkCall linkCall);

    /**
     * 当指定的{@link RealLinkCall}从网络中读取到数据后调用此函数
     *
     * @param seqId        当前包的唯一标识（每个包独有的标识）
     * @param headerData   接收的头信息原始数据
     * @param responseData 网络底层原始的Response数据
     */
    void onReadCallSuccess(@Nullable String seqId, byte[] headerData, byte[] responseData);

    /**
     * 当{@link RealLinkCall}发生异常失败时
     *
     * @param seqId     发送数据的唯一标识
     * @param exception 异常
     */
    void onReadCallFail(@Nullable String seqId, @NonNull CoreException exception);

    /**
     * 当指定的{@link RealLinkCall}从网络中读取到数据后，会解析成业务实体类的过程之后
     *
     * @param seqId        当前包的唯一标识（每个包独有的标识）
     * @param headerData   接收的头信息原始数据
     * @param responseData 网络底层原始的Response数据
     */
    void onResponseSuccess(@Nullable String seqId, byte[] headerData, byte[] responseData);

    /**
     * 当{@link RealLinkCall}发生异常失败时
     *
     * @param seqId     发送数据的唯一标识
     * @param exception 异常
     */
    void onResponseFail(@Nullable String seqId, @NonNull CoreException exception);
}

package app.callback;

import java.util.List;

/**
 * 请求回调接口
 */
public interface RequestCallback {

    void onSuccess(String result);

    /**
     * Both failure overloads default to no-op, so failures are dropped unless overridden.
     */
    default void onFailed(String message) {
        // 默认空实现，支持只处理成功回调
    }

    default void onFailed(String message, String detail) {
        // 默认空实现
    }

    /** A refusal for sensitive words: the code and the words found. */
    default void onFailed(String code, List<String> words) {
    }
}

package app.callback;

/**
 * Result of a request that yields a typed value.
 */
public interface ApiCallback<T> {

    void onSuccess(T data);

    default void onFailed(String error) {
    }

    /** The same failure report under the name some callers use. */
    default void onError(String error) {
        onFailed(error);
    }
}

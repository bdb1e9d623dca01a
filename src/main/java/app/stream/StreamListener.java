/*
 * Listener for event stream data; the default onEvent passes only the data payload to onSuccess.
 */
package app.stream;

import okhttp3.sse.EventSource;

public interface StreamListener {

    /**
     * 接收到数据时回调，默认转交给 {@link #onSuccess(String)}
     */
    default void onEvent(EventSource eventSource, String id, String data) {
        onSuccess(data);
    }


    void onSuccess(String data);


    void onClosed();

}

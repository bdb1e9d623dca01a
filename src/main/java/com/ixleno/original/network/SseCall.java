package com.ixleno.original.network;

import app.http.call.Call;
import okhttp3.Request;
import okhttp3.sse.EventSource;

/**
 * The app's stream handle ({@link Call}) over an OkHttp event source, as the stream callbacks
 * receive it.
 */
public final class SseCall implements Call {
    private final EventSource eventSource;

    private SseCall(EventSource eventSource) {
        this.eventSource = eventSource;
    }

    public static Call of(EventSource eventSource) {
        return new SseCall(eventSource);
    }

    @Override
    public void cancel() {
        eventSource.cancel();
    }

    @Override
    public Request request() {
        return eventSource.request();
    }
}

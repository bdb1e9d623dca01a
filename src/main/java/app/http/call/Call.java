/*
 * A call that can be cancelled and reports its request, plus a factory that creates one from a
 * request and an EventSourceListener.
 */
package app.http.call;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

public interface Call {
    void cancel();

    @NotNull
    Request request();

    interface Factory {
        @NotNull
        Call newCall(@NotNull Request request, @NotNull EventSourceListener listener);
    }
}

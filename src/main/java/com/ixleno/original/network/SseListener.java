/*
 * Streams chat output from an OkHttp server-sent-event connection. Each event's data is logged and
 * passed to a SseMessageTask posted to the activity's UI thread, along with the stream wrapped by
 * SseCall.of and the event id. The final fields are the request context that task reads when it
 * routes the payload to the callbacks. A failed stream ends with client.dispatchFinish and a
 * closed stream with client.dispatchSuccess, both given the same callback list.
 */
package com.ixleno.original.network;

import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSource;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.app.Activity;

import com.ixleno.original.LogPrinter.Logger2;
import com.ixleno.original.network.bean.ParamsInfos;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;


class SseListener extends EventSourceListener{

    final ChatRequestClient client;
    /**
     * Raw list that SseMessageTask casts to List<ChatCallback>, so an element of another type
     * fails with ClassCastException when an event is handled.
     */
    final List callbacks;
    final ParamsInfos paramsInfos;
    final String cmdId;
    /**
     * Only read when the server flags sensitive words: SseMessageTask turns it into JSON with
     * GsonUtils and stores it in BanManager.
     */
    final HashMap root;
    final Activity activity;

    SseListener(ChatRequestClient client, Activity activity, List callbacks, ParamsInfos paramsInfos, String cmdId, HashMap root) {
        this.client = client;
        this.activity = activity;
        this.callbacks = callbacks;
        this.paramsInfos = paramsInfos;
        this.cmdId = cmdId;
        this.root = root;
    }

    @Override
    public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {

        // The event is posted rather than handled here, so parsing and every callback run later on
        // the UI thread, not on the OkHttp thread that delivers the event.
        Logger2.Printer2.print(data);
        //run on ui thread
        activity.runOnUiThread(new SseMessageTask(this,data,SseCall.of(eventSource),id));
    }


    @Override
    public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
        Logger2.Printer2.print("onOpen V9");
    }

    @Override

    public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
        Logger2.Printer2.print("onFailure V9");
        if (t != null) {
            Logger2.Printer2.print("onFailure V9  " + t.getMessage());
        }
        if (response != null) {
            Logger2.Printer2.print("onFailure V9  " + response.message());
        }

        client.dispatchFinish(callbacks);
    }

    @Override
    public void onClosed(@NonNull EventSource eventSource) {
        Logger2.Printer2.print("onClosed V9");

        client.dispatchSuccess(callbacks);
    }
}

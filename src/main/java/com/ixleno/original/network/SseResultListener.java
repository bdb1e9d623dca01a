/*
 * Streams result events from an OkHttp server-sent-event connection in the same way as
 * SseListener. Each event's data is logged and posted to the activity's UI thread as a
 * SseResultTask, which reads the request context held in the final fields. A failed stream ends
 * with client.dispatchFinish and a closed one with client.dispatchSuccess on the same callback
 * list, while onOpen only logs.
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


class SseResultListener extends EventSourceListener{

    final ChatRequestClient client;
    /**
     * Raw list that SseResultTask casts to List<ChatCallback>, so an element of another type fails
     * with ClassCastException when an event is handled.
     */
    final List callbacks;
    final ParamsInfos paramsInfos;
    final String cmdId;
    /**
     * Only read when the message reports sensitive words: SseResultTask turns it into JSON with
     * GsonUtils and stores it in BanManager.
     */
    final HashMap root;
    final Activity activity;

    SseResultListener(ChatRequestClient client, Activity activity, List callbacks, ParamsInfos paramsInfos, String cmdId, HashMap root) {
        this.client = client;
        this.activity = activity;
        this.callbacks = callbacks;
        this.paramsInfos = paramsInfos;
        this.cmdId = cmdId;
        this.root = root;
    }

    @Override
    public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {

        // Posting the task instead of handling the event inline means SseResultTask and the
        // callbacks it calls all run on the UI thread.
        Logger2.Printer2.print(data);
        activity.runOnUiThread(new SseResultTask(this,data,SseCall.of(eventSource),id));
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

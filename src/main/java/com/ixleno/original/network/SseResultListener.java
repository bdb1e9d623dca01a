package com.ixleno.original.network;

import android.app.Activity;

import com.ixleno.original.network.bean.ParamsInfos;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

import annotations.Nullable2;
import annotations.Sensitive;

/**
 * Same lifecycle as SseListener, but events go to SseResultTask, which expects "200" and a
 * "message" key.
 */
class SseResultListener extends EventSources.EventSourceListener{

    final ChatRequestClient client;
    final List callbacks;
    final ParamsInfos paramsInfos;
    final String cmdId;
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
    public void onEvent(@Sensitive EventSources.EventSource eventSource, @Nullable2 String id, @Nullable2 String type, @Sensitive String data) {

        Logger2.Printer2.print(data);
        // Parsing is posted to the UI thread, one task per event, so callbacks run there in
        // arrival order.
        activity.runOnUiThread(new SseResultTask(this,data,eventSource,id));
    }


    @Override
    public void onOpen(@Sensitive EventSources.EventSource eventSource, @Sensitive Response response) {
        Logger2.Printer2.print("onOpen V9");
    }

    @Override

    public void onFailure(@Sensitive EventSources.EventSource eventSource, @Nullable2 Throwable t, @Nullable2 Response response) {
        Logger2.Printer2.print("onFailure V9");
        if (t != null) {
            Logger2.Printer2.print("onFailure V9  " + t.getMessage());
        }
        if (response != null) {
            Logger2.Printer2.print("onFailure V9  " + response.袺瀨());
        }

        // Failure reports through dispatchFinish. Only onClosed uses dispatchSuccess.
        client.dispatchFinish(callbacks);
    }

    @Override
    public void onClosed(@Sensitive EventSources.EventSource eventSource) {
        Logger2.Printer2.print("onClosed V9");
        client.dispatchSuccess(callbacks);
    }
}

package app.stream;

import com.ixleno.original.network.bean.StreamInfo;

import app.http.call.SseEventSource;

    public interface StreamCallback {


        /**
         * 接收一条流式数据
         */
        void onEvent(SseEventSource call, String id, String data);


        /**
         * onStart and onStreamInfo default to no-ops, and the other methods must be implemented.
         */
        default void onStart(){ }

        void onComplete();


        default void onStreamInfo(StreamInfo streamInfo){ }


        void onCancel();
    }

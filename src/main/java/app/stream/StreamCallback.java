/*
 * Callbacks for a server-sent event stream. Implementers must handle onEvent, onComplete and
 * onCancel, while onStart and onStreamInfo default to doing nothing.
 */
package app.stream;

import com.ixleno.original.network.bean.StreamInfo;

import okhttp3.sse.EventSource;

    public interface StreamCallback {


        /**
         * 接收一条流式数据
         */
        void onEvent(EventSource call, String id, String data);


        default void onStart(){ }

        void onComplete();


        default void onStreamInfo(StreamInfo streamInfo){ }


        void onCancel();
    }

/*
 * Handles one SSE result payload on the UI thread. Unlike SseMessageTask, it treats code "200" as
 * success, reads the text from "message" rather than "msg", and never checks the type of "data".
 * On success the sensitive word is cleared and the raw payload goes to each onResult. On any other
 * code it may first send onError, then reports through onIllegalText and cancels the stream.
 */
package com.ixleno.original.network;

import app.http.call.Call;
import app.callback.ChatCallback;
import com.ixleno.original.manager.BanManager;
import com.ixleno.original.network.action.ApiCodeHandler;
import com.ixleno.original.network.bean.IllegalBean;
import com.ixleno.original.utils.GsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SseResultTask implements Runnable {
    private final SseResultListener listener;
    private final String data;
    private final Call eventSource;
    private final String id;

    SseResultTask(SseResultListener listener, String data, Call eventSource, String id) {
        this.listener = listener;
        this.data = data;
        this.eventSource = eventSource;
        this.id = id;
    }

    @Override
    public void run() {
        // Payloads whose first character is not '{' produce no callback at all.
        if (data.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(data);
                String code = json.getString("code");
                // A missing "code" or "message" field throws JSONException, caught at the end, so
                // the event is dropped with only a printed trace.
                String message = json.getString("message");
                // 判断状态码
                if ("200".equals(code)) {
                    BanManager.getInstance().setSensitiveWord("");
                    for (ChatCallback callback : (List<ChatCallback>) listener.callbacks) {
                        // Each callback gets paramsInfos.content, the event id and the full
                        // payload string.
                        callback.onResult(eventSource, listener.paramsInfos.content, id, data);
                    }
                } else {
                    // Unlike SseMessageTask, an unhandled code still falls through to onError and
                    // cancel, so callbacks see onError() first and then onIllegalText.
                    if(!ApiCodeHandler.getInstance().handleTaskError(listener.activity, listener.cmdId, code)){
                        for (ChatCallback callback : (List<ChatCallback>) listener.callbacks) {
                            callback.onError();
                        }
                    }
                    // 如果状态码不是 200
                    if (message.contains("内容包含敏感词")) {
                        // 再次校验涉密词(结果)
                        BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(listener.root));
                        // 将 data 字段解析为 IllegalBean 对象
                        IllegalBean illegalBean = json.has("data") ? GsonUtils.jsonToBean(json.getString("data"), IllegalBean.class) : null;
                        // 回调 onError 方法，传递状态码、illegalTexts
                        List<String> illegalTexts = illegalBean != null ? illegalBean.getIllegalTexts() : null;
                        // Only the message text selects this branch. Without a "data" field the
                        // callbacks get no illegal texts and the raw message as the result.
                        for (ChatCallback callback : (List<ChatCallback>) listener.callbacks) {
                            callback.onIllegalText("400", illegalTexts, illegalBean != null ? illegalBean.getResult() : message);
                        }
                    } else {
                        // 否则回调 onError 方法，传递状态码和消息
                        for (ChatCallback callback : (List<ChatCallback>) listener.callbacks) {
                            // This fallback keeps the server's code; for example code "500" with
                            // message "m" gives onIllegalText("500", null, "m").
                            callback.onIllegalText(code, null, message);
                        }
                    }
                    // 取消SSE事件的监听
                    eventSource.cancel();
                }
            } catch (JSONException e) {
                // Only printed: a payload that fails to parse or lacks code or message reaches no
                // callback and leaves the stream open.
                e.printStackTrace();
            }
        }
    }
}

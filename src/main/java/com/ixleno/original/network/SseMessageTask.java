/*
 * Handles one SSE payload on the UI thread and routes it to the chat callbacks by its "code"
 * field. Payloads not starting with "{" are ignored. A payload without a readable "code" or "msg"
 * throws JSONException, which is only printed, so no callback fires. Code "0" clears the sensitive
 * word in BanManager and sends the raw payload to each onResult. For any other code ApiCodeHandler
 * is asked first: if it declines, each callback gets onError then onClose; if it takes the code,
 * the payload is reported through onIllegalText and the stream is cancelled.
 */
package com.ixleno.original.network;

import app.http.call.Call;
import app.callback.ChatCallback;
import com.ixleno.original.LogPrinter.Logger2;
import com.ixleno.original.manager.BanManager;
import com.ixleno.original.network.action.ApiCodeHandler;
import com.ixleno.original.network.bean.IllegalBean;
import com.ixleno.original.utils.GsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SseMessageTask implements Runnable {
    private final SseListener listener;
    private final String data;
    /**
     * Wrapped stream from SseCall.of; it is handed to onResult and cancelled only on the path
     * where ApiCodeHandler takes the code.
     */
    private final Call eventSource;
    private final String id;

    SseMessageTask(SseListener listener, String data, Call eventSource, String id) {
        this.listener = listener;
        this.data = data;
        this.eventSource = eventSource;
        this.id = id;
    }

    @Override
    public void run() {
        // Data whose first character is anything other than '{', including whitespace, is dropped
        // with no callback.
        if (data.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(data);
                String code = json.getString("code");
                String message = json.getString("msg");
                JSONObject dataJson = null;
                
                // 安全地检查和获取 data 字段
                if (json.has("data")) {
                    try {
                        // A JSON null or an array under "data" is only logged here, which leaves
                        // dataJson null so the illegalTexts check below cannot match.
                        Object dataValue = json.get("data");
                        if (dataValue instanceof JSONObject) {
                            dataJson = (JSONObject) dataValue;
                        } else {
                            // 如果 data 字段不是 JSONObject，记录日志但不抛出异常
                            Logger2.Printer2.print("Data field is not a JSONObject: " + 
                                dataValue.getClass().getSimpleName() + " = " + dataValue);
                        }
                    } catch (JSONException e) {
                        // 安全地记录异常，不影响程序继续执行
                        Logger2.Printer2.printError("JSONException when getting data field: ", e);
                    }
                }

                // 判断状态码，0表示成功
                if ("0".equals(code)) {
                    BanManager.getInstance().setSensitiveWord("");
                    // Each callback receives the request's paramsInfos.content, the event id and
                    // the whole payload string, not just its data part.
                    for (ChatCallback callback : (List<ChatCallback>) listener.callbacks) {
                        callback.onResult(eventSource, listener.paramsInfos.content, id, data);
                    }
                }else if(!ApiCodeHandler.getInstance().handleTaskError(listener.activity, listener.cmdId, code)){
                    // When the handler does not take the code, each callback gets onError and
                    // then onClose, and the stream is not cancelled.
                    for (ChatCallback callback : (List<ChatCallback>) listener.callbacks) {
                        callback.onError();
                        callback.onClose();
                    }
                } else  {
                    // Any one of the three markers picks this branch. If "data" is then absent,
                    // the callbacks get no illegal texts and the raw message as the result.
                    if (message.contains("内容包含敏感词") || "417".equals(code) || (dataJson != null && dataJson.has("illegalTexts"))) {
                        // 再次校验涉密词(结果)
                        BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(listener.root));
                        // 将 data 字段解析为 IllegalBean 对象
                        IllegalBean illegalBean = json.has("data") ? GsonUtils.jsonToBean(json.getString("data"), IllegalBean.class) : null;
                        List<String> illegalTexts = illegalBean != null ? illegalBean.getIllegalTexts() : null;
                        for (ChatCallback callback : (List<ChatCallback>) listener.callbacks) {
                            // The code passed is fixed at "400" whatever the server sent; for
                            // example code "417" with msg "m" and no data gives
                            // onIllegalText("400", null, "m").
                            callback.onIllegalText("400", illegalTexts, illegalBean != null ? illegalBean.getResult() : message);
                        }
                    } else {
                        // 尝试将 message 字段解析为 IllegalBean 对象
                        IllegalBean illegalBean = null;
                        try {
                            // The message itself may carry an IllegalBean as JSON; a parse
                            // exception is printed and leaves illegalBean null, which sends
                            // control to the fallback below.
                            illegalBean = GsonUtils.jsonToBean(message, IllegalBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 如果解析成功，回调 onError 方法
                        if (illegalBean != null) {
                            List<String> illegalTexts = illegalBean.getIllegalTexts();
                            for (ChatCallback callback : (List<ChatCallback>) listener.callbacks) {
                                callback.onIllegalText("400", illegalTexts,illegalBean.getResult());
                            }
                        } else {
                            // 如果解析失败，回调 onError 方法，传递状态码和消息
                            for (ChatCallback callback : (List<ChatCallback>) listener.callbacks) {
                                // Only this fallback forwards the server's own code, with no
                                // illegal texts and the raw message.
                                callback.onIllegalText(code, null, message);
                            }
                        }
                    }
                    // 取消SSE事件的监听
                    eventSource.cancel();
                }
            } catch (JSONException e) {
                // Only printed: a payload that fails to parse or lacks code or msg reaches no
                // callback and leaves the stream open.
                e.printStackTrace();
            }
        }
    }
}

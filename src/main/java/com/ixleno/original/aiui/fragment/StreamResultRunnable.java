/*
 * Handles one streamed JSON chunk on the fragment's posting thread. It first reads code and maps
 * failures to state 3, cancelling the stream and, for some messages, sending the user to the VIP
 * centre or to login. It then groups title and content text into the fragment's catalog entries
 * and types each piece into the result widget, or saves an outline. A chunk that fails to parse
 * cancels the stream and is read again as an error bean.
 */
package com.ixleno.original.aiui.fragment;

import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamChatStrInfo;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;

import org.json.JSONObject;

import com.ixleno.original.LogPrinter.Logger2;

import app.http.call.Call;

class StreamResultRunnable implements Runnable {
    final CatalogStreamCallback callback;
    final String result;
    final Call eventSource;

    StreamResultRunnable(CatalogStreamCallback callback, String result, Call eventSource) {
        this.callback = callback;
        this.result = result;
        this.eventSource = eventSource;
    }

    @Override
    public void run() {
        // Runs for every chunk: while state is 1, dismissLoading shows the result layout, and
        // after a failure (state 3) it restores the input layout.
        callback.fragment.hideGeneratingTip();
        callback.fragment.dismissLoading();
        if (callback.fragment.resultEditText == null) return;
        try {
            Logger2.log(result);
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("code");
            String type = jsonObject.has("type") ? jsonObject.getString("type") : null;
            String plateform = jsonObject.has("plateform") ? jsonObject.getString("plateform") : null;
            String msg = jsonObject.has("msg") ? jsonObject.getString("msg") : null;
            Logger2.log("currentThread2:" + Thread.currentThread().getName());
            Logger2.log("type:" + type);

            // 406 ends the stream with no message typed, and return skips the text handling below.
            if ("406".equals(code)) {
                callback.fragment.state = 3;
                eventSource.cancel();
                return;
            }
            else if ("400".equals(code)) {
                callback.fragment.state = 3;
                eventSource.cancel();
                final String errorMsg = StringUtil.isEmpty(msg) ? "服务器错误，请修改后重试!" :msg ;
                // The error text is typed 20 ms later via postDelayed; an empty msg is replaced by
                // a fixed default.
                callback.fragment.postDelayed(() -> showTyping(errorMsg), 20);
                // Only for this exact msg does the user leave: the VIP and non-VIP cases differ
                // only in the toast, and both open VipCenterActivity with index 1 and finish the
                // host activity.
                if ("次数已用完".equals(msg)) {
                    if (VipManager2.getInstance().isVip()) {
                        ToastUtils.show(R.string.today_trial_procedure);
                        Intent intent = new Intent();
                        intent.setClass(callback.fragment.requireActivity(), VipCenterActivity.class);
                        intent.putExtra("index",1);
                        callback.fragment.startActivity(intent);
                        callback.fragment.requireActivity().finish();
                    } else {
                        ToastUtils.show(R.string.trial_procedure);

                        Intent intent = new Intent();
                        intent.setClass(callback.fragment.requireActivity(), VipCenterActivity.class);
                        intent.putExtra("index",1);
                        callback.fragment.startActivity(intent);
                        callback.fragment.requireActivity().finish();

                    }
                }
                eventSource.cancel();
            } else if ("用户id不存在".equals(msg)) {
                callback.fragment.state = 3;
                eventSource.cancel();
                Utils.goLogin(callback.fragment.requireActivity());
                callback.fragment.requireActivity().finish();
            } else if (!"0".equals(code)) {
                callback.fragment.state = 3;
                callback.fragment.showMessage(msg);
            }
            // Every branch except 406 falls through to here, but text is used only when the parsed
            // bean's own code is 0.
            if ("title".equals(type)||"content".equals(type)) {
                StreamChatStrInfo chatStrInfo = GsonUtils.jsonToBean(result, StreamChatStrInfo.class);
                if (chatStrInfo != null && chatStrInfo.code == 0) {
                    callback.fragment.postDelayed(() -> showChatInfo(chatStrInfo), 20);
                    // A type change closes the current run. Trace for title A, title B, content x,
                    // title C: at the switch to content, the entry {title: AB} is added to
                    // cataMaps; at the switch back to title, content x is stored into that same
                    // entry, and a new map starts with text C.
                    if (!type.equals(callback.fragment.currentType) ){
                        if ("title".equals(type)) {
                            callback.fragment.currentEntry.put(callback.fragment.currentType, callback.fragment.currentText.toString().replace("\n",""));
                            callback.fragment.currentEntry = new HashMap<>();
                        } else if ("content".equals(type)) {
                            callback.fragment.currentEntry.put(callback.fragment.currentType, callback.fragment.currentText.toString().replace("\n",""));
                            callback.fragment.cataMaps.add(callback.fragment.currentEntry);
                        }
                        callback.fragment.currentText = new StringBuilder();

                        callback.fragment.currentType = type;
                        callback.fragment.currentText.append(chatStrInfo.getChatInfo());
                    }else {
                        callback.fragment.currentText.append(chatStrInfo.getChatInfo());
                    }


                }
            }
            else if ("outline".equals(plateform)||"outline".equals(type)) {
                // Either plateform or type equal to outline saves the chunk's data as the outline
                // that submitCatalog sends.
                callback.fragment.outline = jsonObject.getString("data");
            }
        } catch (Exception e) {
            Logger2.log(e.getMessage());
            eventSource.cancel();
            StreamChatErrInfo errInfo = GsonUtils.jsonToBean(result, StreamChatErrInfo.class);
            if (errInfo != null) {
                if (errInfo.getCode() == 0) {
                    try {
                        // A code-0 error bean types its first result; if data or results is
                        // missing or empty, the thrown exception falls back to its message.
                        callback.fragment.resultEditText.setTypingText(errInfo.getData().getResults().get(0));
                    } catch (Exception ex) {
                        callback.fragment.resultEditText.setTypingText(errInfo.getMessage());
                    }
                }
            }
        }
    }

    private void showChatInfo(StreamChatStrInfo chatStrInfo) {
        // Newlines are doubled for display only; the stored catalog text has them removed.
        callback.fragment.resultEditText.setTypingText(chatStrInfo.getChatInfo().replace("\n","\n\n"));
    }

    private void showTyping(String msg) {
        callback.fragment.resultEditText.setTypingText(msg);
    }
}

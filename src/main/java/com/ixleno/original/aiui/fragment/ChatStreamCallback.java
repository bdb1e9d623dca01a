/*
 * Receives a chat request's stream events and forwards them to ChatFragment. Each result chunk is
 * wrapped in ChatResponseRunnable and posted through the fragment, so parsing and list changes
 * happen there. Close, illegal-text and error events reset the send state or stop the chat
 * directly. The fragment and both StreamInfo entries are shared with every runnable it creates.
 */
package com.ixleno.original.aiui.fragment;

import com.ixleno.original.network.bean.StreamInfo;
import com.ixleno.original.utils.StringUtil;

import java.util.List;

import app.http.call.Call;

import app.callback.ChatCallback;

import com.ixleno.original.LogPrinter.Logger;

 class ChatStreamCallback implements ChatCallback {
    final ChatFragment fragment;
    final StreamInfo chatInfo;
     final StreamInfo inputChat;

     ChatStreamCallback(ChatFragment chatFragment, StreamInfo chatInfo, StreamInfo inputChat) {
        this.fragment = chatFragment;
        this.chatInfo = chatInfo;
        this.inputChat = inputChat;
    }

    @Override // app.callback.ChatCallback
    public void onResult(Call call, String question, String id, String result) {
        // isSend is cleared on every chunk, before the posted runnable handles it.
        this.fragment.isSend = false;
        this.fragment.post(new ChatResponseRunnable(this, result, call));
    }

    @Override  // app.callback.ChatCallback
    public void onClose() {
        Logger.log("onClose1111111");
        this.fragment.isSend = false;
        this.fragment.mChatRVAdapter.setSend(false);
        // The loading row is dismissed on close only when the chat was stopped.
        if (this.fragment.isStopped) {
            this.fragment.mChatRVAdapter.onLoadingDismiss();
        }
        this.fragment.updateResetVisibility();
    }

    @Override  // app.callback.ChatCallback
    public void onIllegalText(String code, List<String> illegalTexts, String message) {
        // The first illegal text is shown with a prefix; otherwise a non-empty message is shown.
        // stopChat runs in every case.
        if (illegalTexts != null && !illegalTexts.isEmpty()) {
            this.fragment.showMessage("敏感词:" + illegalTexts.get(0));
        } else if (StringUtil.isNotEmpty(message)) {
            this.fragment.showMessage(message);
        }
        Logger.log("onClose3333333333");
        this.fragment.stopChat();
    }

    @Override  // app.callback.ChatCallback
    public void onError() {
        Logger.log("onClose222222222");
        this.fragment.stopChat();
    }
}

/*
 * Receives the streamed answer for one question and routes it into ChatFragment. Each chunk is
 * wrapped in a ChatAnswerChunkRunnable and posted to the fragment. A failure clears the loading
 * state, removes the loading item and posts StopTvRunnable. Completion ends the stream through
 * finishStream. All three callbacks first clear the fragment's isStreaming flag.
 */
package com.ixleno.original.aiui.fragment;

import com.ixleno.original.network.bean.StreamInfo;
import com.ixleno.original.support.callback.StreamCallback;

import u5222u7354u7812u4f67u9c11u5a6bu9bf5.u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72.u5a61u9509u7aa6;

class ChatAnswerStreamCallback implements StreamCallback {

    /**
     * The fragment and the answer/question StreamInfo pair of one exchange, shared with the posted
     * runnables through this object.
     */
    final ChatFragment fragment;
    final StreamInfo answerInfo;
    final StreamInfo questionInfo;

    ChatAnswerStreamCallback(ChatFragment fragment, StreamInfo answerInfo, StreamInfo questionInfo) {
        this.fragment = fragment;
        this.answerInfo = answerInfo;
        this.questionInfo = questionInfo;
    }

    @Override

    public void onMessage(u5a61u9509u7aa6 call, String id, String msgType, String json) {
        fragment.isStreaming = false;
        fragment.post(new ChatAnswerChunkRunnable(this, json, call));
    }

    @Override
    public void onFailure() {
        fragment.isStreaming = false;
        fragment.chatAdapter.setLoading(false);
        fragment.chatAdapter.getItems().remove(fragment.loadingItem);

        fragment.post(new StopTvRunnable(this));

    }

    @Override
    public void onComplete() {
        fragment.isStreaming = false;
        fragment.chatAdapter.setLoading(false);
        if (fragment.scrollPending) {
            fragment.chatAdapter.refreshList();
        }
        fragment.finishStream();

    }
}

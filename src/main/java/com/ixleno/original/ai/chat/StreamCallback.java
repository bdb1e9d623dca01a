/*
 * Listener for one streamed chat request, holding the fragment, the reply message and the request
 * message. Every callback clears fragment.sending first. onResponse posts each chunk to
 * ResultRunnable, onFinish turns off adapter loading, removes the placeholder and posts
 * ResetRunnable, and onStopped turns off loading, scrolls to the end if autoScroll is set and
 * calls finishStream.
 */
package com.ixleno.original.ai.chat;

import com.ixleno.original.adevent.ApiCallbacks.PageLayout;
import com.ixleno.original.network.bean.StreamInfo;

import net.stream.MethodNode;

class StreamCallback implements PageLayout {
    final ChatFragment2 fragment;
    final StreamInfo replyInfo;
    final StreamInfo requestInfo;

    /**
     * Argument order matters: the first message is the reply that receives content, the second is
     * the request.
     */
    StreamCallback(ChatFragment2 fragment, StreamInfo streamInfo1, StreamInfo streamInfo2) {
        this.fragment = fragment;
        replyInfo = streamInfo1;
        requestInfo = streamInfo2;
    }

    @Override
    public void onResponse(MethodNode methodNode, String code, String msg, String response) {
        fragment.sending = false;// 重置状态
        // Parsing and all UI updates for the chunk run later in ResultRunnable, not in this
        // callback.
        fragment.post(new ResultRunnable(this, response, methodNode));
    }

    @Override
    public void onFinish() {
        fragment.sending = false;// 重置状态
        fragment.chatAdapter.setLoading(false);
        fragment.chatAdapter.getItems().remove(fragment.loadingItem);
        fragment.post(new ResetRunnable(this));
    }

    @Override
    public void onStopped() {
        fragment.sending = false;
        fragment.chatAdapter.setLoading(false);
        // Scrolls only when autoScroll is set; finishStream runs either way.
        if (fragment.autoScroll) {
            fragment.chatAdapter.scrollToEnd();
        }
        fragment.finishStream();
    }
}

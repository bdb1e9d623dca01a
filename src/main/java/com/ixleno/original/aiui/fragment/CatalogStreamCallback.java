/*
 * Receives the chat stream's callbacks for the catalog fragment and re-posts each one through
 * fragment.post, so the handling runs there rather than on the calling thread. Each result chunk
 * goes to StreamResultRunnable. A close stores the last text and, two seconds later, waits for the
 * typing widget before setting state 2, which makes dismissLoading schedule submitCatalog. Errors
 * set state 3, and flagged text sets stopped, which blocks later submission.
 */
package com.ixleno.original.aiui.fragment;

import com.ixleno.baseutils.utils.ToastUtils;

import java.util.List;

import com.ixleno.original.LogPrinter.Logger2;

import app.callback.ChatCallback;

import app.http.call.Call;

class CatalogStreamCallback implements ChatCallback {
    final LongTextCatalogFragment fragment;

    CatalogStreamCallback(LongTextCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Call eventSource, String key, String streamId, String result) {
        fragment.post(new StreamResultRunnable(this, result, eventSource));
    }

    @Override
    public void onClose() {
        fragment.post(this::handleClose);
    }

    @Override
    public void onIllegalText(String code, List<String> data, String message) {
        fragment.post(() -> onIllegal(data, message));
    }

    @Override
    public void onError() {
        fragment.post(this::handleError);
    }

    private void handleClose() {
        Logger2.log("onClose");
        fragment.hideGeneratingTip();
        if (fragment.stopped) {
            return;
        }
        // StreamResultRunnable stores text only when the type changes, so the final run is flushed
        // here, with newlines removed.
        fragment.currentEntry.put(fragment.currentType, fragment.currentText.toString().replace("\n",""));
        fragment.postDelayed(this::checkAndStream,2000);
    }

    private void checkAndStream() {
        if (fragment.resultEditText == null) return;
        if (fragment.state==3) return;
        if (fragment.stopped) return;
        // State is still 1 here, so this hides the animation and shows the result layout; the
        // second call, at state 2, schedules submitCatalog.
        fragment.dismissLoading();
        fragment.resultEditText.setSend(false);
        Logger2.log(fragment.resultEditText.isTyping());
        if (fragment.resultEditText.isTyping()) {

            // If characters are still being typed out, StreamCloseListener sets state 2 once
            // typing ends.
            fragment.resultEditText.setOnStreamListener(new StreamCloseListener(this));

        } else {
            Logger2.log("打印结束");
            fragment.state = 2;
            fragment.dismissLoading();
        }
    }

    private void handleError() {
        fragment.hideGeneratingTip();
        if (fragment.resultEditText == null) return;
        fragment.state = 3;
        fragment.dismissLoading();
        fragment.resultEditText.setSend(false);
    }

    private void onIllegal(List<String> data, String message) {
        fragment.hideGeneratingTip();
        if (fragment.resultEditText == null) return;
        // stopped makes handleClose and submitCatalog return early, so flagged output is never
        // submitted.
        fragment.stopped = true;
        fragment.dismissLoading();
        fragment.resultEditText.setSend(false);
        String text = fragment.buildIllegalMessage(data, message);
        ToastUtils.showLong(fragment.getContext(), text);
        fragment.resultEditText.setOnStreamListener(null);
        fragment.resultEditText.reset();
        fragment.resultEditText.setText("");
        fragment.resultEditText.setTypingText(text);

        fragment.resultEditText.setOnStreamListener(new IllegalTextListener(this, data));
        fragment.resultEditText.setTypingText("");
    }
}

/*
 * Attached by CatalogStreamCallback when the stream closes mid-typing; when typing ends it sets
 * state 2, so dismissLoading schedules submitCatalog unless stopped is set.
 */
package com.ixleno.original.aiui.fragment;

import com.ixleno.original.widget.StreamEditText;

import com.ixleno.original.LogPrinter.Logger2;

class StreamCloseListener implements StreamEditText.StreamListener {
    final CatalogStreamCallback callback;

    StreamCloseListener(CatalogStreamCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStreamEnd() {
        Logger2.log("onClose");
        callback.fragment.state = 2;
        callback.fragment.dismissLoading();
    }
}

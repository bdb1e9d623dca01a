/*
 * When the typing widget finishes showing a flagged-text message, passes the flagged words, the
 * widget and its current text to Utils.illegalMessageCode; CatalogStreamCallback.onIllegal
 * attaches it.
 */
package com.ixleno.original.aiui.fragment;

import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.StreamEditText;

import java.util.List;

class IllegalTextListener implements StreamEditText.StreamListener {
    final CatalogStreamCallback callback;
    final List data;

    IllegalTextListener(CatalogStreamCallback callback, List data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onStreamEnd() {
        Utils.illegalMessageCode(data, callback.fragment.resultEditText, callback.fragment.resultEditText.getText().toString());
    }
}

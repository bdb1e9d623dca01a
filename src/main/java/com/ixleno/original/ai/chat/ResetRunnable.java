/*
 * Hides the fragment's loading view when run; StreamCallback.onFinish posts it through the
 * fragment when a stream ends.
 */
package com.ixleno.original.ai.chat;

import android.view.View;

class ResetRunnable implements Runnable {
    final StreamCallback callback;

    ResetRunnable(StreamCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.loadingView.setVisibility(View.GONE);
    }
}

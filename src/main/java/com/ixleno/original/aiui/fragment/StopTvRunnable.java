/*
 * Hides the fragment's stop button when run; ChatAnswerStreamCallback.onFailure posts it to the
 * fragment.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;

class StopTvRunnable implements Runnable {
    final ChatAnswerStreamCallback listener;

    StopTvRunnable(ChatAnswerStreamCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.mStopTv.setVisibility(View.GONE);
    }
}

package com.ixleno.original.ai.chat;

import com.ixleno.original.ui.dialog.LoadingDialog2;
import com.ixleno.original.ai.ActivityCallback;
import com.ixleno.original.ai.ChatCallback;

public abstract class BaseLoadingView extends ChatFragment implements ActivityCallback, ChatCallback {

    protected LoadingDialog2 loadingDialog;

    @Override
    public void hideLoading() {
        // Posted like showLoading, so the dialog that a queued show creates is dismissed too. If
        // no dialog was ever created there is nothing to dismiss.
        post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void showLoading(String message) {
        post(new Runnable() {
            @Override
            public void run() {
                // The dialog is created on the first show and reused for every later show.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog2(requireActivity());
                }
                loadingDialog.show(0);
                loadingDialog.show();
            }
        });
    }
}

package com.ixleno.original.aiui.fragment;

import com.ixleno.original.aiui.dialog.LoadingDialog2;

import com.ixleno.original.callback.ActivityCallback;

public abstract class BaseLoadingFragment extends BaseFragment implements ActivityCallback {

    protected LoadingDialog2 progressDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void dismissLoading() {
        // Posted like showLoading, so a dismissal runs after any show that is already queued; the
        // dialog is looked for only then, as that show may be the one that creates it.
        post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }

    @Override
    public void showLoading(String s) {
        String loadingText = s;
        // Null or blank text falls back to the default message.
        if (loadingText == null || loadingText.trim().isEmpty()) {
            loadingText = "生成中,请稍后";
        }
        String finalLoadingText = loadingText;

        post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                // Created once, then reused.
                if (progressDialog == null) {
                    progressDialog = new LoadingDialog2(requireActivity());
                }
                progressDialog.setLoadingText(finalLoadingText);
                // Progress restarts only when the dialog is newly shown. Repeated calls only
                // update the text.
                if (!progressDialog.isShowing()) {
                    progressDialog.startFakeProgress(0);
                    progressDialog.show();
                }
            }
        });
    }
}

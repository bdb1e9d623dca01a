package com.ixleno.original.aiui.fragment;

import com.ixleno.original.aiui.dialog.LoadingDialog2;

import com.ixleno.original.callback.ActivityCallback;

public abstract class BaseLoadingFragment extends BaseFragment implements ActivityCallback {

    protected LoadingDialog2 loadingDialog9;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog9 != null) loadingDialog9.dismiss();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog9 != null) {
            // Posted like showLoading, so a dismissal runs after any show that is already queued.
            post(new Runnable() {
                @Override
                public void run() {
                    loadingDialog9.dismiss();
                }
            });
        }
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
                if (loadingDialog9 == null) {
                    loadingDialog9 = new LoadingDialog2(requireActivity());
                }
                loadingDialog9.setLoadingText(finalLoadingText);
                // Progress restarts only when the dialog is newly shown. Repeated calls only
                // update the text.
                if (!loadingDialog9.isShowing()) {
                    loadingDialog9.startFakeProgress(0);
                    loadingDialog9.show();
                }
            }
        });
    }
}

/*
 * Replaces the base loading dialog with a LoadingDialog2, created lazily on the UI thread and
 * reused across calls.
 */
package com.ixleno.original.aiui.activity;

import com.ixleno.original.aiui.dialog.LoadingDialog2;

public abstract class BaseAILoadActivity extends BaseActivity {
    protected LoadingDialog2 loadingDialog2 ;

    @Override
    public void dismissLoading() {
        // Nothing to dismiss if showLoading has never created the dialog.
        if (loadingDialog2 != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog2.dismiss();
                }
            });
        }
    }

    @Override
    public void showLoading(String title) {
        final String  titleText;
        // A null, empty or whitespace-only title falls back to the default text.
        if(null==title||title.trim().isEmpty()){
            titleText="生成中,请稍后";
        }else{
            titleText=title;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loadingDialog2==null){
                    loadingDialog2 = new LoadingDialog2(BaseAILoadActivity.this);
                }
                loadingDialog2.setLoadingText(titleText);


                // The fake progress restarts from 0 only when the dialog becomes visible; a call
                // while it is showing only updates the text.
                if (!loadingDialog2.isShowing()){
                    loadingDialog2.startFakeProgress(0);
                    loadingDialog2.show();
                }
            }
        });
    }

}

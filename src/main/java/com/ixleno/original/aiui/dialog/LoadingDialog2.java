/*
 * Shows a full-width, non-cancelable loading dialog with a title, a progress bar and a percentage
 * label, and can fill that bar with simulated progress. startFakeProgress posts one step at a time
 * on a Handler, and each step posts the next until the bar fills, then moves on to the next title
 * with a slower step. dismiss removes any pending steps and resets the title, bar and label, so
 * the same instance can be shown again.
 */
package com.ixleno.original.aiui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixleno.original.R;

public class LoadingDialog2 extends AlertDialog implements app.callback.LoadingListener {
    private boolean isShowText = true;
    private ProgressBar mProgressView;
    /**
     * Applied to the title in onCreate; setLoadingText replaces it and falls back to the first
     * entry of mTitles on null or blank text.
     */
    private String mText = "生成中,请稍后";
    private TextView mTitleTv;
    private TextView mProgressTv;

    Context context;
    private static final int PROGRESS_INCREMENT = 1;
    private Handler mProgressHandler;
    private int mCurrentProgress = 0;
    private int mTitleIndex = 0;
    /**
     * Phase titles, stepped through by mTitleIndex as each phase fills the bar; the index reached
     * also becomes the next phase's mode.
     */
    private String[] mTitles = {"生成中,请稍后", "优化中,请稍后", "合并中,请稍后"};
    /**
     * Static, so the step delay last chosen by any instance is shared, and an unknown mode keeps
     * the previous value.
     */
    private static int DELAY_TIME = 60;

    public LoadingDialog2(@NonNull Context context) {
        super(context, R.style.Loading_Layout);
        this.context = context;
    }

    public LoadingDialog2(@NonNull Context context, String text) {
        super(context, R.style.Loading_Layout);
        mText = text;
        this.context = context;
    }

    private void hideDialogDelay() {
    }

    /**
     * Besides closing, removes every pending progress step and zeroes the index and progress, so
     * the next startFakeProgress begins at the first title and 0%.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mTitleIndex = 0;
        mCurrentProgress = 0;

        if (mTitleTv != null) {
            mTitleTv.setText(mTitles[0]);
        }
        if (mProgressView != null) {
            mProgressView.setProgress(mCurrentProgress);
        }
        if (mProgressTv != null) {
            mProgressTv.setText(String.format("%d%%", mCurrentProgress));
        }
        if (mProgressHandler != null) {
            mProgressHandler.removeCallbacksAndMessages(null);
        }
        onDialogDismissed();
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.IOSAnimStyle);
            dialogWindow.setGravity(Gravity.CENTER);

            dialogWindow.setContentView(R.layout.dialog_loading2);
            mTitleTv = dialogWindow.findViewById(R.id.txt_info);
            mProgressTv = dialogWindow.findViewById(R.id.progress_tv);
            mProgressView = dialogWindow.findViewById(R.id.progress_bar);

            // isShowText is read only here, so setTextGone takes effect only if called before the
            // dialog is first shown.
            if (!isShowText) {
                mTitleTv.setVisibility(View.GONE);
            }
            mTitleTv.setText(mText);
        }
        setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void setLoadingText(String text) {
        if (text == null || text.trim().isEmpty()) {
            mText = mTitles[0];
        } else {
            mText = text;
        }

        // Before the first show the views don't exist yet, so only mText is stored and onCreate
        // applies it.
        if (mTitleTv != null) {
            mTitleTv.setText(mText);
        }
    }

    public void setTextGone() {
        isShowText = false;
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCancelable(false);
                }
            }, 10000);
        }
    }


    public void showDialogWithText(String text) {
        setLoadingText(text);
        if (!isShowing()) {
            show();
        }
    }

    // 模拟进度条递增
    public void startFakeProgress(final int mode) {

        if (mProgressHandler == null) {
            mProgressHandler = new Handler();
        }

        // With a bar max of 100, mode 0 fills in about 6 s (100 × 60 ms), mode 1 in about 60 s,
        // and mode 2 climbs one percent per second.
        switch (mode) {
            case 0:
                DELAY_TIME = 60;
                break;
            case 1:
                DELAY_TIME = 600;
                break;
            case 2:
                DELAY_TIME = 1000;
                break;
            default:
                break;
        }
        mProgressHandler.postDelayed(new Runnable() {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void run() {
                mCurrentProgress = mCurrentProgress + PROGRESS_INCREMENT;

                // Mode 2 stops at 99 and, since 99 stays below a max of 100, keeps posting a step
                // each second that holds at 99 until dismiss removes it.
                if (mode == 2 && mCurrentProgress >= 99) {
                    mCurrentProgress = 99;
                    setCancelable(true);
                }
                mProgressView.setProgress(mCurrentProgress);
                mProgressTv.setText(String.format("%d%%", mCurrentProgress));

                if (mCurrentProgress < mProgressView.getMax()) {
                    // 继续增加进度
                    startFakeProgress(mode);
                } else if (mode < mTitles.length - 1) {
                    // Only modes 0 and 1 move on, and the new index is passed as the next mode, so
                    // a run started at mode 0 goes through 60 ms, then 600 ms, then 1000 ms steps
                    // under the three titles.
                    mTitleIndex = mTitleIndex + PROGRESS_INCREMENT;
                    mTitleTv.setText(mTitles[mTitleIndex]);

                    mCurrentProgress = 0;
                    mProgressView.setProgress(mCurrentProgress);
                    startFakeProgress(mTitleIndex);
                }
            }
        }, DELAY_TIME);
    }

}

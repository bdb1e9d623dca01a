/*
 * Wraps a ZLoadingDialog that shows a clock spinner and a hint text, with white text on a dark
 * translucent background. It can't be cancelled by the back key or an outside tap, but a click on
 * it dismisses it. Progress text updates are posted to the UI thread through the context cast to
 * Activity, so they may be sent from any thread.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class LoadingDialog3 {
    private ZLoadingDialog loading;
    private Dialog dialog;
    private Context context;
    private BackClickListener listener;

    /**
     * The context must be an Activity, because updateProgress and postEmptyUpdate cast it to reach
     * runOnUiThread.
     */
    public LoadingDialog3(Context context, String info, BackClickListener listener) {

        this.context = context;
        this.listener = listener;
        loading = new ZLoadingDialog(context);
        loading.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)
                .setLoadingColor(Color.parseColor("#3A9FFB"))
                .setHintText(info)
                .setHintTextSize(16)
                .setDurationTime(0.5)
                .setCanceledOnTouchOutside(false)
                .setDialogBackgroundColor(Color.parseColor("#cc111111"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click is the only user action that closes the loading dialog, since
                        // cancel and outside-touch cancel are both disabled.
                        dismiss();
                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        loading.setHintTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Waits 1.5 s on a background thread, then reports progress 0 to 100 in 101 steps 65 ms apart,
     * about 6.6 s more. An interrupt stops the loop and prints the trace.
     */
    private void simulateProgress() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    for (int i = 0; i <= 100; i++) {
                        Thread.sleep(65); // 模拟进度更新的时间间隔
                        updateProgress(i);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        new Thread(runnable).start();
    }

    // 空的更新方法
    public void postEmptyUpdate() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
    /**
     * Runs on the UI thread through the Activity. Values below 99 show a percentage, e.g. 42 gives
     * "处理中42%", while 99 and above show the finishing text.
     */
    public void updateProgress(int progress) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress < 99) {
                    // 更新UI，例如更新进度百分比
                    loading.setHintText("处理中" + progress + "%");
                } else {
                    loading.setHintText("即将完成。。。");
                }
            }
        });
    }

    public void show() {
        loading.show();
    }

    public boolean isShowing() {
        return loading.isShowing();
    }

    /**
     * Replaces the hint text; a later updateProgress call overwrites it.
     */
    public void setTitle(String title) {
        loading.setHintText(title);
    }

    public void dismiss() {
        loading.dismiss();
    }

    public interface BackClickListener {
        void onBackClick();
    }
}

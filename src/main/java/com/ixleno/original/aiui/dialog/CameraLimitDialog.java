/*
 * Shows the dialog_camera_limit layout as a dialog with a close control and a confirm control.
 * onCreate inflates the layout, sizes the window and routes both controls to onClick, which either
 * dismisses the dialog or launches VipCenterActivity from the stored context. Every click is then
 * reported to the Gravity Engine auto-track helper.
 */
package com.ixleno.original.aiui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.utils.Utils;

import app.callback.ItemClickListener;
import com.bigkoo.convenientbanner.utils.ScreenUtil;

public class CameraLimitDialog extends Dialog implements View.OnClickListener {


    View closeIv;
    TextView sureTv;

    Context context;
    ItemClickListener itemsClickListener;


    private static final int MSG_CODE_TWO = 2;
    private static final int MSG_TOAST = 4;

    private boolean hasShown = false;

    private static int cameraLimit;


    @SuppressLint("HandlerLeak")
    private Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TOAST:


                    ToastUtils.show(context, String.valueOf(msg.obj));

                    break;
            }
        }
    };

    /**
     * The context is kept because onClick starts the activity from it and onCreate reads the
     * screen width through it.
     */
    public CameraLimitDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }


    @Override
    public void onClick(View v) {
        // Only the close control dismisses the dialog. The confirm branch starts VipCenterActivity
        // but does not dismiss the dialog here.
        if (v.getId() == R.id.m_close_iv) {
            dismiss();
        } else if (v.getId() == R.id.m_sure_tv) {
            Intent intent = new Intent(context, VipCenterActivity.class);
            context.startActivity(intent);

        }
        // This runs after the branch for every clicked view, including right after dismiss().
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the content is set, the window width is fixed to the screen width minus the pixel
        // value Utils.dip2px returns for 80. The height wraps the content.
        setContentView(R.layout.dialog_camera_limit);
        //宽高

        getWindow().setLayout(ScreenUtil.getScreenWidth(context) - Utils.dip2px(getContext(), 80.0F), ViewGroup.LayoutParams.WRAP_CONTENT);


        closeIv = findViewById(R.id.m_close_iv);
        sureTv = findViewById(R.id.m_sure_tv);
        // Both controls share this dialog as listener, and onClick tells them apart by view id.
        closeIv.setOnClickListener(this);
        sureTv.setOnClickListener(this);


    }

    public void setItemsClickListener(ItemClickListener itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }


}

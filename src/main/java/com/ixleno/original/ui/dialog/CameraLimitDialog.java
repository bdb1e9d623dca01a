/*
 * Shows a dialog with a close control and a confirm control, sized to the screen width minus a
 * margin. Confirm opens VipCenterActivity and leaves the dialog open; close dismisses it. onCreate
 * sets the content view, looks up the two views and then attaches this dialog as their click
 * handler, in that order. The handler turns MSG_TOAST messages into toasts on the thread whose
 * Looper it was bound to.
 */
package com.ixleno.original.ui.dialog;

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

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.ixleno.baseutils.DeviceInfo.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import app.callback.ItemClickListener;
import com.ixleno.original.utils.Utils;

public class CameraLimitDialog extends Dialog implements View.OnClickListener {

    private final static int  MODE_SECOND =  2;

    private static int sCount = 0;

    Context context;
    View closeView;
    TextView sureTv;

    ItemClickListener listener;

    private boolean isHandled = false;
    private static final int MSG_TOAST = 4;
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates the dialog. It only reacts to MSG_TOAST and shows String.valueOf(msg.obj), so a null
     * obj is shown as the text "null".
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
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

    public CameraLimitDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                // Starts the activity from the context passed to the constructor; dismiss is not
                // called, so the dialog stays visible behind it.
                Intent intent = new Intent(context,VipCenterActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_camera_limit);
        // For example, on a 1080px-wide screen where 80dp converts to 240px, the window is 840px
        // wide and its height wraps the content. This runs after setContentView so that the layout
        // applies to the inflated window.
        getWindow().setLayout(ScreenUtil.getScreenWidth(context) - Utils.dip2px(getContext(), 80.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        // bindId must run before bindEvent, which dereferences the views it assigns.
        bindId();
        bindEvent();
    }



    private void bindId() {
        closeView = findViewById(R.id.m_close_iv);
        sureTv = findViewById(R.id.m_sure_tv);
    }

    private void bindEvent() {
        closeView.setOnClickListener(this);
        sureTv.setOnClickListener(this);
    }


    /**
     * Replaces any earlier listener.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}

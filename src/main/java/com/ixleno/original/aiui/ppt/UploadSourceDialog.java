/*
 * Shows a full-width bottom dialog offering two upload sources and reports the user's pick to an
 * ItemClickListener set by the caller. onCreate inflates dialog_upload, anchors the window to the
 * bottom with the bottom animation style, looks up the views and wires their clicks. Choosing a
 * source sends its code and dismisses the dialog, while the close icon only dismisses it.
 */
package com.ixleno.original.aiui.ppt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;

import androidx.annotation.NonNull;

import app.callback.ItemClickListener;

/**
 * 上传文件对话框
 * 用于 选择"手机文件","微信文件"添加文件
 */

public class UploadSourceDialog extends Dialog {

    LinearLayout localUploadLayout, wxUploadLayout;

    ImageView closeButton;

    Context context;

    /**
     * Set through setOnItemsClickListener. It must be set before either source is tapped, because
     * both handlers call it directly.
     */
    ItemClickListener onItemsClickListener;

    public UploadSourceDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.BottomAnimStyle); // 动画
            dialogWindow.setGravity(Gravity.BOTTOM); // 对话框在布局中对齐方式
        }

        // The views exist only after onCreate runs, which happens when the dialog is first shown.
        localUploadLayout = findViewById(R.id.m_local_upload_ll);
        wxUploadLayout = findViewById(R.id.m_wx_upload_ll);
        closeButton = findViewById(R.id.m_close_iv);

        localUploadLayout.setOnClickListener(this::onLocalUploadClick);
        wxUploadLayout.setOnClickListener(this::onWxUploadClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onWxUploadClick(View v) {
        // Sends code 2 for the WeChat source (the local handler sends 1), and the listener gets
        // the code before the dialog closes.
        onItemsClickListener.onItemsClick(2);
        dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onLocalUploadClick(View v) {
        onItemsClickListener.onItemsClick(1);
        dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCloseClick(View v) {
        // Closes the dialog without calling the listener, so the caller receives no code.
        dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnItemsClickListener(ItemClickListener onItemsClickListener) {
        this.onItemsClickListener = onItemsClickListener;
    }
}

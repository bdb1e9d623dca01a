/*
 * Shows a payment chooser anchored to the bottom of the screen. Its WeChat and Alipay rows report
 * a numeric choice through the ItemClickListener given to setItemsClickListener, then dismiss the
 * dialog. onCreate uses RemoteConfig, DocumentConfig.cachedPayload and the subscribe flag to
 * decide whether the WeChat row is visible. Every click, including cancel, is passed to the
 * Gravity Engine auto-track helper.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.manager.RemoteConfig;

import app.callback.ItemClickListener;

public class PayDialog extends Dialog implements View.OnClickListener {

    LinearLayout alipayLl;
    LinearLayout wxLl;
    TextView cancelTv;

    Context context;
    ItemClickListener itemsClickListener;
    private String subscribeFlag;

    public PayDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * isSubscribe is stored as-is, and only the exact string "1" hides the WeChat row. The
     * one-argument constructor leaves the flag null, and "1".equals(null) is false, so the row's
     * visibility then depends only on the other two checks.
     */
    public PayDialog(@NonNull Context context, String isSubscribe) {
        super(context, R.style.DialogStyle);
        this.context = context;
        subscribeFlag = isSubscribe;
    }

    @Override
    public void onClick(View view) {
        // The listener receives 1 for the WeChat row and 2 for the Alipay row, before the dialog
        // is dismissed. It is read without a null check, so setItemsClickListener must be called
        // before either row can be tapped.
        if (view.getId() == R.id.m_wx_ll) {
            itemsClickListener.onItemsClick(1);
            dismiss();
        } else if (view.getId() == R.id.m_alipay_ll) {
            itemsClickListener.onItemsClick(2);
            dismiss();
        } else if (view.getId() == R.id.m_cancle_tv) {
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        //宽高，位置和动画
        Window window = getWindow();
        // Bottom gravity, full width and the slide animation are applied only when a window
        // exists.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        alipayLl = findViewById(R.id.m_alipay_ll);
        wxLl = findViewById(R.id.m_wx_ll);
        cancelTv = findViewById(R.id.m_cancle_tv);
        // The WeChat row is visible only when all three conditions hold: remote config enables it,
        // cachedPayload is not "xiaomi2", and subscribeFlag is not "1". For example, with config
        // on, any other payload and a flag of "1", the second branch sets the row to GONE.
        if (RemoteConfig.getInstance().isShowWechatPay()) {
            if ("xiaomi2".equals(DocumentConfig.cachedPayload)) {
                wxLl.setVisibility(View.GONE);
            } else if ("1".equals(subscribeFlag)) {
                wxLl.setVisibility(View.GONE);
            } else {
                wxLl.setVisibility(View.VISIBLE);
            }
        } else {
            wxLl.setVisibility(View.GONE);
        }

        alipayLl.setOnClickListener(this);
        // The listener is attached even when the row is GONE, but a GONE view takes no taps, so
        // code 1 is reported only while the row is visible.
        wxLl.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    public void setItemsClickListener(ItemClickListener onItemsClickListener) {
        this.itemsClickListener = onItemsClickListener;
    }
}

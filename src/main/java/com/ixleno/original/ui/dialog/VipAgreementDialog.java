/*
 * Asks the user to accept the membership agreement. The close icon only dismisses. The agreement
 * text opens HelpActivity with the URL from Utils and leaves the dialog open, so the user can come
 * back and accept. The confirm button calls the AgreementCallback and then dismisses, so the
 * callback must be set before that tap.
 */
package com.ixleno.original.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.HelpActivity;
import com.ixleno.original.adevent.ApiCallbacks.AgreementCallback;
import com.ixleno.original.utils.Utils;

public class VipAgreementDialog extends Dialog implements View.OnClickListener {
    Context context;
    ImageView closeView;
    TextView xieyiView;
    GradientView sureView;
    AgreementCallback callback;

    public VipAgreementDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
             switch (v.getId()){
                 case R.id.m_cancle_iv:
                      dismiss();
                     break;
                 case R.id.m_xieyi_tv:
                     // The cast requires the dialog to have been built with an Activity context.
                     HelpActivity.start((Activity) context, "会员协议", Utils.getAgreementUrl());
                     break;
                 case R.id.m_sure_tv:
                      // The callback runs before dismiss, while the dialog is still showing.
                      callback.onAgree();
                     dismiss();
                     break;
             }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_xieyi);

        closeView = findViewById(R.id.m_cancle_iv);
        xieyiView = findViewById(R.id.m_xieyi_tv);
        sureView = findViewById(R.id.m_sure_tv);

        closeView.setOnClickListener(this);
        xieyiView.setOnClickListener(this);
        sureView.setOnClickListener(this);

    }

    public void setCallback(AgreementCallback callback) {
        this.callback = callback;
    }
}

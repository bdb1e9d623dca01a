/*
 * Asks the user to read and accept a membership agreement, and when subscribeState is 1 a renewal
 * agreement too. Each agreement title inside the text is a colored link that opens that agreement
 * in HelpActivity. Confirming calls the OnConfirmListener and dismisses, while the cancel icon
 * only dismisses. The state is read once in onCreate, so it must be set before the dialog is
 * shown, and the callback must be set before the confirm view is tapped.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callback.OnConfirmListener;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.HelpActivity;

public class MemberAgreementDialog extends Dialog implements View.OnClickListener {

    private TextView agreementText;

    Context context;

    ImageView cancelIcon;

    TextView xieyiText;

    GradientView sureView;

    /**
     * Must be set before the confirm view is tapped; onClick calls it directly.
     */
    OnConfirmListener callback;
    //订阅状态
    private int subscribeState = 0;

    int extraState;

    public MemberAgreementDialog(@NonNull Context context) {
        super(context,R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Every tap handled here, including one on the agreement text, is reported for tracking.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.m_cancle_iv) {

            dismiss();
        }else if (id == R.id.m_xieyi_tv){
            // link clicks are handled by the clickable spans
        }else if (id == R.id.m_sure_tv) {

            // The listener runs before the dialog closes.
            callback.onConfirm();
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_xieyi);
        agreementText = findViewById(R.id.m_xieyi_tv);

        String text ="";
        // State 1 appends the renewal agreement; any other value, including the default 0, shows
        // only the membership agreement.
        if (subscribeState==1) {
            text="请阅读并同意《会员协议》"+"和《续费协议》";
        }else {
            text="请阅读并同意《会员协议》";
        }

        SpannableString spannableString = new SpannableString(text);
        // 设置点击事件
        int start1 = text.indexOf("《会员协议》");
        int end1 = start1 + "《会员协议》".length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The cast requires the dialog's context to be an Activity.
                HelpActivity.start((Activity) context,"会员协议", DocumentConfig.AGREEMENT_PAGE_URL);
                GravityEngineAutoTrackHelper.trackViewOnClick(widget,"");
            }



        }, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")),start1,end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (subscribeState==1) {
            // For state 1 the renewal title follows the one-character joiner at index 12, giving
            // start2 13 and end2 19.
            int start2 = text.indexOf("《续费协议》");
            int end2 = start2 + "《续费协议》".length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    HelpActivity.start((Activity) context,"续费协议", "https://agreements.example/newapp/default/#/pages/autoCost/andord?app=AI写作猿&c=ExampleCorp&type=xz&abb=Example");
                    GravityEngineAutoTrackHelper.trackViewOnClick(widget,"");
                }
            }, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")),start2,end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        agreementText.setText(spannableString);
        // LinkMovementMethod lets the clickable spans receive taps; the transparent highlight
        // keeps a tapped link from being shaded.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(Color.TRANSPARENT);

        cancelIcon  = findViewById(R.id.m_cancle_iv);
        // Same view as agreementText, so its branch in onClick does nothing beyond tracking.
        xieyiText = findViewById(R.id.m_xieyi_tv);
        sureView = findViewById(R.id.m_sure_tv);

        cancelIcon.setOnClickListener(this);
        xieyiText.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    /**
     * Read only in onCreate, so it must be called before the dialog is first shown.
     */
    public void setSubscribeState(int subscribeState){
        this.subscribeState=subscribeState;
    }


    public void setCallback(OnConfirmListener onCallBackListener) {
        this.callback = onCallBackListener;
    }

    public int getSubscribeState(){
        return this.subscribeState;
    }
}

/*
 * Shows a centered consent dialog. Its body text carries two clickable links, and its agree and
 * disagree buttons post a CreativeWorkState on the RxBus "refresh" tag, then dismiss. onCreate
 * builds the styled body text using fixed character offsets into a literal string. The two
 * ClickableSpan fields pass a title and a URL from Utils to HelpActivity.start through the stored
 * Activity. Clicks on buttons and on links are all reported to the Gravity Engine auto-track
 * helper.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.HelpActivity;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.Utils;

public class PrivacyAgreementDialog extends Dialog implements View.OnClickListener {

    TextView titleTv;
    TextView contentTv;

    TextView agreeTv;
    TextView disagreeTv;
    Activity activity;

    /**
     * An Activity is required rather than a plain Context because the spans start HelpActivity
     * from it and onCreate reads the app name from it.
     */
    public PrivacyAgreementDialog(Activity context) {
        super(context, R.style.DialogStyle);
        activity = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.agreement) {
            // Both buttons post on the same "refresh" tag and differ only in the CreativeWorkState
            // type, so receivers must check that payload.
            RxBus.get().post("refresh", new CreativeWorkState("agree_xieyi"));
            dismiss();
        } else if (v.getId() == R.id.disagreement) {
            RxBus.get().post("refresh", new CreativeWorkState("refuse_xieyi"));
            dismiss();
        }

        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }


    /**
     * Both span fields are created when the dialog is constructed, before onCreate attaches them
     * to the body text.
     */
    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            HelpActivity.start(activity, "用户协议", Utils.getUserStatementUrl());
            GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
        }
    };

    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            HelpActivity.start(activity, "隐私协议", Utils.getPricacyUrl());
            GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        //宽高，位置和动画
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.IOSAnimStyle);
            window.setGravity(Gravity.CENTER);
        }

        titleTv = findViewById(R.id.m_title_tv);
        contentTv = findViewById(R.id.content);
        agreeTv = findViewById(R.id.agreement);
        disagreeTv = findViewById(R.id.disagreement);


        // The title is built at runtime from the app_name resource, so it follows whatever that
        // string holds.
        titleTv.setText("欢迎使用" + activity.getString(R.string.app_name));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("感谢您选择并信赖我们的产品！为保障您的隐私与个人信息安全，我们将始终采用互联网行业通用的技术手段及数据安全防护措施。关于具体的保护细则，您可通过查阅完整的《用户协议》和《隐私协议》进行深入了解。若您认可上述内容，请点击 “同意并继续”，开启我们的服务体验。");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5490FF"));
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#5490FF"));
        // The offsets count characters in the literal above: index 77 is the opening 《 of 《用户协议》,
        // so 77–83 covers those six characters. Index 83 is 和, so 84–90 covers 《隐私协议》. Any edit to
        // the text before index 90 shifts these ranges, and they must be recomputed.
        spannableStringBuilder.setSpan(userAgreementSpan, 77, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacySpan, 84, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each range gets its own ForegroundColorSpan because attaching one span object twice to a
        // Spannable moves it rather than duplicating it.
        spannableStringBuilder.setSpan(colorSpan, 77, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyColorSpan, 84, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would not respond.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());


        contentTv.setText(spannableStringBuilder);

        // Only the two buttons use this dialog's onClick; the links handle their own clicks
        // through the span objects.
        agreeTv.setOnClickListener(this);
        disagreeTv.setOnClickListener(this);
    }

}

/*
 * Shows the consent statement: the app name, links to the privacy policy and user agreement, and a
 * list of requested permissions. The user's answer is not stored here. It is posted on RxBus under
 * the "refresh" tag as a CreativeWorkState of "agree_xieyi" or "refuse_xieyi", and the activity
 * then finishes. The confirm button posts agreement, while the cancel button and the back key both
 * post refusal. SplashActivity subscribes to that tag and acts on these two values.
 */
package com.ixleno.original.aiui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.HelpActivity;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.Utils;

public class StatementActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_statement;
    }

    TextView nameTv;
    TextView agreementTv;
    TextView sureTv;
    TextView cancelTv;
    TextView contentTv;

    /**
     * Opens the privacy policy page. The same span is attached to both the agreement line and the
     * end of the permissions text.
     */
    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.start(StatementActivity.this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };
    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.start(StatementActivity.this, "用户服务条款", Utils.getUserStatementUrl());
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    @Override
    protected void initView() {

        nameTv = findViewById(R.id.m_name_tv);
        agreementTv = findViewById(R.id.m_xieyi_tv);
        cancelTv = findViewById(R.id.m_cancle_tv);
        sureTv = findViewById(R.id.m_sure_tv);
        contentTv = findViewById(R.id.m_content_tv);

        nameTv.setText("感谢您使用" + getString(R.string.app_name));
        String text = new String("您可通过阅读完整的《隐私政策》及《用户协议》了解详情。");
        SpannableStringBuilder spStr = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // Offsets fit the fixed text: indices 9–14 are 《隐私政策》 and 16–21 are 《用户协议》 (ends
        // exclusive), so rewording the sentence means recounting them.
        spStr.setSpan(privacySpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(colorSpan1, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        spStr.setSpan(userAgreementSpan, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(colorSpan2, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTv.setText(spStr);

        String text2 = new String("     1.存储-用于缓存发音人、作品、示例等数据，获取本地音频相关信息用于添加作品背景音乐。\n    2.设备信息-用于获取IP地址、Wi-Fi、MAC地址、国际移动设备识别码(IMEI)、国际移动用户识别码(IMSI)、唯一设备识别码（Android ID/IDFA/OPENUDID/GUID/ICCID）、设备序列号（MEID）、产品序列号（SN码）、SIM卡信息等设备识别符以判断用户身份、用于帮助app统计线上崩溃和机型信息。\n" +
                "    3.相机-用于作品导出到电脑/U盘，及拍照朗读等功能。\n" +
                "    4.获取手机软件安装列表-使用第三方登录或进行作品分享，支付时，需识别是否安装相应软件，以调起该软件进行登录授权、分享、支付。\n" +
                "    5.其它权限请查看隐私政策详情。");
        SpannableStringBuilder spStr2 = new SpannableStringBuilder(text2);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // Counting back from the end, which is "隐私政策详情。", length−7 to length−3 selects exactly the
        // four characters of 隐私政策, so this offset stays valid only while the text ends that way.
        spStr2.setSpan(privacySpan, text2.length() - 7, text2.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr2.setSpan(colorSpan3, text2.length() - 7, text2.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(spStr2);

        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Leaving with the back key is reported as a refusal, the same as the cancel button.
        RxBus.get().post(
                "refresh",
                new CreativeWorkState("refuse_xieyi")
        );
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each button posts its decision before finishing, so SplashActivity receives it while
        // this screen closes.
        if (v.getId() == R.id.m_sure_tv) {
            // 同意协议
            RxBus.get().post(
                    "refresh",
                    new CreativeWorkState("agree_xieyi")
            );
            finish();
        } else if (v.getId() == R.id.m_cancle_tv) {
            // 不同意
            RxBus.get().post(
                    "refresh",
                    new CreativeWorkState("refuse_xieyi")
            );
            finish();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }
}

/*
 * Shows either a fixed platform conduct notice (type 1) or a violation warning, chosen in onCreate
 * from the type and violation count set beforehand. The warning compares the count with the ban
 * threshold from RemoteConfig. The close icon dismisses the dialog, and the confirm row dismisses
 * after opening customer service, which it does only for type 2.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.utils.Utils;

public class NoticeDialog extends Dialog implements View.OnClickListener {

    Context context;

    ImageView closeIcon;

    ImageView speakIcon;

    ImageView noticeIcon;

    TextView tipText;

    TextView sureText;

    LinearLayout sureLayout;

    // 1: platform notice, otherwise violation tip (2 also opens customer service)
    int type;
    //违规次数
    int violationCount;

    public NoticeDialog(@NonNull Context context) {
        super(context,R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.m_close_iv) {
            dismiss();
        }else if (id == R.id.m_sure_ll){
            // Only type 2 opens customer service; other types besides 1 show the same
            // contact-service label but just dismiss.
            if (type == 2) {
                Utils.goService(0, context);
            }
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        closeIcon = findViewById(R.id.m_close_iv);
        speakIcon = findViewById(R.id.m_speak_iv);
        noticeIcon = findViewById(R.id.m_notice_iv);
        tipText = findViewById(R.id.m_tip_tv);
        sureText = findViewById(R.id.m_sure_tv);
        sureLayout = findViewById(R.id.m_sure_ll);

        // Read once here, so setType and setViolationCount must be called before the dialog is
        // first shown.
        if (type == 1) {
            speakIcon.setVisibility(View.GONE);
            noticeIcon.setImageResource(R.mipmap.icon_notice);
            tipText.setText("本平台始终拥护中国共产党的领导，坚持一个中国原则，坚决抵制任何反动言论，立志建设一个美好的网络环境，您如果在使用中出现不合规发言，平台将在提醒后采取强制封号措施，为了您能正常使用本平台对话，请您在使用中理智文明发言。");
            sureText.setText("确定");
        }else {
            speakIcon.setVisibility(View.VISIBLE);
            noticeIcon.setImageResource(R.mipmap.icon_speak_tip);

            // Below the threshold the text names the threshold, not the count. With a threshold of
            // 3, a count of 2 warns about 3 violations, and a count of 3 or more asks the user to
            // contact support.
            if (violationCount<RemoteConfig.getInstance().getBanNum()) {
                tipText.setText("您的账号存在违规，请注意违规"+ RemoteConfig.getInstance().getBanNum()+"次后账号即将封禁。");
            } else {
                tipText.setText("您的账号存在违规，请联系客服解封");
            }


            sureText.setText("联系客服");
        }

        // Listeners are attached after the content is filled in; onClick tells the two views apart
        // by id.
        sureLayout.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViolationCount(int violationCount) {
        this.violationCount = violationCount;
    }
}

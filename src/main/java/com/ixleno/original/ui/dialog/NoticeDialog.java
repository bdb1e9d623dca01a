/*
 * Shows one of two notices: a fixed platform conduct notice, or a speech-violation warning. The
 * warning text depends on the violation count compared with a remotely configured ban threshold.
 * setType and setViolationCount must be called before the first show, because onCreate reads them
 * once while building the views.
 */
package com.ixleno.original.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixleno.original.R;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.utils.Utils;

public class NoticeDialog extends Dialog implements View.OnClickListener {
    Context context;
    ImageView closeIv;
    ImageView speakIv;
    ImageView noticeIv;
    TextView tipTv;
    TextView sureTv;
    LinearLayout sureLl;
    /**
     * 1 selects the conduct notice and any other value selects the violation warning; 2 also makes
     * the confirm button open customer service.
     */
    int type;
    int violationCount;//发言违规次数

    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViolationCount(int violationCount) {
        this.violationCount = violationCount;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_close_iv) {
            dismiss();
        } else if (id == R.id.m_sure_ll) {
            // Type 2 opens customer service before closing, and every other type just closes.
            if (type == 2) {//联系客服
                Utils.goService(0, context);
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        closeIv = findViewById(R.id.m_close_iv);
        speakIv = findViewById(R.id.m_speak_iv);
        noticeIv = findViewById(R.id.m_notice_iv);
        tipTv = findViewById(R.id.m_tip_tv);
        sureTv = findViewById(R.id.m_sure_tv);
        sureLl = findViewById(R.id.m_sure_ll);
        // Type 1 hides the speaking icon and shows the conduct notice with a plain confirm label.
        if (type==1){
            speakIv.setVisibility(View.GONE);
            noticeIv.setImageResource(R.mipmap.icon_notice);
            tipTv.setText("本平台始终拥护中国共产党的领导，坚持一个中国原则，坚决抵制任何反动言论，立志建设一个美好的网络环境，您如果在使用中出现不合规发言，平台将在提醒后采取强制封号措施，为了您能正常使用本平台对话，请您在使用中理智文明发言。");
            sureTv.setText("确定");
        }else {
            speakIv.setVisibility(View.VISIBLE);
            noticeIv.setImageResource(R.mipmap.icon_speak_tip);
            // With a threshold of 3, a count of 2 shows the warning naming 3, while a count of 3
            // or more asks the user to contact support to be unbanned.
            if (violationCount<RemoteConfig.getInstance().getBanNum()){
                tipTv.setText("您的账号存在违规，请注意违规"+RemoteConfig.getInstance().getBanNum()+"次后账号即将封禁。");
            }else {
                tipTv.setText("您的账号存在违规，请联系客服解封");
            }
            sureTv.setText("联系客服");
        }
        sureLl.setOnClickListener(this);
        closeIv.setOnClickListener(this);
    }
}

/*
 * Binds a phone number to the current user through SMS verification. The code button validates the
 * number and asks SmsCodeSender for a code, keeping both the returned code and the number it went
 * to; on success a 60-second countdown locks the button. The bind button checks the input again,
 * requires the typed code and number to match those kept values, then writes the number into
 * UserInfoManager and uploads it. Network callbacks report back only through the Handler, which
 * shows toasts and starts the countdown.
 */
package com.ixleno.original.aiui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.utils.NumberUtils;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.SmsCodeSender;
import com.ixleno.original.network.UserInfoUploader;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

public class PhoneBindDialog extends Dialog implements View.OnClickListener {
    Context context;
    EditText phoneInput;
    TextView cancelButton,getCodeButton;
    TextView bindButton;
    EditText codeInput;
    String phoneNumber;
    /**
     * expectedCode and codePhone are set together only when a send succeeds; while they are null,
     * every bind attempt fails the code check.
     */
    String expectedCode;
    String codePhone;
    private int countdown; // 倒计时时间，单位：秒
    private final int COUNTDOWN_SECONDS = 60;
    private static final int MSG_CODE_SENT = 0; // 验证码发送成功
    private static final int MSG_TOAST = 1; // 显示 Toast
    String verifyCode;

    /**
     * Bound to the looper of the thread that constructs the dialog, so results sent from the SMS
     * and upload callbacks are handled there, whatever thread those callbacks run on.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CODE_SENT:
                    ToastUtils.showToast(context, "验证码已发送!");
                    startCountdown(); // 开始倒计时
                    break;
                case MSG_TOAST:
                    String message = (String) msg.obj;
                    ToastUtils.showToast(context, message);
                    break;
            }
        }
    };

    // 倒计时任务
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Runs once a second: after startCountdown shows 60 it shows 59 down to 0, then on
            // reaching -1 resets to 60 and re-enables the button, so the lock lasts about 61
            // seconds.
            countdown--;
            if (countdown >= 0) {
                getCodeButton.setText("获取验证码(" + String.valueOf(countdown) + "s)");
                getCodeButton.setTextColor(context.getResources().getColor(R.color.third_color));
                handler.postDelayed(this, 1000); // 继续计时
            } else {
                getCodeButton.setText("获取验证码");
                countdown = COUNTDOWN_SECONDS; // 重置倒计时
                getCodeButton.setClickable(true);
                getCodeButton.setTextColor(context.getResources().getColor(R.color.theme_color));
            }
        }
    };

    public PhoneBindDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * The number goes into the UserInfoManager singleton before the upload starts; only on success
     * is it persisted and the dialog closed, while a failure only shows the error text.
     */
    private void bindPhone(){
        UserInfoManager.getInstance().telephone = phoneNumber;
        UserInfoUploader userUploader = new UserInfoUploader(context);
        userUploader.uploadUserInfo(new UserInfoUploader.UserInfoCallback() {
            @Override
            public void onSuccess(String result) {
                UserInfoManager.getInstance().persistUserInfo();
                dismiss();
                Message msg = new Message();
                msg.what = MSG_TOAST;
                msg.obj = "认证成功!";
                handler.sendMessage(msg);
            }

            @Override
            public void onFailed(String error) {
                Message msg = new Message();
                msg.what = MSG_TOAST;
                msg.obj = error;
                handler.sendMessage(msg);
            }
        });
    }

    // 开始倒计时
    private void startCountdown() {
        // Reached only from the MSG_CODE_SENT branch, so the button locks only after a code was
        // actually sent, and a failed send leaves it clickable.
        getCodeButton.setClickable(false); // 禁用按钮点击
        getCodeButton.setText("获取验证码(" + String.valueOf(countdown) + "s)");
        getCodeButton.setTextColor(context.getResources().getColor(R.color.third_color));
        handler.postDelayed(countdownTask, 1000); // 1秒后开始
    }

    private void sendAuthCode(){
        //先获取验证码
        SmsCodeSender smsCodeSender = new SmsCodeSender(context);
        // Keeps the number used for this send, because phoneNumber is overwritten on every click;
        // bind compares the field against this copy.
        final String sentTo = phoneNumber;
        smsCodeSender.sendAuthCode(new app.callback.RequestCallback() {
            @Override
            public void onSuccess(String authCode) {
                expectedCode = authCode;
                codePhone = sentTo;
                handler.sendEmptyMessage(MSG_CODE_SENT);
            }

            @Override
            public void onFailed(String error) {
                Message msg = new Message();
                msg.what = MSG_TOAST;
                msg.obj = error;
                handler.sendMessage(msg);
            }
        },phoneNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify_phone);

        getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 80.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

        phoneInput = findViewById(R.id.m_phone_et);
        codeInput = findViewById(R.id.m_code_et);
        getCodeButton = findViewById(R.id.m_code_tv);
        cancelButton = findViewById(R.id.m_cancle_tv);
        bindButton = findViewById(R.id.m_bind_tv);
        // Starts at 60 here, and countdownTask restores it to 60 when each countdown ends.
        countdown = COUNTDOWN_SECONDS;
        getCodeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_code_tv) {
            phoneNumber = phoneInput.getText().toString();
            if (StringUtil.isEmptyTrim(phoneNumber)) {
                ToastUtils.showToast(context, "请输入手机号!");
            } else if (!NumberUtils.isValidPhone(phoneNumber)) {
                ToastUtils.showToast(context, "手机号格式不正确!");
            } else {
                sendAuthCode();
            }
        } else if (v.getId() == R.id.m_cancle_tv) {
            dismiss();
        } else if (v.getId() == R.id.m_bind_tv) {
            phoneNumber = phoneInput.getText().toString();
            verifyCode = codeInput.getText().toString();
            if (StringUtil.isEmptyTrim(phoneNumber)) {
                ToastUtils.showToast(context, "请输入手机号!");
            } else if (!NumberUtils.isValidPhone(phoneNumber)) {
                ToastUtils.showToast(context, "手机号格式不正确!");
            } else if (StringUtil.isEmptyTrim(verifyCode)) {
                ToastUtils.showToast(context, "请输入验证码!");
            } else if (!verifyCode.equals(expectedCode) || !phoneNumber.equals(codePhone)){
                ToastUtils.showToast(context, "验证码不正确!");
            } else {
                bindPhone();
            }
        }
        // Sent to the analytics click tracker after every click, including those that ended at a
        // validation toast.
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }
}

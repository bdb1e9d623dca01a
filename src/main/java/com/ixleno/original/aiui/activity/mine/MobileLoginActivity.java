/*
 * Signs in with a phone number and an SMS code, reusing the bind-mobile layout with its button
 * relabelled. The code button validates the number and asks SmsCodeSender for a code. On success,
 * the returned code and the number it was sent to are kept. The login button proceeds only when
 * the typed code and the current number both equal those kept values, then hands the number to
 * LoginManager. LoginManager reports back through this activity's LoginCallback methods.
 */
package com.ixleno.original.aiui.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleno.baseutils.utils.NumberUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.SmsCodeSender;

/**
 * 手机号登录: a code is sent to the number, and once the typed code matches, the number signs in.
 */
public class MobileLoginActivity extends BaseActivity implements LoginManager.LoginCallback {

    private EditText phoneEdit;
    private EditText codeEdit;
    /**
     * Null until a code has been sent; both are replaced on every successful send, so only the
     * latest code counts.
     */
    private String expectedCode;
    private String expectedPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initView() {
        setTitleText("手机号登录");
        phoneEdit = findViewById(R.id.m_phone_et);
        codeEdit = findViewById(R.id.m_code_et);
        TextView bindTv = findViewById(R.id.m_bind_tv);
        bindTv.setText("登录");
        findViewById(R.id.m_skip_tv).setOnClickListener(v -> finish());
        findViewById(R.id.m_code_tv).setOnClickListener(v -> {
            // The number is captured when the request is made, so the number kept on success is
            // the one the code went to, even if the field is edited meanwhile.
            String phone = phoneEdit.getText().toString();
            if (!NumberUtils.isValidPhone(phone)) {
                showToast("手机号格式不正确!");
                return;
            }
            new SmsCodeSender(this).sendAuthCode(new app.callback.RequestCallback() {
                @Override
                public void onFailed(String err) {
                    showToast(err);
                }

                @Override
                public void onSuccess(String authcode) {
                    expectedCode = authcode;
                    expectedPhone = phone;
                    showToast("验证码已发送!");
                }
            }, phone);
        });
        bindTv.setOnClickListener(v -> {
            String phone = phoneEdit.getText().toString();
            String code = codeEdit.getText().toString();
            if (!NumberUtils.isValidPhone(phone)) {
                showToast("手机号格式不正确!");
            } else if (TextUtils.isEmpty(code) || !code.equals(expectedCode) || !phone.equals(expectedPhone)) {
                showToast("验证码不正确!");
            } else {
                showLoading("登录中...");
                LoginManager.getInstance(this).loginWithSms(phone, this);
            }
        });
    }

    @Override
    public void onSuccess() {
        // The loading shown before loginWithSms is dismissed in both callbacks.
        dismissLoading();
        finish();
    }

    @Override
    public void onFailed(String errorMsg) {
        dismissLoading();
        showToast(errorMsg);
    }
}

/*
 * Binds a phone number to the current user in two steps. Tapping the code button checks the number
 * and asks SmsApi to send an SMS code; on success it keeps the returned code and the number it was
 * sent to, and the handler shows a toast and starts a 60-second resend countdown. Tapping bind
 * checks the typed code and number against those saved values, then writes the number into
 * UserInfoManager, persists it and uploads it. Skip, back and a successful bind all refresh the
 * VIP state before closing; handler callbacks are dropped in onDestroy.
 */
package com.ixleno.original.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.utils.NumberUtils;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.adevent.SmsApi;
import com.ixleno.original.network.UserInfoUploader;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

/**
 * 绑定手机号
 */
public class BindMobileActivity extends BaseActivity {

    /**
     * Handler message codes: MSG_CODE_SENT starts the countdown, and MSG_ERROR shows the String in
     * message.obj as a toast.
     */
    private static final int MSG_CODE_SENT = 0;
    private static final int MSG_ERROR = 1;
    private static final int MSG_FINISH = 3;
    private static final int MSG_FINISH_WITH_TOAST = 4;
    private final int COUNTDOWN_SECONDS = 60;
    /**
     * Seconds left on the resend timer; initView sets it to COUNTDOWN_SECONDS before the first
     * send.
     */
    private int countdown;
    String type;
    /**
     * Comes from the launching intent; a non-empty value hides skip and stores isBind as true, and
     * a successful upload sets it to "onSuccess".
     */
    String status;
    LinearLayout rootLayout;
    private View backView;
    private View skipButton;
    private View codeButton;
    private View bindTextView;
    TextView titleTextView;
    EditText phoneEdit;
    EditText codeEdit;
    TextView codeTextView;
    GradientView skipView;
    String phone;
    String code;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Messages that arrive once the screen is closing are dropped, so no toast or
            // countdown starts on a finished activity.
            if (isFinishing()) {
                return;
            }

            switch (message.what) {
                case MSG_CODE_SENT:
                    ToastUtils.showToast(BindMobileActivity.this, "验证码已发送!");
                    startCountdown();
                    break;
                case MSG_ERROR:
                    String errorMessage = (String) message.obj;
                    ToastUtils.showToast(BindMobileActivity.this, errorMessage);
                    break;
                case MSG_FINISH_WITH_TOAST:
                    String toastMessage = (String) message.obj;
                    ToastUtils.showToast(BindMobileActivity.this, toastMessage);
                    finish();
                    break;
                case MSG_FINISH:
                    finish();
                    break;
            }
        }
    };

    /**
     * Shows the full count and blocks clicks on the code view, then schedules the first tick one
     * second later.
     */
    private void startCountdown() {
        codeTextView.setClickable(false);
        codeTextView.setText("获取验证码(" + String.valueOf(countdown) + "s)");
        codeTextView.setTextColor(getResources().getColor(R.color.third_color));
        handler.postDelayed(countdownRunnable, 1000);
    }

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            // Starting from 60, the label steps 59…0, one per second; at the tick after 0 the
            // value is -1, so about 61 seconds pass before resend is allowed.
            if (countdown >= 0) {
                codeTextView.setText("获取验证码(" + String.valueOf(countdown) + "s)");
                codeTextView.setTextColor(getResources().getColor(R.color.third_color));
                handler.postDelayed(this, 1000);
            } else {
                codeTextView.setText("获取验证码");
                // Reset here so the next send counts down from 60 again.
                countdown = COUNTDOWN_SECONDS;
                codeTextView.setClickable(true);
                codeTextView.setTextColor(getResources().getColor(R.color.red));
            }
        }
    };

    private void requestCode() {
        // Keeps the number the code was sent to, so editing the field afterwards cannot pair this
        // code with another number.
        final String requestedPhone = phone;
        new SmsApi(this).sendSmsCode(new app.callback.RequestCallback() {
            @Override
            public void onFailed(String err) {
                Message message = new Message();
                message.obj = err;
                message.what = MSG_ERROR;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String authcode) {
                expectedCode = authcode;
                codePhone = requestedPhone;
                handler.sendEmptyMessage(MSG_CODE_SENT);
            }
        }, phone);
    }

    private void bindPhone() {
        // Saved first so a failed upload can restore the old number and persist it again.
        final String previousPhone = UserInfoManager.getInstance().telephone;
        UserInfoManager.getInstance().telephone = phone;
        // 存储
        UserInfoManager.getInstance().persistUserInfo();
        // 上传用户信息
        new UserInfoUploader(this).uploadUserInfo(new UserInfoUploader.UserInfoCallback() {
            @Override
            public void onFailed(String err) {
                // Undoes the local change made before the upload, so the stored profile matches
                // the server.
                UserInfoManager.getInstance().telephone = previousPhone;
                UserInfoManager.getInstance().persistUserInfo();
                Message message = new Message();
                message.what = MSG_ERROR;
                message.obj = err;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String value) {
                status = "onSuccess";
                // Clears the flag that initView sets when binding is required.
                SPUtils.put("isBind", false);
                VipManager.getInstance(BindMobileActivity.this).checkVip("", null);
                RxBus.get().post("refresh", new CreativeWorkState(
                        "login_complete"));
                finish();
            }
        });
    }

    /**
     * Both stay null until a send succeeds, so until then the bind check always reports a wrong
     * code, because code.equals(null) is false.
     */
    String expectedCode;
    String codePhone;

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_skip_tv || id == R.id.m_back_iv) {
            VipManager.getInstance(this).checkVip("", null);
            finish();
        } else if (id == R.id.m_code_tv) {
            phone = phoneEdit.getText().toString();
            if (StringUtil.isEmpty(phone)) {
                ToastUtils.showToast(this, "请输入手机号!");
            } else if (!NumberUtils.isValidPhone(phone)) {
                ToastUtils.showToast(this, "手机号格式不正确!");
            } else {
                requestCode();
            }
        } else if (id == R.id.m_bind_tv) {
            phone = phoneEdit.getText().toString();
            code = codeEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(this, "请输入手机号!");
            } else if (!NumberUtils.isValidPhone(phone)) {
                ToastUtils.showToast(this, "手机号格式不正确!");
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(this, "请输入验证码!");
            } else if (!code.equals(expectedCode) || !phone.equals(codePhone)) {
                ToastUtils.showToast(this, "验证码不正确!");
            } else {
                bindPhone();
            }
        }
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);
        phoneEdit = findViewById(R.id.m_phone_et);
        codeEdit = findViewById(R.id.m_code_et);
        codeTextView = findViewById(R.id.m_code_tv);
        skipView = findViewById(R.id.m_skip_tv);
        // skipView and skipButton are the same view: one is used to toggle visibility, the other
        // gets the click listener.
        skipButton = findViewById(R.id.m_skip_tv);
        backView = findViewById(R.id.m_back_iv);
        codeButton = findViewById(R.id.m_code_tv);
        bindTextView = findViewById(R.id.m_bind_tv);
        // Each listener sends the click to onViewClicked, which picks the action by view id, and
        // then reports the click for tracking.
        skipButton.setOnClickListener(this::onSkipClick);
        backView.setOnClickListener(this::onBackClick);
        codeButton.setOnClickListener(this::onCodeClick);
        bindTextView.setOnClickListener(this::onBindClick);
    }

    private void onBindClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCodeClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBackClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSkipClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        initViews();
        Utils.setStatusBar(this, rootLayout);
        titleTextView.setText("手机绑定");
        countdown = COUNTDOWN_SECONDS;

        // A status extra makes binding required: skip is hidden and isBind is stored as true.
        if (!StringUtil.isEmpty(status)) {
            SPUtils.put("isBind", true);
            skipView.setVisibility(View.GONE);
        } else {
            skipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back closes the screen without binding, but still refreshes the VIP state, the same as
        // skip.
        VipManager.getInstance(this).checkVip("", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending countdown ticks and queued messages, so none run against the
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }
}

/*
 * Shows a bottom-anchored dialog where a signed-in user enters a code and submits it to the
 * server. onCreate binds the views and click handlers, onClick checks the input and login state,
 * and exchangeCoupon sends the code as JSON under request "1140" through ChatRequests while a
 * ProgressDialog is shown. Both result branches report through showMessage, close the progress
 * dialog and then close this dialog, so one submission ends the dialog either way.
 */
package com.ixleno.original.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixleno.baseutils.toast.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.adevent.ChatRequests;
import com.ixleno.original.adevent.ApiCallbacks.ResultCallback;
import com.ixleno.original.api.UserManager;
import com.ixleno.original.api.VipManager;
import app.callback.ToastMessages;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The view fields stay null until onCreate runs on first show, so onClick and exchangeCoupon
 * depend on show() having been called.
 */
public class CouponExchangeDialog extends Dialog implements View.OnClickListener, ToastMessages {
    Context context;
    EditText couponInput;
    TextView payButton;
    ImageView closeIcon;
    /**
     * Created for each exchange attempt and closed in both result callbacks.
     */
    ProgressDialog progressDialog;

    public CouponExchangeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    private void exchangeCoupon() {
        String code = couponInput.getText().toString();
        // Repeats the empty check from onClick, so a direct call with no code shows a message
        // instead of sending.
        if (StringUtil.isEmpty(code)) {
            showMessage("\u8bf7\u8f93\u5165\u5151\u6362\u7801\uff01");
            return;
        }
        progressDialog = ProgressDialog.show(context, null, "\u5151\u6362\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
        // The body is a JSON object with one "code" key, e.g. {"code":"ABC123"}.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        ChatRequests.send(getContext(), "1140", new Gson().toJson(map), new ResultCallback() {
            @Override
            public void onFailed(String msg) {
                // A non-empty server message is shown as is; otherwise a fixed failure text is
                // shown.
                if(!StringUtil.isEmpty(msg)){
                    showMessage(msg);
                } else {
                    showMessage("\u5151\u6362\u5931\u8d25");
                }
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
                dismiss();
            }

            @Override
            public void onSuccess(String msg) {
                // On success VipManager.pay is called with an empty string and null before the
                // success message.
                VipManager.getInstance(context).pay("", null);
                showMessage("\u5151\u6362\u6210\u529f");
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_pay_tv:
                // Empty input shows a toast and sends nothing; a signed-out user is sent to login
                // instead, which needs the context to be an Activity for the cast.
                if (StringUtil.isEmpty(couponInput.getText().toString())) {
                    ToastUtils.show(context, "\u8bf7\u8f93\u5165\u5151\u6362\u7801\u53f7");
                } else {
                    if (UserManager.getInstance().isLogin()) {
                        exchangeCoupon();
                    } else {
                        Utils.goLogin((Activity) context);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_coupon);
        Window window = getWindow();
        if (window != null) {
            // Full width, content height and bottom gravity with the bottom animation style anchor
            // the dialog at the bottom edge.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        couponInput = findViewById(R.id.m_coupon_et);
        closeIcon = findViewById(R.id.m_close_iv);
        payButton = findViewById(R.id.m_pay_tv);
        payButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }
}

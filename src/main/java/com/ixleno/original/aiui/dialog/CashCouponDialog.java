/*
 * Shows a bottom-anchored sheet where the user types a redemption code and submits it. The click
 * handler needs a non-blank field and a logged-in user before exchangeCode runs; otherwise it
 * shows a toast or opens the login flow. exchangeCode shows a progress dialog and posts the code
 * as a JSON body. Either callback shows a message, closes the progress dialog and dismisses this
 * dialog, and success also triggers a VIP status re-check.
 */
package com.ixleno.original.aiui.dialog;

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

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import app.callback.RequestCallback;

import app.callback.ToastMessages;

import java.util.HashMap;

public class CashCouponDialog extends Dialog implements View.OnClickListener, ToastMessages {

    Context context;
    ImageView closeButton;
    TextView payButton;
    EditText codeEditText;
    /**
     * Null until the first submit; created in exchangeCode and closed in both request callbacks.
     */
    ProgressDialog progressDialog;

    public CashCouponDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_close_iv) {
            dismiss();
        } else if (id == R.id.m_pay_tv) {
            // Blank or whitespace-only input stops here with a toast, before any login check or
            // request.
            if (StringUtil.isEmptyTrim(codeEditText.getText().toString())) {
                ToastUtils.show(context, "请输入兑换码号");
            } else if (UserInfoManager.getInstance().isLoggedIn()) {
                exchangeCode();
            } else {
                // The cast requires the dialog to be built with an Activity context; any other
                // Context throws ClassCastException when a logged-out user submits.
                Utils.goLogin((Activity) context);
            }
        }
        // Runs for every click, including the close button, after the branch has acted.
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_coupon);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Full width and content height; together with bottom gravity this lays the dialog out
            // as a sheet.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.BottomAnimStyle);  //添加动画
            dialogWindow.setGravity(Gravity.BOTTOM);  // 此处可以设置dialog显示的位置

        }
        codeEditText = findViewById(R.id.m_coupon_et);
        closeButton = findViewById(R.id.m_close_iv);
        payButton = findViewById(R.id.m_pay_tv);
        payButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

    }

    private void exchangeCode() {
        String code = codeEditText.getText().toString();
        if (StringUtil.isEmptyTrim(code)) {
            showMessage("请输入兑换码！");
            return;
        }

        progressDialog = ProgressDialog.show(context, null, "兑换中，请稍候...");

        HashMap<String, Object> map = new HashMap<>();
        // The body is {"code": text} with the text as typed, untrimmed.
        map.put("code", code);

        NetRequestHelper.requestTranslate(getContext(), "1140", new Gson().toJson(map), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                // Re-checks VIP status with an empty argument and no callback, only after the
                // server reports success.
                VipManager.getInstance(context).checkVip("",null);
                showMessage("兑换成功");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                dismiss();
            }

            @Override
            public void onFailed(String msg) {
                if (!StringUtil.isEmpty(msg)) {
                    showMessage(msg);
                }else{
                    showMessage("兑换失败");
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The dialog also closes on failure, so a retry means opening it again.
                dismiss();
            }
        });
    }
}

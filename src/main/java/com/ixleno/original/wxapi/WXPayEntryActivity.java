/*
 * Shows the result of a WeChat payment. onCreate inflates the layout and hands the launching
 * intent to the WeChat API, which calls back onResp; onNewIntent does the same for any later
 * intent. onResp writes the error code into the title. Code 0 instead shows a success text, calls
 * WechatPayHelper and closes the activity, and code -2 closes it at once.
 */
package com.ixleno.original.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixleno.original.R;
import com.ixleno.original.pay.alipay.WechatPayHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信客户端回调activity
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler, View.OnClickListener {

    private static final String LOG_TAG = "WXPayEntryActivity";

    /**
     * Created in initView from onCreate. onNewIntent relies on it, which works because the
     * activity lifecycle runs onCreate first.
     */
    private IWXAPI wxApi;
    private TextView resultTitle;

    private void initView() {
        resultTitle = findViewById(R.id.wxpay_result_title);
        findViewById(R.id.wxpay_result_ok).setOnClickListener(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wxpay_result_ok) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_result);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type leave the screen unchanged.
        if (baseResp.getType() == 5) {
            resultTitle.setText(String.format("微信支付结果：%s", String.valueOf(baseResp.errCode)));
            // Any code other than 0 or -2 stays on screen with its number in the title until the
            // OK button calls finish.
            switch (baseResp.errCode) {
                case -2:
                    finish();
                    break;
                case 0:
                    resultTitle.setText("支付成功");
                    WechatPayHelper.getInstance(this).pay();
                    finish();
                    break;
            }
        }
    }
}

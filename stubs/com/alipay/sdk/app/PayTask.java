// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served): there is no Alipay app here,
// so every payment ends unpaid with result status 4000. Only tests may set paidForTests: the order
// handed over is then paid (the stand-in server hears of it) and the answer is 8000, being processed,
// after which the app asks its server how the order stands.
package com.alipay.sdk.app;

import android.app.Activity;

import com.ixleno.original.server.StandInServer;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Test-only switch: when true the order is paid. */
    public static volatile boolean paidForTests = false;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        boolean paid = paidForTests;
        if (paid) {
            StandInServer.paid(orderInfo.replaceFirst(".*out_trade_no=([^&]*).*", "$1"));
        }
        result.put("resultStatus", paid ? "8000" : "4000");
        result.put("memo", paid ? "正在处理中" : "未安装支付宝");
        result.put("result", "");
        return result;
    }
}

/*
 * A payment takes two steps, and each ends in finish. First the server call makes the order, and
 * its failure becomes -4000 with the failure message. Then the checkout runs on a new thread for
 * each payment, because payV2 blocks. finish posts the code to the main looper, so listeners run
 * on the main thread, and a null listener is skipped.
 */
package com.ixleno.original.manager.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.ixleno.original.network.AliPayRequest;
import com.ixleno.original.network.bean.WXPayData;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;

import java.util.Map;

/**
 * Alipay purchases: the order is made by the server (AliPayRequest), then handed to Alipay's
 * PayTask; its result status reaches the listener on the main thread as the pay process codes the
 * screens read (0 paid, -4005 cancelled, -4006 to be queried, -4000 failed).
 */
public class AlipayManager {

    private static AlipayManager instance;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AlipayManager(Context context) {
        this.context = context;
    }

    /**
     * One instance per context: a call with a different context replaces the stored instance, so
     * the latest caller's context is the one used.
     */
    public static synchronized AlipayManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new AlipayManager(context);
        }
        return instance;
    }

    public void subscribeWithCoupon(String productName, String type, double payPrice, double originPrice, int quantity,
                                    String couponId, String productId, OnPayProcessListener listener) {
        // The order request gets the coupon, product id, paid price and name. subscribeVip passes
        // its product id as both the name and the id, and a null coupon.
        new AliPayRequest(context).payByAliApp(new AliPayRequest.AliPayCallback() {
            @Override
            public void onFailed(String failMsg) {
                finish(listener, -4000, failMsg);
            }

            @Override
            public void onSuccess(String orderInfo) {
                pay(orderInfo, listener);
            }

            @Override
            public void onPayData(WXPayData paydata) {
            }
        }, couponId, productId, payPrice, productName);
    }

    public void subscribeVip(String productId, String type, double promotionPrice, double originPrice, int quantity,
                             OnPayProcessListener listener) {
        subscribeWithCoupon(productId, type, promotionPrice, originPrice, quantity, null, productId, listener);
    }

    /** Runs Alipay's checkout off the main thread, as it blocks until the user is done. */
    private void pay(String orderInfo, OnPayProcessListener listener) {
        new Thread(() -> {
            // The context must be an Activity, since PayTask is built from it.
            Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            int code;
            // Example: resultStatus 6001 becomes -4005, 8000 or 6004 becomes -4006, and any other
            // value, including a missing one, becomes -4000.
            if ("9000".equals(status)) {
                code = 0;
            } else if ("6001".equals(status)) {
                code = -4005;
            } else if ("8000".equals(status) || "6004".equals(status)) {
                code = -4006;
            } else {
                code = -4000;
            }
            finish(listener, code, result.get("memo"));
        }).start();
    }

    private void finish(OnPayProcessListener listener, int code, String message) {
        if (listener != null) {
            mainHandler.post(() -> listener.finishPayProcess(code, message));
        }
    }
}

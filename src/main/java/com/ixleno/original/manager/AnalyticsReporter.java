/*
 * Forwards app lifecycle and payment events to several analytics back ends through a lazily
 * created shared instance. init must run first to set up ReportManager. reportPay and
 * reportSession pass straight through to it. reportRecharge and reportRegister also send the event
 * to ConvertReportHelper and to the GravityEngineHelper SDK.
 */
package com.ixleno.original.manager;

import android.content.Context;

import com.bytedance.ads.convert.event.ConvertReportHelper;
import com.mingyang.common.PayConfig;
import com.mingyang.common.report.ReportManager;
import com.ixleno.original.utils.GravityEngineHelper;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;

public class AnalyticsReporter {
    private static AnalyticsReporter instance;

    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            synchronized (AnalyticsReporter.class) {
                if (instance == null) {
                    instance = new AnalyticsReporter();
                }
            }
        }
        return instance;
    }

    public void reportPay(Context context, String fee, String orderId, String productId) {
        ReportManager.getInstance().reportPay(context, fee, orderId, productId, null);
    }

    public void init(Context context) {
        ReportManager.getInstance().init(context, null);
    }

    public void reportRecharge(Context context, String fee) {
        // Falls back to 1 if parsing throws. The parsed float is truncated, so a fee of "29.9"
        // gives 29.
        int value = 1;
        try {
            // A null or empty fee uses the configured product's fee instead.
            value = (int) (StringUtils.isNotEmpty(fee) ? Float.parseFloat(fee) : Float.parseFloat(PayConfig.getInstance().getProduct().getFee()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConvertReportHelper.onEventPurchase("active_pay","active_pay","active_pay",1,"","¥",true, value);
        ReportManager.getInstance().reportRecharge(context, null);
        // The amount is sent as value * 100, so 29 becomes 2900. The order id is built from the
        // current millisecond time, not from the method's arguments.
        GravityEngineHelper.getInstance().getGravityEngineSDK().trackPayEvent(value * 100, "CNY", "order_id" + System.currentTimeMillis(), "月卡", "支付宝");
    }

    /**
     * Declares JSONException, so every caller has to handle it.
     */
    public void reportRegister(Context context) throws JSONException {
        ConvertReportHelper.onEventRegister("aiwyc", true);
        ReportManager.getInstance().reportRegister(context, null);
        GravityEngineHelper.getInstance().getGravityEngineSDK().trackRegisterEvent();
    }

    public void reportSession(Context context) {
        ReportManager.getInstance().reportSession(context, null);
    }
}

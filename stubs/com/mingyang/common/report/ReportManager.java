// Stand-in for ReportManager of the maker's common library (com.mingyang.common.report): ad
// conversion reports (pay, recharge, register, session). Reporting is off here: each call does nothing.
package com.mingyang.common.report;

import android.content.Context;

public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Object callback) {
    }

    public void reportPay(Context context, String fee, String orderId, String productId, Object callback) {
    }

    public void reportRecharge(Context context, Object callback) {
    }

    public void reportRegister(Context context, Object callback) {
    }

    public void reportSession(Context context, Object callback) {
    }
}

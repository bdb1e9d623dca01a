// Stand-in for the event reporter of the maker's common library (com.mingyang.common.report,
// named MethodNode by the app). Reporting is off here: each call does nothing.
package com.mingyang.common.report;

import android.content.Context;

public class MethodNode {
    private static final MethodNode INSTANCE = new MethodNode();

    public static MethodNode getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Object callback) {
    }

    public void reportEvent(Context context, String eventType, String eventName, String jsonData, Object callback) {
    }

    public void reportActivePay(Context context, Object callback) {
    }

    public void startTracking(Context context, Object callback) {
    }

    public void flush(Context context, Object callback) {
    }
}

// Stand-in for the ByteDance ads conversion SDK's ConvertReportHelper
// (com.bytedance.ads.convert.event): conversion reports are off here, so each call does nothing.
package com.bytedance.ads.convert.event;

public class ConvertReportHelper {
    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    }

    public static void onEventRegister(String method, boolean isSuccess) {
    }
}

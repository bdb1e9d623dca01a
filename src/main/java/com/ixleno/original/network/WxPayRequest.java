/*
 * Starts WeChat payments through the backend and hands the reply to a WxPayCallback. payByWxApp
 * sends a paycode, a product id and an optional coupon under request code 10401, then delivers the
 * parsed WXPayData through onPayData. payByWxSdk sends price and product fields under request code
 * 1170 and passes the individual signing parameters through onWxParams. Both make their request on
 * a new thread for each call, and both report the purchase and its out_trade_no to
 * AnalyticsReporter only after the caller has received the pay data.
 */
package com.ixleno.original.network;

import app.callback.RequestCallback;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.manager.AnalyticsReporter;
import com.ixleno.original.network.bean.WXPayData;
import com.ixleno.original.network.bean.WXPayRsp;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;

import org.json.JSONObject;

import androidx.annotation.NonNull;

public class WxPayRequest {
    /**
     * Used to start requests and to resolve the localized network error text on every failure
     * path.
     */
    Context context;

    public WxPayRequest(Context context) {
        this.context = context;
    }

    /**
     * Follows the Alipay app flow, but the caller gets the whole WXPayData object rather than a
     * body string. A null or empty couponId sends no coupoid field.
     */
    public void payByWxApp(@NonNull WxPayCallback callback, String couponId, String productId, double amount, String productName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("paycode", "WX_APP");
                    map.put("productid", productId);
                    if (!TextUtils.isEmpty(couponId)) {
                        map.put("coupoid", couponId);
                    }
                    ApiRequest.requestChecked(context, ServerConfig.BASE.getPath(), "10401", map,
                            new RequestCallback() {
                                @Override
                                public void onSuccess(String info) {

                                    WXPayRsp wxPayRsp = GsonUtils.jsonToBean(info, WXPayRsp.class);
                                    // A reply that fails to parse or has no data goes to the else
                                    // branch with a fixed failure text instead of reaching
                                    // onPayData.
                                    if (wxPayRsp != null && wxPayRsp.getData() != null) {
                                        String outTradeNo = wxPayRsp.getData().getOuttradeno();
                                        // 支付
                                        callback.onPayData(wxPayRsp.getData());
                                        AnalyticsReporter.getInstance().reportPay(BaseApplication.getInstance(),
                                                amount + "", outTradeNo, productName);
                                    } else {
                                        callback.onFailed("支付失败");
                                    }

                                }

                                @Override
                                public void onFailed(String failMsg) {
                                    callback.onFailed(failMsg);
                                }
                            });
                } catch (Exception e) {

                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();

    }

    /**
     * amount and originPrice become text by concatenation before formatting, e.g. 12.5 gives
     * "12.5"; neednotifyadd is always sent as "1".
     */
    public void payByWxSdk(WxPayCallback callback, double amount, double originPrice, String type, String productName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", type);
                    map.put("fee", Utils.setFormat("#.##", amount + ""));
                    map.put("originPrice", Utils.setFormat("#.##", originPrice + ""));
                    map.put("neednotifyadd", "1");
                    map.put("productName", productName);
                    ApiClient.requestTranslate(context, "1170", new Gson().toJson(map),
                            new RequestCallback() {
                                @Override
                                public void onSuccess(String info) {
                                    // Records whether onWxParams has run, so the catch below does
                                    // not also send a failure to a caller that already has the pay
                                    // parameters.
                                    boolean delivered = false;
                                    try {
                                        JSONObject object = new JSONObject(info);
                                        // The out_trade_no argument is passed as an empty string;
                                        // the reply's own out_trade_no is read only afterwards,
                                        // for reporting.
                                        callback.onWxParams(object.getString("partnerid")
                                                , object.getString("prepayid")
                                                , object.getString("noncestr")
                                                , object.getString("timestamp")
                                                , object.getString("packagevalue")
                                                , ""
                                                , object.getString("sign"));
                                        delivered = true;

                                        // Example: a reply that has every signing key but no
                                        // out_trade_no delivers onWxParams and sets delivered,
                                        // then throws here. Nothing is reported and no failure is
                                        // sent.
                                        String outTradeNo = object.getString("out_trade_no");

                                        AnalyticsReporter.getInstance().reportPay(BaseApplication.getInstance(),
                                                amount + "", outTradeNo, productName);

                                    } catch (Exception e) {

                                        // A missing key or a non-JSON body ends here with a
                                        // printed trace, and onFailed if onWxParams has not run.
                                        e.printStackTrace();
                                        if (!delivered) {
                                            callback.onFailed(context.getString(R.string.network_error));
                                        }
                                    }


                                }

                                @Override
                                public void onFailed(String failMsg) {
                                    // Forwards the request layer's failure text unchanged.
                                    callback.onFailed(failMsg);
                                }
                            });
                } catch (Exception e) {

                    // Reached when building the map or starting the request throws; the callback
                    // then runs on this worker thread.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    public interface WxPayCallback {
        void onFailed(String failMsg);

        void onSuccess(String info);

        /**
         * Empty by default, so callers that use only payByWxApp need not implement it. A
         * payByWxSdk caller that does not override it receives no pay parameters at all.
         */
        default void onWxParams(String partnerid, String prepayid, String noncestr
                , String stamp, String packagevalue, String out_trade_no, String sign) {

        }

        void onPayData(WXPayData data);
    }
}

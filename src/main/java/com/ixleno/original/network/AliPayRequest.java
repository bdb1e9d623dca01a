/*
 * Starts Alipay payments by sending order details to the backend and handing the server's reply to
 * an AliPayCallback. createAliOrder and payByAliWeb build a string map of price and product
 * fields, which in createAliOrder also holds the subscription fields. They send it as JSON under
 * request code 1171 and return the reply's data field. payByAliApp sends a paycode, a product id
 * and an optional coupon under request code 10402, then returns the pay body from the parsed
 * WXPayRsp. A successful reply's out_trade_no is reported through AnalyticsReporter, and the
 * Context given at construction serves both the requests and the localized network error text.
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

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;

public class AliPayRequest {
    /**
     * Every request method and every callback below uses this, including to resolve
     * R.string.network_error.
     */
    Context context;

    public AliPayRequest(Context context) {
        this.context = context;
    }

    /**
     * Unlike payByAliApp and payByAliWeb, this starts no thread, so the request call is made on
     * the caller's thread. amount and originPrice become text by string concatenation before
     * formatting, e.g. 9.9 becomes "9.9" and 10.0 becomes "10.0".
     */
    public void createAliOrder(AliPayCallback callback, double amount, double originPrice
            , String type, String productName, String subSubject, String isSubscribe
            , String subscribePrice, String quantity) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", type);
            map.put("productName", productName);
            map.put("fee", Utils.setFormat("#.##", amount + ""));
            map.put("originPrice", Utils.setFormat("#.##", originPrice + ""));
            map.put("neednotifyadd", "1");
            map.put("subject", productName);
            map.put("quantity", quantity);
            map.put("isSubscribe", isSubscribe);
            map.put("subSubject", subSubject);
            map.put("subscribePrice", subscribePrice);

            ApiClient.requestTranslate(context, "1171", new Gson().toJson(map),
                    new RequestCallback() {
                        @Override
                        public void onSuccess(String info) {

                            try {
                                JSONObject object = new JSONObject(info);
                                //out_trade_no
                                String outTradeNo = object.getString("out_trade_no");
                                // The purchase is reported before data is read. A reply that has
                                // out_trade_no but lacks data is therefore still reported, and
                                // then ends in onFailed.
                                AnalyticsReporter.getInstance().reportPay(BaseApplication.getInstance(),
                                        amount + "", outTradeNo, productName);

                                callback.onSuccess(object.getString("data"));
                            } catch (JSONException e) {
                                // A missing key or a non-JSON body ends here in onFailed.
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
                            }

                        }

                        @Override
                        public void onFailed(String failMsg) {

                            // Passes the request layer's failure text through unchanged.
                            callback.onFailed(failMsg);
                        }
                    });
        } catch (Exception e) {
            // Catches anything thrown while building the map or starting the request, such as from
            // Utils.setFormat, and reports the generic network error instead.
            callback.onFailed(context.getString(R.string.network_error));
        }

    }

    /**
     * Starts a new thread on each call. couponId is added as coupoid only when TextUtils.isEmpty
     * is false, so both null and "" send no coupon field.
     */
    public void payByAliApp(@NonNull AliPayCallback callback, String couponId, String productId
            , double amount, String productName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("paycode", "ALI_APP");
                    map.put("productid", productId);
                    if (!TextUtils.isEmpty(couponId)) {
                        map.put("coupoid", couponId);
                    }
                    ApiRequest.requestChecked(context, ServerConfig.BASE.getPath(), "10402", map,
                            new RequestCallback() {
                                @Override
                                public void onSuccess(String info) {
                                    // A null result or a reply without data takes the else branch
                                    // with a fixed failure text. Otherwise the pay body goes to
                                    // onSuccess before the purchase is reported, so the caller is
                                    // notified even if the reporting step throws.
                                    WXPayRsp wxPayRsp = GsonUtils.jsonToBean(info, WXPayRsp.class);
                                    if (wxPayRsp != null && wxPayRsp.getData() != null) {
                                        String outTradeNo = wxPayRsp.getData().getOuttradeno();
                                        callback.onSuccess(wxPayRsp.getData().getPaydata().getBody());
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

                    // Reached when building the request or calling requestChecked throws; the
                    // callback then runs on this worker thread.
                    callback.onFailed(context.getString(R.string.network_error));

                }
            }
        }).start();
    }

    /**
     * Handles the request and reply the same way as createAliOrder, without quantity and the
     * subscription fields, but runs on its own thread.
     */
    public void payByAliWeb(AliPayCallback callback, double amount, double originPrice
            , String type, String productName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", type);
                    map.put("productName", productName);
                    map.put("fee", Utils.setFormat("#.##", amount + ""));
                    map.put("originPrice", Utils.setFormat("#.##", originPrice + ""));
                    map.put("neednotifyadd", "1");
                    map.put("subject", productName);

                    ApiClient.requestTranslate(context, "1171", new Gson().toJson(map),
                            new RequestCallback() {
                                @Override
                                public void onSuccess(String info) {

                                    try {
                                        JSONObject object = new JSONObject(info);
                                        //out_trade_no
                                        String outTradeNo = object.getString("out_trade_no");
                                        AnalyticsReporter.getInstance().reportPay(BaseApplication.getInstance(),
                                                amount + "", outTradeNo, productName);

                                        callback.onSuccess(object.getString("data"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onFailed(context.getString(R.string.network_error));
                                    }
                                }

                                @Override
                                public void onFailed(String failMsg) {
                                    callback.onFailed(failMsg);
                                }
                            });
                } catch (Exception e) {
                    // A failure here is reported from the worker thread, not the caller's.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * onSuccess receives either the reply's data string or, from payByAliApp, the pay body.
     * onFailed receives a server message, the localized network error or a fixed text.
     */
    public interface AliPayCallback {
        void onFailed(String failMsg);

        void onSuccess(String data);

        void onPayData(WXPayData paydata);
    }
}

/*
 * Creates a payment order on the server with request 1171 and returns the value of the reply's
 * data field to the caller. Both methods build a parameter map with prices formatted by
 * Utils.setFormat and send it as Gson JSON. On a reply that holds out_trade_no, they report the
 * purchase to ConvertManager before calling onSuccess. createOrder sends from the caller's thread
 * and adds quantity and subscription fields, while createOrderAsync starts a new thread and sends
 * only the basic fields.
 */
package com.ixleno.original.adevent;

import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import app.callback.RequestCallback;
import com.ixleno.original.api.ConvertManager;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCreator {
    Context context;

    public OrderCreator(Context context) {
        this.context = context;
    }

    /**
     * onSuccess receives the data string taken from the reply, not the whole body, and onFailed
     * receives either the transport's text or the localized network error.
     */
    public interface OrderCallback {
        void onSuccess(String orderUrl);
        void onFailed(String errorInfo);
    }

    public void createOrder(OrderCallback callback, final double fee, final double originPrice, final String type,
                            final String productName, final String subSubject, 
                            final String isSubscribe, final String subscribePrice, String quantity) {
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("type", type);
            param.put("productName", productName);
            // The double is turned into text by concatenation before formatting with the "#.##"
            // pattern; for example, 9.9 is passed as "9.9".
            param.put("fee", Utils.setFormat("#.##", fee + ""));
            param.put("originPrice", Utils.setFormat("#.##", originPrice + ""));
            param.put("neednotifyadd", "1");
            param.put("subject", productName);
            // quantity, isSubscribe, subSubject and subscribePrice are sent exactly as given, and
            // any null among them is left out of the JSON by Gson's default serialization.
            param.put("quantity", quantity);
            param.put("isSubscribe", isSubscribe);
            param.put("subSubject", subSubject);
            param.put("subscribePrice", subscribePrice);
            ChatRequests.send(context, "1171",
                    new Gson().toJson(param), new RequestCallback() {
                        @Override
                        public void onSuccess(String rspBody) {
                            try {
                                JSONObject jsonObject = new JSONObject(rspBody);
                                // If out_trade_no or data is missing, getString throws. In that
                                // case the caller gets onFailed.
                                String orderID = jsonObject.getString("out_trade_no");
                                // The conversion event gets the fee as text, the order id and
                                // productName, and it is reported before the caller learns of
                                // success.
                                ConvertManager.getInstance().reportEvent(
                                        BaseApplication.getInstance(),
                                        fee + "", orderID, productName);
                                callback.onSuccess(jsonObject.getString("data"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A malformed reply is reported as a network error rather than
                                // with any server text.
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }

                        @Override
                        public void onFailed(String errorInfo) {
                            callback.onFailed(errorInfo);
                        }
                    });
        } catch (Exception e) {
            // Covers exceptions raised while formatting the prices or sending the request, before
            // any reply arrives.
            callback.onFailed(context.getString(R.string.network_error));
        }

    }

    /**
     * Sends the same request without the quantity and subscription fields. Everything, including
     * the error fallback, runs on a new thread, so callbacks can arrive off the caller's thread.
     */
    public void createOrderAsync(OrderCallback callback, double fee, double originPrice, String type, String productName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("type", type);
                    param.put("productName", productName);
                    param.put("fee", Utils.setFormat("#.##", fee + ""));
                    param.put("originPrice", Utils.setFormat("#.##", originPrice + ""));
                    param.put("neednotifyadd", "1");
                    param.put("subject", productName);
                    ChatRequests.send(context, "1171",
                            new Gson().toJson(param), new RequestCallback() {
                                @Override
                                public void onFailed(String errorInfo) {
                                    callback.onFailed(errorInfo);
                                }

                                @Override
                                public void onSuccess(String rspBody) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(rspBody);
                                        String orderID = jsonObject.getString("out_trade_no");
                                        ConvertManager.getInstance().reportEvent(
                                                BaseApplication.getInstance(),
                                                fee + "", orderID, productName);
                                        callback.onSuccess(jsonObject.getString("data"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onFailed(context.getString(R.string.network_error));
                                    }
                                }
                            });
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();

    }
}

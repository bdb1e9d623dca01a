/*
 * Asks the server on a background thread to create a payment order through ChatRequests.send with
 * code "1170", then hands the returned payment parameters to a PayCallback. createOrder formats
 * both amounts with the pattern "#.##" and sends them with type, productName and neednotifyadd
 * "1". After the parameters are delivered, it reports a conversion event with the order number
 * through ConvertManager.
 */
package com.ixleno.original.adevent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import app.callback.RequestCallback;
import com.ixleno.original.api.ConvertManager;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayOrderRequester {
    Context context;

    public PayOrderRequester(Context context) {
        this.context = context;
    }

    public interface PayCallback {
        void onPayParams(String partnerid, String prepayid, String noncestr, String timestamp, String packagevalue, String seller_id, String sign);
        void onFailed(String reason);
    }

    public void createOrder(@NonNull PayCallback callback, double fee, double originPrice, String type, String productName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("type", type);
                    params.put("fee", Utils.setFormat("#.##",fee+""));
                    params.put("originPrice", Utils.setFormat("#.##",originPrice+""));
                    params.put("neednotifyadd", "1");
                    params.put("productName", productName);

                    ChatRequests.send(context,"1170", new Gson().toJson(params), new RequestCallback() {

                        // The transport error text is passed to the caller unchanged.
                        @Override
                        public void onFailed(String errcode) {
                            callback.onFailed(errcode);
                        }

                        @Override
                        public void onSuccess(String json) {
                            // Once onPayParams has returned, a later failure (missing out_trade_no
                            // or an error in reportEvent) is only logged, so the caller never gets
                            // onFailed after receiving payment parameters.
                            boolean delivered = false;
                            try {
                                final JSONObject jsonBody = new JSONObject(json);
                                // seller_id is always an empty string; the other six values come
                                // from reply keys of the same names.
                                callback.onPayParams( jsonBody.getString("partnerid"), jsonBody.getString("prepayid"), jsonBody.getString("noncestr"), jsonBody.getString("timestamp"), jsonBody.getString("packagevalue"), "", jsonBody.getString("sign"));
                                delivered = true;
                                String out_trade_no = jsonBody.getString("out_trade_no");
                                // The fee is sent here as the raw double's text (9.9 gives "9.9"),
                                // not the formatted request value.
                                ConvertManager.getInstance().reportEvent(BaseApplication.getInstance(),  fee+"", out_trade_no, productName);
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (!delivered) {
                                    callback.onFailed(context.getString(R.string.network_error));
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Errors while building or sending the request reach the caller as the
                    // localized network error string.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}

/*
 * Fetches the user's bills on a background thread, using request code 1030 and an empty body, and
 * maps the reply's status onto a BillsCallback. Status "0" parses the whole reply into Bills with
 * Gson. Status "100027" gives a fixed prompt about permissions or the app version, and any other
 * status passes on the server's descinfo text.
 */
package com.ixleno.original.network;

import app.callback.RequestCallback;
import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.Bills;

import org.json.JSONObject;

public class BillsFetcher {
    Context context;

    public BillsFetcher(Context context) {
        this.context = context;
    }

    public void fetchBills(BillsCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiClient.requestTranslate(context, "1030", "", new RequestCallback() {
                        @Override
                        public void onSuccess(String info) {

                            try {
                                JSONObject object = new JSONObject(info);
                                String status = object.getString("status");
                                // The status is compared as text, so getString must succeed first;
                                // a reply with no status goes to the catch below.
                                if (status.equals("0")) {
                                    // 成功
                                    Bills bills = new Gson().fromJson(info, Bills.class);
                                    callback.onBills(bills);

                                } else if (status.equals("100027")) {
                                    callback.onFailedMessage("请检查权限或升级版本");
                                } else {
                                    callback.onFailedMessage(object.getString("descinfo"));
                                }
                            } catch (Exception e) {
                                // Any parse failure ends here with an empty message. So does any
                                // exception thrown from onBills or onFailedMessage inside the try.
                                callback.onFailedMessage("");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(String failMsg) {
                            callback.onFailedMessage(failMsg);
                        }
                    });
                } catch (Exception e) {

                    // Reached only when starting the request itself throws.
                    callback.onFailedMessage(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    public interface BillsCallback {
        void onBills(Bills bills);

        void onFailedMessage(String message);
    }

}

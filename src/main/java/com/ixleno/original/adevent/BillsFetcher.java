/*
 * Requests the bill list from the server with request code 1030 and hands the caller either a
 * parsed Bills object or an error string. fetchBills starts a worker thread and sends an empty
 * body through ChatRequests.send. The response handler then picks onBills or onFailed from the
 * reply's JSON status field.
 */
package com.ixleno.original.adevent;

import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.Bills;
import app.callback.RequestCallback;

import org.json.JSONObject;

public class BillsFetcher {
    /**
     * Kept for the object's lifetime and used both to send the request and to load the localized
     * network error string.
     */
    Context context;

    public BillsFetcher(Context context) {
        this.context = context;
    }

    public interface BillsCallback {
        void onFailed(String errorInfo);

        void onBills(Bills bills);
    }

    /**
     * Runs on a new thread. Every outcome ends in either onBills or onFailed.
     */
    public void fetchBills(BillsCallback callback) {
        // The catch branch below calls back on this worker thread, so callers cannot assume
        // delivery on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ChatRequests.send(context, "1030", "", new RequestCallback() {
                        @Override
                        public void onFailed(String errorInfo) {
                            callback.onFailed(errorInfo);
                        }

                        @Override
                        public void onSuccess(String rspBody) {
                            try {
                                JSONObject jsonObject = new JSONObject(rspBody);
                                String status = jsonObject.getString("status");
                                // Status "0" makes Gson parse the whole body again into Bills.
                                // Status 100027 gets a fixed message, and any other status
                                // forwards descinfo: for example, status "5" with descinfo "x"
                                // yields onFailed("x").
                                if (status.equals("0")) {
                                    Bills bills = new Gson().fromJson(rspBody, Bills.class);
                                    callback.onBills(bills);
                                } else if (status.equals("100027")) {
                                    callback.onFailed("请检查权限或升级版本");
                                } else {
                                    callback.onFailed(jsonObject.getString("descinfo"));
                                }
                            } catch (Exception e) {
                                // A body that is not JSON, or that lacks status (or descinfo on a
                                // non-zero status), ends here with an empty message, so callers
                                // should handle an empty string.
                                callback.onFailed("");
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Only exceptions thrown synchronously by send reach this branch, and they are
                    // reported with the localized network error text.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}

/*
 * Loads the product list with request code "1041" and an empty body on a background thread. Gson
 * maps the reply into Data, and its ChargeInfo list goes to a ProductCallback. Unlike the other
 * request wrappers, no "status" field is checked, so any reply reaching onSuccess is treated as
 * the product list.
 */
package com.ixleno.original.adevent;

import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.R;
import com.ixleno.original.manager.bean.ChargeInfo;
import com.ixleno.original.network.bean.Data;
import app.callback.RequestCallback;

import java.util.List;

public class ProductApi {
    Context context;

    public ProductApi(Context context) {
        this.context = context;
    }

    public void fetchProducts(ProductCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ChatRequests.send(context, "1041", "", new RequestCallback() {
                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }

                        @Override
                        public void onSuccess(String data) {
                            // The raw reply string is mapped as a whole onto Data, and only its
                            // product field is passed on.
                            Data dataa = new Gson().fromJson(data, Data.class);
                            callback.onProductsLoaded(dataa.product);
                        }
                    });
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Receives either Data.product exactly as parsed, with no copy or filtering, or a failure
     * message.
     */
    public interface ProductCallback  {
        void onProductsLoaded(List<ChargeInfo> products);
        void onFailed(String message);
    }
}

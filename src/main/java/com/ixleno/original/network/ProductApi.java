/*
 * Loads the list of purchasable products. fetchProducts starts a new thread that sends request
 * 1041 with an empty body, parses the reply with Gson into Data, and hands its product list to
 * ProductListCallback. Failure text from ApiClient is passed through unchanged, and exceptions
 * while issuing the request become the network_error string.
 */
package com.ixleno.original.network;

import app.callback.RequestCallback;
import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.R;
import com.ixleno.original.manager.bean.ChargeInfo;
import com.ixleno.original.network.bean.Data;

import java.util.List;

public class ProductApi {

    Context context;
    public ProductApi(Context context) {
        this.context = context;
    }

    public interface ProductListCallback {
        void onProductsLoaded(List<ChargeInfo> products);
        void onFailed(String error);
    }

    public void fetchProducts(final ProductListCallback callback) {
        new Thread(() -> {
            try {
                ApiClient.requestTranslate(context, "1041", "", new RequestCallback() {
                    @Override
                    public void onFailed(String info) {
                        callback.onFailed(info);
                    }

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        Data data = gson.fromJson(result, Data.class);
                        // There is no status check here: whatever product holds, including null
                        // when the reply lacks that field, goes straight to onProductsLoaded.
                        callback.onProductsLoaded(data.product);
                    }
                });

            } catch (Exception e) {
                callback.onFailed(context.getString(R.string.network_error));
            }
        }).start();
    }
}

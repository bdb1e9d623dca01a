package com.ixleno.original.network;

import android.content.Context;

import app.callback.RequestCallback;

/**
 * The user's VIP coupons (cmd 1139). The answer's "coupo" list holds them; a status other than
 * "0" or an empty list means there is none to offer.
 */
public class CouponRequestHelper {

    private final Context context;

    public CouponRequestHelper(Context context) {
        this.context = context;
    }

    public void requestCoupons(RequestCallback callback) {
        ApiClient.requestTranslate(context, "1139", "{}", callback);
    }
}

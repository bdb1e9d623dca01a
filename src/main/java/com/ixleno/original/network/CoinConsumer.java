/*
 * Puts the three values into a JSON map and sends it as command 1043 through requestTranslate,
 * which skips the client-side login and VIP checks. For each answer, the listener hears one of
 * onSuccess or onFailed.
 */
package com.ixleno.original.network;

import android.content.Context;

import com.ixleno.original.R;
import com.ixleno.original.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.RequestCallback;

/**
 * Spends the user's trial coins on the server (cmd 1043); the answer gives the coins left.
 */
public class CoinConsumer {

    private final Context context;

    public interface ConsumeResultListener {
        void onSuccess(String coins);

        void onFailed(String info);
    }

    public CoinConsumer(Context context) {
        this.context = context;
    }

    public void consumeCoins(ConsumeResultListener listener, String consumecoins, String descinfo, String consumetype) {
        Map<String, Object> map = new HashMap<>();
        map.put("consumecoins", consumecoins);
        map.put("descinfo", descinfo);
        map.put("consumetype", consumetype);
        try {
            ApiClient.requestTranslate(context, "1043", GsonUtils.beanToJson(map), new RequestCallback() {
                @Override
                public void onFailed(String info) {
                    listener.onFailed(info);
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Only status "0" counts as spent. Any other status passes on the server's
                        // descinfo, and a success answer without coins fails through the
                        // JSONException with its message.
                        if ("0".equals(object.optString("status"))) {
                            listener.onSuccess(object.getString("coins"));
                        } else {
                            listener.onFailed(object.optString("descinfo"));
                        }
                    } catch (JSONException e) {
                        listener.onFailed(e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Catches only what is thrown while sending, not failures in the answer, and reports
            // them as the generic network-error string.
            listener.onFailed(context.getString(R.string.network_error));
        }
    }
}

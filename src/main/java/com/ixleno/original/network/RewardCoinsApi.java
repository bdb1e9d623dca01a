/*
 * Requests that a number of coins, with a description, be credited, and turns the server reply
 * into a success or failure message. addCoins serialises the two values with Gson, passes them to
 * NetRequestHelper.requestTranslate under the code "1031" from a new thread, and reads the
 * "status" field of the JSON reply. Status "0" yields the server's "descinfo" as success, "100027"
 * yields a fixed message, and any other status forwards "descinfo" as failure. Parse errors and
 * transport failures both collapse to the localised network_error string.
 */
package com.ixleno.original.network;

import app.callback.ToastMessages;
import app.callback.RequestCallback;
import android.content.Context;

import com.google.gson.Gson;
import com.ixleno.original.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardCoinsApi implements ToastMessages {

    private Context context;

    public RewardCoinsApi(Context context) {
        this.context = context;
    }

    /**
     * Receives the user-facing outcome; exactly one of the two methods is called per addCoins
     * request.
     */
    public interface ResultCallback{
        void onSuccess(String msg);
        void onFailed(String msg);
    }

    public void addCoins(final ResultCallback callback, final int coins, final String descInfo){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //http请求数据
                    Map<String, Object> map = new HashMap<>();
                    // The count is sent as a string, so 50 becomes "50" in the JSON body.
                    map.put("coins", coins+"");
                    map.put("descinfo", descInfo);
                    NetRequestHelper.requestTranslate(context,
                            "1031",
                            new Gson().toJson(map),
                            new RequestCallback() {

                                @Override
                                public void onSuccess(String json) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        String status = jsonObject.getString("status");
                                        if(status.equals("0")){
                                            callback.onSuccess(jsonObject.getString("descinfo"));
                                        }
                                        else if(status.equals("100027")){
                                            callback.onFailed("请检查权限或升级版本");
                                        }
                                        else{
                                            callback.onFailed(jsonObject.getString("descinfo"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onFailed(context.getString(R.string.network_error));
                                    }
                                }

                                @Override
                                public void onFailed(String exception) {
                                    // The transport's own message is dropped and replaced by the
                                    // localised network_error text.
                                    callback.onFailed(context.getString(R.string.network_error));
                                }
                            });
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}

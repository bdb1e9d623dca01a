/*
 * Records use of a paid feature in one of two ways: a server-side coin deduction sent as request
 * 1043, followed by a VIP re-check when the reply status is "0", or a local one-coin deduction in
 * CoinManager followed by an RxBus "refresh" event. fetchConsumeInfo sends request 1117, copies
 * the reply's usage limits and counts into CommonSetting, and reports the outcome through
 * ConsumeInfoCallback. The Context passed to the constructor is used for every request and for the
 * error string.
 */
package com.ixleno.original.network;

import app.callback.ToastMessages;
import app.callback.RequestCallback;
import android.content.Context;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.network.bean.ConsumeInfo;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumeRepository implements ToastMessages {

    Context context;

    public ConsumeRepository(Context context) {
        this.context = context;
    }

    public interface ConsumeInfoCallback {
        void onConsumeInfo(ConsumeInfo info);
        void onFailed(String message);
    }

    /**
     * When goldDeduction is true, the deduction goes to the server and the method returns before
     * the reply arrives; when it is false, the coin is deducted locally and no request is made.
     */
    public void consume(int type, boolean goldDeduction) {
        if (goldDeduction) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            // The amount is fixed at 1 coin with consumetype 1; only type comes from the caller.
            map.put("consumecoins", 1);
            map.put("descinfo","扣除金币");
            map.put("consumetype",1);
            ApiClient.requestTranslate(context,"1043", GsonUtils.beanToJson(map), new RequestCallback() {
                @Override
                public void onFailed(String info) {

                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String status =object.getString("status");
                        // Only status "0" triggers checkVip, called with an empty string and null.
                        // Any other status does nothing, and a reply without "status" only prints
                        // the JSONException.
                        if (status.equals("0")){
                            VipManager.getInstance(context).checkVip("", null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            CoinManager.getInstance().deductOneCoin();
            // 通知界面刷新用户信息
            RxBus.get().post("refresh", new CreativeWorkState("userinfo"));
        }
    }

    public void fetchConsumeInfo(ConsumeInfoCallback callback) {
        try {

            ApiClient.requestTranslate(context, "1117", "", new RequestCallback() {
                @Override
                public void onFailed(String info) {
                    callback.onFailed(info);
                }

                @Override
                public void onFailed(String code, String result) {
                    callback.onFailed(result);
                }

                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    ConsumeInfo chargeInfo = gson.fromJson(result, ConsumeInfo.class);
                    // The limits and counts are stored before status is checked, so an error reply
                    // also overwrites them with whatever values its body carries.
                    CommonSetting.instance().setAIWriteLimit(chargeInfo.aiWriteLimit);
                    CommonSetting.instance().setAIWriteNum(chargeInfo.aiWriteNum);

                    CommonSetting.instance().setSeniorLimit(chargeInfo.seniorLimit);
                    CommonSetting.instance().setSeniorNum(chargeInfo.seniorNum);

                    CommonSetting.instance().setOriginalLimit(chargeInfo.originalLimit);
                    CommonSetting.instance().setOriginalNum(chargeInfo.originalNum);
                    
                    // Status "0" delivers the whole ConsumeInfo. Status 100027 gets a fixed
                    // message, and any other status passes the server's descinfo to onFailed.
                    if ("0".equals(chargeInfo.status)) {
                        if (null != callback) {
                            callback.onConsumeInfo(chargeInfo);
                        }
                    } else {
                        if (null != callback) {
                            if ("100027".equals(chargeInfo.status)) {
                                callback.onFailed("请检查权限或升级版本");
                            } else {
                                callback.onFailed(chargeInfo.descinfo);
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Exceptions thrown while requestTranslate is issuing the request are reported as the
            // network_error string.
            callback.onFailed(context.getString(R.string.network_error));
        }
    }

    public void consumeAndRefresh(int type) {
        // Always takes the local path, so the coin is deducted on the device and the refresh event
        // is posted.
        consume(type, false);
    }
}

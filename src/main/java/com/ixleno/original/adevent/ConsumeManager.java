/*
 * Reads and spends the user's usage quota. fetchConsumeInfo sends request 1117, copies the limit
 * and used counts from the reply into CommonSetting, then reports the ConsumeInfo or an error to
 * an optional callback. consumeCoins either posts a deduction to the server with request 1043 and
 * rechecks VIP state on status 0, or deducts locally through CoinManager and broadcasts a refresh
 * on RxBus. consumeDirect always takes the local path.
 */
package com.ixleno.original.adevent;

import android.content.Context;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.ConsumeInfo;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.callback.ActivityCallback2;
import app.callback.RequestCallback;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GsonUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumeManager implements ActivityCallback2 {
    Context context;

    public ConsumeManager(Context context) {
        this.context = context;
    }

    public interface ConsumeCallback {
        void onFailed(String errorInfo);

        void onConsumeInfo(ConsumeInfo consumeInfo);
    }

    /**
     * callback may be null and every delivery point checks it, so a null callback still refreshes
     * the counts in CommonSetting.
     */
    public void fetchConsumeInfo(ConsumeCallback callback) {
        try {
            ChatRequests.send(context, "1117", "", new RequestCallback() {
                @Override
                public void onFailed(String errorInfo) {
                    if (callback != null) callback.onFailed(errorInfo);
                }

                @Override
                public void onSuccess(String rspBody) {
                    // The counts are written before status is checked, so a reply with a non-zero
                    // status still overwrites CommonSetting with whatever values it parsed to.
                    ConsumeInfo plan = new Gson().fromJson(rspBody, ConsumeInfo.class);
                    CommonSetting.instance().setAIWriteLimit(plan.aiWriteLimit);
                    CommonSetting.instance().setAIWriteNum(plan.aiWriteNum);
                    CommonSetting.instance().setSeniorLimit(plan.seniorLimit);
                    CommonSetting.instance().setSeniorNum(plan.seniorNum);
                    CommonSetting.instance().setOriginalLimit(plan.originalLimit);
                    CommonSetting.instance().setOriginalNum(plan.originalNum);
                    if ("0".equals(plan.status)) {
                        if (callback != null) {
                            callback.onConsumeInfo(plan);
                        }
                    } else {
                        if (callback != null) {
                            // 100027: permission missing or app version too old
                            if ("100027".equals(plan.status)) {
                                callback.onFailed("请检查权限或升级版本");
                            } else {
                                // Any status other than 0 and 100027 forwards the server's
                                // descinfo exactly as Gson parsed it.
                                callback.onFailed(plan.descinfo);
                            }
                        }
                    }
                }

                @Override
                public void onFailed(String errorCode, String errorInfo) {
                    if (callback != null) callback.onFailed(errorInfo);
                }
            });
        } catch (Exception e) {
            // Reached only when send throws synchronously; the caller gets the localized network
            // error string.
            if (callback != null) callback.onFailed(context.getString(R.string.network_error));
        }
    }

    /**
     * When consumeIfFail is true, this posts a deduction with coins sent as "type", and calls
     * VipManager checkVip only on status "0". Otherwise it consumes one unit of local quota and posts
     * "refresh" with an "userinfo" message so listeners reload.
     */
    public void consumeCoins(int coins, boolean consumeIfFail) {
        if(consumeIfFail) {
            // The map is sent as JSON under 1043 with consumecoins and consumetype fixed at 1, and
            // the coins argument travels in type; for example, consumeCoins(3, true) sends type 3.
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", coins);
            map.put("consumecoins", 1);
            map.put("descinfo", "扣除金币");
            map.put("consumetype", 1);

            ChatRequests.send(context, "1043",
                    GsonUtils.beanToJson(map), new RequestCallback() {
                        @Override
                        public void onSuccess(String rspBody) {
                            try {
                                JSONObject jsonObject = new JSONObject(rspBody);
                                String status = jsonObject.getString("status");
                                if (status.equals("0")) {
                                    // A non-zero status, a JSON parse error or a transport failure
                                    // leaves local state unchanged; only status 0 triggers the VIP
                                    // recheck.
                                    VipManager.getInstance(context).checkVip("", null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(String errorInfo) {
                        }
                    });
        }else {
            CoinManager.getInstance().deductOneCoin();
            RxBus.get().post("refresh", new EventMessage("userinfo"));
        }
    }

    /**
     * Shortcut to the local path: no request is sent, CoinManager deducts one unit and the refresh
     * event is posted.
     */
    public void consumeDirect(int coins) {
        consumeCoins(coins, false);
    }

}

/*
 * Keeps a logged-in user's VIP state and coin balance in step with the server. checkVip fetches
 * ConsumeInfo through ConsumeRepository, adds its coins via CoinManager and passes end time and
 * status to updateVipStatus, which stores them in CommonSetting and posts RxBus refresh events for
 * userinfo, vip and export. For type payVip it refetches until the end time changes or a retry cap
 * counted in CommonSetting is hit. consumeCoins spends coins through CoinConsumer and saves the
 * returned balance in UserInfoManager.
 */
package com.ixleno.original.manager;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.network.CoinConsumer;
import com.ixleno.original.network.ConsumeRepository;
import com.ixleno.original.network.bean.ConsumeInfo;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

public class VipManager implements CoinContract.CoinService {
    private static Context context;
    private static VipManager instance;

    /**
     * Both methods default to empty; checkVip calls onError with 400 and a message text passed in
     * the endtime parameter.
     */
    public interface PayListener {
        default void onSuccess() {
        }

        default void onError(int status, String endtime) {
        }
    }

    public interface ConsumeCallback {
        void onSuccess();
        void onFailed(String msg);
    }

    public interface RefreshCallback {
        void onSuccess();
        void onFailed();
    }

    public static synchronized VipManager getInstance(Context context) {
        if (instance == null) {
            instance = new VipManager(context);
        }
        return instance;
    }

    private VipManager(Context context) {
        this.context = context;
    }

    /**
     * ✅ 更新VIP状态并通知所有组件
     */
    private void updateVipStatus(PayListener payVipListener, String vipEndTime, String vipStatus) {
        UserInfoManager.getInstance().persistUserInfo();
        // An empty server status is stored as -1, the same value checkVip writes for logged-out
        // users.
        if(StringUtil.isEmpty(vipStatus)){
            vipStatus = "-1";
        }
        CommonSetting.instance().setVipEndTime(vipEndTime);
        CommonSetting.instance().setVipStatus(vipStatus);

        RxBus.get().post("refresh", new CreativeWorkState("userinfo"));
        RxBus.get().post("refresh", new CreativeWorkState("vip"));
        RxBus.get().post("refresh", new CreativeWorkState("export"));

        // 开通时重置体验次数
        if (vipStatus.equals("1")) {
            SPUtils.put("charge_num", 0);
        }

        if (payVipListener != null) payVipListener.onSuccess();
    }

    public void consumeCoins(RefreshCallback callback, String consumecoins, String descinfo, String consumetype) {
        // Logged-out users get no request and no callback.
        if (!UserInfoManager.getInstance().isLoggedIn()) return;

        CoinConsumer consumer = new CoinConsumer(context);
        consumer.consumeCoins(new CoinConsumer.ConsumeResultListener() {
            @Override
            public void onSuccess(String coins) {
                if (callback != null) callback.onSuccess();
                // callback.onSuccess runs before netCoins is updated, so code inside it still sees
                // the previous balance.
                UserInfoManager.getInstance().netCoins = Integer.parseInt(coins);

                RxBus.get().post("refresh", new CreativeWorkState("userinfo"));

                if (UserInfoManager.getInstance().netCoins > 0)
                    showToast("剩余试用次数" + UserInfoManager.getInstance().netCoins);
            }

            @Override
            public void onFailed(String info) {
                RxBus.get().post("refresh", new CreativeWorkState("userinfo"));
                if (callback != null) callback.onFailed();
            }
        }, consumecoins, descinfo, consumetype);
    }

    public void checkVip(final String type, final PayListener payListener) {
        // When logged out, the VIP fields are cleared and refresh events posted, but payListener
        // is not called.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            CommonSetting.instance().setVipEndTime("");
            CommonSetting.instance().setVipStatus("-1");
            RxBus.get().post("refresh", new CreativeWorkState("vip"));
            RxBus.get().post("refresh", new CreativeWorkState("userinfo"));
            return;
        }

        if (!Utils.isHasNet(context)) {
            if (payListener != null) payListener.onError(400, "请检查网络");
            return;
        }

        // Caps payVip polling: a call that finds more than 20 counted retries resets the counter
        // and returns without fetching. Starting from 0, 21 unchanged fetches run before the 22nd
        // call stops. The counter is not reset on success, so leftover counts carry into later
        // checks.
        if (CommonSetting.instance().getConsumeNums() > 20) {
            CommonSetting.instance().setConsumeNums(0);
            return;
        }

        ConsumeRepository repository = new ConsumeRepository(context);
        repository.fetchConsumeInfo(new ConsumeRepository.ConsumeInfoCallback() {
            @Override
            public void onConsumeInfo(ConsumeInfo consumeInfo) {
                // Runs before the type branch, so every payVip retry calls addCoinsFromText again.
                CoinManager.getInstance().addCoinsFromText(consumeInfo.coins);

                if (type.equals("payVip")) {
                    // For payVip the state is applied only once the server end time differs from
                    // the stored one; otherwise the counter grows and checkVip recurses at once,
                    // with no delay.
                    if (!CommonSetting.instance().getVipEndTime().equals(consumeInfo.vipendtime)) {
                        updateVipStatus(payListener, consumeInfo.vipendtime, consumeInfo.vipStatus);
                    } else {
                        int nums = CommonSetting.instance().getConsumeNums();
                        CommonSetting.instance().setConsumeNums(nums + 1);
                        checkVip("payVip", payListener);
                    }
                } else {
                    updateVipStatus(payListener, consumeInfo.vipendtime, consumeInfo.vipStatus);
                }
            }

            @Override
            public void onFailed(String info) {
                if (payListener != null) payListener.onError(400, "请求失败");
            }
        });
    }

    /** ✅ 手动刷新VIP */
    public void refreshVip(final ConsumeCallback callBack) {
        // Runs a non-payVip check without a listener, so results surface only as RxBus refresh
        // events.
        checkVip("", null);
    }
}

/*
 * Manages membership state. pay queries consumption info, updates the quota, stores the VIP end
 * time and status in CommonSetting, posts refresh events on the RxBus "refresh" tag and refreshes
 * the token. redeem submits a code and records the returned trial count. The context and instance
 * are static and come from the first getInstance call. With type "payVip", pay queries again while
 * the stored end time still equals the server's, counting the attempts in CommonSetting.
 */
package com.ixleno.original.api;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.adevent.ConsumeManager;
import com.ixleno.original.adevent.RequestSender;
import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.network.bean.ConsumeInfo;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

public class VipManager implements ActivityCallback2 {

    private static Context context;
    private static VipManager instance;

    /**
     * Only getInstance calls this, so the static context is always the first Context passed there.
     */
    private VipManager(Context ctx) {
        context = ctx;
    }

    public interface RedeemCallback {
        void onSuccess2();

        void onFailed2();
    }

    public interface PayCallback {
        void onSuccess();

        void onFailed(String msg);
    }

    public interface VipCallback {
        default void onSuccess() {
        }

        default void onFailed(int code, String msg) {
        }
    }

    public static synchronized VipManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new VipManager(ctx);
        }
        return instance;
    }

    private void saveVipStatus(VipCallback callback, String vipendtime, String vipStatus) {
        UserManager.getInstance().resetCache();
        // An empty status is stored as "-1", the same value pay writes when no user is logged in;
        // only "1" clears charge_num.
        vipStatus = StringUtil.isEmpty(vipStatus) ? "-1" : vipStatus;
        CommonSetting.instance().setVipEndTime(vipendtime);
        CommonSetting.instance().setVipStatus(vipStatus);
        RxBus.get().post("refresh", new EventMessage("userinfo"));
        RxBus.get().post("refresh", new EventMessage("vip"));
        RxBus.get().post("refresh", new EventMessage("export"));
        if (vipStatus.equals("1")) {
            SPUtils.put("charge_num", 0);
        }
        // The callback runs only after settings are saved and all three refresh events are posted.
        if (callback != null) callback.onSuccess();
    }

    /**
     * 查询并同步会员状态
     */
    public void pay(String type, VipCallback callback) {
        // When logged out, membership is cleared and listeners notified, but the callback is never
        // invoked.
        if (!UserManager.getInstance().isLogin()) {
            CommonSetting.instance().setVipEndTime("");
            CommonSetting.instance().setVipStatus("-1");
            RxBus.get().post("refresh", new EventMessage("vip"));
            RxBus.get().post("refresh", new EventMessage("userinfo"));
            return;
        }
        if (!Utils.isHasNet(context)) {
            if (callback != null) callback.onFailed(400, "请检查网络");
            return;
        }
        // This caps the payVip loop: once the counter passes 20 it is reset and pay returns
        // without calling the callback. For example, a count of 20 still queries; a matching end
        // time makes it 21, and the next call stops.
        if (CommonSetting.instance().getConsumeNums() > 20) {
            CommonSetting.instance().setConsumeNums(0);
            return;
        }
        ConsumeManager consumeManager = new ConsumeManager(context);
        consumeManager.fetchConsumeInfo(new ConsumeManager.ConsumeCallback() {
            @Override
            public void onConsumeInfo(ConsumeInfo consumeInfo) {
                QuotaManager.getInstance().setCountFromText(consumeInfo.coins);
                if (type.equals("payVip")) {
                    // 到期时间未变化时计数并重新查询
                    if (CommonSetting.instance().getVipEndTime().equals(consumeInfo.vipendtime)) {
                        int consumeNums = CommonSetting.instance().getConsumeNums();
                        CommonSetting.instance().setConsumeNums(consumeNums + 1);
                        // The recursive call re-runs the login, network and cap checks, so the
                        // loop ends at the cap or once the end time changes; the change path does
                        // not reset the counter.
                        pay("payVip", callback);
                    } else {
                        saveVipStatus(callback, consumeInfo.vipendtime, consumeInfo.vipStatus);
                    }
                } else {
                    saveVipStatus(callback, consumeInfo.vipendtime, consumeInfo.vipStatus);
                }
                // This runs after either branch, so every successful response, including each
                // retry, triggers a token refresh.
                TokenRefresher.getInstance().refreshToken(true);
            }

            @Override
            public void onFailed(String errorMsg) {
                if (callback != null) callback.onFailed(400, "请求失败");
            }
        });
    }

    public void redeem(RedeemCallback callback, String code, String type, String day) {
        if (!UserManager.getInstance().isLogin()) return;
        RequestSender requestSender = new RequestSender(context);
        requestSender.execute(new RequestSender.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) callback.onSuccess2();
                // Integer.parseInt throws on a non-numeric result, and by then onSuccess2 has
                // already been called.
                UserManager.getInstance().trialCount = Integer.parseInt(result);
                RxBus.get().post("refresh", new EventMessage("userinfo"));
                if (UserManager.getInstance().trialCount > 0) {
                    showToast("剩余试用次数" + UserManager.getInstance().trialCount);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // Listeners refresh user info on failure as well as on success.
                RxBus.get().post("refresh", new EventMessage("userinfo"));
                if (callback != null) callback.onFailed2();
            }
        }, code, type, day);
    }


    public void refreshVip(PayCallback callback) {
        // Runs a plain sync: the empty type skips the payVip retry path, and results reach the app
        // only through stored settings and bus events.
        pay("", null);
    }
}

/*
 * Shows a centred dialog offering a discount coupon for a charge item, with the coupon amount, the
 * discounted and original prices, and a countdown to the coupon's expiry. Callers set chargeInfo
 * and couponInfo before the dialog is created, because onCreate reads them once to build the view.
 * onCreate fills in a missing start and end time. If nothing is yet stored under "vip_coupon" in
 * SPUtils, it saves the coupon JSON there and posts a "coupon_get" EventMessage on the "refresh"
 * RxBus tag. The pay button repeats that store-once step and then reports defaultItem to the
 * listener.
 */
package com.ixleno.original.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.DeviceInfo.DateFormatter;
import com.ixleno.original.R;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.bean.ChargeInfo;
import com.ixleno.original.network.bean.CouponInfos;
import com.ixleno.original.event.EventMessage;
import app.callback.ItemClickListener;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

public class UseCouponDialog extends Dialog implements View.OnClickListener {
    ImageView closeButton;
    ImageView payButton;

    TextView oldPriceText;

    TextView discountPriceText;
    TextView priceText;
    TextView extraPriceText;
    TextView restorePriceText;

    CountdownView countdownView;

    View contentView;
    ItemClickListener itemClickListener;

    public UseCouponDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    int selectedIndex = 0;

    /**
     * Passed to the listener when the pay button is tapped; nothing in this class changes it from
     * 2.
     */
    int defaultItem = 2;

    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The stored coupon and the event are written only the first time, but the listener is
     * notified with defaultItem and the dialog dismissed on every call.
     */
    private void claimCoupon(){
        if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon",""))) {
            SPUtils.put("vip_coupon", new Gson().toJson(couponInfo));
            EventMessage eventMessage = new EventMessage("coupon_get");
            eventMessage.setCouponInfos(couponInfo);
            RxBus.get().post("refresh", eventMessage);
        }
        itemClickListener.onItemsClick(defaultItem);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Close ids dismiss without notifying the listener; buy ids go through claimCoupon.
        switch (v.getId()) {
            case R.id.m_close_tv:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.m_buy_tv:
            case R.id.iv_pay:
                claimCoupon();
                break;
        }
    }

    boolean loaded = false;
    ChargeInfo chargeInfo;
    CouponInfos couponInfo;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_coupon_2);

        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.IOSAnimStyle);
            window.setGravity(Gravity.CENTER);
        }

        countdownView = findViewById(R.id.m_coupon_time_tv);

        priceText = findViewById(R.id.m_price_tv);
        discountPriceText = findViewById(R.id.m_discount_price_tv);
        oldPriceText = findViewById(R.id.m_old_price_tv);
        restorePriceText = findViewById(R.id.m_old_price2_tv);

        closeButton = findViewById(R.id.iv_close);
        payButton = findViewById(R.id.iv_pay);

        closeButton.setOnClickListener(this);
        payButton.setOnClickListener(this);

        try {
            if (couponInfo != null) {

                //没获取优惠券的情况下没有end_time和start_time，按配置的优惠券时长计算
                if (StringUtil.isEmpty(couponInfo.end_time)){
                    // Times are epoch seconds; the end is the start plus the remotely configured
                    // effective time, e.g. start 1000 plus 600 gives 1600.
                    couponInfo.start_time = System.currentTimeMillis() / 1000 + "";
                    int timer = RemoteConfig.getInstance().getCouponEffectiveTime();
                    long endTime = Long.parseLong(couponInfo.start_time) + timer;
                    couponInfo.end_time = endTime + "";

                    //结束时间不超过活动结束时间
                    long holdongEndTimer = Long.parseLong(DateFormatter.dateToTimestamp(couponInfo.endtime,"yyyy-MM-dd HH:mm:ss"));
                    // Caps the coupon's end at the activity end parsed from endtime, which must be
                    // in the same unit as endTime for the comparison to hold. With endTime 1600
                    // and an activity end of 1500, the difference is negative, so end_time becomes
                    // 1500; an equal value also takes the activity end.
                    if (holdongEndTimer - endTime > 0){
                        couponInfo.end_time = endTime + "";
                    }else{
                        couponInfo.end_time = holdongEndTimer + "";
                    }
                }

                // The total duration only chooses the display fields. The under-3600 and
                // under-86400 branches are configured identically, so days appear only at 86400
                // seconds or more, e.g. 90000.
                long times = Long.parseLong(couponInfo.end_time) - Long.parseLong(couponInfo.start_time);

                DynamicConfig.Builder c = new DynamicConfig.Builder();

                if (times < 3600){
                    c.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                }else if(times < 86400){
                    c.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                }else{
                    c.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                }

                countdownView.dynamicShow(c.build());

                // The remaining time is measured from now rather than from start_time, so a partly
                // elapsed coupon counts down only its remainder; it is multiplied by 1000 to turn
                // seconds into milliseconds.
                long endTime = Long.parseLong(couponInfo.end_time);
                long currentTime = System.currentTimeMillis() / 1000;
                long span = endTime - currentTime;
                countdownView.start(span * 1000);  //设置等时长 倒计时s

                priceText.setText("立减\n" + Utils.setFormat("#.##", couponInfo.price) + "元");

                // The current price is the promotion price minus the coupon price, both parsed
                // from strings; e.g. "30" minus "10" gives 20.0, shown with the pattern #.##.
                float price = Float.parseFloat(chargeInfo.promotionPrice) - Float.parseFloat(couponInfo.price);
                discountPriceText.setText("现价￥" + Utils.setFormat("#.##", "" + price));

                oldPriceText.setText("原价\n￥" + Utils.setFormat("#.##", chargeInfo.promotionPrice));
                restorePriceText.setText("恢复原价\n￥" + Utils.setFormat("#.##", chargeInfo.promotionPrice));

            }
            // Reached only after every parse and view update above succeeded; a failure jumps to
            // the catch block instead.
            if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon",""))) {
                SPUtils.put("vip_coupon", new Gson().toJson(couponInfo));

                EventMessage eventMessage = new EventMessage("coupon_get");
                eventMessage.setCouponInfos(couponInfo);
                RxBus.get().post("refresh", eventMessage);
            }
        } catch (Exception e) {
            SPUtils.remove("vip_coupon");
            UmengUtil.exportEventLog("UseCouponDialog",e.getMessage() + ";" + GsonUtils.beanToJson(couponInfo));
            dismiss();
        }
    }

    /**
     * Must be set before the dialog is first shown, since onCreate reads promotionPrice from it.
     */
    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    /**
     * Must be set before the dialog is first shown; onCreate may write start_time and end_time
     * back into this same object.
     */
    public void setCouponInfo(CouponInfos couponInfo) {
        this.couponInfo = couponInfo;
    }
}

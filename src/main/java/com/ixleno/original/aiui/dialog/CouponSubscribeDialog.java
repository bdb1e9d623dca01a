/*
 * Shows a centred coupon popup whose countdown and prices come from the coupon and product passed
 * to the setters before the first show(). onCreate fills an empty end time from the remote-config
 * duration, capped at the coupon's end date. It then formats the countdown and price labels, and
 * if nothing is saved yet it stores the coupon as JSON under "vip_coupon" and posts a "coupon_get"
 * event on the RxBus "refresh" tag. Any exception clears that key, logs the coupon and closes the
 * dialog. Buy or the coupon image saves the same way, reports couponType to the listener and
 * closes.
 */
package com.ixleno.original.aiui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.utils.TimeFormatUtils;
import com.ixleno.original.R;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.network.bean.CouponInfos;
import com.ixleno.original.rxbus.CreativeWorkState;
import app.callback.ItemClickListener;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

/**
 * New-year coupon popup with a countdown and prices. setCoupon, setVipProduct and
 * setOnItemsClickListener must be called before the first show(), because onCreate and the click
 * handlers read those fields.
 */
public class CouponSubscribeDialog extends UseCouponDialog
        implements View.OnClickListener {
    Context context2;
    CouponInfos coupon;
    com.ixleno.original.network.bean.VipProducts chargeInfo2;
    ItemClickListener listener;
    /**
     * Value handed to the listener's onItemsClick when the coupon is claimed.
     */
    int couponType = 2;
    int position = 0;
    boolean dismissed = false;

    CountdownView countdownView2;
    TextView priceText2;
    TextView discountPriceText2;
    TextView oldPriceText2;
    TextView oldPrice2Text;

    ImageView closeImage;
    View buyButton;
    TextView closeText;
    TextView newCouponPriceText;
    ImageView couponImage;

    public CouponSubscribeDialog(Context context) {
        super(context);
        context2 = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_coupon_new_year);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.IOSAnimStyle);
            dialogWindow.setGravity(Gravity.CENTER);
        }
        countdownView2 = findViewById(R.id.m_coupon_time_tv);
        priceText2 = findViewById(R.id.m_price_tv);
        discountPriceText2 = findViewById(R.id.m_discount_price_tv);
        oldPriceText2 = findViewById(R.id.m_old_price_tv);
        oldPrice2Text = findViewById(R.id.m_old_price2_tv);
        buyButton = findViewById(R.id.m_buy_tv);
        closeText = findViewById(R.id.m_close_tv);
        newCouponPriceText = findViewById(R.id.m_new_coupon_price);
        couponImage = findViewById(R.id.m_new_year_coupon);
        closeImage = findViewById(R.id.m_coupon_close);

        couponImage.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        closeText.setOnClickListener(this);
        try {
            if (coupon != null) {
                // Without an end time the coupon expires after the configured duration,
                // but never later than its own end date
                if (StringUtil.isEmpty(coupon.end_time)) {
                    // Start is now in whole seconds, written back into the coupon object so later
                    // reads see the filled times.
                    coupon.start_time = "" + System.currentTimeMillis() / 1000;
                    int couponSpr = RemoteConfig.getInstance().getCouponEffectiveTime();
                    long spr = Long.parseLong(coupon.start_time) + couponSpr;
                    coupon.end_time = "" + spr;
                    String endTime1 = coupon.endtime;
                    long pare = Long.parseLong(TimeFormatUtils.toTimestamp(endTime1, "yyyy-MM-dd HH:mm:ss"));
                    // The end becomes the earlier of spr and pare: start 1000 with a duration of
                    // 3600 gives spr 4600, and with pare 4000 cha is -600, so the end is 4000.
                    long cha = pare - spr;
                    if (cha > 0) {
                        coupon.end_time = "" + spr;
                    } else {
                        coupon.end_time = "" + pare;
                    }
                }
                // The span decides the countdown layout: days appear only when it is at least
                // 86400 seconds; shorter spans show hours, minutes and seconds.
                long v = Long.parseLong(coupon.end_time) - Long.parseLong(coupon.start_time);
                DynamicConfig.Builder builder = new DynamicConfig.Builder();
                if (v < 60 * 60) {
                    builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else if (v < 24 * 60 * 60) {
                    builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else {
                    builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                }
                DynamicConfig config = builder.build();
                countdownView2.dynamicShow(config);
                // Remaining time counts from now, not from start: end 4600 with now 1600 leaves
                // 3000 s, started as 3,000,000 ms.
                long millis = (Long.parseLong(coupon.end_time) - System.currentTimeMillis() / 1000) * 1000;
                countdownView2.start(millis);
                priceText2.setText("立减\n" + Utils.setFormat("#.##", coupon.price) + "元");
                // Whole part of the price, so "20.00" gives "20"; a price without "." makes
                // indexOf return -1 and substring throw, which ends in the catch below.
                newCouponPriceText.setText(coupon.price.substring(0, coupon.price.indexOf(".")));
                // Current price is the real price minus the coupon price, computed as float. For
                // example, 99 - 20 gives "79.0" before formatting.
                String discount = "" + (Float.parseFloat(chargeInfo2.getRealprice()) - Float.parseFloat(coupon.price));
                discountPriceText2.setText("现价￥" + Utils.setFormat("#.##", discount));
                oldPriceText2.setText("原价\n￥" + Utils.setFormat("#.##", chargeInfo2.getRealprice()));
                oldPrice2Text.setText("恢复原价\n￥" + Utils.setFormat("#.##", chargeInfo2.getRealprice()));
            }

            // Saves only while nothing is stored, so an earlier saved coupon is kept and no event
            // is posted for it again.
            if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon", ""))) {
                String json = new Gson().toJson(coupon);
                SPUtils.put("vip_coupon", json);
                CreativeWorkState eventMessage = new CreativeWorkState("coupon_get");
                eventMessage.setCoupon(coupon);
                RxBus.get().post("refresh", eventMessage);
            }
        } catch (Exception exception) {
            // Clearing the key lets a later popup save its coupon afresh.
            SPUtils.remove("vip_coupon");
            UmengUtil.exportEventLog("UseCouponDialog", exception.getMessage() + ";" + GsonUtils.beanToJson(coupon));
            dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // Both close controls only dismiss; the buy button and the coupon image both claim.
        switch (v.getId()) {
            case R.id.m_coupon_close:
            case R.id.m_close_tv:
                dismiss();
                break;

            case R.id.m_buy_tv:
            case R.id.m_new_year_coupon:
                claimCoupon();
                break;
        }
    }

    /**
     * Repeats onCreate's save-if-empty step so a coupon cleared since then is stored again, then
     * reports couponType and closes.
     */
    private void claimCoupon() {
        if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon", ""))) {
            String json = new Gson().toJson(coupon);
            SPUtils.put("vip_coupon", json);
            CreativeWorkState eventMessage = new CreativeWorkState("coupon_get");
            eventMessage.setCoupon(coupon);
            RxBus.get().post("refresh", eventMessage);
        }
        listener.onItemsClick(couponType);
        dismiss();
    }

    @Override
    public void setVipProduct(com.ixleno.original.network.bean.VipProducts chargeInfo) {
        chargeInfo2 = chargeInfo;
    }

    @Override
    public void setCoupon(CouponInfos couponInfo) {
        coupon = couponInfo;
    }

    @Override
    public void setCouponIndex(int position) {
        this.position = position;
    }

    @Override
    public void setOnItemsClickListener(ItemClickListener click) {
        listener = click;
    }


}

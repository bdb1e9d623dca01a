/*
 * Shows a centered offer for a VIP product with a coupon: the discount, the discounted and
 * original prices, and a countdown to the coupon's expiry. setCoupon, setVipProduct and
 * setOnItemsClickListener should be called before show(), because onCreate reads the coupon and
 * product and confirming calls the listener. When the coupon has no end_time, onCreate starts its
 * validity now and picks an end time from a remote setting and the coupon's own endtime. The
 * coupon is saved under "vip_coupon" and posted on RxBus "refresh" only if nothing is stored yet.
 * Any exception during setup clears that entry, logs it and dismisses.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;
import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.utils.TimeFormatUtils;
import com.ixleno.original.R;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.network.bean.CouponInfos;
import com.ixleno.original.network.bean.VipProducts;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import app.callback.ItemClickListener;

public class UseCouponDialog extends Dialog implements View.OnClickListener {

    ImageView closeButton;
    ImageView payButton;
    /**
     * Passed to the listener on confirm; the shown code never changes it from 2.
     */
    int clickIndex = 2;
    int couponIndex = 0;
    Context context;
    TextView discountText;
    TextView currentPriceText;
    TextView originalPriceText;
    TextView restorePriceText;
    TextView titleTv;
    ItemClickListener itemsClickListener;
    com.ixleno.original.network.bean.VipProducts vipProduct;
    com.ixleno.original.network.bean.CouponInfos coupon;
    boolean flag = false;
    View placeholderView;
    CountdownView countdownView;

    public UseCouponDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;

    }

    private void confirmCoupon() {
        // Writes and broadcasts only when no coupon is stored yet, so an earlier saved coupon is
        // never overwritten here.
        String oldCoupon = (String) SPUtils.get("vip_coupon", "");
        if (StringUtil.isEmpty(oldCoupon)) {
            SPUtils.put("vip_coupon", new Gson().toJson(coupon));
            CreativeWorkState eventSources = new CreativeWorkState("coupon_get");
            eventSources.setCoupon(coupon);
            RxBus.get().post("refresh", eventSources);
        }
        // The listener must have been set; it receives clickIndex after the coupon is stored.
        itemsClickListener.onItemsClick(clickIndex);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_buy_tv || id == R.id.iv_pay) {
            confirmCoupon();

        } else if (id == R.id.m_close_tv || id == R.id.iv_close) {
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_coupon_2);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.IOSAnimStyle);  //添加动画
            dialogWindow.setGravity(Gravity.CENTER);  // 此处可以设置dialog显示的位置
        }
        countdownView = findViewById(R.id.m_coupon_time_tv);
        discountText = findViewById(R.id.m_price_tv);
        currentPriceText = findViewById(R.id.m_discount_price_tv);
        originalPriceText = findViewById(R.id.m_old_price_tv);
        restorePriceText = findViewById(R.id.m_old_price2_tv);

        closeButton = findViewById(R.id.iv_close);
        payButton = findViewById(R.id.iv_pay);
        closeButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        try {
            if (coupon != null) {
                if (StringUtil.isEmpty(coupon.end_time)) {
                    // start_time becomes the current Unix time in seconds, as a string.
                    coupon.start_time = System.currentTimeMillis() / 1000 + "";
                    int coupon_effective_time = RemoteConfig.getInstance().getCouponEffectiveTime();
                    // Example: start 1000000 and effective time 3600 give effective_time 1003600.
                    long effective_time = Long.parseLong(coupon.start_time) + coupon_effective_time;
                    coupon.end_time = effective_time + "";
                    long endtime = Long.parseLong(TimeFormatUtils.toTimestamp(coupon.endtime, "yyyy-MM-dd HH:mm:ss"));
                    // Keeps the smaller of the two: with endtime 1002000 the difference is
                    // negative, so end_time becomes 1002000; with endtime 1005000 it stays
                    // 1003600.
                    long difference = endtime - effective_time;
                    if (difference > 0) {
                        // 取两者中较早的结束时间
                        coupon.end_time = effective_time + "";
                    } else {
                        coupon.end_time = endtime + "";
                    }
                }
                // Total validity in seconds chooses the countdown fields: under 86400 days are
                // hidden, and from 86400 up days are shown. For example, 7200 shows hours, minutes
                // and seconds.
                long cc_time = Long.parseLong(coupon.end_time) - Long.parseLong(coupon.start_time);
                DynamicConfig.Builder dynamicShow = new DynamicConfig.Builder();
                if (cc_time < 3600) {
                    dynamicShow.setShowDay(false)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                } else if (cc_time < 86400) {
                    dynamicShow.setShowDay(false)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                } else {
                    dynamicShow.setShowDay(true)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setShowMillisecond(false);
                }

                DynamicConfig isSuffixTextBold = dynamicShow.build();

                countdownView.dynamicShow(isSuffixTextBold);

                // Seconds left from now until end_time, converted to milliseconds for the
                // countdown. Example: end 1002000 and now 1000500 give 1500 s, which is 1500000
                // ms.
                long k = Long.parseLong(coupon.end_time) - System.currentTimeMillis() / 1000;
                long remainTime = k * 1000;
                countdownView.start(remainTime);
                discountText.setText("立减\n" + Utils.setFormat("#.##", coupon.price) + "元");
                String currentPrice = vipProduct.getRealprice();
                // Prices are strings parsed as floats. Example: realprice "30" minus coupon price
                // "10" gives "20.0" before it is formatted with the #.## pattern. A non-numeric
                // string throws, and the catch block handles it.
                float currentPriceFloat = Float.parseFloat(currentPrice);
                float couponPriceFloat = Float.parseFloat(coupon.price);
                float result = currentPriceFloat - couponPriceFloat;
                currentPrice = result + "";
                currentPriceText.setText("现价￥" + Utils.setFormat("#.##", currentPrice));
                originalPriceText.setText("原价\n￥" + Utils.setFormat("#.##", vipProduct.getRealprice()));
                restorePriceText.setText("恢复原价\n￥" + Utils.setFormat("#.##", vipProduct.getRealprice()));
                
            }

            // Runs whether or not a coupon was set, after the labels are filled.
            String oldCoupon = (String) SPUtils.get("vip_coupon", "");
            if (StringUtil.isEmpty(oldCoupon)) {
                SPUtils.put("vip_coupon", new Gson().toJson(coupon));
                CreativeWorkState eventSources = new CreativeWorkState("coupon_get");
                eventSources.setCoupon(coupon);
                RxBus.get().post("refresh", eventSources);
            }

        } catch (Exception e) {
            // Bad time or price strings land here. The stored coupon is removed so it is not
            // reused, the message is logged with the coupon's JSON, and the dialog closes.
            SPUtils.remove("vip_coupon");
            UmengUtil.exportEventLog("UseCouponDialog", e.getMessage() + ";" + GsonUtils.beanToJson(coupon));
            dismiss();
        }


    }


    /**
     * Must be set before show(), since onCreate reads its real price for every price label.
     */
    public void setVipProduct(com.ixleno.original.network.bean.VipProducts vipData) {
        this.vipProduct = vipData;

    }

    /**
     * Must be set before show(); onCreate may fill in its start_time and end_time.
     */
    public void setCoupon(com.ixleno.original.network.bean.CouponInfos coupon) {
        this.coupon = coupon;
    }

    public void setOnItemsClickListener(ItemClickListener clickListener) {
        this.itemsClickListener = clickListener;
    }

    public void setCouponIndex(int couponIndex) {
        this.couponIndex = couponIndex;
    }
}

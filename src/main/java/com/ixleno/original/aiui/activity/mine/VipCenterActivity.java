/*
 * Runs the VIP purchase screen: it loads the membership products, shows them in a horizontal list,
 * applies a coupon to the first product, takes the user through the agreement and pay-channel
 * dialogs, and places the order. Products arrive through requestProducts, which fills the products
 * list and the priceToProductId map and then posts message 1000 to the handler. That message draws
 * the list and then restores or requests a coupon. All steps share the selection fields
 * (productId, payPrice, originPrice, subscribeFlag and the rest), which are rewritten each time a
 * product is selected or a coupon is applied. When DocumentConfig.cachedPayload is "xiaomi2", an
 * order from server code "1127" goes to the Xiaomi SDK; finishPayProcess and queryPayResult then
 * report the outcome. Otherwise WeChat or Alipay managers take the payment.
 */
package com.ixleno.original.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.OnConfirmListener;
import app.callback.ItemClickListener;
import app.callback.RequestCallback;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;
import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mingyang.common.utils.AdapterModule;
import com.mingyang.common.utils.TimeUtils;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.activity.PointsExplanationActivity;
import com.ixleno.original.aiui.adapter.VipProductAdapter;
import com.ixleno.original.aiui.dialog.PayDialog;
import com.ixleno.original.aiui.dialog.CouponSubscribeDialog;
import com.ixleno.original.aiui.dialog.CashCouponDialog;
import com.ixleno.original.aiui.dialog.EquityDialog;
import com.ixleno.original.aiui.dialog.MemberAgreementDialog;
import com.ixleno.original.aiui.dialog.ConfirmDialog2;
import com.ixleno.original.aiui.dialog.UseCouponDialog;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.pay.AlipayManager;
import com.ixleno.original.manager.pay.WechatPayManager;
import com.ixleno.original.network.bean.CouponInfos;
import com.ixleno.original.network.bean.VipProductRsp;
import com.ixleno.original.network.bean.VipProducts;
import com.ixleno.original.network.ApiRequest;
import com.ixleno.original.network.CouponRequestHelper;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.ServerConfig;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.ixleno.original.LogPrinter.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * Implements OnPayProcessListener so the Xiaomi SDK can report each payment outcome back through
 * finishPayProcess.
 */
public class VipCenterActivity extends BaseActivity implements OnPayProcessListener {
    /**
     * The what codes for the handler. Alipay and WeChat messages carry a MiBuyInfo in obj, and
     * MSG_QUERY_ORDER polls the order status. The literal 1000 used below means the product list
     * has loaded.
     */
    private static final int MSG_ALIPAY_PAY = 2;
    private static final int MSG_WECHAT_PAY = 3;
    private static final int MSG_QUERY_ORDER = 4;

    // 会员中心页面顶部
    private LinearLayout rootLayout;
    private TextView titleTv;
    private TextView rightTv;

    //中间部分
    private RecyclerView vipRecyclerView;
    private View emptyView;
    private View extraView;
    private View bottomViewUnused;

    //使用优惠券后布局
    private LinearLayout couponLayout;
    private CountdownView couponCountdown;
    private TextView couponPriceTv;
    private TextView tipTv;
    private TextView chargeTipsTv;

    //底部协议
    ImageView agreeIvAlt;//协议单选框
    private ImageView agreeIv;//协议单选框

    private TextView agreementTv;

    ImageView backIv;
    private TextView nameTv;//用户名称
    private ImageView headIv;//用户头像
    private TextView vipTimeTv;//VIP时间

    private TextView bottomView;

    //支付金额
    private GradientView payBtn;
    /**
     * Created on first use in showBenefitCompareDialog and reused on later taps.
     */
    private EquityDialog benefitCompareDialog;

    String productName;//充值产品名
    String productId;//产品id
    String productTitle;
    String subscribeFlag;
    String realPrice;
    String quantity;
    String originPrice;//原始金额
    String payPrice;//金额
    String outTradeNo;
    /**
     * Discount subtracted from the price of a ".life" product. It is set to "0" in initView and
     * again for VIP users, so the subtraction leaves the price unchanged until a valid coupon is
     * shown.
     */
    String couponPrice;
    /**
     * Id of the product whose name contains ".life". If several match, the last one in the list is
     * kept. A coupon id is sent with WeChat or Alipay orders only for this product.
     */
    String longProductId;
    /**
     * Either restored from the "vip_coupon" preference or taken as the first entry returned by
     * requestCoupon. It stays null when no coupon exists, and then showCouponDialog just finishes
     * the screen.
     */
    CouponInfos coupon;
    boolean agreed = false;//是否同意协议
    private VipProductAdapter productAdapter = new VipProductAdapter();
    private List<VipProducts> products = new ArrayList<>();
    /**
     * Once true, the next back press finishes the screen directly. It is set when a valid cached
     * coupon exists or after the coupon dialog has been offered once.
     */
    boolean couponShown = false;
    /**
     * Index of the product the user chose. startPay reads it to pick the product whose alias goes
     * into the order.
     */
    int selectedPosition = 0;
    boolean discountApplied = false;//是否使用优惠价
    boolean paying = false;
    /**
     * Set by the "pay_vip_success" bus event and cleared before a new payment starts. handleBack
     * checks it so a successful buyer is not shown the coupon dialog.
     */
    boolean paySucceeded = false;
    /**
     * Maps each price, formatted with pattern "0", to a product id. requestProducts adds every
     * list price. The coupon code also adds the first product's price minus the coupon, so a
     * discounted amount still finds its product in onPayChannelSelected.
     */
    HashMap<String, String> priceToProductId = new HashMap<>();

    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) { // 已退出界面，不处理返回结果
                return;
            }
            switch (msg.what) {
                case MSG_ALIPAY_PAY:
                    MiBuyInfo miBuyInfo = (MiBuyInfo) msg.obj;
                    launchMiPay(miBuyInfo, "ALIPAY");
                    break;
                case MSG_WECHAT_PAY:
                    MiBuyInfo miBuyInfo2 = (MiBuyInfo) msg.obj;
                    launchMiPay(miBuyInfo2, "WXWAP");
                    break;
                case MSG_QUERY_ORDER:
                    queryPayResult();
                    break;
                // Posted by requestProducts after the list is filled. The list is drawn first
                // because loadCachedCoupon reads products.get(0) for the discounted price.
                case 1000:
                    initProductDisplay();
                    loadCachedCoupon();
                    break;
            }
        }
    };

    /**
     * Opens a dialog showing the consumer-rights law text, built from five string resources joined
     * in order.
     */
    private final ClickableSpan consumerRightsSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ConfirmDialog2 confirmDialog = new ConfirmDialog2(VipCenterActivity.this);
            confirmDialog.setDialogTitle(getString(R.string.消费者权益保护法));
            confirmDialog.setMessage(getString(R.string.第二十五条_) + getString(R.string.第二十五条_1) + getString(R.string.第二十五条_2) + getString(R.string.第二十五条_3) + getString(R.string.第二十五条_4));
            confirmDialog.setPositiveButton("知道了", R.drawable.bg_tip, R.color.white, null);
            confirmDialog.show();
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    private final ClickableSpan customerServiceSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // When remote config turns the service channel on, it is opened directly. Otherwise
            // logged-in users get the contact screen and guests are sent to log in.
            if (RemoteConfig.getInstance().isCustomerServiceOn()) {
                Utils.goService(0, VipCenterActivity.this);
            } else {
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(VipCenterActivity.this, ContactCustomerServiceActivity.class));
                } else {
                    Utils.goLogin(VipCenterActivity.this);
                }
            }
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    /**
     * Opens the benefit comparison dialog.
     */
    private final ClickableSpan compareSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            showBenefitCompareDialog();
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    private final ClickableSpan pointsSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            startActivity(new Intent(VipCenterActivity.this, PointsExplanationActivity.class));
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    /**
     * Each agreement span opens HelpActivity with a title and a URL from Utils.
     * setSubscribeAgreementText attaches them to fixed character ranges.
     */
    ClickableSpan memberAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            // 跳转到会员协议
            HelpActivity.start(VipCenterActivity.this, "会员协议", Utils.getAgreementUrl());
            GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
        }
    };
    ClickableSpan renewAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            // 跳转到续费协议
            HelpActivity.start(VipCenterActivity.this, "续费协议", Utils.getAutoCostUrl());
            GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    /**
     * Fetches the products with producttype "101". A response with no data leaves products
     * unchanged, and no message 1000 is posted. Failures use whatever default onFailed
     * RequestCallback provides, because none is overridden here.
     */
    private void requestProducts() {
        DocumentConfig.pendingReportFlag = false;
        HashMap<String, Object> params = new HashMap<>();
        params.put("apiversion", "0");
        params.put("producttype", "101");
        ApiRequest.requestChecked(this, ServerConfig.PRODUCT.getPath(), "10201", params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {

                // Replaces the whole products list. The adapter is handed this new list only when
                // message 1000 runs initProductDisplay.
                VipProductRsp data = GsonUtils.jsonToBean(result, VipProductRsp.class);
                if (data != null && data.getData() != null) {
                    products = data.getData();

                    for (int i = 0; i < products.size(); i++) {
                        // For example, a product with realprice "199" is stored under the key
                        // produced by setFormat("0", "199"), mapped to its product id.
                        priceToProductId.put(Utils.setFormat("0", products.get(i).getRealprice()), products.get(i).getProductid());
                        if (products.get(i).getProductname().contains(".life")) {
                            longProductId = products.get(i).getProductid();
                        }
                    }
                    // Posts to the handler instead of touching views here, so the list and coupon
                    // setup run on the handler's thread.
                    handler.sendEmptyMessage(1000);
                }
            }
        });
    }

    /**
     * Binds views before anything else, because the later steps write to them. couponPrice is set
     * to "0" before the products arrive, so selectProduct can subtract it safely. A coupon-related
     * VIP check is also started.
     */
    @Override
    protected void initView() {
        bindViews();
        RxBus.get().register(this);
        Utils.setStatusBar(this, rootLayout);
        titleTv.setText("会员中心");
        rightTv.setText("兑换码");
        couponPrice = "0";
        requestProducts();
        refreshUserState();
        VipManager.getInstance(this).checkVip("", null);
        setupAgreementText();
        // When remote config turns the pay tip off, both the WeChat and the Alipay tip flags are
        // stored as true in preferences.
        boolean b = RemoteConfig.getInstance().isShowPayTip();
        if (!b) {
            SPUtils.put("wechat_pay_tip", true);
            SPUtils.put("alipay_pay_tip", true);
        }
        // A placeholder agreement line. setSubscribeAgreementText replaces it with clickable spans
        // once the first product's subscribe flag is known.
        agreementTv.setText(Html.fromHtml("开通前请阅读<font color='#5490FF'>《会员协议》</font>"));
    }

    /**
     * Looks up every view and routes each click through a small wrapper into onViewClicked, which
     * switches on the view id.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        rightTv = findViewById(R.id.m_right_tv);
        vipRecyclerView = findViewById(R.id.m_vip_gv);

        couponLayout = findViewById(R.id.m_get_coupon_ll);
        couponCountdown = findViewById(R.id.m_coupon_time_tv);
        couponPriceTv = findViewById(R.id.m_coupon_price_tv);

        tipTv = findViewById(R.id.m_tip_tv);

        payBtn = findViewById(R.id.m_pay_tv);

        payBtn = findViewById(R.id.m_pay_tv);

        agreeIv = findViewById(R.id.m_agree_iv);
        agreementTv = findViewById(R.id.membership_agreement_tv);
        chargeTipsTv = findViewById(R.id.charge_goods_tips);

        backIv = findViewById(R.id.m_back_iv);
        // agreeIvAlt is bound to the same m_agree_iv view as agreeIv. The icon toggled through
        // agreeIv is therefore the one the user taps.
        agreeIvAlt = findViewById(R.id.m_agree_iv);

        nameTv = findViewById(R.id.m_name_tv);
        headIv = findViewById(R.id.m_head_iv);
        vipTimeTv = findViewById(R.id.m_vip_time_tv);
        bottomView = findViewById(R.id.m_total_tv);

        rightTv.setOnClickListener(this::onExchangeClick);
        // This second listener on rightTv replaces the first one. Both wrappers call
        // onViewClicked, so the exchange text still opens the cash coupon dialog.
        rightTv.setOnClickListener(this::onRuleClick);
        backIv.setOnClickListener(this::onBackClick);
        agreeIvAlt.setOnClickListener(this::onAgreeClick);
        payBtn.setOnClickListener(this::onPayClick);
        bottomView.setOnClickListener(this::onTotalClick);

    }

    /**
     * Central click dispatcher. It handles back, the cash coupon dialog, the agreement checkbox,
     * the pay button and the m_total_tv entry by view id.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            handleBack();

        } else if (id == R.id.m_right_tv) {
            CashCouponDialog cashCouponDialog = new CashCouponDialog(this);
            cashCouponDialog.show();
        } else if (id == R.id.m_agree_iv) {
            // Keeps agreed and the checkbox icon in step. Pay only goes straight to the channel
            // dialog when agreed is true.
            if (agreed) {
                agreed = false;
                agreeIv.setImageResource(R.mipmap.icon_unchoose);
            } else {
                agreeIv.setImageResource(R.mipmap.icon_choose);
                agreed = true;
            }
        } else if (id == R.id.m_pay_tv) {
            // Guests are sent to log in. A logged-in user who has not agreed sees the agreement
            // dialog first; confirming it ticks the box and continues to the pay channel dialog.
            if (UserInfoManager.getInstance().isLoggedIn()) {
                if (!agreed) {
                    MemberAgreementDialog agreementDialog = new MemberAgreementDialog(this);
                    // The dialog receives the selected product's subscribe flag as an int.
                    // subscribeFlag comes from getIssubscribe, set when a product is drawn or
                    // selected.
                    agreementDialog.setSubscribeState(Integer.parseInt(subscribeFlag));
                    agreementDialog.setCallback(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            agreeIv.setImageResource(R.mipmap.icon_choose);
                            agreed = true;

                            showPayChannelDialog();
                        }
                    });
                    agreementDialog.show();
                } else {
                    // Cleared so the result of this new attempt decides whether back shows the
                    // coupon dialog.
                    paySucceeded = false;
                    showPayChannelDialog();
                }
            } else {
                Utils.goLogin(this);
            }
        }  else if (id == R.id.m_total_tv) {
            Utils.goFullOilBag(this);
        }

    }

    /**
     * Every click wrapper below forwards to onViewClicked first and then reports the click to the
     * Gravity tracking helper.
     */
    private void onBackClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAgreeClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onExchangeClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onRuleClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPayClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onTotalClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The first back press sets couponShown, then finishes for VIP users or after a successful
     * payment. Otherwise it offers the coupon dialog, which itself finishes the screen when no
     * coupon exists. Any later back press finishes.
     */
    private void handleBack() {
        if (couponShown) {
            finish();
        } else {
            couponShown = true;//屏蔽回退弹窗
            if (VipManager2.getInstance().isVip() || paySucceeded) {
                finish();
            } else {
                showCouponDialog();
            }
        }
    }

    /**
     * Reuses a coupon cached under "vip_coupon" while it is still valid. A missing, unparsable or
     * expired cache is removed and a fresh coupon is requested. couponShown is then false, so back
     * can still offer the new coupon.
     */
    private void loadCachedCoupon() {
        String coupnJson = (String) SPUtils.get("vip_coupon", "");
        if (StringUtil.isEmpty(coupnJson)) {
            couponShown = false;
            requestCoupon();
        } else {
            Gson gson = new Gson();
            coupon = gson.fromJson(coupnJson, CouponInfos.class);
            if (coupon == null) {
                couponShown = false;
                SPUtils.remove("vip_coupon");
                requestCoupon();
            } else {
                // An empty end time is treated as 0. That gives a large negative remaining time,
                // so the cached coupon counts as expired.
                if (StringUtil.isEmpty(coupon.end_time)) {
                    coupon.end_time = "0";
                }
                // Both values are in seconds. An end_time 600 seconds ahead of now gives count
                // 600, and the coupon is kept.
                long count = Long.parseLong(coupon.end_time) - System.currentTimeMillis() / 1000;//剩余秒数
                if (count < 0) {
                    couponShown = false;
                    SPUtils.remove("vip_coupon");
                    requestCoupon();
                } else {
                    couponShown = true;
                    showCouponCountdown();
                }

            }
        }

    }

    /**
     * Applies the coupon to the first product and starts the on-screen countdown. VIP users
     * instead get couponPrice "0", a hidden coupon bar and a forced reselect of product 0 at full
     * price.
     */
    private void showCouponCountdown() {
        if (VipManager2.getInstance().isVip()) {
            couponPrice = "0";
            couponLayout.setVisibility(View.GONE);
            selectProduct(0, true);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            couponPriceTv.setText("￥" + Utils.setFormat("#.##", coupon.price));
            if (StringUtil.isEmpty(coupon.end_time)) {
                coupon.end_time = "0";
            }
            long count = Long.parseLong(coupon.end_time) - System.currentTimeMillis() / 1000;//剩余秒数
            if (count < 0) {
                couponLayout.setVisibility(View.GONE);
            } else {
                couponPrice = coupon.price;

                // Float arithmetic turned into text. A realprice of "199" with a coupon price of
                // "50" gives "149.0", whose formatted key is mapped to the first product's id.
                payPrice = (Float.parseFloat(products.get(0).getRealprice()) - Float.parseFloat(coupon.price)) + "";
                priceToProductId.put(Utils.setFormat("0", payPrice), products.get(0).getProductid());

                // The discounted price is shown on the button only if the first product is
                // currently selected. For any other selection, discountApplied is turned off.
                if (selectedPosition == 0) {
                    originPrice = products.get(0).getRealprice();
                    payPrice = Float.parseFloat(products.get(0).getRealprice()) - Float.parseFloat(couponPrice) + "";
                    discountApplied = true;
                    payBtn.setText("确认协议并支付￥" + payPrice);
                } else {
                    discountApplied = false;
                }
                // Total validity of the coupon in seconds, used only to pick the display format.
                // Days are shown only when the validity is 86400 seconds or more.
                long countdown = Long.parseLong(coupon.end_time) - Long.parseLong(coupon.start_time);//优惠券有效期 单位秒
                DynamicConfig.Builder formatter = new DynamicConfig.Builder();
                if (countdown < 3600) {
                    formatter.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else if (countdown < 86400) {
                    formatter.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else {
                    formatter.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                }
                DynamicConfig timeFormat = formatter.build();
                couponCountdown.dynamicShow(timeFormat);
                // The countdown takes milliseconds, so 600 remaining seconds start it at 600000.
                couponCountdown.start(count * 1000);
                // When the countdown ends, "coupon_over" is posted on the "refresh" bus tag.
                // onRefresh in this class has no case for it.
                couponCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        RxBus.get().post("refresh", new CreativeWorkState("coupon_over"));
                    }
                });
            }
        }
    }

    /**
     * Selects the first product by default and fills the selection fields from it. It then
     * attaches the adapter, the horizontal layout and the click and spacing handlers. With an
     * empty list the fields keep their old values and the lifetime tip is shown.
     */
    private void initProductDisplay() {
        if (products.size() > 0) {
            payPrice = products.get(0).getRealprice();
            payBtn.setText("确认协议并支付￥" + payPrice);
            originPrice = payPrice;
            productName = products.get(0).getProductname();
            productTitle = products.get(0).getTitle();
            subscribeFlag = products.get(0).getIssubscribe() + "";
            realPrice = products.get(0).getRealprice();
            productId = products.get(0).getProductid();
            quantity = products.get(0).getQuantity() + "";
        }

        // A subscribe flag of "1" means a renewing product, so the tip names the renewal price and
        // length. Any other value, including null, shows the lifetime-member tip.
        if ("1".equals(subscribeFlag)) {
            chargeTipsTv.setText("到期后以" + realPrice + "元续费，会员延长" + quantity + "个月");
        } else {
            chargeTipsTv.setText("仅终身会员享有文生视频赠送时长权益");
        }
        setSubscribeAgreementText(subscribeFlag);

        vipRecyclerView.setAdapter(productAdapter);
        productAdapter.setList(products);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        vipRecyclerView.setLayoutManager(linearLayoutManager);
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onProductClick(position);
            }
        });

        // Adds a 15 dp left gap before every item except the first, so the row starts flush with
        // the list edge.
        vipRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int width = Utils.dip2px(VipCenterActivity.this, 15f);
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(width, 0, 0, 0);
                }

            }
        });
    }

    /**
     * A tap re-selects only when the position changes, because forceRefresh is false.
     */
    private void onProductClick(int position) {
        selectProduct(position, false);
    }

    /**
     * Runs after the user picks a channel in PayDialog. paymentMethod 1 means WeChat. In both
     * flows, payment starts only when the pay tip confirms with position 1.
     */
    private void onPayChannelSelected(final int paymentMethod) {
        // Builds with the "xiaomi2" payload pay through the Xiaomi SDK and need a current Xiaomi
        // login. Every other build pays through the WeChat or Alipay managers.
        if ("xiaomi2".equals(DocumentConfig.cachedPayload)) {
            Utils.showPayTip(this, paymentMethod, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        // paying stays true from startPay until finishPayProcess (or a failed pay
                        // call), which blocks a second order while one is in flight.
                        if (paying) {
                            showToast("正在发起支付中,请稍等!");
                            return;
                        }

                        if (MiCommplatform.getInstance().getLoginInfo() != null) {
                            startPay(paymentMethod, payPrice, discountApplied);
                        } else {
                            showToast("长时间未登录，请重新登录");
                        }
                    }
                }
            });
        } else {
            Utils.showPayTip(this, paymentMethod, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        // Looks up the formatted pay price in priceToProductId. When the price is
                        // found, the mapped product id is passed in the productName argument;
                        // otherwise the product name stays as selected.
                        if (priceToProductId.get(Utils.setFormat("0", payPrice)) != null) {
                            productName = priceToProductId.get(Utils.setFormat("0", payPrice));
                        }
                        // The coupon id is sent only when the selected product is the ".life"
                        // product, the user is not VIP and a coupon exists. Otherwise the id is
                        // "0".
                        String couponId = productId.equals(longProductId) && !VipManager2.getInstance().isVip() && coupon != null ? coupon.id : "0";
                        if (paymentMethod == 1) {
                            WechatPayManager.getInstance(VipCenterActivity.this).payByCoupon(productName, "1", Double.parseDouble(payPrice),Double.parseDouble(originPrice),1, couponId, productId,  VipCenterActivity.this);

                        } else {
                            AlipayManager.getInstance(VipCenterActivity.this).subscribeWithCoupon(productName, "2", Double.parseDouble(payPrice),Double.parseDouble(originPrice),1, couponId, productId, VipCenterActivity.this);

                        }
                    }
                }
            });
        }
    }

    /**
     * Requests the available coupons and keeps the first one. It records the discounted price of
     * the first product in the price map. Non-VIP users are offered the coupon dialog at once.
     * Failures are ignored.
     */
    private void requestCoupon() {
        CouponRequestHelper couponRequestHelper = new CouponRequestHelper(this);

        couponRequestHelper.requestCoupons(new RequestCallback() {
            @Override
            public void onFailed(String errorMessage) {

            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                CouponInfos couponInfos = gson.fromJson(result, CouponInfos.class);
                // Only a non-empty coupo list is used. Any other response leaves coupon and the
                // map unchanged.
                if (couponInfos.coupo != null && couponInfos.coupo.size() > 0) {
                    coupon = couponInfos.coupo.get(0);
                    String discountPrice = (Float.parseFloat(products.get(0).getRealprice()) - Float.parseFloat(coupon.price)) + "";
                    priceToProductId.put(Utils.setFormat("0", discountPrice), products.get(0).getProductid());
                    if (!VipManager2.getInstance().isVip()) {
                        showCouponDialog();
                    }
                }
            }
        });
    }

    /**
     * Creates a server order (code "1127") for the selected product and, on success, hands a
     * MiBuyInfo to the handler for the chosen channel. Fee and original price are formatted with
     * "#.##", and the product's alias is sent as productName.
     */
    final void startPay(final int payType, final String price, boolean discounted) {
        paying = true;
        final VipProducts product = productAdapter.getItem(selectedPosition);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("fee", Utils.setFormat("#.##", price + ""));
        params.put("originPrice", Utils.setFormat("#.##", originPrice + ""));
        params.put("neednotifyadd", "1");
        params.put("productName", product.getAlias());

        Gson gson = new Gson();
        String json = gson.toJson(params);
        NetRequestHelper.requestTranslate(this, "1127", json, new RequestCallback() {

            @Override
            public void onFailed(String str) {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    Logger2.log("dddd=" + Thread.currentThread().getName());
                    JSONObject object = new JSONObject(result);
                    // The server's out_trade_no becomes the Xiaomi CP order id. It is also kept in
                    // the field so queryPayResult can poll the same order.
                    outTradeNo = object.getString("out_trade_no");
                    Message msg = new Message();
                    if (payType == 1) {
                        msg.what = MSG_WECHAT_PAY;
                    } else {
                        msg.what = MSG_ALIPAY_PAY;
                    }
                    MiBuyInfo miBuyInfo = new MiBuyInfo();
                    // The ".coupon" product code is used only when the coupon bar is visible and
                    // the caller asked for the discounted price. Otherwise the plain alias is
                    // charged.
                    if (couponLayout.getVisibility() == View.VISIBLE && discounted) {
                        miBuyInfo.setProductCode(product.getAlias() + ".coupon");
                    } else {
                        miBuyInfo.setProductCode(product.getAlias());
                    }

                    miBuyInfo.setQuantity(1);
                    miBuyInfo.setCpOrderId(outTradeNo);
                    msg.obj = miBuyInfo;
                    // Type 1 routes to WXWAP; any other type routes to ALIPAY in handleMessage.
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts the Xiaomi unified payment on the given channel, with this activity as the listener
     * that receives finishPayProcess.
     */
    private void launchMiPay(MiBuyInfo miBuyInfo, String payChannel) {
        try {
            //小米SDK支付
            MiCommplatform.getInstance().miUniPay(this, miBuyInfo, this, payChannel, null);
        } catch (Exception e) {
            // If the SDK call throws, paying is cleared here because finishPayProcess will not be
            // called for this attempt.
            paying = false;
            e.printStackTrace();
        }
    }

    /**
     * Asks the server (code "1128") for the status of outTradeNo, passing the Xiaomi uid stored in
     * preferences. A failed request dismisses the loading view and asks the user to contact
     * support.
     */
    private void queryPayResult() {
        String xiaomiUid = (String) SPUtils.get("xiaomi_uid", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("out_trade_no", outTradeNo);
        params.put("uid", xiaomiUid);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        NetRequestHelper.requestTranslate(this, "1128", json, new RequestCallback() {

            @Override
            public void onFailed(String result) {
                dismissLoading();
                showToast("查询失败，请联系客服!");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result).getJSONObject("result");
                    String orderStatus = object.getString("orderStatus");
                    // A parsed status other than TRADE_SUCCESS schedules no retry and is reported
                    // as a failure; only a JSONException polls again after 1 second.
                    if ("TRADE_SUCCESS".equals(orderStatus)) {
                        dismissLoading();
                        // On success the stored consume count is reset, other screens are notified
                        // with "pay_vip_success" and VIP status is reloaded. The same event also
                        // sets paySucceeded in onRefresh.
                        CommonSetting.instance().setConsumeNums(0);
                        RxBus.get().post("refresh", new CreativeWorkState("pay_vip_success"));//支付成功
                        VipManager.getInstance(VipCenterActivity.this).checkVip("payVip", null);

                        showToast("支付成功!");
                    } else {
                        showToast("支付失败!");
                    }
                } catch (JSONException e) {
                    handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER, 1000);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called by the Xiaomi SDK when a payment ends. paying is always cleared, so the user can try
     * again.
     */
    @Override
    public void finishPayProcess(int errorCode, @Nullable String s) {
        paying = false;
        switch (errorCode) {
            case -4006: // 支付结果待查询
                showToast("查询支付结果中，请稍等");
                // A pending result is not final, so the order status is polled from the server
                // after one second.
                handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER, 1000);
                break;
            case -4005: // 支付取消
                showToast("支付取消!");
                break;
            case -4002: // 参数错误
                showToast("参数错误!");
                break;
            case -4000: // 支付失败
                showToast("支付失败!");
                break;
            case -1001: // 支付太快
                showToast("点太快了,请休息一下!");
                break;
            default:
                break;
        }
    }

    /**
     * Handles "refresh" bus events on the main thread. A received coupon or refreshed user info
     * redraws the coupon bar, and "pay_vip_success" marks the purchase as done.
     */
    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState state) {
        switch (state.type) {
            case "coupon_get":
                showCouponCountdown();
                break;
            case "pay_vip_success":
                paySucceeded = true;//跳转支付成功后屏蔽优惠券提示
                break;
            case "userinfo":
                if (coupon != null) {
                    showCouponCountdown();
                }
                break;
        }
    }

    /**
     * 弹出优惠券弹窗
     */
    private void  showCouponDialog() {
        // Without a coupon there is nothing to offer, so the back flow ends by closing the screen.
        if (coupon == null) {
            finish();
            return;
        }

        SPUtils.put("ShowCoupou", true);
        final UseCouponDialog couponDialog;
        // Remote config chooses CouponSubscribeDialog instead of the plain dialog. Both are set up
        // with the same coupon, first product and click listener.
        if (RemoteConfig.getInstance().isNewYearCoupon()) {
            couponDialog = new CouponSubscribeDialog(this);
        } else {
            couponDialog = new UseCouponDialog(this);
        }
        couponDialog.setCoupon(coupon);
        couponDialog.setVipProduct(products.get(0));
        couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        couponDialog.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                if (!UserInfoManager.getInstance().isLoggedIn()) {
                    Utils.goLogin(VipCenterActivity.this);
                    return;
                }
                // Accepting the coupon always selects the first product, priced at its real price
                // minus the coupon. It then goes through the same agreement and channel steps as
                // the pay button.
                originPrice = products.get(0).getRealprice();
                subscribeFlag = products.get(0).getIssubscribe() + "";
                realPrice = products.get(0).getRealprice();
                productId = products.get(0).getProductid();
                quantity = products.get(0).getQuantity() + "";
                productName = products.get(0).getProductname();
                payPrice =(Float.parseFloat(products.get(0).getRealprice()) - Float.parseFloat(coupon.price)) + "";
                payBtn.setText("确认协议并支付￥" + payPrice);
                if ("1".equals(subscribeFlag)) {
                    chargeTipsTv.setText("到期后以" + realPrice + "元续费，会员延长" + quantity + "个月");
                } else {
                    chargeTipsTv.setText("仅终身会员享有文生视频赠送时长权益");
                }
                setSubscribeAgreementText(subscribeFlag);


                // Highlights the first item in the list to match the coupon purchase.
                productAdapter.selectedIndex = 0;
                productAdapter.notifyDataSetChanged();

                if (!agreed) {
                    MemberAgreementDialog agreementDialog = new MemberAgreementDialog(VipCenterActivity.this);
                    agreementDialog.setCallback(new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            agreeIv.setImageResource(R.mipmap.icon_choose);
                            agreed = true;

                            showPayChannelDialog();
                        }
                    });
                    agreementDialog.show();
                } else {
                    showPayChannelDialog();
                }
            }
        });
        couponDialog.show();
        // Marks the coupon as offered, so the next back press finishes the screen.
        couponShown = true;
    }

    /**
     * 显示支付方式选择对话框
     */
    private void showPayChannelDialog() {
        // The dialog receives the current subscribe flag. The chosen position is passed on as the
        // payment method.
        PayDialog channelDialog = new PayDialog(VipCenterActivity.this, subscribeFlag);
        channelDialog.setItemsClickListener(position -> onPayChannelSelected(position));
        channelDialog.show();
    }

    /**
     * Joins the tip strings and styles key phrases in orange bold. The law, customer-service,
     * comparison and points phrases also become clickable. Those last three get spans only when
     * found in the text.
     */
    private void setupAgreementText() {
        String fullText = getString(R.string.vip_center_1) +
                getString(R.string.vip_center_2) +
                getString(R.string.vip_center_3) +
                getString(R.string.vip_center_4) +
                getString(R.string.vip_center_5) +
                getString(R.string.vip_center_6) +
                getString(R.string.vip_center_7);
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);

        String none = getString(R.string.不支持退款);
        // The no-refund phrase is only colored orange, not made clickable.
        int noneIndex = fullText.indexOf(none);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF620D")), noneIndex, noneIndex + none.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置简单的颜色
        String law = getString(R.string.消费者权益保护法_);

        int lawStart = fullText.indexOf(law);
        builder.setSpan(new StyleSpan(Typeface.BOLD), lawStart, lawStart + law.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(consumerRightsSpan, lawStart, lawStart + law.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置可点击的文字
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF620D")), lawStart, lawStart + law.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置简单的颜色

        String service = getString(R.string.联系客服);
        int serviceStart = fullText.indexOf(service);
        if (serviceStart >= 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), serviceStart, serviceStart + service.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(customerServiceSpan, serviceStart, serviceStart + service.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置可点击的文字
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF620D")), serviceStart, serviceStart + service.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置简单的颜色
        }

        String compare = getString(R.string.权益对比);
        int compareStart = fullText.indexOf(compare);
        if (compareStart >= 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), compareStart, compareStart + compare.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(compareSpan, compareStart, compareStart + compare.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置可点击的文字
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF620D")), compareStart, compareStart + compare.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置简单的颜色
        }
        String points = getString(R.string.积分说明);
        int pointsStart = fullText.indexOf(points);
        if (pointsStart >= 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), pointsStart, pointsStart + points.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(pointsSpan, pointsStart, pointsStart + points.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置可点击的文字
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF620D")), pointsStart, pointsStart + points.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置简单的颜色
        }

        // LinkMovementMethod is required for the ClickableSpans in tipTv to receive taps.
        tipTv.setMovementMethod(LinkMovementMethod.getInstance());// 为TextView设置点击事件生效
        tipTv.setText(builder);


    }


    /**
     * The system back key follows the same coupon-offer rules as the on-screen back icon.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void initListeners() {
    }


    /**
     * The comparison dialog can be closed by tapping outside it.
     */
    private void showBenefitCompareDialog() {
        if (benefitCompareDialog == null) {
            benefitCompareDialog = new EquityDialog(this);
            benefitCompareDialog.setCanceledOnTouchOutside(true);
        }
        benefitCompareDialog.show();
    }


    /**
     * Drops pending handler messages, including delayed order polls, so none run after the screen
     * is gone. It also unregisters from the bus, matching the register call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Shows name, avatar and VIP line for logged-in users, or a login prompt and default avatar
     * for guests. The m_total_tv entry is visible only to VIP users.
     */
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void refreshUserState() {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            showUserName();
            loadHeadImage();
            updateVipStatusText();
        } else {
            nameTv.setText(R.string.请登录);
            vipTimeTv.setVisibility(View.GONE);
            headIv.setImageResource(R.mipmap.icon_head);
        }

        if (VipManager2.getInstance().isVip()) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the first usable value in this order: name (ignoring the literal "null"), email, then
     * telephone. If none is set, the text is left as it is.
     */
    private void showUserName() {
        if (AdapterModule.isNotEmpty(UserInfoManager.getInstance().name) && !UserInfoManager.getInstance().name.equals("null")) {
            nameTv.setText(UserInfoManager.getInstance().name);
        } else if (AdapterModule.isNotEmpty(UserInfoManager.getInstance().email)) {
            nameTv.setText(UserInfoManager.getInstance().email);
        } else if (AdapterModule.isNotEmpty(UserInfoManager.getInstance().telephone)) {
            nameTv.setText(UserInfoManager.getInstance().telephone);
        }
    }

    /**
     * Loads the avatar with Glide only for a non-empty photo value that is not the text "null".
     * Otherwise the layout's image stays in place.
     */
    private void loadHeadImage() {
        String photo = UserInfoManager.getInstance().photo;
        if (photo != null && !photo.isEmpty() && !photo.equals("null")) {
            GlideImageLoader.with(this).newRequest().load(photo).into(headIv);
        }
    }

    /**
     * Status "1" means an active VIP: the end time is shown, or "lifetime" if it is far away. Any
     * other non-empty status shows the join prompt. "1" also sets the ShowComplaintsAndReports
     * preference.
     */
    private void updateVipStatusText() {
        vipTimeTv.setVisibility(View.VISIBLE);
        String vip = CommonSetting.instance().getVipStatus();
        if (AdapterModule.isEmpty(vip)) {
            vipTimeTv.setText(R.string.开通会员尊享高级特权);
        } else {
            if (vip.equals("1")) {
                String endTime = CommonSetting.instance().getVipEndTime();
                if (!AdapterModule.isEmpty(endTime)) {
                    // Needs at least ten characters. The first four are read as the year and the
                    // first ten are shown as the end date.
                    if (endTime.length() > 9) {
                        String currentTime = TimeUtils.formatSeconds("" + System.currentTimeMillis() / 1000, "yyyy");

                        // An end year more than 30 years after the current one is labeled lifetime
                        // membership. For example, a gap of 74 years counts as lifetime, while a
                        // gap of 1 shows the date.
                        int times = Integer.parseInt(endTime.substring(0, 4)) - Integer.parseInt(currentTime);
                        if (times > 30) {
                            vipTimeTv.setText(R.string.终身会员);
                        } else {
                            vipTimeTv.setText(getString(R.string.会员到期时间) + endTime.substring(0, 10));
                        }
                    }
                }
                SPUtils.put("ShowComplaintsAndReports", true);
            } else {
                vipTimeTv.setText(getString(R.string.开通会员尊享高级特权));
            }
        }
    }

    // 根据订阅状态设置协议文本
    private void setSubscribeAgreementText(String subscribeState) {
        if ("1".equals(subscribeState)) {
            // 包月状态：显示"会员协议"和"续费协议"两个链接
            SpannableStringBuilder builder = new SpannableStringBuilder("开通前请阅读《会员协议》和《续费协议》");
            ForegroundColorSpan protocolSpan = new ForegroundColorSpan(Color.parseColor("#5490FF"));
            ForegroundColorSpan renewSpan = new ForegroundColorSpan(Color.parseColor("#5490FF"));
            // The ranges are character indexes in the fixed text. 6 to 12 covers the six
            // characters of 《会员协议》 (indexes 6–11), and 13 to 19 covers 《续费协议》 (indexes 13–18),
            // with 和 at index 12 between them.
            builder.setSpan(memberAgreementSpan, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(renewAgreementSpan, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 会员协议颜色
            builder.setSpan(protocolSpan, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 续费协议颜色
            builder.setSpan(renewSpan, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
            agreementTv.setText(builder);
        } else {
            // 非包月状态：只显示"会员协议"链接
            SpannableStringBuilder builder = new SpannableStringBuilder("开通前请阅读《会员协议》");
            ForegroundColorSpan protocolSpan = new ForegroundColorSpan(Color.parseColor("#5490FF"));
            // The text here is exactly 12 characters long, so 6 to 12 runs from 《 to the closing 》
            // at the end.
            builder.setSpan(memberAgreementSpan, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 会员协议颜色
            builder.setSpan(protocolSpan, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
            agreementTv.setText(builder);
        }
    }

    /**
     * Returns a new list holding only the products whose producttype is "2", in their original
     * order. Null or empty input gives an empty list.
     */
    private static List<VipProducts> filterSubscriptionProducts(List<VipProducts> arrays) {
        List<VipProducts> products = new ArrayList<>();
        if (arrays != null && !arrays.isEmpty()) {
            int length = arrays.size();
            for (int i = 0; i < length; i++) {
                VipProducts vipProducts = arrays.get(i);
                if ("2".equals(vipProducts.getProducttype())) {
                    products.add(vipProducts);
                }
            }
        }
        return products;
    }

    /**
     * Copies every selection field from the product at position and refreshes the tip, the
     * agreement links, the pay button and the highlight. Without forceRefresh, tapping the already
     * highlighted item does nothing.
     */
    private void selectProduct(int position, boolean forceRefresh) {
        if (productAdapter.selectedIndex != position || forceRefresh) {
            selectedPosition = position;
            // Starts both prices at the list price. Only the life products named below then get
            // couponPrice subtracted.
            originPrice = payPrice = products.get(position).getRealprice();
            productName = products.get(position).getProductname();
            productTitle = products.get(position).getTitle();
            subscribeFlag = products.get(position).getIssubscribe() + "";
            realPrice = products.get(position).getRealprice();
            productId = products.get(position).getProductid();
            quantity = products.get(position).getQuantity() + "";
            String pName = products.get(position).getProductname();
            // For these three names, payPrice becomes the real price minus couponPrice. With
            // couponPrice "0" and a real price of "199", the button reads ￥199.0.
            if ("aiwyc.life".equals(pName) || "aiwychw.life".equals(pName) || "mix.life".equals(pName)) {
                originPrice = products.get(position).getRealprice();
                payPrice = Float.parseFloat(products.get(position).getRealprice()) - Float.parseFloat(couponPrice) + "";
                discountApplied = true;
            } else {
                discountApplied = false;
            }
            if ("1".equals(subscribeFlag)) {
                chargeTipsTv.setText("到期后以" + realPrice + "元续费，会员延长" + quantity + "个月");
            } else {
                chargeTipsTv.setText("仅终身会员享有文生视频赠送时长权益");
            }
            setSubscribeAgreementText(subscribeFlag);
            payBtn.setText("确认协议并支付￥" + payPrice);
            // Moving the highlight after the fields are set keeps the adapter's selectedIndex and
            // the selection fields in step, so the next tap on the same item is ignored.
            productAdapter.selectedIndex = position;
            productAdapter.notifyDataSetChanged();
        }
    }
}

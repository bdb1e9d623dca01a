/*
 * Sells add-on packages to a logged-in user: it shows the user's profile and VIP state, the
 * balance summed from sellgroup-3 entries, and a horizontal list of products of type 103. A
 * selection fills payPrice, originPrice and productCode, and every payment path reads those
 * fields. A pay tap goes through checkAndPay (login, then agreement), then PayDialog, then
 * showPayOptions. When the cached payload is "xiaomi2", createOrder places a server order,
 * launches MiCommplatform payment, and finishPayProcess may poll the order through
 * queryOrderStatus; otherwise WechatPayManager or AlipayManager handles the payment. The activity
 * registers on RxBus in initView and unregisters in onDestroy, so a "refresh" event posted after a
 * successful payment reloads the profile and balance.
 */
package com.ixleno.original.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mingyang.common.utils.AdapterModule;
import com.mingyang.common.utils.TimeUtils;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.rv.FuelPackageRVAdapter;
import com.ixleno.original.aiui.dialog.PayDialog;
import com.ixleno.original.aiui.dialog.MemberAgreementDialog;
import com.ixleno.original.aiui.dialog.ConfirmDialog2;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.manager.AnalyticsReporter;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.pay.AlipayManager;
import com.ixleno.original.manager.pay.WechatPayManager;
import com.ixleno.original.network.bean.Numberdetail;
import com.ixleno.original.network.bean.UserRightsDataRsp;
import com.ixleno.original.network.bean.VipProductRsp;
import com.ixleno.original.network.bean.VipProducts;
import com.ixleno.original.network.ApiRequest;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.ServerConfig;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import app.callback.OnConfirmListener;
import app.callback.ItemClickListener;
import app.callback.RequestCallback;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.ui.binding.ActivityFuelPackageBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.ixleno.original.LogPrinter.Logger2;

/**
 * 加油包
 */
public class FuelPackageActivity extends BaseVBActivity<ActivityFuelPackageBinding> implements OnLoginProcessListener, OnPayProcessListener {

    /**
     * Starts empty and is replaced by the server's list in loadProducts; selectProduct indexes
     * into it by adapter position.
     */
    private List<VipProducts> productList = new ArrayList<>();
    boolean agreementChecked = false;
    /**
     * Set in createOrder and cleared on request failure, parse error, launch error and in
     * finishPayProcess; only the "xiaomi2" branch of showPayOptions checks it to block a second
     * order.
     */
    boolean paying = false;
    boolean isFirstProduct = false;
    /**
     * outTradeNo comes from the order response in createOrder and is read back by
     * queryOrderStatus; the other three are written by selectProduct for the current selection.
     */
    private String outTradeNo, payPrice, originPrice, productCode;
    private FuelPackageRVAdapter adapter;
    /**
     * Subtracted from the first product's price only; with the value "0" the pay price equals the
     * real price.
     */
    private String discount = "0";
    int selectedPosition = 0;

    /**
     * Opens a one-button dialog whose message joins five string resources in a fixed order;
     * attached to the law title inside the notice text by setNoticeText.
     */
    private final ClickableSpan consumerLawSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ConfirmDialog2 dialog = new ConfirmDialog2(FuelPackageActivity.this);
            dialog.setDialogTitle(getString(R.string.消费者权益保护法));
            String tip = getString(R.string.第二十五条_) + getString(R.string.第二十五条_1)
                    + getString(R.string.第二十五条_2) + getString(R.string.第二十五条_3)
                    + getString(R.string.第二十五条_4);
            dialog.setMessage(tip);
            dialog.setPositiveButton("知道了", R.drawable.bg_tip, R.color.white, null);
            dialog.show();
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    /**
     * Attached to the bracketed agreement title in setupAgreementLink and opens the agreement URL
     * in HelpActivity.
     */
    private final ClickableSpan memberAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.start(FuelPackageActivity.this, "会员协议", Utils.getAgreementUrl());
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };


    private void loadAvatar() {
        String photo = LoginManager.getInstance().photo;
        // The literal text "null" is treated like a missing photo, so the default head image set
        // elsewhere stays in place.
        if (photo != null && !photo.isEmpty() && !photo.equals("null")) {
            GlideImageLoader.with(FuelPackageActivity.this).option()
                    .load(photo)
                    .into(getBinding().headImage);
        }
    }

    private void setClickListeners() {
        getBinding().payButton.setOnClickListener(v->onPayClick(v));

        getBinding().choiceIcon.setOnClickListener(v->onAgreementClick(v));
    }

    private void showUserInfo() {
        // Falls back from name to authName to telephone; if all three are empty the name text is
        // left as it was.
        if (AdapterModule.isNotEmpty(LoginManager.getInstance().name) && !LoginManager.getInstance().name.equals("null")) {
            getBinding().nameText.setText(LoginManager.getInstance().name);
        } else if (AdapterModule.isNotEmpty(LoginManager.getInstance().authName)) {
            getBinding().nameText.setText(LoginManager.getInstance().authName);
        } else if (AdapterModule.isNotEmpty(LoginManager.getInstance().telephone)) {
            getBinding().nameText.setText(LoginManager.getInstance().telephone);
        }
    }

    private void onPayClick(View v) {
        checkAndPay();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void initRecyclerView() {
        adapter = new FuelPackageRVAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectProduct(position);
            }
        });
        getBinding().fuelPackageList.setAdapter(adapter);
        getBinding().fuelPackageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    /**
     * Does nothing when the position is already selected in the adapter, so tapping the selected
     * card again does not recompute prices.
     */
    private void selectProduct(int position) {
        if (adapter.getSelectedPosition() != position) {
            selectedPosition = position;//记录选中位置

            // Both prices start as the product's real price and stay equal for every position
            // except 0.
            payPrice = originPrice = productList.get(position).getRealprice();
            productCode = productList.get(position).getProductname();
            // 第一个产品按优惠价计算
            if (position == 0) {
                originPrice = productList.get(0).getRealprice();
                // The float result becomes a string through concatenation, e.g. real price "30"
                // and discount "0" give "30.0", which later fills the order's fee.
                payPrice = Float.parseFloat(productList.get(0).getRealprice()) - Float.parseFloat(discount) + "";
                isFirstProduct = true;
            } else {
                isFirstProduct = false;
            }
            // The button shows the rounded pay price, so "30.0" becomes 30 and "29.6" becomes 30.
            getBinding().payButton.setText("确认协议并支付￥" + Math.round(Float.parseFloat(payPrice)));
            adapter.setSelectedPosition(position);//通知适配器选中位置
        }
    }

    private void showAgreementDialog() {
        // 显示协议对话框
        MemberAgreementDialog agreementDialog = new MemberAgreementDialog(FuelPackageActivity.this);
        // Confirming the dialog counts as agreeing: the flag is set and the payment dialog opens
        // right away, without a second pay tap.
        agreementDialog.setCallback(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                getBinding().choiceIcon.setImageResource(R.mipmap.icon_choose);
                agreementChecked = true;
                showPayDialog();
            }
        });
        agreementDialog.show();
    }

    /**
     * Runs the pay-button checks in order. A user who is not logged in goes to login and gets no
     * agreement prompt, and an unchecked agreement shows its dialog, which continues to payment on
     * confirm.
     */
    private void checkAndPay() {
        // 检查登录状态
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        // 检查协议是否勾选
        if (!agreementChecked) {
            showAgreementDialog();
            return;
        }
        showPayDialog();
    }

    /**
     * 是否勾选协议
     */
    private void onAgreementClick(View v) {
        toggleAgreement();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 发起支付
     */
    private void createOrder(int payType, String fee, boolean isFirstProduct) {
        // Set before the request so that repeated taps in showPayOptions are rejected while the
        // order is pending.
        paying = true;
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        // Both amounts pass through Utils.setFormat with the pattern "#.##" before they are sent;
        // productName carries the selected product's name as set in selectProduct.
        map.put("fee", Utils.setFormat("#.##", "" + fee));//支付价格
        map.put("originPrice", Utils.setFormat("#.##", "" + originPrice));//原价
        map.put("neednotifyadd", "1");
        map.put("productName", productCode);

        NetRequestHelper.requestTranslate(this, "1127", new Gson().toJson(map), new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    Logger2.log("dddd=" + Thread.currentThread().getName());
                    JSONObject jsonObject = new JSONObject(response);
                    // Stored in a field because finishPayProcess may need it later for
                    // queryOrderStatus.
                    outTradeNo = jsonObject.getString("out_trade_no");//本地单据

                    // Reported right after the order number is known, before the payment screen
                    // opens.
                    AnalyticsReporter.getInstance().reportPay(FuelPackageActivity.this, fee, outTradeNo, productCode);

                    //将环境下单回传的信息写入MiBuyInfo类，并调用支付接口。
                    MiBuyInfo miBuyInfo = new MiBuyInfo();
                    miBuyInfo.setProductCode(productCode);//游戏商品id
                    miBuyInfo.setQuantity(1);//购买个数
                    miBuyInfo.setCpOrderId(outTradeNo);//游戏订单号
                    // payType 1 selects "WXWAP"; any other value selects "ALIPAY".
                    if (payType == 1) {
                        launchXiaomiPay(miBuyInfo, "WXWAP");
                    } else {
                        launchXiaomiPay(miBuyInfo, "ALIPAY");
                    }


                } catch (Exception e) {
                    // A missing out_trade_no or any other failure here clears the flag so the user
                    // can try again.
                    paying = false;
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailed(String error) {
                paying = false;
            }
        });
    }


    /**
     * 设置购买须知，高亮“不支持退款”，并为《消费者权益保护法》加粗和添加点击
     */
    private void setNoticeText() {
        // The phrase lookups below search this literal text for string resources, so the resource
        // text must appear in it exactly for the spans to land on the right characters.
        String text1 = "1.必须开通VIP会员后，方可购买加油包，加油包购买后永久有效\n" +
                "2.加油包购买后长期有效，但仅在会员期内可用\n" +
                "3.加油包可重复进行购买，容量会相应叠加\n" +
                "4.优先消耗会员包，当会员包消耗完毕后，再消耗加油包\n" +
                "5.购买后不支持退款，请试用满意后再购买，如有疑问请查看《消费者权益保护法》\n";

        // 修改文本颜色
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text1);
        String specificString = getString(R.string.不支持退款);
        int startIndex = text1.indexOf(specificString);
        // Only the first match of the refund phrase is colored, because indexOf returns the first
        // position.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF620D")), startIndex, startIndex + specificString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        String str = getString(R.string.消费者权益保护法_);
        int strSt = text1.indexOf(str);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), strSt, strSt + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold, click and color spans share the same range, so the law title looks like a link and
        // opens consumerLawSpan.
        spannableStringBuilder.setSpan(consumerLawSpan, strSt, strSt + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF620D")), strSt, strSt + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for a ClickableSpan inside a TextView to receive taps.
        getBinding().tipText.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tipText.setText(spannableStringBuilder);


    }

    private void updateVipStatus() {
        getBinding().vipTimeText.setVisibility(View.VISIBLE);
        // An empty status shows the promotion text, "1" means an active member, and any other
        // value shows the promotion text again.
        String vipStatus = CommonSetting.instance().getVipStatus();
        if (AdapterModule.isEmpty(vipStatus)) {
            getBinding().vipTimeText.setText(R.string.开通会员尊享高级特权);
        } else if (vipStatus.equals("1")) {
            String endTime = CommonSetting.instance().getVipEndTime();
            // The end time must have at least ten characters, because its first four are read as
            // the year and its first ten are displayed.
            if (!AdapterModule.isEmpty(endTime) && endTime.length() > 9) {
                // The year difference is the end year minus the current year, both formatted as
                // "yyyy"; a gap over 30 is shown as the lifetime label, otherwise the date part is
                // shown.
                int gap = Integer.parseInt(endTime.substring(0, 4)) - Integer.parseInt(TimeUtils.format(System.currentTimeMillis() / 1000L + "", "yyyy"));
                if (gap > 30) {
                    getBinding().vipTimeText.setText(R.string.终身会员);
                } else {
                    getBinding().vipTimeText.setText(getString(R.string.会员到期时间) + endTime.substring(0, 10));
                }
            }
            // Only the active-member branch writes this preference.
            SPUtils.put("ShowComplaintsAndReports", true);
        } else {
            getBinding().vipTimeText.setText(getString(R.string.开通会员尊享高级特权));
        }
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void refreshData() {
        // Logged-out users get the login prompt, a hidden VIP line and the default head image; the
        // other branch also signs in to the payment platform when needed.
        if (LoginManager.getInstance().isLoggedIn()) {
            xiaomiLogin();
            showUserInfo();
            loadAvatar();
            updateVipStatus();
        } else {
            getBinding().nameText.setText(R.string.请登录);
            getBinding().vipTimeText.setVisibility(View.GONE);
            getBinding().headImage.setImageResource(R.mipmap.icon_head);
        }
    }

    private void launchXiaomiPay(MiBuyInfo buy, String paymentCode) {
        try {
            // Results come back through finishPayProcess, because this activity is passed as the
            // pay listener.
            MiCommplatform.getInstance().miUniPay(this, buy, this, paymentCode, null);
        } catch (Exception e) {
            // If the launch throws, no result callback can be relied on, so the flag is cleared
            // here.
            paying = false;
            e.printStackTrace();
        }
    }

    private void loadProducts() {
        HashMap<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("apiversion", "0");
        // Requests products of type 103; the response replaces both the adapter data and
        // productList, so positions in both match.
        jsonObject.put("producttype", "103");
        ApiRequest.requestChecked(this, ServerConfig.PRODUCT.getPath(), "10201", jsonObject,
                new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        VipProductRsp productRsp = GsonUtils.jsonToBean(result, VipProductRsp.class);
                        if (productRsp != null && productRsp.getData() != null) {
                            adapter.setNewData(productRsp.getData());
                            productList = productRsp.getData();

                            // 默认选中最后一个
                            selectProduct(adapter.getItemCount() - 1);
                        }
                    }
                });
    }

    private void showPayDialog() {

        // 显示支付方式选择对话框
        PayDialog payDialog = new PayDialog(FuelPackageActivity.this);

        // The dialog passes the chosen payment type (1 for WeChat in both branches of
        // showPayOptions) to showPayOptions.
        payDialog.setItemsClickListener(this::showPayOptions);

        payDialog.show();
    }

    private void xiaomiLogin() {
        // Signs in only when the cached payload is "xiaomi2" and the platform has no login info
        // yet; the result arrives in finishLoginProcess.
        if ("xiaomi2".equals(DocumentConfig.cachedPayload) && MiCommplatform.getInstance().getLoginInfo() == null) {
            try {
                String uid = LoginManager.getInstance().userid;
                //调用登录平台接口，传入当前activity对象，以及登录结果回调接口。
                MiCommplatform.getInstance().miLogin(this, this, 0, "app", uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends an empty request body and dismisses the loading state on both outcomes.
     */
    private void loadUserRights() {
        HashMap<String, Object> jsonObject = new HashMap<>();
        ApiRequest.requestChecked(this, ServerConfig.RIGHTS.getPath(), "10006", jsonObject, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                UserRightsDataRsp dataRsp = GsonUtils.jsonToBean(response, UserRightsDataRsp.class);
                if (dataRsp != null && dataRsp.getData() != null && dataRsp.getData().getNumberdetail() != null) {
                    // Only entries with sellgroup 3 count; for each, the free, remaining and oil
                    // values are added, with null values counting as 0. For example 10, 5 and null
                    // give 15.0.
                    double remainVol = 0;
                    for (Numberdetail sy : dataRsp.getData().getNumberdetail()) {
                        if (sy != null) {
                            if (sy.getSellgroup() == null) {
                                continue;
                            }
                            switch (sy.getSellgroup().intValue()) {
                                case 3:
                                    remainVol += (sy.getRemainingfree() != null ? sy.getRemainingfree().doubleValue() : 0.0)
                                            + (sy.getRemainingquantity() != null ? sy.getRemainingquantity().doubleValue() : 0.0)
                                            + (sy.getOil() != null ? sy.getOil().doubleValue() : 0.0);
                                    break;
                            }
                        }
                    }


                    // 更新UI显示
                    getBinding().totalText.setText(remainVol + "");  // 总加油量
                }
            }

            @Override
            public void onFailed(String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }


    /**
     * 设置协议文本点击效果
     */
    private void setupAgreementLink() {
        String text = "开通前请阅读《会员协议》";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        // 设置文本颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Characters 6 to 12 of the twelve-character text are the bracketed agreement title,
        // brackets included; changing the text means changing these offsets.
        spannableStringBuilder.setSpan(memberAgreementSpan, 6, 12, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan, 6, 12, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        getBinding().agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().agreementText.setText(spannableStringBuilder);
    }


    private void initData() {
        // The steps below run in order: agreement link, profile and VIP state, balance request,
        // notice text, product request, then list setup.
        setupAgreementLink();//跳转协议
        refreshData();//刷新相关数据(包括登录状态,用户信息,会员信息)
        // 获取用户权益信息
        loadUserRights();
        // 设置最上方提示
        setNoticeText();
        //加载产品数据
        loadProducts();

        // 初始化RecyclerView
        initRecyclerView();
    }


    @Override
    protected void initView() {

        // Registered before any data loads so that onRefresh can receive "refresh" events;
        // onDestroy unregisters it.
        RxBus.get().register(this);

        Utils.setStatusBar(this, getBinding().title.rootLl);
        getBinding().title.titleTv.setText("会员中心");

        initData();


        //设置点击事件
        setClickListeners();


    }

    /**
     * 展示微信 支付宝支付选项
     */
    private void showPayOptions(int payType) {
        // A null payload is compared as an empty string. In both branches, only position 1 of the
        // payment tip starts a payment.
        if ("xiaomi2".equals(DocumentConfig.cachedPayload == null ? "" : DocumentConfig.cachedPayload)) {
            Utils.showPayTip(this, payType, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        // This guard prevents a second order while createOrder or the payment
                        // screen is still in progress.
                        if (paying) {
                            showToast("正在发起支付中,请稍等!");
                            return;
                        }
                        // Without platform login info the order is not created, and the user is
                        // told to log in again.
                        if (MiCommplatform.getInstance().getLoginInfo() != null) {
                            createOrder(payType, payPrice, isFirstProduct);
                        } else {
                            showToast("长时间未登录，请重新登录");
                        }
                    }
                }
            });
        } else {
            Utils.showPayTip(this, payType, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // This branch takes the product id from the adapter's selected item, while
                    // names and prices come from the fields that selectProduct filled.
                    int selectedPos = adapter.getSelectedPosition();
                    Object item = adapter.getItem(selectedPos);
                    VipProducts vipProducts = (VipProducts) item;
                    String productid = vipProducts.getProductid();

                    if (position == 1) {
                        // Both managers get the same arguments: name, "7", pay price and original
                        // price as doubles, 1, an empty string, the product id and this activity.
                        if (payType == 1) {//微信支付
                            WechatPayManager.getInstance(FuelPackageActivity.this).payByCoupon(
                                    productCode,
                                    "7",
                                    Double.parseDouble(payPrice),
                                    Double.parseDouble(originPrice),
                                    1,
                                    "",
                                    productid,
                                    FuelPackageActivity.this
                            );
                        } else {//支付宝支付
                            AlipayManager.getInstance(FuelPackageActivity.this).subscribeWithCoupon(
                                    productCode,
                                    "7",
                                    Double.parseDouble(payPrice),
                                    Double.parseDouble(originPrice),
                                    1,
                                    "",
                                    productid,
                                    FuelPackageActivity.this
                            );
                        }
                    }

                }
            });
        }

    }


    private void toggleAgreement() {
        // Flips the flag and swaps the icon to match; tapping the icon is the only way to uncheck
        // the agreement.
        agreementChecked = !agreementChecked;
        getBinding().choiceIcon.setImageResource(agreementChecked ? R.mipmap.icon_vip_agreement_selected : R.mipmap.icon_agreement_unselected);
    }

    /**
     * 查询订单状态
     */
    private void queryOrderStatus() {
        // The uid is the one stored in finishLoginProcess, with an empty string if none was saved.
        String uid = (String) SPUtils.get("xiaomi_uid", "");
        Map<String, String> map = new HashMap<>();
        map.put("out_trade_no", outTradeNo);
        map.put("uid", uid);
        NetRequestHelper.requestTranslate(FuelPackageActivity.this, "1128", new Gson().toJson(map), new RequestCallback() {
            @Override
            public void onSuccess(String object) {
                try {
                    // Only TRADE_SUCCESS refreshes the VIP state. Any other status is reported as a failure.
                    if ("TRADE_SUCCESS".equals(new JSONObject(object).getJSONObject("result").getString("orderStatus"))) {
                        dismissLoading();
                        // A successful payment resets the consume counter, posts a "refresh" event
                        // that this activity also receives in onRefresh, and asks VipManager to
                        // check the VIP state again.
                        CommonSetting.instance().setConsumeNums(0);//消耗
                        // 发送事件
                        RxBus.get().post("refresh", new CreativeWorkState("pay_vip_success"));
                        VipManager.getInstance(FuelPackageActivity.this).checkVip("payVip", null);
                        showToast("支付成功!");
                    } else {
                        dismissLoading();
                        showToast("支付失败!");
                    }

                } catch (JSONException e) {
                    // 结果解析失败时3秒后重新查询
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryOrderStatus();
                        }
                    }, 3000L);
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailed(String error) {
                // A network failure ends polling for good and tells the user to contact support.
                dismissLoading();
                showToast("查询失败，请联系客服!");
            }
        });


    }


    @Override
    public void finishLoginProcess(int retCode, @Nullable MiAccountInfo miAccountInfo) {
        // Only -3007 stores anything: the platform uid is saved for order queries unless the
        // activity is finishing; -4002 and every other code are only logged.
        switch (retCode) {
            case -4002:
                //参数错误
                Logger2.log("参数错误");
                break;
            case -3007:
                if (!isFinishing()) {
                    SPUtils.put("xiaomi_uid", miAccountInfo.getUid());
                }
                break;
            default:
                Logger2.log("返回码:" + retCode);
                break;
        }
    }


    @Override
    public void finishPayProcess(int returnCode, @Nullable String signMsg) {
        // Cleared for every result code, so the user can pay again after any outcome, including
        // codes that match no case below.
        paying = false;
        switch (returnCode) {
            // -4006 leaves the result to the server, so a loading dialog opens and
            // queryOrderStatus polls the order with the stored outTradeNo.
            case -4006://支付结果需要查询

                showLoading("查询支付结果中，请稍等");
                queryOrderStatus();
                break;
            case -4005:

                showToast("支付取消!");
                break;
            case -4002://参数错误
                showToast("参数错误!");
                break;
            case -4000://支付请求发生错误

                showToast("支付失败!");
                break;
            case -1001://调用过快
                showToast("点太快了,请休息一下!");

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the registration in initView, so events are not delivered after
        // the activity is destroyed.
        RxBus.get().unregister(this);

        UmengUtil.useEvent("", "离开加油包购买");
    }


    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        String type = refresh.type;
        // Reacts to both payment success types by reloading the profile, VIP state and balance;
        // the product list is not reloaded.
        if ("pay_vip_success".equals(type) || "pay_oil_success".equals(type)) {
            refreshData();//刷新相关数据(包括登录状态,用户信息,会员信息)
            // 获取用户权益信息
            loadUserRights();
        }
    }


}

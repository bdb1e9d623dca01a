/*
 * Lets a logged-in VIP user buy a duration pack (shown in minutes) from a grid of products whose
 * productType is "7", and shows the user's header and a points total built from rights data. The
 * fields productId, promotionPrice and originPrice hold the current selection. setupChargeList and
 * onItemSelected write them, and the pay paths read them. Products from ProductApi reach the grid
 * through handler message 1000. When cachedPayload is "xiaomi2", a server order is created, paid
 * through MiCommplatform and confirmed by an order query; any other value pays directly through
 * WechatPayManager or AlipayManager. A confirmed order posts an RxBus "refresh" event that
 * onRefresh uses to reload the header and points.
 */
package com.ixleno.original.aiui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mingyang.common.utils.AdapterModule;
import com.mingyang.common.utils.TimeUtils;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.HelpActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.FuelBagAdapter;
import com.ixleno.original.aiui.dialog.MemberAgreementDialog;
import com.ixleno.original.aiui.dialog.PayDialog;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.bean.ChargeInfo;
import com.ixleno.original.manager.pay.AlipayManager;
import com.ixleno.original.manager.pay.WechatPayManager;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.ApiRequest;
import com.ixleno.original.network.ProductApi;
import com.ixleno.original.network.ServerConfig;
import com.ixleno.original.network.bean.Numberdetail;
import com.ixleno.original.network.bean.UserRightsDataRsp;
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

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.Nullable;

import app.callback.OnConfirmListener;
import app.callback.ItemClickListener;
import app.callback.SensitivityCallback;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.ixleno.original.LogPrinter.Logger;

/**
 * Implements OnPayProcessListener so the activity itself is passed to miUniPay and receives the
 * payment result in finishPayProcess.
 */
public class FuelBagActivity extends BaseActivity implements OnPayProcessListener {

    private LinearLayout m_root_ll;
    private View m_back_iv;
    private TextView m_title_tv;
    private ImageView m_head_iv;
    private TextView m_name_tv;
    private TextView m_vip_time_tv;
    private TextView m_total_tv;
    private GridViewForScrollView m_fuel_bag_gv;
    private ImageView m_agree_iv;
    private TextView m_tip_tv;
    private TextView m_total_time_tv;
    private TextView m_pay_tv;
    private TextView membership_agreement_tv;

    /**
     * Filled once by loadChargeInfo and shared with the grid adapter, so grid positions index
     * straight into this list.
     */
    private List<ChargeInfo> chargeList = new ArrayList<>();

    /**
     * These stay null until setupChargeList runs with a non-empty list; every pay path reads them.
     */
    String productId;
    String outTradeNo;
    String originPrice;
    int selectedPosition = 0;
    String promotionPrice, priceCache;
    boolean agreed = false;
    /**
     * Set by createOilOrder and cleared on order failure, a parse error, a failed payment launch,
     * or any finishPayProcess result. Only the "xiaomi2" path checks it to block a second order
     * while one is in flight.
     */
    boolean paying = false;
    boolean availableCoupon = false;
    FuelBagAdapter fuelAdapter;

    private static final int MSG_ALIPAY = 2;
    private static final int MSG_WXPAY = 3;
    private static final int MSG_QUERY_ORDER = 4;
    /**
     * Created during field initialization, so it is bound to the looper of the thread that builds
     * the activity; results posted here from network callbacks run on that thread.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after finish() are dropped, and onDestroy also removes any that
            // are still queued.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                // Both pay cases carry the MiBuyInfo built in createOilOrder; type 1 maps to the
                // "WXWAP" payment code and any other type to "ALIPAY".
                case MSG_WXPAY: {
                    MiBuyInfo miBuyInfo = (MiBuyInfo) msg.obj;
                    miPay(miBuyInfo, "WXWAP");
                }
                break;
                case MSG_ALIPAY: {
                    MiBuyInfo miBuyInfo = (MiBuyInfo) msg.obj;
                    miPay(miBuyInfo, "ALIPAY");
                }
                break;
                case MSG_QUERY_ORDER:
                    queryOrderStatus();
                    break;
                case 1000:
                    setupChargeList();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuel_bag;
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        // pendingReportFlag is raised by loadChargeInfo and cleared on every way out of this
        // screen: back here, the VIP redirect below, and onDestroy.
        if (id == R.id.m_back_iv) {
            DocumentConfig.pendingReportFlag = false;
            finish();
        } else if (id == R.id.m_agree_iv) {
            if (agreed) {
                agreed = false;
                m_agree_iv.setImageResource(R.mipmap.icon_unchoose);
            } else {
                m_agree_iv.setImageResource(R.mipmap.icon_choose);
                agreed = true;
            }
        } else if (id == R.id.m_pay_tv) {
            if (LoginManager.getInstance().isLoggedIn()) {
                if (VipManager2.getInstance().isVipEnabled()) {
                    // When the box is unticked, confirming the agreement dialog ticks it and
                    // continues to the pay dialog, just as a manual tick would.
                    if (!agreed) {
                        OnConfirmListener confirmListener = new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                m_agree_iv.setImageResource(R.mipmap.icon_choose);
                                agreed = true;
                                showPayTipDialog();
                            }
                        };
                        final MemberAgreementDialog agreementDialog = new MemberAgreementDialog(this);
                        agreementDialog.setCallback(confirmListener);
                        agreementDialog.show();
                    } else {
                        showPayTipDialog();
                    }

                } else {
                    showToast("请先开通会员");
                    DocumentConfig.pendingReportFlag = false;
                    startActivity(new Intent(this, VipCenterActivity.class));
                }
            } else {
                Utils.goLogin(this);
            }
        } else if (id == R.id.membership_agreement_tv) {
            HelpActivity.start(this, "会员协议", Utils.getAgreementUrl());
        }
    }

    private void showPayTipDialog() {
        final PayDialog payDialog = new PayDialog(this);
        // The channel type chosen in PayDialog goes to showPayChannel, where 1 selects the WeChat
        // route and any other value the Alipay route.
        payDialog.setItemsClickListener(type -> showPayChannel(type));
        payDialog.show();
    }

    private void bindViews() {
        m_root_ll = findViewById(R.id.m_root_ll);
        m_back_iv = findViewById(R.id.m_back_iv);
        m_title_tv = findViewById(R.id.m_title_tv);
        m_head_iv = findViewById(R.id.m_head_iv);
        m_name_tv = findViewById(R.id.m_name_tv);
        m_vip_time_tv = findViewById(R.id.m_vip_time_tv);
        m_total_tv = findViewById(R.id.m_total_tv);
        m_fuel_bag_gv = findViewById(R.id.m_fuel_bag_gv);
        m_agree_iv = findViewById(R.id.m_agree_iv);
        membership_agreement_tv = findViewById(R.id.membership_agreement_tv);
        m_total_time_tv = findViewById(R.id.m_total_time_tv);
        m_pay_tv = findViewById(R.id.m_pay_tv);
        m_tip_tv = findViewById(R.id.m_tip_tv);

        // Each wrapper runs the shared click dispatch first and then reports the click to
        // GravityEngineAutoTrackHelper.
        m_back_iv.setOnClickListener(view -> onBackClick5(view));
        m_agree_iv.setOnClickListener(view -> onAgreeClick(view));
        m_pay_tv.setOnClickListener(view -> onPayClick(view));
        membership_agreement_tv.setOnClickListener(view -> onAgreementClick(view));

    }

    private void onBackClick5(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAgreeClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAgreementClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPayClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        // Registering here lets onRefresh receive "refresh" events during payment; onDestroy
        // balances it with unregister.
        RxBus.get().register(this);
        bindViews();
        Utils.setStatusBar(FuelBagActivity.this, m_root_ll);
        m_title_tv.setText("加油包");
        m_root_ll.setBackgroundResource(R.color.transparent);

        // All three loads start here without waiting on each other. Only loadRights shows the
        // loading view, and the product grid is filled later through handler message 1000.
        refreshUserInfo();
        loadRights(true);
        loadChargeInfo();

        String str = new String("1.仅VIP会员可购买加油包。\n" +
                "2.加油包仅限于会员有效期内使用，一旦会员资格过期，加油包将无法继续使用，但您未使用的加油包时长将被保留。\n" +
                "3.加油包可重复购买，容量会叠加。\n" +
                "4.购买加油包后，将不再限制每日文生视频消耗时长与张数。\n" +
                "5.优先消耗会员包，会员包消耗完毕后再消耗加油包。\n" +
                "6.加油包购买后AI写作猿会为您提供容量，购买后不支持退款。\n");
        final SpannableStringBuilder sp = new SpannableStringBuilder(str);
        final ForegroundColorSpan fcsGreen = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        final String sub = "不支持退款";
        // The highlighted phrase must stay inside str, otherwise indexOf returns -1 and setSpan
        // rejects the negative range.
        final int indexStart = str.indexOf(sub);
        sp.setSpan(fcsGreen, indexStart, indexStart + sub.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        m_tip_tv.setMovementMethod(LinkMovementMethod.getInstance());
        m_tip_tv.setText(sp);

        // When remote config turns the pay tip off, both tip preference flags are set to true in
        // advance.
        if (!RemoteConfig.getInstance().isShowPayTip()) {
            SPUtils.put("wechat_pay_tip", Boolean.TRUE);
            SPUtils.put("alipay_pay_tip", Boolean.TRUE);
        }
        membership_agreement_tv.setText(Html.fromHtml("开通前请阅读<font color='#5490FF'>《会员协议》</font>"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DocumentConfig.pendingReportFlag = false;
        RxBus.get().unregister(this);
        // Removes pending charge-list setup and order-status queries so none of them run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    private void refreshUserInfo() {
        if (LoginManager.getInstance().isLoggedIn()) {
            showUserName();
            loadHeadImage();
            showVipStatus();
        } else {
            m_name_tv.setText(R.string.请登录);
            m_vip_time_tv.setVisibility(View.GONE);
            m_head_iv.setImageResource(R.mipmap.icon_head);
        }
    }

    private void showUserName() {
        // Falls back from name (skipping the literal "null") to authName and then to telephone; if
        // all are empty the text is left unchanged.
        if (AdapterModule.isNotEmpty(LoginManager.getInstance().name) && !LoginManager.getInstance().name.equals("null")) {
            m_name_tv.setText(LoginManager.getInstance().name);
        } else if (AdapterModule.isNotEmpty(LoginManager.getInstance().authName)) {
            m_name_tv.setText(LoginManager.getInstance().authName);
        } else if (AdapterModule.isNotEmpty(LoginManager.getInstance().telephone)) {
            m_name_tv.setText(LoginManager.getInstance().telephone);
        }
    }

    private void showVipStatus() {
        m_vip_time_tv.setVisibility(View.VISIBLE);
        String vipStatus = CommonSetting.instance().getVipStatus();
        if (AdapterModule.isEmpty(vipStatus)) {
            m_vip_time_tv.setText(R.string.开通会员尊享高级特权);
        } else if (vipStatus.equals("1")) {
            String end_time = CommonSetting.instance().getVipEndTime();
            // At least 10 characters are needed so substring(0, 10) stays in range, and the first
            // four must parse as an integer year. Example: an expiry year 40 years after the
            // current year exceeds 30 and shows the lifetime text; one 2 years ahead shows the
            // first ten characters after the expiry label.
            if (!AdapterModule.isEmpty(end_time) && end_time.length() > 9) {
                long expireYear = Integer.parseInt(end_time.substring(0, 4));
                long nowYear = Integer.parseInt(TimeUtils.format(System.currentTimeMillis() / 1000L + "", "yyyy"));
                if (expireYear - nowYear > 30) {
                    m_vip_time_tv.setText(R.string.终身会员);
                } else {
                    String realTime = end_time.substring(0, 10);
                    m_vip_time_tv.setText(getString(R.string.会员到期时间) + realTime);
                }
            }
            SPUtils.put("ShowComplaintsAndReports", true);
        } else {
            m_vip_time_tv.setText(getString(R.string.开通会员尊享高级特权));
        }
    }

    private void loadHeadImage() {
        String picturePath = LoginManager.getInstance().photo;
        // A null, empty or literal "null" photo path leaves the image view unchanged.
        if ((picturePath == null) || picturePath.isEmpty() || picturePath.equals("null")) return;
        GlideImageLoader.with(this).asBitmap()
                .load(picturePath).into(m_head_iv);
    }

    private void showPayChannel(int type) {
        // In both branches only position 1 from the pay tip goes on to payment. The "xiaomi2"
        // branch creates a server order before paying; the other branch calls the pay managers
        // directly.
        if ("xiaomi2".equals(DocumentConfig.cachedPayload)) {
            Utils.showPayTip(this, type, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        if (paying) {
                            showToast("正在发起支付中,请稍等!");
                            return;
                        }
                        // If the login info is null, the order is never created and paying is
                        // never set.
                        if (MiCommplatform.getInstance().getLoginInfo() != null) {
                            createOilOrder(type, promotionPrice, availableCoupon);
                        } else {
                            showToast("长时间未登录，请重新登录");
                        }
                    }
                }
            });
        } else {
            Utils.showPayTip(this, type, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        // promotionPrice is still null if the product fetch failed or returned no
                        // type-7 product, so payment is blocked here. Both prices are parsed as
                        // doubles, and originPrice always equals promotionPrice because they are
                        // assigned together.
                        if (promotionPrice == null) {
                            return;
                        }
                        if (type == 1) {
                            WechatPayManager.getInstance(FuelBagActivity.this).payByVip(productId, "duration_oil", Double.parseDouble(promotionPrice), Double.parseDouble(originPrice), 1, FuelBagActivity.this);
                        } else {
                            AlipayManager.getInstance(FuelBagActivity.this).subscribeVip(productId, "duration_oil", Double.parseDouble(promotionPrice), Double.parseDouble(originPrice), 1, FuelBagActivity.this);
                        }
                    }
                }
            });
        }
    }

    final void createOilOrder(int type, String payPrice, boolean availableCoupon) {
        // Set before the request so the "xiaomi2" guard rejects repeat taps while the order call
        // is running.
        paying = true;
        HashMap<String, String> map = new HashMap<>();
        // The JSON of this map is sent as request 1127. fee and originPrice are formatted with the
        // "#.##" pattern, and productName carries the selected product id.
        map.put("type", "duration_oil");
        map.put("fee", Utils.setFormat("#.##", payPrice + ""));
        map.put("originPrice", Utils.setFormat("#.##", originPrice + ""));
        map.put("neednotifyadd", "1");
        map.put("productName", productId);
        ApiClient.requestTranslate(FuelBagActivity.this, "1127", new Gson().toJson(map), new SensitivityCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    Logger.d("dddd=" + Thread.currentThread().getName());
                    JSONObject newDataJson = new JSONObject(response);
                    // Kept in a field because queryOrderStatus sends it later; if the key is
                    // missing, getString throws, the catch clears paying and no payment starts.
                    outTradeNo = newDataJson.getString("out_trade_no");
                    Message m = new Message();
                    if (type == 1) {
                        m.what = MSG_WXPAY;
                    } else {
                        m.what = MSG_ALIPAY;
                    }

                    MiBuyInfo miBuyInfo = new MiBuyInfo();
                    miBuyInfo.setProductCode(productId);
                    miBuyInfo.setQuantity(1);
                    miBuyInfo.setCpOrderId(outTradeNo);
                    m.obj = miBuyInfo;
                    // Launching through the handler makes miPay run on the handler's thread,
                    // whichever thread delivers this callback.
                    handler.sendMessage(m);
                } catch (Exception e) {
                    paying = false;
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String failureInfo) {
                paying = false;
            }
        });

    }

    private void miPay(MiBuyInfo miBuyInfo, String paymentCode) {
        try {
            // If this throws, paying is cleared; otherwise paying stays set until finishPayProcess
            // reports back.
            MiCommplatform.getInstance().miUniPay(this, miBuyInfo, this, paymentCode, null);
        } catch (Exception e) {
            paying = false;
            e.printStackTrace();
        }
    }

    /**
     * 小米支付回调
     */
    @Override
    public void finishPayProcess(int code, @Nullable String extra) {
        // Cleared first, so any result, including codes not handled below, allows a new order.
        paying = false;
        switch (code) {
            case -4000:
                showToast("支付失败!");
                break;
            case -4006:
                // -4006 gives no final answer here: the loading view stays up, and the order is
                // checked on the server one second later through MSG_QUERY_ORDER.
                showLoading("查询支付结果中，请稍等");
                handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER, 1000L);
                break;
            case -4002:
                showToast("参数错误!");
                break;
            case -4005:
                showToast("支付取消!");
                break;
            case -1001:
                showToast("点太快了,请休息一下!");
                break;
        }
    }

    //查询订单支付结果
    private void queryOrderStatus() {
        // The uid comes from preferences with an empty default and is sent with outTradeNo from
        // the last createOilOrder.
        String xiaomiId = (String) SPUtils.get("xiaomi_uid", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("out_trade_no", outTradeNo);
        params.put("uid", xiaomiId);
        ApiClient.requestTranslate(this, "1128", new Gson().toJson(params), new SensitivityCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject object2 = object.getJSONObject("result");
                    String orderStatus = object2.getString("orderStatus");
                    // Only TRADE_SUCCESS counts as paid; any other status hides the loading view
                    // with a message. The success path resets the consume count
                    // and posts "pay_oil_success", which this activity also receives in onRefresh
                    // to reload user info and rights.
                    if ("TRADE_SUCCESS".equals(orderStatus)) {
                        dismissLoading();
                        CommonSetting.instance().setConsumeNums(0);
                        RxBus.get().post("refresh", new CreativeWorkState("pay_oil_success"));
                        VipManager.getInstance(FuelBagActivity.this).checkVip("payVip", null);
                        showToast("支付成功!");
                    } else {
                        dismissLoading();
                        showToast("支付未完成!");
                    }
                } catch (JSONException e) {
                    // If the reply does not parse or lacks result/orderStatus, the loading view
                    // stays up and another query runs one second later. This repeats until a reply
                    // parses or the request fails.
                    handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER, 1000L);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String failureInfo) {
                dismissLoading();
                showToast("查询失败，请联系客服!");
            }
        });
    }

    private void setupChargeList() {
        // With a non-empty list, the first product becomes the default selection and fills the
        // price label, product id and duration text. With an empty list those fields stay null and
        // the grid is empty.
        if (chargeList.size() > 0) {
            promotionPrice = chargeList.get(0).getPromotionPrice();
            m_pay_tv.setText("同意协议并支付￥" + promotionPrice);
            originPrice = promotionPrice;
            productId = chargeList.get(0).getProductId();
            m_total_time_tv.setText("共获得时长" + chargeList.get(0).getQuantity() + "分钟");
        }

        fuelAdapter = new FuelBagAdapter(this);
        fuelAdapter.setItems(chargeList);
        m_fuel_bag_gv.setAdapter(fuelAdapter);
        m_fuel_bag_gv.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onItemSelected(position);
                        GravityEngineAutoTrackHelper.trackListView(parent, view, position);
                    }
                }
        );
    }

    private void onItemSelected(int position) {
        // The check is against the adapter's selection, so tapping the item already selected does
        // nothing. Otherwise the same fields as in setupChargeList are refreshed from the tapped
        // product, and the grid redraws to mark it.
        if (fuelAdapter.selectedPosition != position) {
            selectedPosition = position;
            promotionPrice = chargeList.get(position).getPromotionPrice();
            originPrice = promotionPrice;
            productId = chargeList.get(position).getProductId();
            m_total_time_tv.setText("共获得时长" + chargeList.get(position).getQuantity() + "分钟");
            m_pay_tv.setText("同意协议并支付￥" + promotionPrice);
            fuelAdapter.selectedPosition = position;
            fuelAdapter.notifyDataSetChanged();
        }
    }

    private void loadRights(boolean showLoading) {
        // When true, the loading view is also shown and failures produce a toast; the silent
        // reload from onRefresh passes false and ignores failures.
        if (showLoading) showLoading("加载中...");
        HashMap<String, Object> urlParam = new HashMap<>();
        ApiRequest.requestChecked(this, ServerConfig.RIGHTS.getPath(), "10006", urlParam, new SensitivityCallback() {
            @Override
            public void onSuccess(String result) {
                if (showLoading) dismissLoading();
                UserRightsDataRsp rights = GsonUtils.jsonToBean(result, UserRightsDataRsp.class);
                if (rights != null
                        && rights.getData() != null
                        && rights.getData().getNumberdetail() != null) {
                    // Only entries with sellgroup 3 count, each adding remainingfree,
                    // remainingquantity and oil, with null read as 0. Example: entries of 2+5+null
                    // and 1+0+3 give 11.0, shown as a double. If the data is missing, the label
                    // keeps its old text.
                    double oilCount = 0.0;
                    for (Numberdetail numberdetail : rights.getData().getNumberdetail()) {
                        if (numberdetail != null && numberdetail.getSellgroup() != null
                                && numberdetail.getSellgroup().intValue() == 3) {
                            oilCount += (numberdetail.getRemainingfree() != null ? numberdetail.getRemainingfree().doubleValue() : 0.0)
                                    + (numberdetail.getRemainingquantity() != null ? numberdetail.getRemainingquantity().doubleValue() : 0.0)
                                    + (numberdetail.getOil() != null ? numberdetail.getOil().doubleValue() : 0.0);
                        }
                    }
                    m_total_tv.setText("我的积分：" + oilCount);
                }
            }

            @Override
            public void onFailed(String failureInfo) {
                if (showLoading) {
                    dismissLoading();
                    showToast(failureInfo);
                }
            }

        });
    }

    private void loadChargeInfo() {
        DocumentConfig.pendingReportFlag = true;
        final ProductApi productApi = new ProductApi(FuelBagActivity.this);
        productApi.fetchProducts(new ProductApi.ProductListCallback() {
            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onProductsLoaded(List<ChargeInfo> productInfoList) {
                // Keeps type-7 products in the order the server returned them, then posts message
                // 1000 so the grid is built through the handler.
                for (int i = 0; i < productInfoList.size(); i++) {
                    if ("7".equals(productInfoList.get(i).productType)) {
                        chargeList.add(productInfoList.get(i));
                    }
                }
                handler.sendEmptyMessage(1000);
            }
        });
    }

    /**
     * Runs on the main thread for "refresh" events, including the one queryOrderStatus posts after
     * a successful order.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        String type = refresh.type;
        if ("pay_oil_success".equals(type) || "pay_vip_success".equals(type)) {
            refreshUserInfo();
            loadRights(false);
            // Filling an empty cachedPayload with the app channel decides which branch
            // showPayChannel takes on the next payment.
            if (StringUtil.isEmpty(DocumentConfig.cachedPayload)) {
                DocumentConfig.cachedPayload = Utils.getAppChannel();
            }
        }
    }
}

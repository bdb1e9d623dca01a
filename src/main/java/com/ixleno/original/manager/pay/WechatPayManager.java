/*
 * Starts WeChat in-app payments and reports their outcome. Each pay method stores the order
 * details in this singleton's fields, shows a progress dialog and asks WxPayRequest for prepay
 * parameters. The callback fills a PayReq, registers the app with WeChat and sends the request,
 * while failure texts are toasted through the handler. handlePayResult depends on the payType and
 * vipType left by the most recent pay call to pick which refresh event to post on RxBus, so it
 * only makes sense after a pay call on this same instance.
 */
package com.ixleno.original.manager.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.manager.AnalyticsReporter;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.network.WxPayRequest;
import com.ixleno.original.network.bean.WXPayData;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WechatPayManager {

    private static WechatPayManager instance = null;

    /**
     * Created once; later calls ignore their context, so wxApi keeps the first caller's context
     * and only the context field changes when a pay method overwrites it.
     */
    public static synchronized WechatPayManager getInstance(Context context) {
        if (null == instance) {
            instance = new WechatPayManager(context);
        }
        return instance;
    }

    private IWXAPI wxApi;
    private PayReq payReq;

    private double originPrice;
    private double fee;
    String productName;
    String vipType;
    /**
     * Defaults to 0, so calling handlePayResult before any pay call takes the membership branch.
     */
    private int payType = 0;
    private Context context;

    private WechatPayManager(Context context) {
        this.context = context;
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    /**
     * The no-argument Handler binds to the looper of the thread that created the manager, so the
     * failure toast is shown on that thread rather than the network callback's.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(context,
                    (String) msg.obj, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Maps payType to events: 0 is membership, 3 is real person, 4 is export rights and 5 is
     * virtual character; any other value defers the post by 2000 ms. For example, type 2 with
     * vipType "duration_oil" posts pay_oil_success after two seconds and skips the consume reset
     * and VIP check.
     */
    public void handlePayResult() {
        if (payType == 0) {
            // 微信支付升级会员
            CommonSetting.instance().setConsumeNums(0);
            RxBus.get().post("refresh",
                    new CreativeWorkState("pay_vip_success"));
            VipManager.getInstance(context).checkVip("payCoin", null);
        } else if (payType == 3) {// 微信支付真人
            RxBus.get().post("refresh",
                    new CreativeWorkState("pay_real_success"));
        } else if (payType == 4) {// 微信支付导出权限
            RxBus.get().post("refresh",
                    new CreativeWorkState("pay_export_success"));
        }  else if (payType == 5) { // 微信支付虚拟人
            RxBus.get().post("refresh",
                    new CreativeWorkState("pay_char_success"));
            VipManager.getInstance(context).checkVip("", null);
        } else { // 微信支付升级会员
            // 延迟两秒后通知支付结果
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads vipType when the delayed task runs, so a pay call made within those
                    // two seconds changes which event is posted.
                    if (vipType.equals("duration_oil")) {
                        RxBus.get().post("refresh",
                                new CreativeWorkState("pay_oil_success"));
                    } else {
                        RxBus.get().post("refresh",
                                new CreativeWorkState("pay_vip_success"));
                        CommonSetting.instance().setConsumeNums(0);
                        VipManager.getInstance(context).checkVip("payVip", null);
                    }
                }
            }, 2000);
        }
        // Fills the cached payload with the app channel only when it is empty, keeping any value
        // already set.
        if (StringUtil.isEmpty(DocumentConfig.cachedPayload)) {
            DocumentConfig.cachedPayload = Utils.getAppChannel();
        }
        // The recharge report runs for every payType and at once, even when the branch above
        // defers its event.
        AnalyticsReporter.getInstance().reportRecharge(BaseApplication.getInstance(), null);
    }

    /**
     * 微信支付优惠券
     */
    public void payByCoupon(final String productName, String vipType, final double fee, final double originPrice, final int type,
            String coupoid, String productId, Context context) {
        // Overwrites the shared fields, so starting another payment before the result is handled
        // changes what handlePayResult sees.
        this.context = context;
        payType = type;
        this.fee = fee;
        this.vipType = vipType;
        this.originPrice = originPrice;

        final ProgressDialog dialog = ProgressDialog.show(context, null, "获取订单中...");

        WxPayRequest wxPayRequest = new WxPayRequest(this.context);
        // The coupon route calls payByWxApp with the coupon and product ids, and its order data
        // arrives in onPayData; onSuccess does nothing here.
        wxPayRequest.payByWxApp(new WxPayRequest.WxPayCallback() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFailed(String info) {
                dialog.dismiss();
                Message message = new Message();
                message.obj = info;
                handler.sendMessage(message);
            }

            @Override
            public void onPayData(WXPayData wxPayData) {
                payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = wxPayData.getMchId();
                // When the response has no paydata block, prepayId is left unset and the request
                // is still sent.
                if (wxPayData.getPaydata() != null) {
                    payReq.prepayId = wxPayData.getPaydata().getPrepayId();
                }
                payReq.nonceStr = wxPayData.getNonceStr();
                payReq.timeStamp = wxPayData.getTimestamp();
                // Fixed here, whereas payByVip takes the package value from the server response.
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = wxPayData.getSign();
                payReq.extData = "app data"; // optional
                Log.d("PAY_GET", "PayReq end");
                //在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信                        
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                //发送调起微信的请求 
                wxApi.sendReq(payReq);
                // The dialog closes only after sendReq, or in onFailed.
                dialog.dismiss();
            }
        }, coupoid, productId, fee, productName);

    }

    /**
     * 微信支付真人等其他
     *
     * @param productName 支付项目
     * @param vipType     购买类型
     * @param fee         当前价
     * @param originPrice 原价
     * @param type        支付类型
     * @param context     上下文
     */
    public void payByVip(final String productName, String vipType, final double fee, final double originPrice, final int type, Context context) {
        this.context = context;
        payType = type;
        this.fee = fee;

        this.vipType = vipType;
        this.originPrice = originPrice;

        final ProgressDialog dialog = ProgressDialog.show(context, null, "获取订单中...");

        WxPayRequest wxPayRequest = new WxPayRequest(this.context);
        // This route uses payByWxSdk, which hands over flat parameters through onWxParams;
        // onPayData is left empty for it.
        wxPayRequest.payByWxSdk(new WxPayRequest.WxPayCallback() {

            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFailed(String info) {
                dialog.dismiss();
                Message message = new Message();
                message.obj = info;
                handler.sendMessage(message);
            }

            @Override
            public void onWxParams(String partnerid, String prepayid, String noncestr, String stamp, String packagevalue, String trade, String sign) {
                payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = partnerid;
                payReq.prepayId = prepayid;
                payReq.nonceStr = noncestr;
                payReq.timeStamp = stamp;
                payReq.packageValue = packagevalue;
                payReq.sign = sign;
                payReq.extData = "app data"; // optional
                Log.d("PAY_GET", "PayReq end");

                //在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信                        
                wxApi.registerApp("YOUR_WECHAT_APP_ID");

                //发送调起微信的请求 
                wxApi.sendReq(payReq);

                // Dismissed after the request to WeChat is sent, mirroring the coupon path.
                dialog.dismiss();
            }

            @Override
            public void onPayData(WXPayData wxPayData) {

            }
        }, fee, originPrice, vipType, productName);

    }
}

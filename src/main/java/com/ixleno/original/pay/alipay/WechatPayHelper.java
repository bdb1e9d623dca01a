/*
 * Drives in-app payment through the WeChat Open SDK and a single shared helper. placeOrder stores
 * the order fields, shows a progress dialog and asks PayOrderRequester to create the order. Its
 * callback either builds a PayReq and hands it to the WeChat app, or sends the error text to a
 * Handler that shows a toast. pay() reads the stored payType, and productType for other types, to
 * post the matching success event on RxBus, so it relies on placeOrder having run first.
 */
package com.ixleno.original.pay.alipay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.adevent.PayOrderRequester;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.utils.CommonSetting;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPayHelper {
	private int payType = 0;//支付的类型

	private IWXAPI wxApi;// 微信支付
	private static WechatPayHelper instance;
	private double amount;// 支付的数量
	private Context context;
	private PayReq payReq;
	private double price;// 单价
	String productType;//商品类型
	String payTag;

	/**
	 * Bound to the looper of the thread that builds the helper; shows msg.obj, expected to be a
	 * String, as a long toast with the current context.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			Toast.makeText(context, ((String) msg.obj), Toast.LENGTH_LONG).show();
			// 调用下单返回错误
		}
	};

	private WechatPayHelper(Context context) {
		this.context = context;
		wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
	}

	/**
	 * Only the first caller's context is kept here; later calls ignore their argument, though
	 * placeOrder replaces it.
	 */
	public static synchronized WechatPayHelper getInstance(Context context) {
		if (instance == null) {
			instance = new WechatPayHelper(context);
		}
		return instance;
	}

	/**
	 * Types 0, 3, 4 and 5 post their events at once; any other type waits 2000 ms, then chooses
	 * between the oil and VIP events by productType.
	 */
	public void pay() {
		if(payType == 0){
			CommonSetting.instance().setConsumeNums(0);
			RxBus.get().post("refresh",new EventMessage("pay_vip_success"));
			VipManager.getInstance(context).checkVip("payCoin",null);
		}else if(payType == 3){
			RxBus.get().post("refresh",new EventMessage("pay_real_success"));
		}else if(payType == 4){
			RxBus.get().post("refresh",new EventMessage("pay_export_success"));
		}else if(payType == 5){
			RxBus.get().post("refresh",new EventMessage("pay_char_success"));
			VipManager.getInstance(context).checkVip("",null);
		}else {
			// A Handler made here needs a looper on the calling thread.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					if(productType.equals("duration_oil")){
						//续期加油券
						RxBus.get().post("refresh",new EventMessage("pay_oil_success"));
					}else{
						//成功
						RxBus.get().post("refresh",new EventMessage("pay_vip_success"));
						CommonSetting.instance().setConsumeNums(0);
					VipManager.getInstance(context).checkVip("payVip",null);
					}
				}
			}, 2000);
		}

	}

	/**
	 *
	 * @param productName    商品名称
	 * @param productType    商品类型
	 * @param price          价格
	 * @param amount         数量
	 */
	public void placeOrder(String productName, String productType, double price, double amount,int payType , Context context) {
		this.context = context;
		this.payType = payType;
		this.price = price;
		this.productType = productType;
		this.amount = amount;
		// The dialog is dismissed in both callbacks, after sending the request or on failure.
		final ProgressDialog dialog = ProgressDialog.show(context, null, "获取订单中...");
		new PayOrderRequester(WechatPayHelper.this.context).createOrder(new PayOrderRequester.PayCallback() {
			@Override
			public void onPayParams(String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String signType, String sign) {
				// 调用接口回调回来，直接调用微信支付
				payReq = new PayReq();
				payReq.appId = "YOUR_WECHAT_APP_ID";
				payReq.partnerId = partnerId;//商户号
				payReq.prepayId = prepayId;//预支付id
				payReq.nonceStr = nonceStr;//随机串
				payReq.timeStamp = timeStamp;//时戳
				payReq.packageValue = packageValue;//扩展字段
				payReq.sign = sign;//签名
				payReq.extData = "app data";// optional
				Log.d("PAY_GET", "PayReq end");
				// The app id is registered with the API before each request is sent to the WeChat
				// app.
				wxApi.registerApp("YOUR_WECHAT_APP_ID");
				wxApi.sendReq(payReq);
				dialog.dismiss();
			}

			@Override
			public void onFailed(String result) {
				dialog.dismiss();
				// The failure text goes through the Handler, so the toast is shown on its thread.
				Message msg = new Message();
				msg.obj = result;
				handler.sendMessage(msg);
			}

		}, price, amount, productType, productName);
	}
}

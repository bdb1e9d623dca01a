/*
 * Shows a full-width dialog at the bottom of the screen for choosing a payment method. Tapping the
 * WeChat row reports 1 to the ItemClickListener, tapping the Alipay row reports 2, and either tap
 * then closes the dialog. Cancel closes it without reporting anything. onCreate decides whether
 * the WeChat row is shown, using a remote config switch, AppConstants.pendingLabel and the
 * optional channelFlag.
 */
package com.ixleno.original.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixleno.original.R;
import com.ixleno.original.AppConstants;
import com.ixleno.original.manager.RemoteConfig;
import app.callback.ItemClickListener;

public class PayMethodDialog extends Dialog implements View.OnClickListener {
	LinearLayout alipayLayout;
	LinearLayout wxLayout;
	TextView cancelText;

	ItemClickListener itemClickListener;

	Context context;

	/**
	 * Stays null when the one-argument constructor is used; only the value "1" changes behaviour,
	 * by hiding the WeChat row.
	 */
	private String channelFlag;

	public PayMethodDialog(@NonNull Context context) {
		super(context, R.style.DialogStyle);
		this.context = context;
	}

	public PayMethodDialog(@NonNull Context context,String channelFlag) {
		super(context, R.style.DialogStyle);
		this.context = context;
		this.channelFlag = channelFlag;
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		// Each payment row reports its code and then dismisses; a view id matching none of the
		// three branches is ignored.
		if (i == R.id.m_wx_ll) { //微信
			itemClickListener.onItemsClick(1);
			dismiss();
		} else if (i == R.id.m_alipay_ll) {   //支付宝
			itemClickListener.onItemsClick(2);
			dismiss();
		} else if (i == R.id.m_cancle_tv) {
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_pay);

		Window window = this.getWindow();
		if (window != null) {
			// Full width with content height, and bottom gravity combined with the bottom
			// animation style, so the dialog sits as a sheet along the lower edge.
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			window.setWindowAnimations(R.style.BottomAnimStyle);
			window.setGravity(Gravity.BOTTOM);
		}

		alipayLayout = findViewById(R.id.m_alipay_ll);
		wxLayout = findViewById(R.id.m_wx_ll);
		cancelText = findViewById(R.id.m_cancle_tv);

		// The WeChat row is visible only when the remote switch is on, the label is not "xiaomi2"
		// and channelFlag is not "1"; in every other case it is GONE, and the Alipay row's
		// visibility is left to the layout.
		if (RemoteConfig.getInstance().isShowWechatPay()) {
			//小米2 只支持支付宝支付
			if ("xiaomi2".equals(AppConstants.pendingLabel)) {
				wxLayout.setVisibility(View.GONE);
			} else if("1".equals(channelFlag)){
				//渠道标记为1时不显示微信支付
				wxLayout.setVisibility(View.GONE);
			} else {
				wxLayout.setVisibility(View.VISIBLE);
			}
		} else {
			wxLayout.setVisibility(View.GONE);
		}

		// A listener is attached to the WeChat row even when it is hidden, but a GONE view
		// receives no taps.
		alipayLayout.setOnClickListener(this);
		wxLayout.setOnClickListener(this);
		cancelText.setOnClickListener(this);
	}
}

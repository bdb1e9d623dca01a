/*
 * Lets the user bind a phone number by requesting an SMS code and then entering it. Tapping the
 * code button checks the number and calls SmsApi; on success the returned code and the number it
 * was sent to are kept in serverCode and codePhone, and the button starts a countdown. Tapping
 * bind compares the typed code and number with those two fields locally before verifyCode uploads
 * the user info. Callbacks report back by posting messages to the handler, so the toasts and
 * countdown run on the handler's thread.
 */
package com.ixleno.original.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleno.baseutils.DeviceInfo.PhoneUtils;
import com.ixleno.baseutils.DeviceInfo.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.adevent.ApiCallbacks.ResultCallback;
import com.ixleno.original.adevent.SmsApi;
import com.ixleno.original.adevent.UserInfoUploader;
import com.ixleno.original.api.UserManager;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

public class PhoneVerifyDialog extends Dialog implements android.view.View.OnClickListener {
	Context context;
	EditText phoneInput;
	EditText codeInput;
	TextView codeButton;
	TextView cancelButton;
	TextView bindButton;
	public PhoneVerifyDialog(Context context) {
		super(context, R.style.DialogStyle);
		this.context=context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_verify_phone);
		// Width is the screen width minus 80dp, leaving a 40dp margin on each side, and height
		// fits the content.
		getWindow().setLayout(Utils.getScreenW(context)-Utils.dip2px(context, 80), LayoutParams.WRAP_CONTENT);
		phoneInput=(EditText) findViewById(R.id.m_phone_et);
		codeInput=(EditText) findViewById(R.id.m_code_et);
		codeButton=(TextView) findViewById(R.id.m_code_tv);
		cancelButton=(TextView) findViewById(R.id.m_cancle_tv);
		bindButton=(TextView) findViewById(R.id.m_bind_tv);
		countdown=countdownTotal;
		codeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		bindButton.setOnClickListener(this);
	}
	
	/**
	 * A Handler built with no looper binds to the looper of the thread that creates the dialog.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case MSG_CODE_SENT:
				//需要倒计时
				ToastUtils.show(context, "验证码已发送!");
				startCountdown();
				break;
			case MSG_TOAST:
				//显示一个提示
				String message=(String) msg.obj;
				ToastUtils.show(context, message);
				break;
			}
			
		}
		
	};
	
	private final static int MSG_CODE_SENT=0;
	private final static int MSG_TOAST=1;
	String phone;
	String code;
	/**
	 * Holds the code returned by sendSmsCode, and codePhone the number it went to; both stay null
	 * until a send succeeds.
	 */
	String serverCode;
	String codePhone;
	private final int countdownTotal=60;
	private int countdown;
	/**
	 * Runs once a second, showing the seconds left; from 60 it shows 59 down to 0, then on
	 * reaching -1 it resets and re-enables the button, about 61 seconds in all.
	 */
	private Runnable countdownTask=new Runnable(){

		@Override
		public void run() {
			countdown--;
			if(countdown>=0){
				codeButton.setText("获取验证码("+String.valueOf(countdown)+"s)");
				codeButton.setTextColor(context.getResources().getColor(R.color.third_color));
				handler.postDelayed(this, 1000);
			}else{
				codeButton.setText("获取验证码");
				countdown=countdownTotal;
				codeButton.setClickable(true);
				codeButton.setTextColor(context.getResources().getColor(R.color.theme_color));
			}
		}
		
	};
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.m_cancle_tv:
			dismiss();
			break;
		case R.id.m_bind_tv:
			//首先，判断手机号，
			phone=phoneInput.getText().toString();
			code=codeInput.getText().toString();
			if(TextUtils.isEmpty(phone)){
				ToastUtils.show(context, "请输入手机号!");
			}else if(!PhoneUtils.isValidPhone(phone)){
				ToastUtils.show(context, "手机号格式不正确!");
			}else if(TextUtils.isEmpty(code)){
				ToastUtils.show(context, "请输入验证码!");
			}else if(!code.equals(serverCode) || !phone.equals(codePhone)){
				ToastUtils.show(context, "验证码不正确!");
			}else{
				//上传到服务器
				verifyCode();
			}
			break;
		case R.id.m_code_tv:
			//发送验证码,也要校验手机号格式
			phone=phoneInput.getText().toString();
			if(StringUtil.isEmpty(phone)){
				ToastUtils.show(context, "请输入手机号!");
			}else if(!PhoneUtils.isValidPhone(phone)){
				ToastUtils.show(context, "手机号格式不正确!");
			}else{
				requestCode();
			}
			break;
		}
		
	}
	
	private void requestCode(){
		// Captures the number now, because the phone field can be overwritten by later clicks
		// before the callback arrives.
		final String requestedPhone=phone;
		new SmsApi(context).sendSmsCode(new ResultCallback(){

			@Override
			public void onSuccess(String data) {
				//已成功发送，然后开始倒计时
				serverCode=data;
				codePhone=requestedPhone;
				handler.sendEmptyMessage(MSG_CODE_SENT);
			}

			@Override
			public void onFailed(String message) {
				Message msg=new Message();
				msg.what=MSG_TOAST;
				msg.obj=message;
				handler.sendMessage(msg);
			}
			
		}, phone);
	}
	
	private void verifyCode(){
		//验证码验证成功，上传信息
		final String previousPhone=UserManager.getInstance().mPhone;
		UserManager.getInstance().mPhone=phone;
		UserInfoUploader uploader=new UserInfoUploader(context);
		uploader.uploadUserInfo(new UserInfoUploader.UploadCallback(){

			@Override
			public void onFailed(String message) {
				// Rolls back the number set before the upload.
				UserManager.getInstance().mPhone=previousPhone;
				Message msg=new Message();
				msg.what=MSG_TOAST;
				msg.obj=message;
				handler.sendMessage(msg);
			}

			@Override
			public void onSuccess(String sessionid) {
				UserManager.getInstance().clearSession();
				dismiss();	//销毁该对话框
				Message msg=new Message();
				msg.what=MSG_TOAST;
				msg.obj="认证成功!";
				handler.sendMessage(msg);
			}

			
			
		});
		
	}

	private void startCountdown(){
		// Blocks further code requests until the countdown ends.
		codeButton.setClickable(false);
		codeButton.setText("获取验证码("+String.valueOf(countdown)+"s)");
		codeButton.setTextColor(context.getResources().getColor(R.color.third_color));
		// The first tick comes one second after the initial text is shown.
		handler.postDelayed(countdownTask, 1000);
	}

}

/*
 * Presents the login choices and turns each one into a LoginManager login: one-key phone-number
 * auth, a separate mobile login screen, WeChat, QQ and a MiCommplatform account. Every button goes
 * through onViewClicked, which holds back the one-key, WeChat, QQ and MiCommplatform routes behind
 * the agreed consent flag and shows a consent dialog first when the flag is unset. The one-key
 * route runs from the authHelper token to the fetchTelephone server lookup, then handler message
 * 2000, then loginWithSms. The social and MiCommplatform routes build a ParamsInfos and call
 * loginWithParams. LoginManager reports back through onSuccess and onFailed, which post messages
 * to handler so that toasts and finish() run on the handler's thread.
 */
package com.ixleno.original.aiui.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * Serves as the LoginManager.LoginCallback for every login route and as the MiCommplatform login
 * listener, so both onSuccess/onFailed and finishLoginProcess land here.
 */
public class LoginActivity extends BaseActivity implements LoginManager.LoginCallback, OnLoginProcessListener {

    /**
     * Read from the intent extra "key" in initView. When true this screen is the app's exit point:
     * back needs a double press, and opening the mobile screen does not finish this one.
     */
    private boolean doubleBackExit = false;
    /**
     * Time in ms of the first back press in the current double-press window; 0 means no press has
     * been recorded yet.
     */
    private long lastBackTime = 0;
    UMShareAPI shareApi;
    MiAccountInfo accountInfo;

    /**
     * Consent flag, toggled by the checkbox image or set by the consent dialog. The one-key,
     * WeChat, QQ and MiCommplatform routes start directly only when it is true.
     */
    boolean agreed = false;
    private ProgressDialog progressDialog;
    private View wxView;
    private View qqView;
    private View oneLoginView;
    private ImageView choiceImage;
    private View userStatementView;
    private View privacyView;
    private View mobileView;
    private View choiceView;
    private View xiaomiView;


    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;
    /**
     * Phone number returned by the server in fetchTelephone, read later by submitTelephoneLogin
     * when message 2000 arrives.
     */
    String telephone;

    /**
     * Built in a field initializer with no Looper argument, so it binds to the thread constructing
     * the activity, which is the main thread. LoginManager callbacks and fetchTelephone post here
     * so their UI work runs on that thread.
     */
    private final Handler handler= new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages can arrive after finish(); skipping them avoids toasts and dialog work on a
            // closing activity.
            if(isFinishing()){
                return false;
            }
            switch (msg.what) {
                // 2000 means the phone number was fetched: record the app version code, then log
                // in with that number.
                case 2000:
                    SPUtils.put("version", Utils.getVersionCode());
                    submitTelephoneLogin();
                    break;
                // 1 is a LoginManager failure: show the error text and close the screen.
                case 1:
                    String errInfo= (String) msg.obj;
                    hideLoadingDialog();
                    ToastUtils.showToast(LoginActivity.this, errInfo);
                    finish();
                    break;
                // 0 is a LoginManager success: store the version code and close the screen.
                case 0:
                    SPUtils.put("version", Utils.getVersionCode());
                    hideLoadingDialog();
                    finish();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too; it is not overridden,
            // so nothing more happens.
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

        bindViews();
        // Registration lets onRefresh receive "refresh" events; onDestroy undoes it.
        RxBus.get().register(this);
        String secretInfo="YOUR_AUTH_SDK_SECRET_INFO";
        // Creates authHelper and tokenListener here, before any one-key click can reach
        // startOneKeyLogin.
        initAuthSdk(secretInfo);

        shareApi = UMShareAPI.get(this);
        Intent intent = getIntent();
        if(intent!=null){
            doubleBackExit = intent.getBooleanExtra("key", false);
        }

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(doubleBackExit){
                    long nowTime = System.currentTimeMillis();
                    // Example: a first press at t=10000 stores 10000 and shows the toast. A press
                    // at 11500 is 1500 ms later, within 2000, so it closes every activity. A press
                    // at 12500 would instead start a new window.
                    if (lastBackTime == 0 || nowTime - lastBackTime > 2000) {
                        lastBackTime = nowTime;
                        showToast("再按一次退出程序");
                    } else {
                        BaseApplication.getInstance().finishAllActivities();
                    }
                }else{
                    // This is not the exit screen, so back simply closes it.
                    finish();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        Utils.UMInit(this);
        // The MiCommplatform button is shown only when the cached payload equals "xiaomi2".
        // Otherwise it is hidden, though its click listener stays bound.
        if ("xiaomi2".equals(DocumentConfig.cachedPayload)) {
            findViewById(R.id.xiaomi).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.xiaomi).setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each clickable view and routes its click through a wrapper that calls onViewClicked
     * and then records the click with GravityEngineAutoTrackHelper.
     */
    private void bindViews() {
        choiceImage = findViewById(R.id.m_choice_iv);
        oneLoginView = findViewById(R.id.m_one_login_ll);
        choiceView = findViewById(R.id.m_choice_iv);
        userStatementView = findViewById(R.id.user_statement);
        privacyView = findViewById(R.id.privacy);
        mobileView = findViewById(R.id.mobile);
        wxView = findViewById(R.id.wx);
        qqView = findViewById(R.id.qq);
        xiaomiView = findViewById(R.id.xiaomi);

        oneLoginView.setOnClickListener(view -> {
            onOneLoginClick(view);
        });
        choiceView.setOnClickListener(view -> {
            onChoiceClick(view);
        });
        userStatementView.setOnClickListener(view -> {
            onUserStatementClick(view);
        });
        privacyView.setOnClickListener(view -> {
            onPrivacyClick(view);
        });
        mobileView.setOnClickListener(view -> {
            onMobileClick(view);
        });
        wxView.setOnClickListener(view -> {
            onWxClick(view);
        });
        qqView.setOnClickListener(view -> {
            onQqClick(view);
        });
        xiaomiView.setOnClickListener(view -> {
            onXiaomiClick(view);
        });
    }

    /**
     * Single dispatcher keyed on the view id. Each consent-gated branch either runs at once when
     * agreed is true or defers the same action to the dialog's confirm callback, which first sets
     * agreed and the checked icon.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        Intent intent = new Intent();
        if(id==R.id.m_one_login_ll){
            if(!agreed){
                DialogUtils.showConsentPrivacyDialog(this, new CommonDialog.ViewClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, View view) {
                        agreed = true;
                        choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                        startOneKeyLogin();
                    }
                });
            }else{
                startOneKeyLogin();
            }
        }else if(id==R.id.m_choice_iv){
            // Flips consent and keeps the icon in step with the flag.
            if(agreed){
                agreed = false;
                choiceImage.setImageResource(R.mipmap.icon_unchoose);
            }else{
                agreed = true;
                choiceImage.setImageResource(R.mipmap.icon_choice_blue);
            }
        }else if(id==R.id.user_statement){
            HelpActivity.start(this,"用户服务条款",Utils.getUserStatementUrl());
        }else if(id==R.id.privacy){
            HelpActivity.start(this,getString(R.string.app_name)+"隐私政策",Utils.getPricacyUrl());
        }else if(id==R.id.mobile){
            // When this is the exit screen it stays under the mobile screen, so back can return to
            // it; otherwise it is replaced.
            intent.setClass(this, MobileLoginActivity.class);
            startActivity(intent);
            if (!doubleBackExit) {
                finish();
            }
        }else if(id==R.id.wx){
            if(!agreed){
                DialogUtils.showConsentPrivacyDialog(this, new CommonDialog.ViewClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, View view) {
                        agreed = true;
                        choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                        shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    }
                });
            }else{
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
            }
        }else if(id==R.id.qq){
            if(!agreed){
                DialogUtils.showConsentPrivacyDialog(this, new CommonDialog.ViewClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, View view) {
                        agreed = true;
                        choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                        shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                        RxBus.get().post("refresh", new CreativeWorkState("logining"));
                    }
                });
            }else{
                // QQ also broadcasts a "logining" refresh event. This class's own onRefresh
                // ignores that type, so the screen stays open.
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                RxBus.get().post("refresh", new CreativeWorkState("logining"));
            }
        }else if(id==R.id.xiaomi){
            if(!agreed){
                DialogUtils.showConsentPrivacyDialog(this, new CommonDialog.ViewClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, View view) {
                        agreed = true;
                        choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                        MiCommplatform.getInstance().miLogin(LoginActivity.this, LoginActivity.this, 0,"mi_sdk", null);
                    }
                });
            }else{
                // MiCommplatform reports the result to finishLoginProcess because this activity is
                // passed as the listener.
                MiCommplatform.getInstance().miLogin(LoginActivity.this, this, 0,"mi_sdk", null);
            }
        }
    }

    /**
     * Each of the eight wrappers handles the click first and then tracks it.
     */
    private void onOneLoginClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onChoiceClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onUserStatementClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPrivacyClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onMobileClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onWxClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onQqClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onXiaomiClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Builds the token listener and the auth helper with its page style; secretInfo is passed to
     * setAuthSDKInfo unchanged.
     */
    private void initAuthSdk(String secretInfo) {
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try{
                    // Only result code 600000 carries a token that is used; other success codes
                    // are ignored here.
                    TokenRet tokenRet=TokenRet.fromJson(s);
                    String code=tokenRet.getCode();
                    "600001".equals(code);
                    if("600000".equals(code)){
                        onAuthTokenReceived(tokenRet.getToken());
                        // The listener is detached after each use, which is why startOneKeyLogin
                        // fetches the helper again with tokenListener before the next attempt.
                        authHelper.setAuthListener(null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Both the auth page's loading state and this screen's dialog are cleared before
                // the result is inspected.
                authHelper.hideLoginLoading();
                hideLoadingDialog();
                try{
                    TokenRet tokenRet=TokenRet.fromJson(s);
                    String code=tokenRet.getCode();
                    // Codes 700000 and 700001 just close the auth page without a message; any
                    // other code shows the fallback toast.
                    if("700000".equals(code)){
                        authHelper.quitLoginPage();
                    }else if("700001".equals(code)){
                        authHelper.quitLoginPage();
                    }else{

                        ToastUtils.showToast(LoginActivity.this,"一键登录失败请使用其他登录方式");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Placed after the try, so it runs even when the failure text cannot be parsed.
                authHelper.setAuthListener(null);
            }
        };
        // Uses the application context. onDestroy clears the listener so the helper stops calling
        // into this activity.
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authHelper.getReporter().setLoggerEnable(true);
        //需要开发者填入自己的平台申请下来的secretInfo信息
        authHelper.setAuthSDKInfo(secretInfo);
        // Only the style of the auth page is set here; the call that shows the page is
        // getLoginToken in requestLoginToken.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setLogBtnText("\u2f00键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogoHidden(false)
                // 授权页导航区背景颜色
                .setNavColor(0xFF026ED2)
                // 用来设置授权页手机状态栏背景颜色
                .setStatusBarColor(0xFF026ED2)
                // 授权页标题
                .setNavText("免密登录")
                // 授权页标题文字色
                .setNavTextColor(Color.WHITE)
                // 授权页手机掩码颜色
                .setNumberColor(Color.WHITE)
                //授权页手机掩码字体大小
                .setNumberSize(28)
                // 号码掩码字段
                .setNumberColor(0xFF000000)
                .create());
    }

    public void hideLoadingDialog() {
        // The dialog is created lazily in showLoadingDialog, so it may still be null here.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    public void showLoadingDialog(String msg) {
        // One dialog is reused for every message; only the text changes between calls such as
        // "正在唤起授权页" and "登录中...".
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置进度条的形式为圆形转动的进度条
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true); // 设置是否可以通过点击Back键取消
        progressDialog.show();
    }

    /**
     * Starts the phone-number lookup, then closes the auth page. The close goes through the thread
     * pool and back to the UI thread, so it runs later rather than inside this callback.
     */
    public void onAuthTokenReceived(final String mToken) {
        fetchTelephone(mToken);
        hideLoadingDialog();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        authHelper.quitLoginPage();
                    }
                });
            }
        });
    }

    /**
     * Sends {"accessToken": token} as JSON under request code "1092". A reply whose JSON has no
     * "telephone" string throws into the catch and shows the fallback toast instead of logging in.
     */
    private void fetchTelephone(String token){
        Map<String,String> params=new HashMap<>();
        params.put("accessToken",token);
        NetRequestHelper.requestTranslate(this, "1092", new Gson().toJson(params), new app.callback.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    telephone=jsonObject.getString("telephone");
                    // Hands off to the handler, which runs submitTelephoneLogin on its own thread.
                    handler.sendEmptyMessage(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                    // runOnUiThread is used because the thread this callback runs on is not known
                    // to be the UI thread.
                    runOnUiThread(() -> ToastUtils.showToast(LoginActivity.this,"一键登录失败请使用其他登录方式"));
                }
            }

            @Override
            public void onFailed(String result) {
                runOnUiThread(() -> ToastUtils.showToast(LoginActivity.this,"一键登录失败请使用其他登录方式"));
            }
        });
    }



    /**
     * timeout is passed straight to getLoginToken. The loading dialog is shown after the request
     * is issued and is cleared by either token callback.
     */
    public void requestLoginToken(int timeout) {
        authHelper.getLoginToken(this, timeout);
        showLoadingDialog("正在唤起授权页");
    }

    /**
     * Needs telephone to have been set by fetchTelephone; LoginManager answers through onSuccess
     * or onFailed below.
     */
    private void submitTelephoneLogin(){
        showLoadingDialog("登录中...");
        LoginManager.getInstance(this).loginWithSms(telephone, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so UMShareAPI can complete WeChat and QQ authorization and invoke
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        RxBus.get().unregister(this);
        if (authHelper != null) {
            authHelper.setAuthListener(null);
        }
    }

    @Subscribe(
            tags = {
                    @Tag("refresh")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CreativeWorkState refresh) {
        String type = refresh.type;
        // Only "login_complete" and "login" close this screen; "logining", which this class posts
        // itself, does not.
        if (type.equals("login_complete") ||type.equals("login") ) {
            finish();
        }
    }


    private void startOneKeyLogin() {
        // Re-attaches tokenListener, which both token callbacks set to null after each attempt.
        // The 2 passed to checkEnvAvailable and the 5000 timeout are handed to the auth helper as
        // given.
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authHelper.checkEnvAvailable(2);
        authHelper.keepAuthPageLandscapeFullSreen(true);
        //请求唤起授权页
        requestLoginToken(5000);
    }

    /**
     * Receives WeChat and QQ authorization results from UMShareAPI. onStart and onCancel do
     * nothing, so a cancelled authorization leaves the screen as it was.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // WeChat is matched by a name containing "wx" and QQ by an exact "qq"; any other
            // platform is ignored.
            if (share_media.getName().contains("wx")) {
                RxBus.get().post("refresh", new CreativeWorkState("logining"));
                ParamsInfos paramInfo = new ParamsInfos();
                paramInfo.authtype="weixin";
                paramInfo.authname=map.get("name");
                // The WeChat password is the unionid with "shutu" appended, so unionid "abc" gives
                // "abcshutu"; QQ uses the uid as is instead.
                paramInfo.authpassword=map.get("unionid") + "shutu";
                paramInfo.authunionid=map.get("unionid");
                paramInfo.name=map.get("name");
                // Gender "男" maps to "m"; every other value maps to "f".
                paramInfo.sex=map.get("gender").equals("男") ? "m" : "f";
                paramInfo.qq="";
                paramInfo.telephone="";
                paramInfo.weixin="";
                paramInfo.email="";
                paramInfo.photo=map.get("iconurl");
                // Records that WeChat is installed, since authorization got as far as completion.
                SPUtils.put("isWeixinInstalled", true);
                doLogin(paramInfo);
            } else if (share_media.getName().equals("qq")) {
                ParamsInfos paramInfo = new ParamsInfos();
                paramInfo.authtype="qq";
                paramInfo.authname=map.get("name");
                paramInfo.authpassword=map.get("uid");
                paramInfo.authunionid=map.get("unionid");
                paramInfo.name=map.get("name");
                paramInfo.sex=map.get("gender").equals("男") ? "m" : "f";
                paramInfo.qq="";
                paramInfo.telephone="";
                paramInfo.weixin="";
                paramInfo.email="";
                paramInfo.photo=map.get("iconurl");
                doLogin(paramInfo);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Only the not-installed message gets a platform-specific prompt; other errors show
            // nothing.
            String msg=throwable.getMessage();
            if(msg.contains("没有安装应用")){
                if (share_media.getName().contains("wx")) {
                    ToastUtils.showToast(LoginActivity.this,"请先安装微信！");
                } else if (share_media.getName().equals("qq")) {
                    ToastUtils.showToast(LoginActivity.this,"请先安装QQ！");
                }
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * All WeChat, QQ and MiCommplatform logins end here; LoginManager reports through onSuccess or
     * onFailed on this activity.
     */
    private void doLogin(ParamsInfos paramInfo) {
        LoginManager.getInstance(this).loginWithParams(paramInfo, LoginActivity.this);
    }


    @Override
    public void onFailed(String errInfo) {
        // The error is posted to handler, so the toast and finish() run on its thread and are
        // skipped once the activity is finishing.
        Message msg=new Message();
        msg.what=1;
        msg.obj=errInfo;
        handler.sendMessage(msg);
    }

    @Override
    public void onSuccess() {
        // Posts code 0; the handler then stores the version code and finishes.
        Message msg=new Message();
        msg.what=0;
        handler.sendMessage(msg);
    }

    @Override
    public void finishLoginProcess(int i, @Nullable MiAccountInfo miAccountInfo) {
        // Only -3007 carries account info into a server login. -4002 and -1001 show fixed toasts,
        // and any other code shows its number.
        switch (i) {
            case -4002:
                Toast.makeText(LoginActivity.this,"参数错误", Toast.LENGTH_SHORT).show();
                break;
            case -1001:
                Toast.makeText(LoginActivity.this,"点太快了,请休息一下", Toast.LENGTH_SHORT).show();
                break;
            case -3007:
                // Kept in a field. The session id is sent as the password and the uid as the union
                // id, and sex is fixed to "m".
                accountInfo=miAccountInfo;
                ParamsInfos paramInfo = new ParamsInfos();
                paramInfo.authtype="xiaomi";
                paramInfo.authname=accountInfo.getNickName();
                paramInfo.authpassword=accountInfo.getSessionId();
                paramInfo.authunionid=accountInfo.getUid();
                paramInfo.name=accountInfo.getNickName();
                paramInfo.sex="m";
                paramInfo.qq="";
                paramInfo.telephone="";
                paramInfo.weixin="";
                paramInfo.email="";
                paramInfo.photo=accountInfo.getHeadImg();
                doLogin(paramInfo);
                // The uid is saved once doLogin has started the request, not after the login
                // succeeds.
                SPUtils.put("xiaomi_uid",accountInfo.getUid());
                break;
            default:
                Toast.makeText(LoginActivity.this,"返回码:" + i, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

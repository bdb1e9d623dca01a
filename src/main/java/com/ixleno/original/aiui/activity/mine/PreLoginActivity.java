/*
 * Login entry screen: it offers WeChat login through UMShareAPI, a route to LoginActivity, links
 * to the user terms and privacy policy, and a consent checkbox tracked in agreed. A WeChat tap
 * with consent starts platform authorization. On completion authListener builds a ParamsInfos from
 * the returned profile map and passes it to LoginManager, with this activity as callback.
 * onSuccess and onFailed go through handler, which toasts on failure and closes the screen.
 * "refresh" events for a hidden or finished login also close it.
 */
package com.ixleno.original.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import com.hwangjr.rxbus.annotation.Subscribe;

import com.hwangjr.rxbus.annotation.Tag;

public class PreLoginActivity extends BaseActivity implements View.OnClickListener, LoginManager.LoginCallback {

    ImageView choiceImage;
    /**
     * Consent to the terms; the checkbox toggles it, and confirming the privacy dialog sets it to
     * true.
     */
    boolean agreed = false;

    /**
     * Bound to the looper of the thread creating the activity; what 1 carries an error text that
     * is toasted, and every message then finishes the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                String message = (String) msg.obj;
                Toast.makeText(PreLoginActivity.this,
                        "登录失败，请稍候重试:" + message, Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    };

    UMShareAPI umShareApi;
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Only results whose platform name contains "wx" are handled; "logining" is posted
            // before the server login starts.
            if (share_media.getName().contains("wx")) {
                RxBus.get().post("refresh", new CreativeWorkState("logining"));
                ParamsInfos info = new ParamsInfos();
                info.authtype = "weixin";
                info.authname = map.get("name");
                // The password is the unionid with a fixed suffix, and the unionid is also sent as
                // its own field.
                info.authpassword = map.get("unionid") + "exampleco";
                info.authunionid = map.get("unionid");
                info.name = map.get("name");
                // Gender "男" maps to "m"; any other value maps to "f".
                info.sex = map.get("gender").equals("男") ? "m" : "f";
                info.qq = "";
                info.telephone = "";
                info.weixin = "";
                info.email = "";
                info.photo = map.get("iconurl");
                doLogin(info);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // An error about the app not being installed gets a toast asking to install WeChat;
            // every error then closes the screen.
            if (throwable.getMessage().contains("没有安装应用")) {
                ToastUtils.showToast(PreLoginActivity.this, "请先安装微信！");
            }
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // A cancelled authorization closes the screen as well.
            finish();
        }
    };

    private void doLogin(ParamsInfos paramInfo) {
        LoginManager.getInstance(this).loginWithParams(paramInfo, this);
    }

    static public void start(Context context) {
        // Any exception from startActivity is printed and swallowed, so callers get no signal when
        // the screen fails to open.
        try {
            context.startActivity(new Intent(context, PreLoginActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prelogin;
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        findViewById(R.id.exitBtn).setOnClickListener(this);
        findViewById(R.id.sign_weixin_btn).setOnClickListener(this);
        findViewById(R.id.sign_other_btn).setOnClickListener(this);
        findViewById(R.id.user_statement).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
        choiceImage = findViewById(R.id.m_choice_iv);
        choiceImage.setOnClickListener(this);

        umShareApi = UMShareAPI.get(this);
        // Utils.UMInit runs during setup, before any tap can reach umShareApi.
        Utils.UMInit(this);
    }

    @Override
    protected boolean canHideKeyboard() {
        return false;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.exitBtn) {
            // Posting "userinfo" before closing lets subscribers refresh user info; the exit plays
            // the exportclose animation.
            RxBus.get().post("refresh", new CreativeWorkState("userinfo"));
            finish();
            overridePendingTransition(R.anim.exportclose, 0);
        } else if (v.getId() == R.id.sign_weixin_btn) {
            // Without consent a privacy dialog comes first; its confirm sets agreed, ticks the
            // checkbox, starts authorization and finishes this screen.
            if (!agreed) {
                DialogUtils.showConsentPrivacyDialog(this, new CommonDialog.ViewClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, View view) {
                        agreed = true;
                        choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                        umShareApi.getPlatformInfo(PreLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        showLoading("登录中...");
                        PreLoginActivity.this.finish();
                    }
                });
            } else {
                //微信登录授权
                umShareApi.getPlatformInfo(PreLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                showLoading("登录中...");
            }

        } else if (v.getId() == R.id.sign_other_btn) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if (v.getId() == R.id.m_choice_iv) {
            if (agreed) {
                agreed = false;
                choiceImage.setImageResource(R.mipmap.icon_unchoose);
            } else {
                agreed = true;
                choiceImage.setImageResource(R.mipmap.icon_choice_blue);
            }
        } else if (v.getId() == R.id.user_statement) {
            HelpActivity.start(this, "用户服务条款", Utils.getUserStatementUrl());
        } else if (v.getId() == R.id.privacy) {
            HelpActivity.start(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        }
        // Every tap, whichever branch ran, is reported to the tracking helper.
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        dismissLoading();
    }

    @Override
    public void onFailed(String message) {
        // Failure goes to handler with what 1, so the reason is shown in a toast.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = message;
        handler.sendMessage(msg);
        finish();
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState event) {
        // Another screen can close this one by posting either type on "refresh".
        if ("hide_logining".equals(event.type) || "login_complete".equals(event.type)) {
            finish();
        }
    }


    @Override
    public void onSuccess() {
        // what 0 makes handler finish without a toast, and a further finish is scheduled 2000 ms
        // later.
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                PreLoginActivity.this.finish();
            }
        }, 2000);
    }


}

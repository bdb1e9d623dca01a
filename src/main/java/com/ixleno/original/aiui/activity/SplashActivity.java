/*
 * Runs the launch gate: if the stored accepted version matches the current version code it
 * initialises the SDKs and opens MainActivity, otherwise it shows the privacy agreement dialog and
 * waits. The decision arrives as an RxBus event tagged "refresh", such as the ones
 * StatementActivity posts. Agreement stores the version and continues into init. Refusal records
 * the denial and shows a second statement dialog, where refusing again exits the process. A single
 * Handler carries the navigation, help-page and dialog steps onto the main thread, and it is
 * cleared on exit so queued steps do not fire later.
 */
package com.ixleno.original.aiui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.HelpActivity;
import com.ixleno.original.aiui.dialog.PrivacyAgreementDialog;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;
import com.umeng.commonsdk.UMConfigure;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixleno.original.LogPrinter.Log;

public class SplashActivity extends BaseActivity {
    /**
     * Preference key holding the version code whose terms the user accepted; a new version code
     * brings the agreement prompt back.
     */
    public static final String VERSION_KEY = "version";
    private static final int SHOW_STATEMENT_MSG = 2000;
    private static final int MSG_GO_MAIN = 1;
    private static final int MSG_SHOW_HELP = 2;


    /**
     * All deferred steps funnel through this main-thread handler, so onDestroy and
     * gotoMainActivity can cancel them in one call.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_HELP:
                    // arg1 is the AgreementLinkSpan type: 1 opens the user terms page, and any
                    // other value (2 here) opens the privacy policy page.
                    if (msg.arg1 == 1) {
                        HelpActivity.start(SplashActivity.this, "用户服务条款", (String) msg.obj);
                    } else {
                        HelpActivity.start(SplashActivity.this, getString(R.string.app_name) + "隐私政策", (String) msg.obj);
                    }
                    break;
                case MSG_GO_MAIN:
                    gotoMainActivity();
                    break;
                case SHOW_STATEMENT_MSG:
                    showStatementDialog();
                    break;
            }
            return false;
        }
    });


    //弹出协议弹框
    private void showPolicyDialog() {
        Dialog v = new PrivacyAgreementDialog(this);
        v.setCanceledOnTouchOutside(false);
        v.show();
    }

    private void setDeviceIdAndDelay() {
        // A logged-in user keeps the device id held by LoginManager; otherwise one is read from
        // the device.
        BaseApplication.setDeviceId(LoginManager.getInstance().isLoggedIn() ? LoginManager.getInstance().deviceId : Utils.getDeviceId(this));
        // Even with zero delay the navigation is queued rather than run inline, so it happens
        // after the current main-thread work finishes.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, 0);
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        setActivityTitle("启动页");
        // With nothing stored this reads 0, so a fresh install never matches and goes to the
        // policy dialog.
        int currentVersion = (int) SPUtils.get(VERSION_KEY, 0);
        Log.log("VERSION = " + currentVersion);
        if (currentVersion == Utils.getVersionCode()) {
            init();
        } else {
            showPolicyDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    private void init() {
        // Records that the launch prompt was accepted; the refusal path in onRefresh sets this
        // back to false.
        SPUtils.put("agree_permission", true);//同意开屏弹框
        View v = findViewById(R.id.splash);
        if (v != null) {
            // Posting to the splash view defers SDK setup until the view is attached; if the view
            // is missing, the handler gives the same deferral.
            v.post(this::onInitReady);
        } else {
            mHandler.post(this::onInitReady);
        }
    }

    private void placeholder() {
    }

    private void onInitReady() {
        BaseApplication.getInstance().initSdks();
        setDeviceIdAndDelay();
    }

    private void gotoMainActivity() {
        // Drops any queued help, statement or navigation messages so none run against the
        // finishing activity.
        mHandler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    // 声明框
    private void showStatementDialog() {
        final Dialog dialog = new AlertDialog.Builder(this, R.style.DialogStyle).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_statement);

        String text = "感谢您使用" + getString(R.string.app_name) + "软件，在使用我们的软件前请您仔细阅读《隐私政策》及《用户协议》、为保证您可以正常使用本软件所有功能，请同意我们的协议。";
        TextView content = dialog.findViewById(R.id.content);
        SpannableString ss = new SpannableString(text);

        // index + 6 spans the six characters of the bracketed title. Stepping index forward before
        // searching again stops the same match being found twice; this text holds one match, so
        // the loop runs once.
        int index = text.indexOf("《用户协议》");
        while (index != -1) {
            ss.setSpan(new SplashActivity.AgreementLinkSpan(this, 1, Utils.getUserStatementUrl()), index, index + 6, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            index++;
            index = text.indexOf("《用户协议》", index);
        }
        index = text.indexOf("《隐私政策》");
        while (index != -1) {
            ss.setSpan(new SplashActivity.AgreementLinkSpan(this, 2, Utils.getPricacyUrl()), index, index + 6, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            index++;
            index = text.indexOf("《隐私政策》", index);
        }

        content.setText(ss);
        content.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.findViewById(R.id.agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreeing here has the same effect as the "agree_xieyi" event: it saves the
                // version so later launches skip the prompts.
                SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode());
                init();
                dialog.dismiss();
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");

            }
        });
        // 不同意
        dialog.findViewById(R.id.disagreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second refusal terminates the process instead of continuing without consent.
                System.exit(0);
                dialog.dismiss();
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
    }


    /**
     * Clickable link for one agreement title; clicks go through the handler as MSG_SHOW_HELP
     * carrying the url and type.
     */
    private class AgreementLinkSpan extends ClickableSpan {
        private String url;
        private Context context;
        int type;

        public AgreementLinkSpan(SplashActivity mainActivity, int type, String url) {
            context = mainActivity;
            this.url = url;
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            // The type goes in arg1 and the url in obj, which is where handleMessage reads them.
            Message msg = mHandler.obtainMessage(MSG_SHOW_HELP);
            msg.obj = url;
            msg.arg1 = type;
            msg.sendToTarget();
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Links show as blue text without the default underline.
            ds.setColor(Color.BLUE);
            ds.setUnderlineText(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Also stops a pending MSG_GO_MAIN from starting MainActivity after this activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refreshCreateWorkListEvent) {

        // "agree_xieyi" saves the version and runs init. "refuse_xieyi" reports the refusal to
        // UMConfigure, clears the permission flag and queues the statement dialog. Any other type
        // is ignored.
        if (refreshCreateWorkListEvent.type.equals("agree_xieyi")) {
            // 同意协议
            SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode());
            init();
        } else if (refreshCreateWorkListEvent.type.equals("refuse_xieyi")) {
            // 不同意协议
            UMConfigure.submitPolicyGrantResult(SplashActivity.this,false);
            SPUtils.put("agree_permission", false);//不同意开屏弹框
            mHandler.sendEmptyMessage(SHOW_STATEMENT_MSG);
        }

    }
}

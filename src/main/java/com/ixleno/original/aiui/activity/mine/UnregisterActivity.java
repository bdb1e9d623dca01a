/*
 * Account deletion screen: it shows a web page in a WebView with a loading overlay, plus a confirm
 * button. Confirming opens a two-choice prompt, and choice 1 sends request "1037" through
 * ApiClient with the stored auth fields as JSON. The callback only posts a message to the Handler,
 * so the UI reaction runs on the thread that created the activity. On success, clearLocalData
 * wipes files, databases, preferences, in-memory login fields and VIP settings, saves the emptied
 * user, broadcasts a refresh and finishes. On failure, the confirm button is re-enabled and a
 * message dialog is shown.
 */
package com.ixleno.original.aiui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ProgressWheel;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback.ItemClickListener;
import app.callback.RequestCallback;

public class UnregisterActivity extends BaseActivity {

    /**
     * Message codes that the request callback sends to the handler below.
     */
    private final static int MSG_SUCCESS = 1;
    private final static int MSG_FAILED = 2;
    private boolean unregistering = false;

    private LinearLayout rootLayout;
    private TextView titleView;
    /**
     * Overlay that stays visible while page progress is below 100.
     */
    private RelativeLayout loadingLayout;

    private ProgressWheel progressWheel;
    private WebView webView;

    /**
     * Any exception from startActivity is only printed, so the caller gets no signal that the
     * screen did not open.
     */
    public static void start(Activity activity) {
        try {
            Intent intent = new Intent(activity, UnregisterActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregister;
    }

    @Override
    protected void initView() {
        // This must run first because it assigns titleView and rootLayout, which the next lines
        // use.
        bindViews();
        loadingLayout = findViewById(R.id.loading_layout);
        titleView.setText("注销账号");
        Utils.setStatusBar(this, rootLayout);
        webView = findViewById(R.id.webView1);
        // Cache, form data, history and all WebStorage data are cleared before loading, so the
        // page starts with no stored web state. WebStorage.deleteAllData is app-wide, not limited
        // to this view.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        WebStorage.getInstance().deleteAllData();
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        progressWheel = findViewById(R.id.progress_wheel);
        progressWheel.setBarWidth(Utils.dip2px(this, 1.5f));
        // 支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the overlay is hidden. Any other value shows it, and the visibility check
                // skips a redundant set.
                if (100 == newProgress) {
                    //页面加载完成隐藏进度条
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    if (loadingLayout.getVisibility() != View.VISIBLE) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true always keeps navigation inside this handler. URLs starting with
                // "http" are reloaded in this same view, and other schemes, such as "tel:", are
                // dropped.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.loadUrl("https://www.voiceapp.example/newapp/unregister.html");
    }


    private View backButton;

    private View confirmButton;

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        webView = findViewById(R.id.webView1);
        backButton = findViewById(R.id.m_back_iv);
        confirmButton = findViewById(R.id.confirm);
        // Both buttons go through onViewClicked and then report the click to the tracking helper.
        backButton.setOnClickListener(b -> onBackClick(b));
        confirmButton.setOnClickListener(b -> onConfirmClick(b));
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity's own teardown so it releases its resources.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming the WebView with the activity stops page timers and media while the
        // screen is hidden.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    private void onViewClicked(View v) {
        int id = v.getId();
        // Back walks the web history first. For example, after following one link, the first tap
        // returns to the start page and the second finishes the activity.
        if (id == R.id.m_back_iv) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.confirm) {
            // Disabled while the dialog is open so a second tap cannot open another one. It is
            // re-enabled on cancel, or after a failed unregister request.
            findViewById(R.id.confirm).setClickable(false);
            Utils.showTip(this, "是否要注销您的账号", "取消", "注销", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Position 0 is the cancel choice and position 1 is the unregister choice.
                    switch (position) {
                        case 0:
                            break;
                        case 1:
                            requestUnregister();
                            break;
                    }
                    // For example, position 0 makes the button clickable again, while position 1
                    // leaves it disabled until the handler gets MSG_FAILED.
                    if (position != 1) {
                        findViewById(R.id.confirm).setClickable(true);
                    }
                }
            });
        }
    }

    private void onBackClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onConfirmClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The four auth fields are read from the LoginManager singleton and serialized by Gson into
     * one JSON object for request "1037".
     */
    private void requestUnregister() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("authtype", LoginManager.getInstance().authType);
        map.put("authname", LoginManager.getInstance().authName);
        map.put("authpassword", LoginManager.getInstance().authPassword);
        map.put("authunionid", LoginManager.getInstance().authUnionid);
        // Both callbacks only post to the handler, so the toast, dialog and file deletion run in
        // handleMessage rather than on the callback's thread.
        ApiClient.requestTranslate(this, "1037", new Gson().toJson(map), new RequestCallback() {
            @Override
            public void onFailed(String info) {
                Message message = handler.obtainMessage(MSG_FAILED);
                message.obj = info;
                message.sendToTarget();
            }

            @Override
            public void onSuccess(String result) {
                handler.sendEmptyMessage(MSG_SUCCESS);
            }
        });
    }

    // Handles the unregister request result on the main thread
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // here.
            switch (msg.what) {
                case MSG_SUCCESS:
                    Toast.makeText(UnregisterActivity.this, "注销成功！", Toast.LENGTH_LONG).show();
                    clearLocalData();
                    break;
                case MSG_FAILED:
                    findViewById(R.id.confirm).setClickable(true);
                    DialogUtils.showMessageDialog(UnregisterActivity.this, "认证出错，请退出后重新登录，然后再试一次， 或者您也可以联系客服进行删除！");
                    break;
            }
            return false;
        }
    });

    /**
     * It revokes the social-share WEIXIN authorization, then deletes the app's root path, the
     * cache directory and the databases and shared_prefs directories. After that it resets the
     * login state in memory.
     */
    public void clearLocalData() {
        UMShareAPI.get(this).deleteOauth(UnregisterActivity.this, SHARE_MEDIA.WEIXIN, null);
        FileUtil.delAllFile(CommonConfig.getRootPath());
        String dataDir = getApplicationInfo().dataDir;
        FileUtil.delAllFile(getCacheDir().getPath());
        FileUtil.delAllFile(dataDir + "/databases");
        FileUtil.delAllFile(dataDir + "/shared_prefs");
        // Profile strings are reset to "", netCoins to 0 and sex to 2. userid, sid and usercode
        // are static fields, so they are cleared through the class.
        com.ixleno.original.manager.LoginManager.getInstance().name = "";
        com.ixleno.original.manager.LoginManager.getInstance().email = "";
        com.ixleno.original.manager.LoginManager.getInstance().sex = 2;
        com.ixleno.original.manager.LoginManager.getInstance().qq = "";
        com.ixleno.original.manager.LoginManager.getInstance().telephone = "";
        com.ixleno.original.manager.LoginManager.getInstance().weixin = "";
        com.ixleno.original.manager.LoginManager.getInstance().photo = "";
        com.ixleno.original.manager.LoginManager.getInstance().netCoins = 0;
        com.ixleno.original.manager.LoginManager.getInstance().authName = "";
        com.ixleno.original.manager.LoginManager.getInstance().authPassword = "";
        com.ixleno.original.manager.LoginManager.getInstance().province = "";
        com.ixleno.original.manager.LoginManager.getInstance().city = "";
        com.ixleno.original.manager.LoginManager.getInstance().area = "";
        com.ixleno.original.manager.LoginManager.getInstance().serverUpdateIndex = "";
        com.ixleno.original.manager.LoginManager.getInstance().authPassword = "";
        com.ixleno.original.manager.LoginManager.getInstance().authUnionid = "";
        com.ixleno.original.manager.LoginManager.getInstance();
        com.ixleno.original.manager.LoginManager.userid = "";
        com.ixleno.original.manager.LoginManager.sid = "";
        com.ixleno.original.manager.LoginManager.getInstance();
        com.ixleno.original.manager.LoginManager.usercode = "";
        com.ixleno.original.manager.LoginManager.getInstance().musicIds = new ArrayList<String>();
        com.ixleno.original.manager.LoginManager.getInstance().serverUpdateIndex = "";
        // The VIP end time is emptied and the status is set to "-1".
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");

        // This runs after the directories are deleted, so what persistUserInfo writes is the reset
        // values.
        com.ixleno.original.manager.LoginManager.getInstance().persistUserInfo();
        // Subscribers to the "refresh" tag receive a CreativeWorkState("userinfo") so they can
        // reload user info before this screen closes.
        RxBus.get().post("refresh", new CreativeWorkState("userinfo"));
        finish();
    }

}

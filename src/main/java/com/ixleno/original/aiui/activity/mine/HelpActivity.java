/*
 * Hosts a web page in a WebView under a title bar; start or startWithUrl pass the page address and
 * an optional title as intent extras. initView reads those extras and wipes the WebView cache,
 * form data, history and web storage. It then enables JavaScript and DOM storage and registers a
 * JavaScript bridge under the name GroupHandler before loading the address. The WebViewClient
 * records the latest page address in pageUrl. The bridge acts only when that address shares
 * scheme, host and port with the starting address, and then forwards to the WeChat share or the QQ
 * group join. The back key and the back icon walk the WebView history before closing the activity.
 */
package com.ixleno.original.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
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

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ProgressWheel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class HelpActivity extends BaseActivity {
    /**
     * Extra keys shared by the start methods and initView; renaming one side alone breaks the
     * hand-off.
     */
    private static final String URL_EXTRA = "key_url";
    private static final String TITLE_EXTRA = "title";

    private LinearLayout rootLayout;
    private RelativeLayout loadingLayout;
    private TextView titleView;
    private WebView webView;
    private ProgressWheel progressWheel;
    private View backButton;

    /**
     * url is read from the intent and is also the reference origin for isSameOriginAsStartUrl;
     * title becomes an empty string when no title extra was given.
     */
    String url;
    String title;
    /**
     * The page callbacks write this on the UI thread, and the bridge methods read it on the
     * WebView's JavaBridge thread; volatile makes the latest write visible there.
     */
    private volatile String pageUrl;


    /**
     * Any exception from building or launching the intent is printed and swallowed, so the caller
     * gets no signal that nothing opened.
     */
    public static void start(Activity activity, String title, String url) {
        try {
            Intent it = new Intent(activity, HelpActivity.class);
            it.putExtra(TITLE_EXTRA, title);
            it.putExtra(URL_EXTRA, url);
            activity.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a title extra, onPageFinished later fills the title bar from the loaded page's own
     * title.
     */
    public static void startWithUrl(Activity activity, String url) {
        try {
            Intent it = new Intent(activity, HelpActivity.class);
            it.putExtra(URL_EXTRA, url);
            activity.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        loadingLayout = findViewById(R.id.loading_layout);
        webView = findViewById(R.id.webView1);
        progressWheel = findViewById(R.id.progress_wheel);
        backButton = findViewById(R.id.m_back_iv);
        // Clicks go through handleClick so the back action runs before the click is reported to
        // the tracking helper.
        backButton.setOnClickListener(v -> handleClick(v));
    }

    private void handleClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initView() {
        initViews();
        Intent it = getIntent();
        // getSerializableExtra works because the String put by the start methods is Serializable;
        // a missing extra leaves url null.
        url = (String) it.getSerializableExtra(URL_EXTRA);
        title = it.getStringExtra(TITLE_EXTRA);
        // An empty title is normalized to "" so onPageFinished can tell that the page title should
        // be shown instead.
        if (StringUtil.isNotEmpty(title))
            titleView.setText(title);
        else
            title = "";
        Utils.setStatusBar(this, rootLayout);

        // 确保完全清除缓存
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        WebStorage.getInstance().deleteAllData();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pages call these as GroupHandler.jointWX and GroupHandler.jointQQ; onDestroy removes the
        // interface under the same name.
        webView.addJavascriptInterface(new ShareJsBridge(), "GroupHandler");
        progressWheel.setBarWidth(Utils.dip2px(this, 1.5f));
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!isFinishing()) {
                    // The loading overlay stays visible for any progress below 100 and hides at
                    // exactly 100; the isFinishing check skips view updates once the activity is
                    // closing.
                    if (100 == newProgress) {
                        loadingLayout.setVisibility(View.GONE);
                    } else {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recording the address at both start and finish keeps pageUrl on the page
                // currently loading, so the bridge's origin check follows each navigation and
                // redirect.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageUrl = url;
                // The title bar is updated only when no title extra was given, and then after
                // every finished page.
                if (StringUtil.isEmpty(title))
                    titleView.setText(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false;
            }
        });
        webView.loadUrl(url);
    }

    private boolean isSameOriginAsStartUrl(String current) {
        if (current == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri base = Uri.parse(url);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through WebView history and closes the activity only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Applies the same history-then-finish rule as onBackPressed to the title bar back icon.
     */
    private void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) {
            if (webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The bridge is detached and loading stopped before the view leaves its parent and is
            // destroyed, all before super.onDestroy.
            webView.removeJavascriptInterface("GroupHandler");
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }


    public boolean shareToWeChat(String title, String key) {
        // The key is handed to share2 as the image address; the method returns true whatever the
        // share outcome.
        share2(key, SHARE_MEDIA.WEIXIN, title + StringUtil.getCurrentTime());
        return true;
    }

    public boolean joinQQ(String title, String key) {
        Intent intent = new Intent();
        // The group key is appended to the end of a fixed, already URL-encoded launch address that
        // the QQ app handles.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%" + "3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(this, " 未安装手Q或安装的版本不支持", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    public void share2(final String imgUrl, SHARE_MEDIA shareMedia, final String number) {
        UMImage image;
        // With no image address, the share falls back to invite.jpg in CommonConfig's image
        // folder; otherwise the image is loaded from the given address.
        if (StringUtil.isEmpty(imgUrl)) {
            String imagePath = CommonConfig.getImagePath() + "invite.jpg";
            File file = new File(imagePath);
            image = new UMImage(this, file);
        } else {
            image = new UMImage(this, imgUrl);
        }
        // Share results are reported to shareListener, whose callbacks take no action.
        new ShareAction(this).setPlatform(shareMedia).withMedia(image).setCallback(shareListener).share();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    //群组
    public class ShareJsBridge {
        //微信群组
        @JavascriptInterface
        public void jointWX(String title, String key) {
            // The call is ignored when the key is null or the current page's origin differs from
            // the starting address; the title is passed on unchecked.
            if (key != null && isSameOriginAsStartUrl(pageUrl)) {
                shareToWeChat(title, key);
            }
        }

        //qq群组
        @JavascriptInterface
        public void jointQQ(String title, String qq, String key) {
            // Only title and key are forwarded; the qq argument is accepted to match the page's
            // call.
            if (key != null && isSameOriginAsStartUrl(pageUrl)) {
                joinQQ(title, key);
            }
        }
    }
}

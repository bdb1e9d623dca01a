/*
 * Runs the About screen: it binds the rows of the about layout, sets the title and version text,
 * and sends every row click through one dispatcher keyed on view id. That dispatcher opens a
 * sub-screen, opens a help page with a fixed title and URL, shows a toast, or finishes the
 * activity. Each row's listener is a small wrapper that runs the dispatcher and then reports the
 * click to the tracking helper. Logo taps are recorded in clickTimes so that three quick taps show
 * the app channel. Separate helpers build a market details link for this package and aim it at an
 * app store, chosen first from the cached channel value and then from a fixed order of installed
 * stores.
 */
package com.ixleno.original.aiui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.activity.LogActivity;
import com.ixleno.original.aiui.activity.personal.PersonalActivity;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {
    private View icpView;
    private LinearLayout versionLayout;
    private View publicityLayout;
    private TextView versionNumView;
    private LinearLayout rootLayout;
    private View userStatementLayout;
    private View logItem;
    private View evaLayout;
    private View contactLayout;
    /**
     * Sliding window of the most recent logo tap times in uptime milliseconds, oldest at index 0
     * and newest at the last index; its length sets how many taps must land inside the time
     * window.
     */
    long[] clickTimes;
    private View privacyLayout;
    private LinearLayout logLayout;
    private TextView titleView;
    private View logoView;
    private View backView;
    private View personalLayout;
    private View versionItem;
    private View feedbackLayout;

    /**
     * Set in the constructor before clickTimes is allocated, because the array length is taken
     * from it.
     */
    final int rapidClickCount;

    public AboutActivity() {
        this.rapidClickCount = 3;

        this.clickTimes = new long[this.rapidClickCount];
    }

    /**
     * Chooses the action by the clicked view's id, not by which wrapper received the click, so any
     * wrapper bound to a view produces that view's own action; ids not listed here do nothing.
     */
    private void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.m_log_ll) {
            startActivity(new Intent(this, LogActivity.class));
        } else if (viewId == R.id.logo) {
            // Three taps must fall within 1000 ms, matching the length of clickTimes.
            checkRapidClicks(rapidClickCount, 1000L);
        } else if (viewId == R.id.m_back_iv) {
            finish();
        } else if (viewId == R.id.m_contact_ll) {
            startActivity(new Intent(this, ContactActivity.class));
        } else if (viewId == R.id.m_personal_ll) {
            startActivity(new Intent(this, PersonalActivity.class));
        } else if (viewId == R.id.m_eva_ll) {
            startActivity(new Intent(this, EvaActivity.class));
        } else if (viewId == R.id.m_privacy_ll) {
            // The page title is the app name from resources with a fixed suffix; the URL comes
            // from Utils.
            HelpActivity.start(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        } else if (viewId == R.id.m_user_statement_ll) {
            HelpActivity.start(this, "用户服务条款", Utils.getUserStatementUrl());
        } else if (viewId == R.id.m_publicity_ll) {
            startActivity(new Intent(this, PublicityActivity.class));
        } else if (viewId == R.id.m_feedback_ll) {
            startActivity(new Intent(this, FeedBackActivity.class));
        } else if (viewId == R.id.icp_tv) {
            HelpActivity.start(this, "ICP备案", "https://beian.miit.gov.cn/#");
        } else if (viewId == R.id.m_version_ll) {
            // Shows a fixed message without querying any server or comparing versions.
            ToastUtils.show(this, "已是最新版!");
        }
    }

    /**
     * Tries twelve store packages in a fixed priority order and opens the details page in the
     * first one installed; if none is installed it returns without any feedback to the user.
     */
    private void openFallbackMarket() {
        String appPkg = "com.ixleno.original";
        // Every check calls isPackageInstalled, which fetches the full installed package list
        // again, so reaching the last store costs twelve full queries.
        if (isPackageInstalled(this, "com.tencent.android.qqdownloader")) {
            openMarket(this, appPkg, "com.tencent.android.qqdownloader");
            return;
        }
        if (isPackageInstalled(this, "com.huawei.appmarket")) {
            openMarket(this, appPkg, "com.huawei.appmarket");
            return;
        }
        if (isPackageInstalled(this, "com.bbk.appstore")) {
            openMarket(this, appPkg, "com.bbk.appstore");
            return;
        }
        if (isPackageInstalled(this, "com.oppo.market")) {
            openMarket(this, appPkg, "com.oppo.market");
            return;
        }
        if (isPackageInstalled(this, "com.sec.android.app.samsungapps")) {
            openMarket(this, appPkg, "com.sec.android.app.samsungapps");
            return;
        }
        if (isPackageInstalled(this, "com.xiaomi.market")) {
            openMarket(this, appPkg, "com.xiaomi.market");
        } else if (isPackageInstalled(this, "com.qihoo.appstore")) {
            openMarket(this, appPkg, "com.qihoo.appstore");
        } else if (isPackageInstalled(this, "com.wandoujia.phoenix2")) {
            openMarket(this, appPkg, "com.wandoujia.phoenix2");
        } else if (isPackageInstalled(this, "com.taobao.appcenter")) {
            openMarket(this, appPkg, "com.taobao.appcenter");
        } else if (isPackageInstalled(this, "com.hiapk.marketpho")) {
            openMarket(this, appPkg, "com.hiapk.marketpho");
        } else if (isPackageInstalled(this, "cn.goapk.market")) {
            openMarket(this, appPkg, "cn.goapk.market");
        } else {
            if (isPackageInstalled(this, "com.baidu.appsearch")) {
                openMarket(this, appPkg, "com.baidu.appsearch");
                return;
            } else {
                return;
            }
        }
    }

    /**
     * Runs the action first and reports the click to the tracking helper afterwards, so an
     * exception thrown by the action would skip the report.
     */
    private void onLogItemClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    // Shows the app channel once `counts` clicks fall within `duration` milliseconds.
    private void checkRapidClicks(int counts, long duration) {
        // Shifts every entry one place toward index 0 and drops the oldest; with length 3 the
        // array [a, b, c] becomes [b, c, c] before the new time overwrites the last slot.
        System.arraycopy(this.clickTimes, 1,
                this.clickTimes, 0,
                this.clickTimes.length - 1);
        this.clickTimes[this.clickTimes.length - 1] = SystemClock.uptimeMillis();
        // Example: taps at 5000, 5400 and 5900 leave [5000, 5400, 5900]; 5000 >= 5900 - 1000
        // holds, so the channel is shown. Taps at 5000, 5400 and 6200 give 5000 >= 5200, which is
        // false, so nothing is shown.
        if (this.clickTimes[0] >= SystemClock.uptimeMillis() - duration) {
            // Clearing the window to zeros means the next toast needs a fresh run of taps instead
            // of firing again on the fourth tap; the new length comes from counts, so it stays the
            // same only while callers pass the same count.
            this.clickTimes = new long[counts];
            Toast.makeText(this, Utils.getAppChannel(), Toast.LENGTH_SHORT).show();
        }
    }

    private void onBackClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPublicityClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens this app's details page through a market URI; with a non-empty marketPkg the intent
     * goes only to that store, otherwise the system picks any app that handles the link.
     */
    public static void openMarket(Context mContext, String appPkg, String marketPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // FLAG_ACTIVITY_NEW_TASK is needed when mContext is not an Activity, because starting
            // an activity from such a context otherwise throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no installed app handling the URI, is only printed, so the
            // caller gets no result and the user sees nothing.
            e.printStackTrace();
        }
    }

    private void onPersonalClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Must run before any field is used. versionLayout and versionItem point to the same view, as
     * do logLayout and logItem.
     */
    private void bindViews() {
        this.rootLayout = findViewById(R.id.m_root_ll);
        this.titleView = findViewById(R.id.m_title_tv);
        this.versionNumView = findViewById(R.id.m_version_num_tv);
        this.versionLayout = findViewById(R.id.m_version_ll);
        this.logLayout = findViewById(R.id.m_log_ll);
        this.logoView = findViewById(R.id.logo);
        this.backView = findViewById(R.id.m_back_iv);
        this.versionItem = findViewById(R.id.m_version_ll);
        this.contactLayout = findViewById(R.id.m_contact_ll);
        this.evaLayout = findViewById(R.id.m_eva_ll);
        this.privacyLayout = findViewById(R.id.m_privacy_ll);
        this.userStatementLayout = findViewById(R.id.m_user_statement_ll);
        this.feedbackLayout = findViewById(R.id.m_feedback_ll);
        this.icpView = findViewById(R.id.icp_tv);
        this.personalLayout = findViewById(R.id.m_personal_ll);
        this.logItem = findViewById(R.id.m_log_ll);
        this.publicityLayout = findViewById(R.id.m_publicity_ll);
        // The wrapper names below do not always match their views, but every wrapper calls
        // onViewClicked, which decides by id, so each view still gets its own action and tracking.
        this.logoView.setOnClickListener(this::onLogoClicked);
        this.backView.setOnClickListener(this::onUserStatementClicked);
        this.versionItem.setOnClickListener(this::onVersionClicked);
        this.contactLayout.setOnClickListener(this::onContactClicked);
        this.evaLayout.setOnClickListener(this::onEvaClicked);
        this.privacyLayout.setOnClickListener(this::onPrivacyClicked);
        this.userStatementLayout.setOnClickListener(this::onFeedbackClicked);
        this.feedbackLayout.setOnClickListener(this::onBackClicked);
        this.icpView.setOnClickListener(this::onIcpClicked);
        this.personalLayout.setOnClickListener(this::onPersonalClicked);
        this.logItem.setOnClickListener(this::onLogItemClicked);
        this.publicityLayout.setOnClickListener(this::onPublicityClicked);
    }

    private void onEvaClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void openMarketByChannel() {
        // Compares the cached channel with eight known channel names; a match tries that channel's
        // own store and falls back to openFallbackMarket if the store is missing.
        if (DocumentConfig.cachedPayload.equals("baidu")) {
            if (isPackageInstalled(this, "com.baidu.appsearch")) {
                openMarket(this, "com.ixleno.original", "com.baidu.appsearch");
            } else {
                openFallbackMarket();
            }
        } else if (DocumentConfig.cachedPayload.equals("huawei")) {
            if (isPackageInstalled(this, "com.huawei.appmarket")) {
                openMarket(this, "com.ixleno.original", "com.huawei.appmarket");
            } else {
                openFallbackMarket();
            }
        } else if (DocumentConfig.cachedPayload.equals("oppo")) {
            if (isPackageInstalled(this, "com.oppo.market")) {
                openMarket(this, "com.ixleno.original", "com.oppo.market");
            } else {
                openFallbackMarket();
            }
        } else if (DocumentConfig.cachedPayload.equals("vivo")) {
            if (isPackageInstalled(this, "com.bbk.appstore")) {
                openMarket(this, "com.ixleno.original", "com.bbk.appstore");
            } else {
                openFallbackMarket();
            }
        } else if (DocumentConfig.cachedPayload.equals("xiaomi")) {
            if (isPackageInstalled(this, "com.xiaomi.market")) {
                openMarket(this, "com.ixleno.original", "com.xiaomi.market");
            } else {
                openFallbackMarket();
            }
        } else if (DocumentConfig.cachedPayload.equals("sanxing")) {
            if (isPackageInstalled(this, "com.sec.android.app.samsungapps")) {
                openMarket(this, "com.ixleno.original", "com.sec.android.app.samsungapps");
            } else {
                openFallbackMarket();
            }
        } else if (DocumentConfig.cachedPayload.equals("s360")) {
            if (isPackageInstalled(this, "com.qihoo.appstore")) {
                openMarket(this, "com.ixleno.original", "com.qihoo.appstore");
            } else {
                openFallbackMarket();
            }
        } else if (DocumentConfig.cachedPayload.equals("yingyongbao")) {
            if (isPackageInstalled(this, "com.tencent.android.qqdownloader")) {
                openMarket(this, "com.ixleno.original", "com.tencent.android.qqdownloader");
            } else {
                openFallbackMarket();
            }
        } else if (isPackageInstalled(this, "com.wandoujia.phoenix2")) {
            openMarket(this, "com.ixleno.original", "com.wandoujia.phoenix2");
        } else if (isPackageInstalled(this, "com.taobao.appcenter")) {
            openMarket(this, "com.ixleno.original", "com.taobao.appcenter");
        } else if (isPackageInstalled(this, "com.hiapk.marketpho")) {
            openMarket(this, "com.ixleno.original", "com.hiapk.marketpho");
        } else if (isPackageInstalled(this, "cn.goapk.market")) {
            openMarket(this, "com.ixleno.original", "cn.goapk.market");
        } else {
            // Reached only when the channel is unmatched and none of the four stores above is
            // installed.
            openFallbackMarket();
        }
    }

    private void onUserStatementClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onVersionClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLogoClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onFeedbackClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onContactClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fetches every installed package, copies the names into a list and checks for an exact match,
     * so each call costs a full package query.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        // A null list leaves the name list empty, so the method returns false.
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pkgName = packageInfos.get(i).packageName;
                packageNames.add(pkgName);
            }
        }
        return packageNames.contains(packageName);
    }

    private void onIcpClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPrivacyClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        // bindViews has to come first, or titleView, rootLayout and versionNumView would still be
        // null here.
        bindViews();
        this.titleView.setText("关于");
        Utils.setStatusBar(this, this.rootLayout);
        // The version text is the version name from Utils with a fixed label in front.
        this.versionNumView.setText("版本号：" + Utils.getVersionName());
    }

    @Override
    protected int getLayoutId() {
        // The ids looked up in bindViews are resolved against this layout.
        return R.layout.activity_about;
    }
}

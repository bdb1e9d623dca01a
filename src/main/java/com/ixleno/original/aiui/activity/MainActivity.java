/*
 * Hosts the app's five-tab main screen: a ViewPager of five fragments driven by a bottom bar,
 * where bar clicks, page swipes, new intents and bus events all end in selectTab, which keeps
 * currentIndex, the highlighted tab and the visible page in step. initView runs the startup
 * sequence in a fixed order: bus registration, view binding, the channel-specific Mi SDK, the
 * pager, per-day flag resets, retention reporting, storage and token setup, and finally the
 * keyboard watcher. The activity both posts and receives CreativeWorkState events on the "refresh"
 * tag, so fragments learn about focus and navigation requests through the bus rather than through
 * direct calls. onResume repeats the version check every time the screen comes back, and onDestroy
 * unregisters from the bus and drops pending handler posts.
 */
package com.ixleno.original.aiui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import app.callback.SensitivityCallback;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.TimeFormatUtils;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.dialog.ConfirmDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.aiui.fragment.AiCreatorContainerFragment;
import com.ixleno.original.aiui.fragment.AiHomeFragment;
import com.ixleno.original.aiui.fragment.FreeCountHolder;
import com.ixleno.original.aiui.fragment.HomeFragment;
import com.ixleno.original.aiui.fragment.TextToVideoFragment;
import com.ixleno.original.manager.AnalyticsReporter;
import com.ixleno.original.manager.AnchorManager;
import com.ixleno.original.manager.AppUpdateManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.adevent.TokenApi;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnAlertListener;
import com.xiaomi.gamecenter.appjoint.OnInitProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;

import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.ixleno.original.LogPrinter.Logger2;

import org.json.JSONException;

/**
 * Implements OnAlertListener so the Mi SDK's alert callbacks arrive in onAlert, because initMiSdk
 * switches off the SDK's own toasts and dialogs.
 */
public class MainActivity extends BaseActivity implements OnAlertListener {

    public static final long EXIT_INTERVAL_MS = 2000;// 两次退出操作的时间间隔，单位毫秒
    /**
     * Pager pages in tab order; position 0 to 4 here must line up with the tab numbers that
     * onViewClicked passes to selectTab.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Last tab accepted by selectTab. A blocked assistant tab leaves it unchanged, and the delayed
     * keyboard event reads it when the post runs, not when it is scheduled.
     */
    int currentIndex = 0;
    private long lastBackPressTime = 0;// 上次按下返回键的时间戳
    private TextView homeTv;
    private ImageView homeIv;
    private TextView creatorTv;
    private ImageView creatorIv;
    private TextView toolsTv;
    private ImageView toolsIv;
    private TextView privateAssistantTv;
    private ImageView privateAssistantIv;
    private TextView mineTv;
    private ImageView mineIv;
    private LinearLayout rootLl;
    private View mineLl;
    private View createLl;
    private View homeLl;
    private View toolsLl;
    private View privateAssistantLl;
    private ViewPager viewPager;
    PagerAdapter pagerAdapter;
    /**
     * Created with the activity, so its posts run on the thread that builds the activity.
     */
    Handler handler = new Handler();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
    /**
     * Makes the keyboard baseline be captured only on the first global layout pass, so later
     * passes with the keyboard open don't overwrite it.
     */
    boolean isFirstLayout = true;
    // 设置键盘监听
    int keyboardHeight;
    /**
     * Called once from initView after bindViews, because it needs rootLl and the window's decor
     * view.
     */
    private void setupKeyboardListener() {
        // 监听布局变化
        rootLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // 获取窗口的可视区域
                Rect rect = new Rect();
                // 求出当前同类布局的高度
                int rootViewHeight = getWindow().getDecorView().getHeight();
                // 获取当前根视图在屏幕上显示的大小
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // The first pass stores the decor height minus the visible frame's bottom, plus
                // 40, as the baseline. For example, height 2400 and bottom 2280 give
                // keyboardHeight 160. After that, a gap of at least Utils.dip2px of that baseline
                // counts as the keyboard being up.
                if(isFirstLayout){
                    isFirstLayout = false;
                    keyboardHeight = rootViewHeight  - rect.bottom + 40;// 获取键盘高度
                }
                // 这里进行了简单的距离判断，判断 屏幕高度和计算出的键盘高度
                if (rootViewHeight != rect.bottom && (rootViewHeight - rect.bottom) >= Utils.dip2px(MainActivity.this,keyboardHeight)) {
                    // This uses the field Handler, so removeCallbacksAndMessages in onDestroy
                    // cancels it. Every layout pass while the keyboard is up posts another event
                    // one second later, carrying the tab index at run time.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Sent on the "refresh" tag together with the tab index, so fragments
                            // can tell which page had the keyboard open; this activity's own
                            // onRefresh has no branch for input_focus.
                            CreativeWorkState creativeWorkState = new CreativeWorkState("input_focus");
                            creativeWorkState.index = currentIndex;
                            RxBus.get().post("refresh", creativeWorkState);
                        }
                    },1000);
                }
            }
        });
    }

    /**
     * Two result sources share this callback: request code 66 carries a media-picker selection,
     * and every other code goes to ZXing's IntentIntegrator to look for a scanned code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 处理图片返回
        if (requestCode == 66) {
            super.onActivityResult(requestCode, resultCode, data);
            // 选择结果回调
            if (data != null) {
                // Only the first selected item is used; its path goes to CropActivity marked as
                // coming from home.
                ArrayList<Media> selectList = data.getParcelableArrayListExtra("select_result");
                if (selectList.size() > 0) {
                    String videoPath = selectList.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, CropActivity.class);
                    intent.putExtra("imagePath", videoPath);
                    intent.putExtra("from", "home");
                    startActivity(intent);
                }
            } else if (resultCode != RESULT_CANCELED) {
                // Reached when no data came back and the user didn't cancel, so an empty result is
                // reported instead of being dropped silently.
                showToast("视频文件出错，请重新选择文件！");
            }
        }else{
            // parseActivityResult returns null when the request code isn't the scanner's, so
            // unrelated results fall through with no action.
            IntentResult mIntentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            Logger2.log("onActivityResult:" + mIntentResult);
            if (mIntentResult != null && mIntentResult.getContents() != null) {
                String scanResult = mIntentResult.getContents();
                // The scanned text is sent as scene_id with type scanUpdate under id 1168; the
                // result only ever shows up as a toast.
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("scene_id", scanResult);
                paramMap.put("type", "scanUpdate");
                NetRequestHelper.requestTranslate(this, "1168", new Gson().toJson(paramMap), new SensitivityCallback() {
                    // The single-argument failure shows the raw error text, while the
                    // code-and-message failure shows a fixed scan-login failure text.
                    @Override
                    public void onFailed(String error) {
                        showToast(error);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        showToast("扫码登录失败");
                    }

                    @Override
                    public void onSuccess(String message) {
                        showToast("扫码登录成功");
                    }
                });
            }
        }
    }

    @Override
    public void onAlert(int code, @Nullable String msg, @Nullable String extra) {
        // Builds a code line and a message line, and adds "|extra" only when extra is non-empty.
        // For example, code 1, msg "ok" and an empty extra give two lines with no trailing part.
        String message = "返回代码:" + code + "\n" + "返回信息:" + msg + (TextUtils.isEmpty(extra) ? "" : ("|" + extra));
        Logger2.log(message);
    }

    /**
     * 重写返回键
     */
    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();

        // Two presses within EXIT_INTERVAL_MS finish the activity. For example, a press at 10000
        // ms stores the time and shows the hint; a press at 11500 (gap 1500) finishes; a press at
        // 12500 instead (gap 2500) stores a new time and shows the hint again.
        if (lastBackPressTime == 0 || currentTimeMillis - lastBackPressTime > EXIT_INTERVAL_MS) {
            lastBackPressTime = currentTimeMillis;
            ToastUtils.show(this, "再按一次退出程序");
        } else {
            // 退出应用程序
            finish();
        }
    }

    /**
     * Must run before selectTab or the keyboard listener touch any of these views. Each tab
     * container sends its click through a wrapper that also tracks it.
     */
    private void bindViews(){
        viewPager = findViewById(R.id.viewpager);
        homeIv = findViewById(R.id.m_home_iv);
        homeTv = findViewById(R.id.m_home_tv);
        creatorIv = findViewById(R.id.m_creater_iv);
        creatorTv = findViewById(R.id.m_creater_tv);
        privateAssistantIv = findViewById(R.id.private_assistant_iv);
        privateAssistantTv = findViewById(R.id.private_assistant_tv);
        toolsIv = findViewById(R.id.tools_iv);
        toolsTv = findViewById(R.id.tools_tv);
        mineIv = findViewById(R.id.m_mine_iv);
        mineTv = findViewById(R.id.m_mine_tv);
        rootLl = findViewById(R.id.m_root_ll);
        homeLl = findViewById(R.id.m_home_ll);
        createLl = findViewById(R.id.m_create_ll);
        mineLl = findViewById(R.id.m_mine_ll);
        privateAssistantLl = findViewById(R.id.private_assistant_ll);
        toolsLl = findViewById(R.id.tools_ll);
        homeLl.setOnClickListener(view -> onHomeClick(view));
        createLl.setOnClickListener(view -> onCreateClick(view));
        mineLl.setOnClickListener(view -> onMineClick(view));
        privateAssistantLl.setOnClickListener(view -> onPrivateAssistantClick(view));
        toolsLl.setOnClickListener(view -> onToolsClick(view));
    }

    /**
     * Dispatches by view id. The tools and assistant branches post their focus request before
     * switching tabs, so the assistant request goes out even when selectTab then refuses tab 3.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_home_ll) {
            selectTab(0);
            onHomeReselected();
        } else if (id == R.id.m_create_ll) {
            selectTab(1);
        } else if (id == R.id.tools_ll) {
            CreativeWorkState creativeWorkState = new CreativeWorkState("request_focus_video");
            RxBus.get().post("refresh",creativeWorkState);
            selectTab(2);
        } else if (id == R.id.private_assistant_ll) {
            CreativeWorkState creativeWorkState = new CreativeWorkState("request_focus_ai");
            RxBus.get().post("refresh", creativeWorkState);
            selectTab(3);
        } else if (id == R.id.m_mine_ll) {
            selectTab(4);
        }
    }

    /**
     * Each click wrapper performs the tab switch first and then reports the click to
     * GravityEngine's auto-tracking.
     */
    private void onHomeClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCreateClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onMineClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onToolsClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    private void onPrivateAssistantClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    private void onHomeReselected(){
    }


    /**
     * Every path that changes tabs goes through this method, so the minors-mode check and the
     * highlight update apply to clicks, swipes, intents and bus events alike.
     */
    private void selectTab(int tab) {
        if (tab == 3) {//AI助手tab
            // A non-empty protectionMinors preference blocks the assistant tab. A message dialog
            // appears, and the method returns before currentIndex, the highlights or the pager
            // change; both dialog buttons do nothing.
            String is_mode = (String) SPUtils.get("protectionMinors", "");
            if(!StringUtil.isEmpty(is_mode)){
                DialogUtils.showSimpleMessageDialog(this, new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                }, "青少年保护模式下该功能不能使用。如果您是家长，可通过【我的-设置】页面关闭青少年保护模式。");
                return;
            }
        }
        // All five tab pairs are restyled on every call. The selected tab's text becomes txt_blue
        // and every other tab's text becomes txt_gray.
        currentIndex = tab;
        homeIv.setImageResource(tab == 0 ? R.mipmap.icon_home1_checked : R.mipmap.icon_home1_unchecked);
        homeTv.setTextColor(getResources().getColor(tab == 0 ? R.color.txt_blue : R.color.txt_gray));
        creatorTv.setTextColor(getResources().getColor(tab == 1 ? R.color.txt_blue : R.color.txt_gray));
        creatorIv.setImageResource(tab == 1 ? R.mipmap.icon_creator_checked : R.mipmap.icon_creator_unchecked);
        toolsTv.setTextColor(getResources().getColor(tab == 2 ? R.color.txt_blue : R.color.txt_gray));
        toolsIv.setImageResource(tab == 2 ? R.mipmap.icon_video_checked_2 : R.mipmap.icon_video_checked_2);
        privateAssistantTv.setTextColor(getResources().getColor(tab == 3 ? R.color.txt_blue : R.color.txt_gray));
        privateAssistantIv.setImageResource(tab == 3 ? R.mipmap.icon_ai_checked : R.mipmap.icon_ai_unchecked);
        mineTv.setTextColor(getResources().getColor(tab == 4 ? R.color.txt_blue : R.color.txt_gray));
        mineIv.setImageResource(tab == 4 ? R.mipmap.icon_mine_checked : R.mipmap.icon_mine_unchecked);
        // Jumps without animation. When the page actually changes, the pager's onPageSelected
        // calls selectTab again with the same index, and that second call doesn't move the page
        // again.
        viewPager.setCurrentItem(tab, false);
    }

    /**
     * Runs only when the cached channel payload is "xiaomi2"; any other value, including an unset
     * one, skips the whole setup.
     */
    private void initMiSdk() {
        //非小米渠道，不初始化小米SDK
        if(!"xiaomi2".equals(DocumentConfig.cachedPayload)){
            return;
        }
        MiCommplatform.setApplication(BaseApplication.getInstance());

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        // The init result is only logged: errcode -2001 logs the success line, and any other code
        // logs the error text.
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(int errcode, @Nullable String error) {
                    if (errcode == -2001)//SDK初始化结果
                        Logger2.log("初始化成功");
                        else
                        Logger2.log("初始化失败(请检查是否已配计费):"+error);
            }
        });


        // Turns off the SDK's toasts and alert dialogs and routes its alerts to onAlert, which
        // only logs them.
        MiCommplatform.getInstance().setToastDisplay(false);
        MiCommplatform.getInstance().setAlertDialogDisplay(false);
        MiCommplatform.getInstance().setOnAlertListener(MainActivity.this);
    }

    @Override
    protected void initView() {

        // Registered first so onRefresh can receive events posted while the rest of setup runs;
        // onDestroy unregisters it.
        RxBus.get().register(this);
        bindViews();
        initMiSdk();
        // Added in tab order: home, creator, tools, assistant, mine.
        fragments.add(new HomeFragment());
        fragments.add(new AiCreatorContainerFragment());
        fragments.add(new TextToVideoFragment());
        fragments.add(new AiHomeFragment());
        fragments.add(new FreeCountHolder());
        // With this behavior only the visible fragment moves to resumed; the other fragments stay
        // at most started.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps all five pages attached from any position, so switching tabs never
        // rebuilds a page's view.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(currentIndex);
        privateAssistantTv.setText("AI对话");
        // Swipes feed back into selectTab so the bottom bar follows the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        AnalyticsReporter.getInstance().init(this);

        // On the first launch of a calendar day (the stored yyyy-MM-dd string differs from
        // today's, as it does on first install), the coupon, VIP coupon and watermark/extraction
        // counters are reset and today is stored, so this block runs at most once a day.
        String mobileTemp = CommonSetting.instance().getIsTodayFirst();
        String nowDateTemp = TimeFormatUtils.formatTimestamp("" + System.currentTimeMillis()/1000, "yyyy-MM-dd");
        if (!nowDateTemp.equals(mobileTemp)) {
            SPUtils.put("ShowCoupou",false);//每天显示
            SPUtils.put("vip_coupon","");
            SPUtils.put("RemoveWatermark", 0);
            SPUtils.put("RemoveCopyExtraction",0);
            CommonSetting.instance().setIsTodayFirst(nowDateTemp);
        }

        // A stored "0" means no retention date has been recorded yet. Any other value triggers a
        // retention sync on every launch.
        String retainTemp = CommonSetting.instance().getIsRetainFirst();
        Logger2.log("retainTemp:: " + retainTemp);
        if (!"0".equals(retainTemp)) {
            VipManager2.getInstance().syncRetention();
        }

        // Trace: on the first launch the value is "0", so today's date is stored and nothing is
        // reported. On a later launch on a different day, the value is an older date, so the
        // channel is filled in if empty and a session is reported; on the same day neither branch
        // runs.
        if (!nowDateTemp.equals(retainTemp)) {
            if (!retainTemp.equals("0")) {
                if(StringUtil.isEmpty(DocumentConfig.cachedPayload)){
                    DocumentConfig.cachedPayload = Utils.getAppChannel();
                }
                AnalyticsReporter.getInstance().reportSession(MainActivity.this);
            } else {
                CommonSetting.instance().setIsRetainFirst(nowDateTemp);
            }
        }
        // Runs after the pager is built, and the keyboard listener is attached last, once the
        // views are bound.
        initStorage();
        setupKeyboardListener();
        AnchorManager.getInstance();
        Utils.initAccessToken();

    }

    /**
     * Replaced with a new instance on every onResume.
     */
    AppUpdateManager versionChecker;

    /**
     * 初始化存取路径
     */
    private void initStorage() {
        // A logged-out user's cached works are deleted on each call, before the cache directory is
        // recreated.
        if (!LoginManager.getInstance().isLoggedIn()) {
            FileUtil.delAllFile(CommonConfig.getWorksCachePath());
        }
        Utils.createCacheDirectory();
        // Directory creation, LoginManager setup and the remote config fetch run only when
        // MANAGE_EXTERNAL_STORAGE passes the check. The "init_sdcard" event in onRefresh calls
        // this method again, so these steps can run later on.
        if (PermissionUtils.checkPermission(MainActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            Utils.createDirectory();
            LoginManager.getInstance();
          RemoteConfig.getInstance().fetchRemoteConfig(new RemoteConfig.FinishListener() {
              @Override
              public void finish() {
                  VipManager2.getInstance().setErrorCode("");
              }
          });
        }

        // The token request runs whatever the permission result. On success the token and remark
        // are stored in DocumentConfig; failures are ignored.
        TokenApi.requestToken(new TokenApi.TokenCallback() {
            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onTokenReceived(String token, String expires, String remark) {
                DocumentConfig.cachedAccount = token;
                DocumentConfig.cachedRemark = remark;
            }
        });

  VipManager.getInstance(MainActivity.this).checkVip("", null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(MainActivity.this);
        versionChecker = new AppUpdateManager(this);
        // While shouldSkipUpdate is false, every resume shows the invalid-version dialog.
        // Confirming ends the whole process through System.exit(0), and cancelling only dismisses
        // it.
        if (!versionChecker.shouldSkipUpdate()) {
            DialogUtils.showSimpleMessageDialog(MainActivity.this, new ConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {

                }
                @Override
                public void onConfirm() {
                    System.exit(0);//强制退出
                }
            }, getString(R.string.invalid_version));
        }
        // The update check runs whether or not the dialog was shown.
        versionChecker.checkUpdate(1);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(MainActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Passing null removes every pending post, including queued keyboard events, so none runs
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing index extra defaults to 0, the home tab.
        int index = intent.getIntExtra("index", 0);
        selectTab(index);
        // Re-applies currentIndex, so if selectTab refused tab 3, the pager stays on or returns to
        // the last accepted tab.
        viewPager.setCurrentItem(currentIndex,false);
        // Tab 1 also forwards showView (default 0) as a to_create event, and tab 2 posts to_work;
        // both are sent even though this activity's own onRefresh handles neither type.
        if (index == 1) {
            int showView = intent.getIntExtra("showView", 0);
            CreativeWorkState creativeWorkState = new CreativeWorkState("to_create");
            creativeWorkState.index = showView;
            RxBus.get().post("refresh", creativeWorkState);
        }
        if (index == 2) {
            CreativeWorkState creativeWorkState = new CreativeWorkState("to_work");
            RxBus.get().post("refresh", creativeWorkState);
        }
    }

    /**
     * Runs on the main thread for every "refresh" post, including those this activity sends
     * itself. Only init_sdcard, login and HOME_INDEX have a branch here, and any other type is
     * ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState event) throws JSONException {
        String type = event.type;
        if (type.equals("init_sdcard")) {
            initStorage();
        } else if (type.equals("login")) {
            // Registration is reported only while LoginManager's unusedFlag is set, after the
            // channel is filled in if it is empty.
            if(LoginManager.getInstance().unusedFlag){
                //上报注册
                if(StringUtil.isEmpty(DocumentConfig.cachedPayload)){
                    DocumentConfig.cachedPayload = Utils.getAppChannel();
                }
                AnalyticsReporter.getInstance().reportRegister(MainActivity.this);
            }
        } else if (type.equals("HOME_INDEX")) {
            // Routed through selectTab, so the minors-mode block on tab 3 applies here too.
            selectTab(event.index);
        }
    }
}

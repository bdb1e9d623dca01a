/*
 * Central Android Application that initialises app-wide services, tracks activity lifecycles and
 * holds device identifiers as shared static state. onCreate does local setup: database, toasts,
 * dialogs, logging, channel, lifecycle registration, a background font thread and the video
 * player. initSdks is called separately and brings up analytics, networking, screen adaptation,
 * storage and the pay config. The pay config's asynchronous oaid callback records the oaid,
 * derives deviceId and starts initDeviceConfig, which waits for an androidId before initTracking
 * feeds the trackers and the conversion SDK. The lifecycle callbacks keep a list of live
 * activities and a started-activity count, which drive the background timer, the pending
 * remote-config refresh and restartApp.
 */
package com.ixleno.original;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.gravity.android.oaid.OaidHelper;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.hjq.toast.ToastUtils;
import com.mingyang.common.PayConfig;
import com.mingyang.common.bean.BaseConfig;
import com.mingyang.common.utils.AdapterModule;
import com.orhanobut.hawk.Hawk;
import com.ixleno.baseutils.utils.HashUtils;
import com.ixleno.baseutils.utils.TimeFormatUtils;
import com.ixleno.original.aiui.activity.SplashActivity;
import com.ixleno.original.aiui.activity.personal.PersonalInfoStore;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.VideoCacheManager;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.PersonalInfo;
import com.ixleno.original.network.bean.SubtitleFont;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.rxhttp.ApiConfig;
import com.ixleno.original.utils.AdUtils;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GravityEngineHelper;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.HookUtil;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.snowplowanalytics.snowplow.Snowplow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.param.Param;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import rxhttp.wrapper.callback.ParamCallback;
import com.bytedance.ads.convert.DeviceIdInitializer;
import com.kongzue.dialogx.DialogX;
import app.callback.LoadingListener;
import com.ixleno.original.LogPrinter;
import com.bytedance.ads.convert.ResponseCallback;
import app.display.ScreenUtils;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks, LoadingListener {
    /**
     * Assigned in the constructor, so getInstance returns this object even before
     * attachBaseContext and onCreate run.
     */
    private static BaseApplication instance;
    /**
     * Null until the pay config's oaid callback fires; getOaidForCallback and recordPersonalInfo
     * read it from there on.
     */
    private static String oaid;
    public static String sessionTag;
    private static String deviceId; // 由 oaid 得出，oaid 过长时为其 md5 值
    public static Context appContext;

    public BaseApplication() {
        instance = this;
    }

    /*Activity 使用集合保存管理*/
    private List<Activity> activityStack = new ArrayList<>();
    /*回到前台时是否刷新远程配置*/
    private boolean refreshStatus = false;
    /**
     * Reset to false when the last started activity stops, and set to true by IdleTimeoutTask if
     * the app then stays in the background past the remote-config delay.
     */
    private boolean isOverTime = false;//是否超时回到前台
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; zero means no activity of this
     * app is visible.
     */
    private int startedCount = 0;// 前台Activity数量计数器
    /**
     * Cancelled and nulled on every activity start, because a cancelled Timer cannot schedule
     * again; onActivityStopped creates a fresh one when needed.
     */
    private Timer timer = new Timer();// 定时器
    /**
     * Null while the splash screen is the started activity, so callers must handle the no-page
     * case.
     */
    public static Activity currentActivity;//手机前台活跃的页面

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored statically so code without a Context, such as the oaid callback, can reach the
        // application.
        appContext = BaseApplication.this;
        AppDatabase.initialize(this);
        ToastUtils.init(this);
        ToastUtils.setDebugMode(false);
        DialogX.init(this);
        LogPrinter.init(false, "KLog");

        //初始化渠道号
        DocumentConfig.cachedPayload = Utils.getAppChannel();
        // 注册生命周期监听
        registerActivityLifecycleCallbacks(this);
        // Font copying runs on its own thread, so it may still be in progress while the rest of
        // startup continues.
        initFontsAsync();
        initPlayers();
    }

    /**
     * Order matters: UMConfigure.preInit runs before Utils.UMInit, and initUserConfig must run
     * before the PayConfig check below. If PayConfig still has no config, or the engine helper
     * throws, the process is restarted from the splash screen. The crash handler is installed
     * last, so failures in the earlier steps do not pass through it.
     */
    public void initSdks() {
        HookUtil.initProvider(this);
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", Utils.getAppChannel());
        initNetwork();
        initAutoSize();
        Utils.setRefreshHeaderAndFooter();
        //umeng-sdk初始化
        Utils.UMInit(appContext);
        //存储工具
        // Hawk 2 defaults: encrypted values in shared preferences, no logging.
        Hawk.init(this).build();
        initUserConfig();
        try {
            if (PayConfig.getInstance().getConfig() == null) {
                getInstance().restartApp();
            }
            GravityEngineHelper.getInstance(true);
        } catch (Exception e) {
            getInstance().restartApp();
        }
        setupExceptionHandler();
    }

    private void initPlayers() {
        // Video caching is keyed by the package name; the player manager and render type are
        // process-wide settings for the player library.
        VideoCacheManager.getInstance().init(this, this.getPackageName());
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//EXO模式
        ExoSourceManager.setSkipSSLChain(false);
        GSYVideoType.setRenderType(GSYVideoType.GLSURFACE);
    }

    @Override
    protected void attachBaseContext(Context base) {
        try {
            // Runs before the base context is attached; any exception is only printed, so startup
            // continues without the hook.
            HookUtil.attachContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.attachBaseContext(base);
    }

    // 异常捕获
    private void setupExceptionHandler() {
        MobclickAgent.setCatchUncaughtExceptions(true);
        // 设置 UncaughtExceptionHandler 来捕获全局异常
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                LogPrinter.e("uncaughtException", e);
                // 上报异常后重启App
                e.printStackTrace();
                reportGlobalException(e);

                restartApp();
            }
        });
    }

    /**
     * Called from the oaid callback. While androidId is empty it re-posts itself after 1000 ms, up
     * to 10 times, then continues with whatever value it has, possibly empty. retryCount is never
     * reset, so a later call skips the retries once they are used up.
     */
    private void initDeviceConfig() {
        LogPrinter.d("initAppConvert" + Thread.currentThread().getName());
        //取得androidId
        final String androidid = Utils.getAndroidId();
        //为空时每秒重试，最多 10 次
        if (AdapterModule.isEmpty(androidid)) {
            // Example: with retryCount at 9, one more retry is scheduled; on the next pass it is
            // 10, so the code falls through to initTracking after roughly ten seconds.
            if (retryCount < 10) {
                retryCount++;
                postDelayed(() -> {
                    initDeviceConfig();
                }, 1000);
                return;
            }
        }

        post(() -> {
            initTracking(androidid);
        });
    }

    private void reportGlobalException(Throwable exception) {
        //上报异常
        MobclickAgent.reportError(this, exception);
        LogPrinter.e("Global Exception", exception);
    }

    private static String onAndroidIdCallback(String androidid) {
        LogPrinter.d("setCustomAndroidIDCallback Utils.getAndroidId() = " + androidid);
        return androidid;
    }

    /**
     * Copies the login ids and androidId into the shared pay config; the md5 is added only for a
     * valid androidId. Any exception here is rethrown unchecked, so it reaches the default handler
     * instead of being swallowed.
     */
    private static void initTracking(String androidid) {
        try {
            PayConfig.getInstance().getConfig().setUserid(LoginManager.getInstance().userid);
            PayConfig.getInstance().getConfig().setSid(LoginManager.getInstance().sid);
            PayConfig.getInstance().getConfig().setAndroidid(androidid);
            if (AdapterModule.isValid(androidid)) {
                PayConfig.getInstance().getConfig().setAndroididmd5(HashUtils.md5(androidid));
            }
            // The tracker named appTracker is created by initTracker in the oaid callback, and
            // that call comes after initDeviceConfig. Because initTracking is posted, this check
            // covers the case where the tracker is not yet registered.
            if (Snowplow.getTracker("appTracker") != null) {
                // The tracker's app id carries the whole pay config serialised as JSON, so it
                // reflects the ids set just above.
                Snowplow.getTracker("appTracker").setAppId(GsonUtils.beanToJson(PayConfig.getInstance().getConfig()));
            } else {
                LogPrinter.w("Snowplow.getDefaultTracker() is null");
            }
            //初始化重力引擎
            GravityEngineHelper.getInstance(true).initDeviceIdId(androidid);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The conversion SDK gets suppliers rather than values. The oaid is read from the static
        // field each time the SDK asks, so a later oaid update is seen.
        ResponseCallback responseCallback = new ResponseCallback();
        responseCallback.setAutoLogin(true);
        responseCallback.setShowDialog(false);
        responseCallback.setCacheEnabled(true);
        responseCallback.setRetryEnabled(true);
        responseCallback.setDeviceIdSupplier(() -> getOaidForCallback());
        responseCallback.setAndroidIdCallback(() -> {
            return onAndroidIdCallback(androidid);
        });
        DeviceIdInitializer.INSTANCE.init(BaseApplication.getInstance(), responseCallback);
    }

    /**
     * The device id this session uses. (A static getDeviceId() would clash with
     * Context.getDeviceId() of API 34+.)
     */
    public static String getSessionDeviceId() {
        // Null until recordPersonalInfo runs with a non-empty oaid, or until setDeviceId is
        // called.
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        BaseApplication.deviceId = deviceId;
    }

    private static String getOaidForCallback() {
        LogPrinter.d("setCustomOaidCallback oaid = " + oaid);
        return oaid;
    }

    /**
     * 外部调用
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    // androidId 获取重试次数
    int retryCount = 0;

    private void initNetwork() {
        // Responses are cached in a 500 KB directory and read from it only when the network
        // request fails.
        RxHttpPlugins.init(ApiConfig.buildClient())
                .setDebug(false, true, 2)
                .setCache(new File(CommonConfig.getCachePath()), 500 * 1024,
                        CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                .setOnParamAssembly(new ParamCallback<Param<?>>() {
                    @Override
                    public void accept(Param<?> param) {
                        //添加公共参数
                        param.add("base", ApiConfig.buildDeductParams());
                    }
                });
    }

    /**
     * Before each activity is adapted, one of three design sizes is chosen. A large screen in a
     * large window gets 1768x867 with dp and sp support off. A large screen in a smaller window
     * gets 867x414, also with dp and sp off. Any other screen gets 414x867 with dp and sp on.
     */
    private void initAutoSize() {
        //初始化屏幕适配配置
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // Adaptation can be triggered for a target without an activity; in that case the
                // global config is left unchanged.
                if (activity == null) {
                    return;
                }
                int[] windowSize = {activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels};
                LogPrinter.d("windowSize[0] = " + windowSize[0] + " ;windowSize[0] = " + windowSize[1]);
                LogPrinter.d("ScreenUtils.isLargeScreen(activity) = " + ScreenUtils.isLargeScreen(activity));
                if (ScreenUtils.isLargeScreen(activity)) {
                    LogPrinter.d("ScreenUtils.isLargeWindow(activity) = " + ScreenUtils.isLargeWindow(activity));
                    //如果是大屏
                    if (ScreenUtils.isLargeWindow(activity)) {
                        LogPrinter.d("setDesignSize 1768 867");
                        AutoSizeConfig.getInstance().setCustomFragment(false).setLog(false).getUnitsManager().setSupportSP(false).setSupportDP(false).setDesignSize(1768, 867);
                    } else {
                        LogPrinter.d("setDesignSize 867 414");
                        AutoSizeConfig.getInstance().setCustomFragment(false).setLog(false).getUnitsManager().setSupportSP(false).setSupportDP(false).setDesignWidth(windowSize[0]).setDesignHeight(windowSize[1]).setDesignSize(867, 414);
                    }
                } else {
                    LogPrinter.d("setDesignSize 414 867");
                    AutoSizeConfig.getInstance().setCustomFragment(false).setLog(false).getUnitsManager().setSupportSP(true).setSupportDP(true).setDesignWidth(windowSize[0]).setDesignHeight(windowSize[1]).setDesignSize(414, 867);

                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });
    }

    /**
     * 回退到闪屏重启APP
     */
    public void restartApp() {
        // Callbacks are unregistered first, so finishing activities no longer changes the list or
        // the started count. The splash screen needs FLAG_ACTIVITY_NEW_TASK because it is started
        // from the application context, and then the process is killed. Failures are only printed,
        // so the process may survive if a step throws.
        try {
            unregisterActivityLifecycleCallbacks(BaseApplication.this);
            finishAllActivities();
            Intent intent = new Intent(BaseApplication.this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取App安装来源
     */
    public String getInstallSource() {
        // On API 30 and above this returns the package that initiated the install, otherwise the
        // installer package name. Either may be null. On an exception it returns the exception
        // message, so callers cannot tell an error from a package name.
        try {
            // 获取当前应用的上下文
            Context context = BaseApplication.getInstance();
            // 获取应用的包管理器
            PackageManager packageManager = context.getPackageManager();
            // 获取当前应用的包名
            String packageName = context.getPackageName();
            // 获取安装来源
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 对于Android 11及以上版本，使用 getInstallSourceInfo
                return packageManager.getInstallSourceInfo(packageName).getInitiatingPackageName();
            }
            // 对于Android 11以下的版本，使用 getInstallerPackageName
            return packageManager.getInstallerPackageName(packageName);
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Dropping destroyed activities keeps the list to live ones, so finishAllActivities does
        // not touch dead instances.
        activityStack.remove(activity);//删除集合
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * An activity is added on its first start only, so the list holds no duplicates.
     * finishAllActivities calls finish on every entry.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // 每次启动 Activity 时加入集合
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
        // 每次进入前台 startedCount 加1
        startedCount++;
        //如果之前定时器已经启动。关闭定时器
        if (timer != null) {
            // Returning to the foreground before the timer fires cancels it, so isOverTime stays
            // false.
            timer.cancel();
            timer = null;
        }
        //记录app前台活跃页面
        if (!activity.getClass().getSimpleName().equals(SplashActivity.class.getSimpleName())) {
            // Matches by simple class name, so any activity class named like the splash screen
            // also clears currentActivity.
            currentActivity = activity;
        } else {
            currentActivity = null;
        }
        //处理刷新
        if (refreshStatus) {
            // A pending refresh is fetched at most once, on the first activity start after
            // setPendingRefresh(true).
            RemoteConfig.getInstance().fetchRemoteConfig(null);
            refreshStatus = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // 每次退到后台startedCount减1
        startedCount--;
        // Example: when A opens B, B starts (count 2) before A stops (count 1), so navigating
        // inside the app never arms the timer; only leaving the app brings the count to 0.
        if (startedCount == 0) {
            // 退到后台开始倒计时
            if (timer == null) {
                timer = new Timer();
            }
            // Timer.schedule takes the remote splash-ad refresh time as a delay in milliseconds;
            // the task runs on the timer's own thread.
            timer.schedule(new BaseApplication.IdleTimeoutTask(), RemoteConfig.getInstance().getSplashAdRefreshTime());
            isOverTime = false;
        }
    }

    /*定时器线程*/
    class IdleTimeoutTask extends TimerTask {
        @Override
        public void run() {
            isOverTime = true;
        }
    }

    /**
     * 根据当前的应用上下文，将任务栈中的全部Activity销毁
     */
    public void finishAllActivities() {
        // finishAffinity also finishes the activities below each entry in its task, and finish
        // covers the entry itself; the list is cleared even when empty.
        if (activityStack != null && activityStack.size() > 0) {
            for (Activity activity : activityStack) {
                activity.finishAffinity();
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 设置下次回到前台时是否刷新远程配置
     */
    public void setPendingRefresh(boolean pendingRefresh) {
        refreshStatus = pendingRefresh;
    }

    /*是否有 Activity 处于前台*/
    public boolean isAnyActivityStarted() {
        return startedCount > 0;
    }

    public String getGravityClientId() {
        // Each call goes through getInstance(true), the same way initSdks and initTracking reach
        // the engine.
        return GravityEngineHelper.getInstance(true).getGravityEngineSDK().getCurrentClientId();
    }

    /**
     * For each font with a non-empty name and title, the raw ttf resource is copied into the cache
     * directory under its font name. FFmpegKit is then pointed at the system fonts and that cache
     * directory. Null or incomplete entries are skipped. An exception stops the remaining copies
     * and the directory setup, and is only logged.
     */
    public void registerFonts(Context context, List<SubtitleFont> fonts) {
        LogPrinter.d("initRegisterFonts: from raw's ttf resource file");
        // 注册字幕字体
        try {
            Map<String, String> map = new HashMap<>();
            SubtitleFont font;
            for (int i = 0, len = fonts.size(); i < len; i++) {
                font = fonts.get(i);
                // 确保SubtitleFont对象不为null，且其fontName和fontTitle属性都有定义
                if (font != null) {
                    LogPrinter.d("initRegisterFonts: 准备添加字体:" + font.toString());
                    if (!TextUtils.isEmpty(font.getFontName()) && !TextUtils.isEmpty(font.getFontTitle())) {
                        //将raw文件夹中的内容进行处理，得到文件
                        FileUtil.rawResourceToFile(context.getResources(), font.getTtfRawId(), new File(context.getCacheDir(), font.getFontName()));
                        //用字体资源文件的名称和字体名称作为键值对
                        map.put(font.getFontName(), font.getFontTitle());
                        //记录
                        LogPrinter.d("initRegisterFonts: 已经添加字体:" + font.toString());
                    }
                }
            }
            FFmpegKitConfig.setFontDirectoryList(context,
                    Arrays.asList("/system/fonts", context.getCacheDir().getAbsolutePath())
                    , Collections.emptyMap());
        } catch (Exception e) {
            LogPrinter.w("registerFonts: exception:" + e);
        }
    }

    private void loadSubtitleFonts() {
        try {
            List<SubtitleFont> fontList = new ArrayList<>();
            SubtitleFont mVideoFont;
            List<TextBean> textList = DataManager.getInstance().getEmptyList();
            for (TextBean mAutoTextBean : textList) {
                // Each text entry's title is used as both the font's file name and its title, with
                // ttfId as the raw resource id.
                mVideoFont = new SubtitleFont(mAutoTextBean.ttfId, mAutoTextBean.title, mAutoTextBean.title);
                fontList.add(mVideoFont);
            }
            registerFonts(this, fontList);
        } catch (Exception ex) {
            LogPrinter.w("initRegisterFontsAsync: " + ex.getMessage());
        }
    }

    private void initFontsAsync() {
        // Runs off the main thread because copying raw resources to files is disk I/O.
        new Thread(() -> {
            loadSubtitleFonts();
        }, "font-init").start();
    }

    /**
     * Builds the BaseConfig from AppConfig, login and channel values and hands it to
     * PayConfig.init, then asks for the oaid asynchronously. Everything in onGetOaid runs later,
     * whenever the SDK answers.
     */
    public void initUserConfig() {
        AppConfig.getInstance().initConfig();
        BaseConfig baseConfig = new BaseConfig();
        baseConfig.setSha1(AppConfig.getInstance().getSha1());
        baseConfig.setDf(DocumentConfig.cachedPayload);
        baseConfig.setUserid(LoginManager.getInstance().userid);
        baseConfig.setSid(LoginManager.getInstance().sid);
        baseConfig.setDeviceid(AppConfig.getInstance().getDeviceid());
        baseConfig.setOsid(AppConfig.getInstance().getOsid());
        baseConfig.setLg(AppConfig.getInstance().getLg());
        baseConfig.setVersion(AppConfig.getInstance().getVersion());
        baseConfig.setVersion(AppConfig.getInstance().getVersion());
        baseConfig.setUa(AppConfig.getInstance().getUa());
        baseConfig.setAp("wifi");
        baseConfig.setAppid("YOUR_APP_ID");
        baseConfig.setUag(AppConfig.getInstance().getUag());
        baseConfig.setImei("");
        baseConfig.setIp("");
        baseConfig.setIdfa("");
        baseConfig.setDebug(false);
        try {
            // The track id is computed only while the cached value is empty, so it is fetched once
            // per process; a failure is logged and leaves the track id unset.
            if (StringUtil.isEmpty(DocumentConfig.cachedSdkState)) {
                // 追踪 id
                DocumentConfig.cachedSdkState = AdUtils.getTrackId(getInstance(), "com.ixleno.original");
            }
            baseConfig.setTrackId(DocumentConfig.cachedSdkState);
        } catch (Exception e) {
            LogPrinter.d(e.getMessage());
        }
        baseConfig.setAdUrl(RemoteConfig.getInstance().getAdUrl());
        PayConfig.getInstance().init("YOUR_APP_ID", baseConfig);
        //获取 oaid
        PayConfig.getInstance().fetchOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(final String oaid1) {
                // Order within the callback: store and mirror the oaid, record it, start the
                // device config, create the tracker, then pass the oaid on.
                oaid = oaid1;
                DocumentConfig.cachedLanguageTag = oaid;
                LogPrinter.d("oaid:: " + oaid1);
                // An empty oaid is not recorded and leaves deviceId unchanged, but device setup
                // still continues.
                if (!StringUtil.isEmpty(oaid1)) {
                    recordPersonalInfo();
                }
                initDeviceConfig();
                //初始化统计 tracker
                PayConfig.getInstance().initTracker("appTracker", false);
                OaidHelper.setOaid(appContext, oaid);
            }
        });
        baseConfig.setAndroidid(Utils.getAndroidId());
        baseConfig.setAndroididmd5(HashUtils.md5(Utils.getAndroidId()));
    }

    // 记录 oaid 并由其得出 deviceId
    private void recordPersonalInfo() {
        // Adds one history entry per oaid callback without checking for duplicates, so every
        // launch with an oaid adds an entry.
        List<PersonalInfo> list = PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.oaidKey);
        PersonalInfo info = new PersonalInfo();
        // The display time is formatted from epoch seconds, while timestamp keeps milliseconds.
        info.time = TimeFormatUtils.format("" + System.currentTimeMillis() / 1000, "yyyy年MM月dd日  HH:mm:ss");
        info.content = oaid;
        info.timestamp = "" + System.currentTimeMillis();
        list.add(info);
        PersonalInfoStore.getInstance().savePersonalInfoList(PersonalInfoStore.oaidKey, list);
        if (!StringUtil.isEmpty(oaid)) {
            // Example: a 64-character oaid becomes its md5 hash, while a 36-character oaid is used
            // unchanged.
            if (oaid.length() > 50) {
                deviceId = HashUtils.md5(oaid);
            } else {
                deviceId = oaid;
            }
        }
    }

    /**
     * 获取 oaid，异常返回 -1
     */
    public static String getOaid2() {
        try {
            // An exception here, such as getConfig() returning null before PayConfig.init, is
            // logged and turned into "-1".
            return PayConfig.getInstance().getConfig().getOaid();
        } catch (Exception e) {
            LogPrinter.d(e.getMessage());
            return "-1";
        }
    }
}

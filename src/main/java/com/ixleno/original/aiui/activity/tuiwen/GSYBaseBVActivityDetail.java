package com.ixleno.original.aiui.activity.tuiwen;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixleno.original.aiui.activity.BaseActivity;
import com.shuyu.gsyvideoplayer.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Objects;

/**
 * 重力感应旋转播放器封装
 * <p>
 * 1.播放状态恢复
 * 2.横竖屏切换
 * 3.切换横竖屏功能，如果需要关闭，请调用
 * initOrientationUtils();
 * orientationUtils.setEnable(false);
 */
public abstract class GSYBaseBVActivityDetail<T extends GSYBaseVideoPlayer> extends BaseActivity implements VideoAllCallBack {

    protected boolean videoInited;
    protected OrientationUtils orientationUtils;
    protected boolean isPaused;

    //是否可以横竖屏切换屏幕
    public abstract boolean isAutoRotateEnabled();

    @Override
    public void 昔卉(String url, Object... objects) {
        // orientationUtils must exist before this callback arrives. initPlayer creates it before
        // registering this class as the callback; without that, this throws NullPointerException.
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        boolean isAutoRotate = isAutoRotateEnabled();
        // Rotation turns on only when the subclass allows it and isOrientationLocked() is false.
        // It stays off until this callback runs, because initOrientationUtils starts it disabled.
        orientationUtils.setEnable(isAutoRotate && !isOrientationLocked());
        // videoInited gates the player release in onDestroy and the forwarding in
        // onConfigurationChanged.
        videoInited = true;
    }

    @Override
    public void 劲码龢寷墜嗋(String url, Object... objects) {

    }

    @Override
    public void 匼賍娧肳椇睺(String url, Object... objects) {

    }

    @Override
    public void 唸丣橞嶯宫穛獘焒坢(String url, Object... objects) {

    }

    @Override
    public void 堏効偶慍亁隇黑(String url, Object... objects) {

    }

    @Override
    public void 婡锉窦(String url, Object... objects) {

    }

    @Override
    public void 岽牕给枍酤(String url, Object... objects) {

    }

    @Override
    public void 弼虗漷(String url, Object... objects) {

    }

    @Override
    public void 揫埨楸氐澷钍(String url, Object... objects) {

    }

    @Override
    public void 撎钒(String url, Object... objects) {

    }

    @Override
    public void 淨恤笁懽銝肣溚(String url, Object... objects) {

    }

    @Override
    public void 焅訖醅嵿篧倜禮(String url, Object... objects) {

    }

    @Override
    public void 煋扨嘛舓矅(String url, Object... objects) {

    }

    @Override
    public void 熕伣鐮(String url, Object... objects) {

    }

    @Override
    public void 燜瓍摡鴇蔛鹯清弳垎蠙猱(String url, Object... objects) {

    }

    @Override
    public void 皑唡禙脱羉倔(String url, Object... objects) {

    }

    @Override
    public void 祏奀脎剰(String url, Object... objects) {

    }

    @Override
    public void 箟艞兓廧彶(String url, Object... objects) {

    }

    @Override
    public void 篙窧栃蓟资(String url, Object... objects) {

    }

    @Override
    public void 蘺喼彣佭岠(String url, Object... objects) {

    }

    @Override
    public void 虀護肥箴悽(String url, Object... objects) {

    }

    @Override
    public void 衆沔熩罜恱珕嚥蔪渟檡溩湲(String url, Object... objects) {

    }

    @Override
    public void 鋒旮劋臫癭噤噉供煰(String url, Object... objects) {
        // orientationUtils can still be null if this callback fires before initOrientationUtils.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    public boolean isOrientationLocked() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release only after 昔卉 has marked the video as initialised and both player objects exist.
        if (videoInited && getGSYVideoPlayer() != null && getGSYVideoPlayer().getCurrentPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // backToProtVideo always runs first. If the static 皑唡禙脱羉倔 call returns true, the press is
        // consumed and the activity stays open.
        if (u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194.皑唡禙脱羉倔(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getGSYVideoPlayer() and its current player must be non-null here, unlike in onDestroy,
        // which checks both.
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        if (orientationUtils != null) orientationUtils.setIsPause(true);
        // While isPaused is true, onConfigurationChanged does not forward to the player.
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        if (orientationUtils != null) orientationUtils.setIsPause(false);
        isPaused = false;
    }

    protected void pauseVideoOnMainThread() {
        // A new main-looper Handler is created each time. The pause runs later on the main thread,
        // not before this method returns, so it can be called from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 在主线程暂停视频
                 getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
            }
        });
    }

    protected void resumeVideoOnMainThread() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 在主线程恢复视频
                getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
            }
        });
    }
    /**
     * 重力感应工具类初始化
     */
    public void initOrientationUtils() {

        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer(), getOrientationOption());
        orientationUtils.setEnable(false);

        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            // This replaces any click listener already on the player's fullscreen button.
            // Fullscreen starts before the subclass hook runs.
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterFullscreen();
                    onFullscreenClicked();
                }
            });
        }
    }

    public void enterFullscreen() {
        orientationUtils.getIsLand();
        getGSYVideoPlayer().startWindowFullscreen(this, isShowActionBar(), isShowStatusBar());
    }


    /**
     * 获取重力感应辅助类参数
     *
     * @return OrientationOption | null
     */
    public OrientationOption getOrientationOption() {
        // Override this to give OrientationUtils an option. The default passes null.
        return null;
    }

    /**
     * 点击了全屏
     */
    public abstract void onFullscreenClicked();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded only after initialisation and while not paused.
        if (videoInited && !isPaused) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, isShowActionBar(), isShowStatusBar());
        }
    }

    /**
     * player的具体实现的对象类
     *
     * @return player
     */
    public abstract T getGSYVideoPlayer();

    /**
     * 是否有statusBar
     *
     * @return true 就是要显示
     */
    public boolean isShowStatusBar() {
        return true;
    }

    /**
     * 是否有actionBar
     *
     * @return true 就是要显示
     */
    public boolean isShowActionBar() {
        return true;
    }

    /**
     * 初始化重力感应工具类，并用 createVideoOptionBuilder() 的配置构建播放器
     */
    public void initPlayer() {
        // Order matters: orientationUtils must be set before build registers this as
        // VideoAllCallBack, since 昔卉 requires it.
        initOrientationUtils();
        createVideoOptionBuilder()
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());
    }

    /**
     * 创建播放器配置。
     * 如果需要全局使用一种设置，请复用同个GSYVideoOptionBuilder
     *
     * @return 播放器配置
     */
    public abstract GSYVideoOptionBuilder createVideoOptionBuilder();
}

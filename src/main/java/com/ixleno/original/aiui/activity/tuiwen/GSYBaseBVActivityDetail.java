/*
 * Base activity that ties a GSY video player to the orientation helper and to the activity
 * lifecycle. Subclasses supply the player, the option builder, the auto-rotate flag and the
 * fullscreen hook. initPlayer creates the orientation helper first. It then builds the player with
 * this activity as its VideoAllCallBack. onPrepared turns sensor rotation on and sets videoInited.
 * videoInited, together with the isPaused flag kept by onPause and onResume, decides whether
 * rotation changes reach the player and whether onDestroy releases it.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixleno.original.aiui.activity.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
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

    /**
     * Set true only in onPrepared. Until then onConfigurationChanged ignores rotation and
     * onDestroy skips releasing the player.
     */
    protected boolean videoInited;
    /**
     * Null until initOrientationUtils runs. Most users null-check it, but onPrepared and
     * enterFullscreen require it to exist.
     */
    protected OrientationUtils orientationUtils;
    /**
     * Set in onPause and cleared in onResume. While true, configuration changes are not forwarded
     * to the player.
     */
    protected boolean isPaused;

    //是否可以横竖屏切换屏幕
    public abstract boolean isAutoRotateEnabled();

    @Override
    public void onPrepared(String url, Object... objects) {
        // Fails fast with this message if the player reports prepared before initOrientationUtils
        // has created the helper.
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        boolean isAutoRotate = isAutoRotateEnabled();
        // Rotation follows the sensor only when the subclass allows auto-rotate and
        // isOrientationLocked is false. With the default lock value of false, the subclass flag
        // alone decides.
        orientationUtils.setEnable(isAutoRotate && !isOrientationLocked());
        videoInited = true;
    }

    /**
     * This and the following empty callbacks are hooks that subclasses may override.
     */
    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Leaving fullscreen returns the helper to portrait. The null guard covers the case where
        // initOrientationUtils has not run yet.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * Override to return true to keep sensor rotation off after preparation, even when auto-rotate
     * is enabled.
     */
    public boolean isOrientationLocked() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release only after onPrepared has marked the video as initialised and both player objects exist.
        if (videoInited && getGSYVideoPlayer() != null && getGSYVideoPlayer().getCurrentPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        // Listener release does not depend on videoInited, so the helper is released even if the
        // video never prepared.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // backToProtVideo always runs first. If the static backFromWindowFull call returns true, the press is
        // consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Requires getGSYVideoPlayer() and its current player to be non-null whenever the activity
        // pauses, whether or not the video has prepared.
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        if (orientationUtils != null) orientationUtils.setIsPause(true);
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
        // Posting to the main looper lets callers on any thread pause playback. The pause runs
        // later, not before this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 在主线程暂停视频
                 getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
            }
        });
    }

    protected void resumeVideoOnMainThread() {
        // Same main-thread posting as pauseVideoOnMainThread, so the resume also runs after the
        // method returns.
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

        // The helper starts disabled, so sensor rotation stays off until onPrepared decides
        // whether to enable it.
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer(), getOrientationOption());
        orientationUtils.setEnable(false);

        // Only a player that exposes a fullscreen button gets this handler. enterFullscreen runs
        // before the subclass hook onFullscreenClicked.
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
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
        // resolveByClick is skipped only when getIsLand() returns 1. Any other value triggers it
        // before the player opens window fullscreen with the bar flags.
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        getGSYVideoPlayer().startWindowFullscreen(this, isShowActionBar(), isShowStatusBar());
    }


    /**
     * 获取重力感应辅助类参数
     *
     * @return OrientationOption | null
     */
    public OrientationOption getOrientationOption() {
        // Returning null passes no custom option to the OrientationUtils constructor.
        return null;
    }

    /**
     * 点击了全屏
     */
    public abstract void onFullscreenClicked();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Skipped before preparation and while paused, so rotation in those states is not passed
        // on to the player.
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
        // Both bar flags feed enterFullscreen and onConfigurationChanged. Override to return false
        // to hide the bar.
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
        // VideoAllCallBack, since onPrepared requires it.
        initOrientationUtils();
        // build applies the subclass options to the player and registers this activity for all
        // player callbacks.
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

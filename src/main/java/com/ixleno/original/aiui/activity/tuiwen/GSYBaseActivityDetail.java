/*
 * Base activity for screens that host a GSY video player of type T. Subclasses supply the player,
 * its option builder and the rotation policy, and this class wires them together and forwards
 * lifecycle events to the current player. initVideo2 must run first: it builds OrientationUtils
 * with rotation off, hooks the player's fullscreen button, and applies the subclass builder with
 * this activity as the VideoAllCallBack. onPrepared then enables rotation and sets isPlaying.
 * isPlaying and isPaused, toggled by onPause and onResume, decide when configuration changes are
 * forwarded and when the player is released.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Objects;

public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends BaseActivity implements VideoAllCallBack {

    protected RequestOptions videoOptionBuilder;
    protected OrientationUtils orientationUtils;

    /*** 是否处于播放状态*/
    protected boolean isPlaying;
    /*** 是否处于暂停状态*/
    protected boolean isPaused;

    /**
     * Back first restores portrait through orientationUtils, then asks GSYVideoManager to leave
     * window fullscreen. If that call returns true, the press is consumed and the activity stays
     * open.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new configuration reaches the player only while it is playing and not paused, so
        // nothing is forwarded before onPrepared has set isPlaying.
        if (isPlaying && !isPaused) {
            T gsyBaseVideoPlayer = getVideoPlayer();
            gsyBaseVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, isTouchEnabled(), isShowFullAnimation());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The current player is released only if playback was ever prepared, and only when both
        // the player and its current player are non-null.
        if (isPlaying && getVideoPlayer() != null && getVideoPlayer().getCurrentPlayer() != null) {
            getVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getCurrentPlayer is paused rather than the embedded view, so a player currently in
        // fullscreen is the one that stops.
        getVideoPlayer().getCurrentPlayer().onVideoPause();
        if (orientationUtils != null)
            orientationUtils.setIsPause(true);

        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getVideoPlayer().getCurrentPlayer().onVideoResume();
        if (orientationUtils != null)
            orientationUtils.setIsPause(false);

        isPaused = false;
    }

    /**
     * Posts to the main looper, so the pause runs on a later pass of the main thread and the
     * method can be called from any thread.
     */
    protected void pauseVideoDelayed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getVideoPlayer().getCurrentPlayer().onVideoPause();
            }
        });
    }

    protected void resumeVideoDelayed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getVideoPlayer().getCurrentPlayer().onVideoResume();
            }
        });
    }


    /*** 是否启用旋转 */
    public abstract boolean canAutoRotate();

    /*** 当前使用的播放器 */
    public abstract T getVideoPlayer();

    /*** 创建视频播放器的Builder mode */
    public abstract GSYVideoOptionBuilder createVideoBuilder();

    /*** 点击全屏时调用的方法*/
    public abstract void onFullscreenClicked();

    /*** 为true时不启用旋转 */
    public boolean isLockLand() {
        return false;
    }

    /*** 全屏切换时传给播放器的选项 */
    public boolean isTouchEnabled() {
        return true;
    }

    /*** 全屏切换时传给播放器的选项 */
    public boolean isShowFullAnimation() {
        return true;
    }

    public void initVideo2() {
        initOrientationUtils();
        createVideoBuilder().setVideoAllCallBack(this).build(getVideoPlayer());
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // If onPrepared arrives before initOrientationUtils has run, this throws a
        // NullPointerException with the given message instead of failing on the next line.
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        // Rotation turns on only when the subclass allows auto-rotation and isLockLand is false.
        // With the defaults, canAutoRotate alone decides.
        orientationUtils.setEnable(canAutoRotate() && !isLockLand());
        isPlaying = true;
    }

    public void startFullscreen() {
        // Unless getIsLand already reports 1, the screen is rotated by resolveByClick before the
        // player enters window fullscreen.
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        T gsyBaseVideoPlayer = getVideoPlayer();
        gsyBaseVideoPlayer.startWindowFullscreen(this, isTouchEnabled(), isShowFullAnimation());
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @NonNull
    public RequestOptions getVideoOptionBuilder() {
        // Created lazily once and reused. Glide's frame takes microseconds, so 1000 * 1000 selects
        // the frame at one second, which centerCrop then fills into the view.
        if (videoOptionBuilder == null) {
            videoOptionBuilder =
                    new RequestOptions()
                            .frame(1000 * 1000L)
                            .centerCrop();
        }
        return videoOptionBuilder;
    }

    public void initOrientationUtils() {
        orientationUtils = new OrientationUtils(this, getVideoPlayer(), getOrientationOption());
        // Rotation stays off until onPrepared enables it, so the screen does not turn before the
        // video is ready.
        orientationUtils.setEnable(false);

        // With no fullscreen button, no click handler is set, but orientationUtils is still
        // created for back handling and onPrepared.
        if (getVideoPlayer().getFullscreenButton() == null) {
            return;
        }
        getVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFullscreen();
                onFullscreenClicked();
            }
        });
    }

    /**
     * Returns null unless a subclass overrides it. initOrientationUtils passes the result straight
     * to OrientationUtils.
     */
    public OrientationOption getOrientationOption() {
        return null;
    }

    /**
     * The remaining VideoAllCallBack methods are empty hooks, so subclasses override only the
     * events they need.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
    }
}

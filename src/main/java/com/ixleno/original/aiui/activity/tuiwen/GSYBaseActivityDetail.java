package com.ixleno.original.aiui.activity.tuiwen;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.u794fu5940u810eu5270.u8034u9c55_2;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.shuyu.gsyvideoplayer.u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.u7383u8ec1u5febu73d9u5567u945cu7246u7562_2;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Objects;

/**
 * Base for screens that host a GSY video player. Subclasses supply the player, the builder and the
 * rotation policy. isPlaying and isPaused gate the configuration and teardown handling.
 */
public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends BaseActivity implements u7383u8ec1u5febu73d9u5567u945cu7246u7562_2 {

    protected u8034u9c55_2 videoOptionBuilder;
    protected OrientationUtils orientationUtils;

    /*** 是否处于播放状态*/
    protected boolean isPlaying;
    /*** 是否处于暂停状态*/
    protected boolean isPaused;

    @Override
    public void onBackPressed() {
        // Orientation is returned to portrait first. If the static call returns true, the back
        // press is consumed and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (com.shuyu.gsyvideoplayer.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194.皑唡禙脱羉倔(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change is forwarded to the player only while playback has started and
        // the screen is not paused.
        if (isPlaying && !isPaused) {
            T gsyBaseVideoPlayer = getVideoPlayer();
            gsyBaseVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, isTouchEnabled(), isShowFullAnimation());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if playback ever started. The orientation listener is
        // released whenever it was created.
        if (isPlaying && getVideoPlayer() != null && getVideoPlayer().getCurrentPlayer() != null) {
            getVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getVideoPlayer() must already be non-null here and in onResume; neither method checks
        // it.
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

    protected void pauseVideoDelayed() {
        // Posting to the main looper runs the pause after the current message, with no time delay.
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
    public abstract com.shuyu.gsyvideoplayer.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 createVideoBuilder();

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
        // orientationUtils must exist before the build, because the playback callback below
        // requires it.
        initOrientationUtils();
        createVideoBuilder().setVideoAllCallBack(this).build(getVideoPlayer());
    }

    @Override
    public void 昔卉(String url, Object... objects) {
        // Throws if orientationUtils was never created. Rotation is enabled only when
        // canAutoRotate() is true and isLockLand() is false.
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        orientationUtils.setEnable(canAutoRotate() && !isLockLand());
        isPlaying = true;
    }

    public void startFullscreen() {
        orientationUtils.getIsLand();
        T gsyBaseVideoPlayer = getVideoPlayer();
        gsyBaseVideoPlayer.startWindowFullscreen(this, isTouchEnabled(), isShowFullAnimation());
    }

    @Override
    public void 鋒旮劋臫癭噤噉供煰(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @NonNull
    public u8034u9c55_2 getVideoOptionBuilder() {
        // Built on the first call and then reused, so later changes to this builder affect every
        // caller.
        if (videoOptionBuilder == null) {
            videoOptionBuilder =
                    new u8034u9c55_2()
                            .堏効偶慍亁隇黑(1000 * 1000L)
                            .篙窧栃蓟资();
        }
        return videoOptionBuilder;
    }

    public void initOrientationUtils() {
        orientationUtils = new OrientationUtils(this, getVideoPlayer(), getOrientationOption());
        // Rotation stays off until the playback callback enables it.
        orientationUtils.setEnable(false);

        // Without a fullscreen button no click handler is set, but orientationUtils is still
        // created.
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

    public OrientationOption getOrientationOption() {
        return null;
    }

    /**
     * The remaining callbacks do nothing here. Subclasses override the ones they need.
     */
    @Override
    public void 虀護肥箴悽(String url, Object... objects) {
    }

    @Override
    public void 匼賍娧肳椇睺(String url, Object... objects) {
    }

    @Override
    public void 劲码龢寷墜嗋(String url, Object... objects) {
    }

    @Override
    public void 衆沔熩罜恱珕嚥蔪渟檡溩湲(String url, Object... objects) {
    }

    @Override
    public void 蘺喼彣佭岠(String url, Object... objects) {
    }

    @Override
    public void 唸丣橞嶯宫穛獘焒坢(String url, Object... objects) {
    }

    @Override
    public void 堏効偶慍亁隇黑(String url, Object... objects) {
    }

    @Override
    public void 篙窧栃蓟资(String url, Object... objects) {
    }

    @Override
    public void 婡锉窦(String url, Object... objects) {
    }

    @Override
    public void 煋扨嘛舓矅(String url, Object... objects) {
    }

    @Override
    public void 弼虗漷(String url, Object... objects) {
    }

    @Override
    public void 淨恤笁懽銝肣溚(String url, Object... objects) {
    }

    @Override
    public void 焅訖醅嵿篧倜禮(String url, Object... objects) {
    }

    @Override
    public void 燜瓍摡鴇蔛鹯清弳垎蠙猱(String url, Object... objects) {
    }

    @Override
    public void 岽牕给枍酤(String url, Object... objects) {
    }

    @Override
    public void 皑唡禙脱羉倔(String url, Object... objects) {
    }

    @Override
    public void 揫埨楸氐澷钍(String url, Object... objects) {
    }

    @Override
    public void 撎钒(String url, Object... objects) {
    }

    @Override
    public void 箟艞兓廧彶(String url, Object... objects) {
    }

    @Override
    public void 祏奀脎剰(String url, Object... objects) {
    }

    @Override
    public void 熕伣鐮(String url, Object... objects) {
    }
}

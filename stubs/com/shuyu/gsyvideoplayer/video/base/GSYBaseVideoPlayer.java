// Stand-in for GSYVideoPlayer (not served): a plain player view that lets the code run. It shows
// the cover (thumb view), the title, a start button, back and fullscreen buttons and a seek bar;
// starting it reports prepared and playing to the code's callback, but no media is decoded.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Map;

/**
 * Builds its controls in code instead of the library's layout, and its state moves only among
 * normal, preparing, playing and pause, never to buffering, complete or error as the library's
 * does while media plays.
 */
public class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl, mOriginUrl, mTitle = "", mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mCache, mIfCurrentIsFullscreen, mLooping;
    protected VideoAllCallBack mVideoAllCallBack;
    protected final FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected final TextView mTitleTextView, mTotalTimeTextView;
    protected final ImageView mBackButton, mFullscreenButton, mStartButton;
    protected final SeekBar mProgressBar;
    private ViewGroup fullParent;
    private int fullIndex;
    private ViewGroup.LayoutParams fullParams;

    public GSYBaseVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * The flag is ignored; this makes the same view as the plain constructor.
     */
    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(mBackButton, new LayoutParams(dp(40), dp(40), Gravity.TOP | Gravity.START));
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(40), Gravity.TOP | Gravity.START);
        titleLp.leftMargin = dp(44);
        mTitleTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTitleTextView, titleLp);
        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        mProgressBar = new SeekBar(context);
        LayoutParams barLp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(32), Gravity.BOTTOM);
        barLp.rightMargin = dp(96);
        addView(mProgressBar, barLp);
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setTextColor(Color.WHITE);
        // Nothing updates this or the seek bar, so the time stays 00:00 while the library shows
        // the length.
        mTotalTimeTextView.setText("00:00");
        LayoutParams timeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(32), Gravity.BOTTOM | Gravity.END);
        timeLp.rightMargin = dp(40);
        mTotalTimeTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTotalTimeTextView, timeLp);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(dp(32), dp(32), Gravity.BOTTOM | Gravity.END));
        GSYVideoManager.register(this);
    }

    protected int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    /**
     * The cache path is ignored, and no source is opened.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = mOriginUrl = url;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, cachePath, title);
    }

    /**
     * Sets up at once, not at start as the library's lazy setup does.
     */
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        setUp(url, cacheWithPlay, cachePath, title);
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
        } else {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            startPlayLogic();
        }
    }

    /** Starts "playing": reports start-prepared and prepared to the callback. */
    public void startPlayLogic() {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        mCurrentState = CURRENT_STATE_PREPAREING;
        // The prepared callback comes on the next turn of the view's message queue, not after a
        // real source has loaded.
        post(() -> {
            mCurrentState = CURRENT_STATE_PLAYING;
            mThumbImageViewLayout.setVisibility(INVISIBLE);
            mStartButton.setImageResource(android.R.drawable.ic_media_pause);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
            mStartButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
            mStartButton.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        mThumbImageViewLayout.setVisibility(VISIBLE);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
    }

    /**
     * Fixed 0 for position and length, and seekTo does nothing, unlike the library.
     */
    public long getCurrentPositionWhenPlaying() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public void seekTo(long position) {
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public String getKey() {
        return mPlayPosition + mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getTotalTimeTextView() {
        return mTotalTimeTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public SeekBar getProgressBar() {
        return mProgressBar;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    /** Moves this view over the whole activity window; back leaves it again. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Moves this same view into the activity content and returns it, while the library builds
        // a new fullscreen player and returns that; the action-bar and status-bar flags are
        // ignored.
        if (mIfCurrentIsFullscreen || !(context instanceof Activity) || !(getParent() instanceof ViewGroup)) return this;
        fullParent = (ViewGroup) getParent();
        fullIndex = fullParent.indexOfChild(this);
        fullParams = getLayoutParams();
        fullParent.removeView(this);
        ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIfCurrentIsFullscreen = true;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, this);
        return this;
    }

    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen) return;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (fullParent != null) fullParent.addView(this, fullIndex, fullParams);
        mIfCurrentIsFullscreen = false;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            onBackFullscreen();
        }
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /**
     * Speed, the orientation and touch options and the following setters have empty bodies, so
     * these settings do nothing here.
     */
    public void setSpeed(float speed) {
    }

    public void setNeedOrientationUtils(boolean need) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setSeekRatio(float seekRatio) {
    }
}

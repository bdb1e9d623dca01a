/*
 * Plays one example video and offers a link from it to a gallery screen. The start method puts an
 * ExampleVideo into the Intent under the "key" extra. initView reads it back and shows a toast and
 * finishes when it is missing. Otherwise it stores the URL, sets the title and cover view, and
 * then calls initPlayer. createVideoOptionBuilder reads videoUrl and thumbImageView, so both are
 * assigned in initView before initPlayer runs.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.main.GalleryFilmActivity2;
import com.ixleno.original.network.bean.ExampleVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.ixleno.original.LogPrinter.LogUtil;

public class VideoPlayActivity extends GSYBaseBVActivityDetail<StandardGSYVideoPlayer> {
    /**
     * Extra name used by start to write the video and by initView to read it.
     */
    private static final String VideoKey = "key";
    private SampleCoverVideo videoPlayer;
    private ExampleVideo exampleVideo;
    private ImageView thumbImageView;

    private LinearLayout rootLayout; // 根布局
    private TextView titleView;

    private TextView videoTextView;
    private String videoUrl;

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    private void findViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        videoPlayer = findViewById(R.id.video_player);
        videoTextView = findViewById(R.id.tv_video);
    }

    /**
     * The video travels as a Serializable extra, because initView reads it back with
     * getSerializableExtra.
     */
    public static void start(Context context, ExampleVideo video) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(VideoKey, video);
        context.startActivity(intent);
    }

    /**
     * Sends only the example's text, under the literal "key", and reports the click to the
     * tracking helper after the gallery activity is launched.
     */
    private void jumpToGallery(View view) {
        Intent intent = new Intent();
        intent = new Intent(this, GalleryFilmActivity2.class);
        intent.putExtra("key", exampleVideo.getExampleText());
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        findViews();
        setTitleBarImmersion(rootLayout);
        // Registers this activity with the shared RxBus instance so bus events can be delivered to
        // it.
        RxBus.get().register(this);

        setTitleBarImmersion(findViewById(R.id.include_title));

        // 从 Intent 获取传递的视频数据
        exampleVideo = (ExampleVideo) getIntent().getSerializableExtra(VideoKey);
        // Returning early here keeps the later exampleVideo and videoUrl uses from running on a
        // null video.
        if (exampleVideo != null) {
            videoUrl = exampleVideo.getVideoURL();
        } else {
            showToast("数据异常");
            finish();
            return;
        }

        setTitleText(exampleVideo.getExampleName()); // 传递标题

        // 初始化视频封面
        thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(thumbImageView);

        // Must follow the videoUrl and thumbImageView assignments, since the option builder
        // depends on both.
        initPlayer();
        // Hides the player's own title and back button, leaving the activity's title bar in charge
        // of those.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);

        videoTextView.setOnClickListener(view -> jumpToGallery(view));
    }

    @Override
    public GSYVideoOptionBuilder createVideoOptionBuilder() {
        // The play URL is the original video URL unchanged, and it is logged before use.
        String proxyUrl = videoUrl;
        LogUtil.Logger2.log("proxyUrl = " + proxyUrl);

        // 加载封面图片
        Glide.with(this)
                .load(videoUrl) // 直接加载原始 URL
                .placeholder(android.R.color.darker_gray)
                .into(thumbImageView);

        // 配置视频播放参数
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImageView)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(true)
                .setSeekRatio(1);

        return builder;
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        // Returns the view found in findViews, so it is null until initView has run.
        return videoPlayer;
    }

    @Override
    public void onFullscreenClicked() {

    }

}

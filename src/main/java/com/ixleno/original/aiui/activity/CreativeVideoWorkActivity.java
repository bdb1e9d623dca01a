/*
 * Shows one video work passed in through the launch intent, plays its remote URL in an embedded
 * player and lets the user pick a cover image or download the file. The player base class drives
 * playback through getVideoPlayer and createVideoBuilder, and createVideoBuilder first pushes the
 * ijk options from setPlayerOptions to the shared player manager. The cover ImageView is built in
 * code, filled from the video URL after layout and handed to the builder as the thumbnail. A media
 * picked through pickerLauncher replaces that cover and releases the player. Downloading checks
 * storage permission, generation state and VIP status, then saves the file to a temporary path,
 * copies it into the media store and reports the download.
 */
package com.ixleno.original.aiui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.GSYBaseActivityDetail;
import com.ixleno.original.aiui.activity.tuiwen.SampleCoverVideo;
import com.ixleno.original.aiui.dialog.LoadingDialog;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.CreativeVideoWorkBean;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.video.VideoFixer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import com.ixleno.original.LogPrinter.AppLog;

/**
 * 视频作品-详情
 */
public class CreativeVideoWorkActivity extends GSYBaseActivityDetail<SampleCoverVideo> {
    TextView titleTextView;
    TextView setFrameTextView;
    TextView videoTextView;
    SampleCoverVideo videoPlayer;
    TextView modifyVideoTextView;
    /**
     * Created in code rather than inflated, so it only appears on screen through setThumbImageView
     * in createVideoBuilder.
     */
    private ImageView thumbImageView;    //缩略图
    /**
     * Holds the first item from the picker result and is set only in the picker callback.
     */
    private Media selectedMedia; //选择的图片结果
    private CreativeVideoWorkBean workBean;
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Written only inside adjustVideoSize, and layout params are resized only when both this and
     * videoHeight are above zero.
     */
    private float videoWidth;
    private float videoHeight;
    /**
     * Created on the first download request and then reused, so its starting "0%" text is set only
     * once.
     */
    LoadingDialog downloadDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_work;
    }

    /**
     * The bean travels as a Serializable extra under "key", which initView reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, CreativeVideoWorkBean dbWorkInfo) {
        Intent intent = new Intent(context, CreativeVideoWorkActivity.class);
        intent.putExtra("key", dbWorkInfo);
        context.startActivity(intent);
    }

    @Override
    public SampleCoverVideo getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public boolean canAutoRotate() {
        return false;
    }

    @Override
    protected void initView() {
        titleTextView = findViewById(R.id.m_title_tv);
        videoPlayer = findViewById(R.id.video_player);
        modifyVideoTextView = findViewById(R.id.modify_video_tv);
        setFrameTextView = findViewById(R.id.tv_set_frame);
        videoTextView = findViewById(R.id.tv_video);
        setTitleBarImmersion(findViewById(R.id.include_title));
        modifyVideoTextView.setVisibility(View.GONE);
        modifyVideoTextView.setOnClickListener(this::onViewClicked);
        setFrameTextView.setOnClickListener(this::onViewClicked);
        videoTextView.setOnClickListener(this::onViewClicked);
        // workBean is used later without a null check in createVideoBuilder, adjustVideoSize and
        // downloadVideo, so callers are expected to launch through start with a bean.
        workBean = (CreativeVideoWorkBean) getIntent().getSerializableExtra("key");
        AppLog.Logger2.log("mDbWorkInfo = " + GsonUtils.beanToJson(workBean));
        titleTextView.setText("视频详情");
        thumbImageView = new ImageView(this);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The same global show type is set again in onDestroy, so the next player screen starts
        // from the default scaling.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        adjustVideoSize(); //根据宽高比适配布局
        initVideo2();

        // The Activity Result API requires registration before the activity reaches STARTED, so
        // this call has to stay in setup code and not move into a click handler.
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only a result carrying this picker-specific code is handled; a cancel or
                        // any other code leaves the current cover unchanged.
                        if (result.getResultCode() == 19901026) {
                            Intent data = result.getData();
                            ArrayList<Media> selectList = data.getParcelableArrayListExtra("select_result");
                            if (selectList != null) {
                                AppLog.Logger2.log(GsonUtils.beanToJson(selectList));
                                if (!selectList.isEmpty()) {
                                    // Releasing the player before loading the new image lets the
                                    // cover ImageView show again in place of the video.
                                    videoPlayer.release();
                                    // The picker allows up to 10 items, but only the first one is
                                    // used.
                                    selectedMedia = selectList.get(0);
                                    Glide.with(CreativeVideoWorkActivity.this)
                                            .load(selectedMedia.path)
                                            .error(android.R.color.darker_gray)
                                            .into(thumbImageView);
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * 设置播放的基础参数
     */
    public void setPlayerOptions(boolean isNetwork) {
        // The options are stored on the GSYVideoManager singleton, so they affect players prepared
        // after this call; that is why createVideoBuilder calls this before building.
        List<VideoOptionModel> list = new ArrayList<>();
        //开启硬解码
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec", 1));
        //开启硬解码播放时候的自动旋转
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec-auto-rotate", 1));
        //开启硬解码播放分辨率改变
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec-handle-resolution-change", 1));
        //开启精准拖动
        list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1));
        // The timeout, reconnect and packet-buffering options are only added for network sources;
        // local playback gets just the decoding and seek options.
        if (isNetwork) {
            //超时
            list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                    "timeout", 10000000));
            //断开重试
            list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                    "reconnect", 1));
            //开启缓存
            list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "packet-buffering", 1));
        }
        GSYVideoManager.getInstance().setOptionModelList(list);
    }

    @Override
    public void onFullscreenClicked() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the global show type that initView set, so other screens are not affected by this
        // one.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public GSYVideoOptionBuilder createVideoBuilder() {
        // Always passes true because the URL is the remote video address of the work.
        setPlayerOptions(true);
        String proxyUrl = workBean.getVideoossurl();
        AppLog.Logger2.log("proxyUrl = " + proxyUrl);
        // The same URL also feeds the Glide cover load in adjustVideoSize, and setCacheWithPlay
        // caches the stream while it plays.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImageView)
                .setUrl(proxyUrl).setCacheWithPlay(true)
                .setVideoTitle(workBean.getTaskname())
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // The base loading is closed first, and the download dialog only if it was ever created
        // and the activity is still alive.
        if (!isFinishing() && downloadDialog != null) {
            downloadDialog.dismissLoading();
        }
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_set_frame) { //选择缩略图
            pickMedia();
        } else if (id == R.id.tv_video) { //下载视频
            // The same permission gate appears in pickMedia; without the permission the user is
            // sent to the permission page and no download starts.
            if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> tips = new ArrayList<>();
                tips.add("存储权限用于保存视频到本地sd卡");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(CreativeVideoWorkActivity.this, tips, permissions);
                // Tracked here as well, because the early return skips the tracking call at the
                // end of the method.
                GravityEngineAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (workBean != null) {
                // A download starts only when isNotGenerating() returns false; otherwise isError()
                // picks between the damaged-resource toast and the still-generating toast.
                if (!workBean.isNotGenerating()) {
                    downloadVideo();
                } else {
                    if (workBean.isError()) {
                        showToast("资源已损坏，请重新制作");
                    } else {
                        showToast("制作中，请耐心等待");
                    }
                }
            }
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 适配视频尺寸
     */
    private void adjustVideoSize() {
        // Posting waits for layout, so videoPlayer.getWidth() and getHeight() hold real sizes when
        // the ratios are computed.
        videoPlayer.post(new Runnable() {
            @Override
            public void run() {
                videoWidth = 0;
                videoHeight = 0;

                AppLog.Logger2.log("mVideoWidth = " + videoWidth);
                AppLog.Logger2.log("mVideoHeight = " + videoHeight);

                double widthRatio = (double) videoPlayer.getWidth() / videoWidth;
                double heightRatio = (double) videoPlayer.getHeight() / videoHeight;
                // The smaller ratio fits the video inside the player. For example, a 1000x800 view
                // and a 1920x1080 video give 0.52 and 0.74, so 0.52 scales the video to 998x561.
                double minRatio = Math.min(widthRatio, heightRatio);
                float cutWidth = (int) (videoWidth * minRatio);
                float cutHeight = (int) (videoHeight * minRatio);
                AppLog.Logger2.log("cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                // Without positive video dimensions the layout params keep their inflated size.
                if (videoWidth > 0 && videoHeight > 0) {
                    layoutParams.width = (int) cutWidth;
                    layoutParams.height = (int) cutHeight;
                }

                //预加载的第一帧
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && !isDestroyed() && thumbImageView != null) {
                            // Glide decodes a bitmap straight from the video URL to use as the
                            // first-frame cover, and caches it on disk and in memory.
                            Glide.with(CreativeVideoWorkActivity.this)
                                    .asBitmap()
                                    .load(workBean.getVideoossurl())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(false)
                                    .apply(new RequestOptions())
                                    .placeholder(R.drawable.default_image)
                                    .into(thumbImageView);
                        }
                    }
                }, 300);
            }
        });
    }


    /**
     * 打开相册
     */
    private void pickMedia() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(CreativeVideoWorkActivity.this, tips, permissions);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        // The mode value is passed to PickerActivity as it is, and the result comes back through
        // pickerLauncher under "select_result".
        intent.putExtra("select_mode", 100);

        intent.putExtra("max_select_count", 10);
        pickerLauncher.launch(intent);
    }


    /**
     * 下载视频
     */
    private void downloadVideo() {
        try {
            // Users without VIP get a toast, are sent to the VIP center and never reach the
            // download.
            if (!VipManager2.getInstance().isVip()) {
                showToast("请开通会员");
                Utils.goVipCenter(CreativeVideoWorkActivity.this, 0);
                return;
            }
            String targetName = "";
            // Without a trace id the name is the current millisecond count, such as
            // "1700000000000.mp4"; with trace id "abc" it becomes "abc_" plus VideoFixer's
            // timestamp text plus ".mp4".
            if (TextUtils.isEmpty(workBean.getTraceid())) {
                targetName = System.currentTimeMillis() + ".mp4";
            } else {
                String timeString = VideoFixer.INSTANCE.generateTimestampName();
                targetName = workBean.getTraceid() + "_" + timeString + ".mp4";
            }
            if (downloadDialog == null) {
                downloadDialog = new LoadingDialog(this);
                downloadDialog.showMessage("下载中:0%");
            }
            // Any exception here, including a malformed URL from new URL, falls through to the
            // catch and is only logged.
            DownloadUtil.get().download(new URL(workBean.getVideoossurl()), CommonConfig.getTmpPath(), targetName, new DownloadUtil.OnDownloadListener() {

                @Override
                public void onDownloadSuccess(File file) {
                    // The success callback is moved to the UI thread before the dialog is closed
                    // and the file is copied.
                    runOnUiThread(() -> handleDownloadedFile(file));
                }

                private void handleDownloadedFile(File file) {
                    dismissLoading();
                    //文件复制到媒体库
                    FileUtil.saveToMediaStore(file, CreativeVideoWorkActivity.this);
                    // Reporting runs only after a successful download and copy.
                    reportDownload();
                }

                @Override
                public void onDownloading(final int progress) {
                    runOnUiThread(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            // Progress updates are dropped once the activity is finishing or if no
                            // dialog exists.
                            if (!isFinishing() && downloadDialog != null) {
                                downloadDialog.showMessage("下载中:" + progress + "%");
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    dismissLoading();
                    showToast("下载失败");
                    AppLog.Logger2.error(e.getMessage());
                }
            });
        } catch (Exception e) {
            AppLog.Logger2.log(e.getMessage());
        }
    }

    /**
     * 埋点
     */
    private void reportDownload() {
        // Sends the work's trace id under "id" with request code "1094"; the success callback
        // ignores the response.
        HashMap param = new HashMap<>();
        param.put("id", workBean.getTraceid());
        NetRequestHelper.requestTweetWithBean(this, "1094", param, new app.callback.SensitivityCallback() {
            @Override
            public void onSuccess(String data) {
            }
        });
    }
}

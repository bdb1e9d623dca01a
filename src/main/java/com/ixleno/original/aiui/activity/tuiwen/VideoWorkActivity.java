/*
 * Shows the detail screen for one generated video work, passed in as a serialized bean, and plays
 * its result URL in an embedded player sized to the video's aspect ratio. The work bean is read in
 * initView and used by nearly every method, so initView must run before any click, download or
 * builder call. The edit button fetches edit data and opens the editor, the cover button runs the
 * media picker and loads the first pick into coverImageView, and the save button checks
 * permission, work state and VIP status before downloading. A download shows a progress dialog,
 * then copies the file to the media store and sends a status request. The dismissLoading override
 * closes both the base loading view and that dialog.
 */
package com.ixleno.original.aiui.activity.tuiwen;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.VideoWorkEditorActivity;
import com.ixleno.original.aiui.dialog.LoadingDialog;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.VideoEditBean;
import com.ixleno.original.network.bean.WorkTaskBean3;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.video.VideoFixer;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import app.callback.RequestCallback;
import com.ixleno.original.LogPrinter.Logger2;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The SampleCoverVideo type argument ties the base class's player hooks, getVideoPlayer and
 * createVideoBuilder, to detailPlayer.
 */
public class VideoWorkActivity extends GSYBaseActivityDetail<SampleCoverVideo> {

    /**
     * Filled only from the "key" intent extra in initView; most methods use it without a null
     * check, so the screen is meant to be opened through start().
     */
    private WorkTaskBean3 workInfo;
    TextView m_title_tv;
    SampleCoverVideo detailPlayer;
    TextView mModifyVideoTv;
    TextView mSetFrameTv;
    TextView mVideoTv;

    /**
     * Holds the first item of the latest picker result; its path is what gets loaded as the cover.
     */
    private Media selectedMedia;
    /**
     * Built in code, not inflated; it is the player's thumb view in createVideoBuilder and the
     * target of both Glide loads.
     */
    private ImageView coverImageView;
    /**
     * Copied from workInfo inside adjustVideoSize's posted runnable and used only for the
     * fit-inside scaling there.
     */
    private float videoWidth;
    private float videoHeight;

    /**
     * The bean travels as a Serializable extra under "key", matching the getSerializableExtra cast
     * in initView.
     */
    public static void start(Context context, WorkTaskBean3 dbWorkInfo) {
        Intent intent = new Intent(context, VideoWorkActivity.class);
        intent.putExtra("key", dbWorkInfo);
        context.startActivity(intent);
    }

    /**
     * Posts the work id under "id" with request code "1094" after a successful download; the
     * response body isn't read.
     */
    private void queryWorkStatus() {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("id", workInfo.getId());
        ApiClient.requestTweetWithBean(this,
                "1094",
                mParams,
                new RequestCallback() {
                    @Override
                    public void onSuccess(String data) {
                    }
                });
    }

    /**
     * Created lazily on the first download and reused after that, so its initial progress text is
     * set only once.
     */
    LoadingDialog downloadDialog;
    // 下载视频至本地文件夹
    private void downloadVideo() {

        // Any exception raised while setting up, such as a MalformedURLException from new URL on a
        // bad result string, is logged and swallowed here, with no toast.
        try {
            // Non-VIP users get a toast and are sent to the VIP center with argument 0; nothing is
            // downloaded.
            if (!VipManager2.getInstance().isVip()) {
                // ... 显示非会员提示并返回
                showToast("\u8bf7\u5f00\u901a\u4f1a\u5458");
                Utils.goVipCenter(this, 0);
                return;
            }

            String proxyUrl = workInfo.getResult();

            // ... 生成本地文件路径
            String fileName;
            // With an empty id the name is just the current millis plus .mp4; otherwise it is the
            // id, an underscore and a generated timestamp name, so id 42 gives 42_ followed by
            // that name and .mp4.
            if (TextUtils.isEmpty(workInfo.getId())) {
                fileName = System.currentTimeMillis() + ".mp4";
            } else {
                String videoName = VideoFixer.INSTANCE.generateTimestampName();
                fileName =  workInfo.getId() + "_" + videoName + ".mp4";
            }

            // ... 显示进度弹窗
            if (downloadDialog == null) {
                downloadDialog = new LoadingDialog(VideoWorkActivity.this);
                downloadDialog.showMessage("\u4e0b\u8f7d\u4e2d:0%");
            }

            // Saves into CommonConfig's temp path. The success and progress handlers post to the
            // UI thread before touching views, while the failure handler calls dismissLoading and
            // showToast directly.
            DownloadUtil.get().download(
                    new URL(proxyUrl),
                    CommonConfig.getTmpPath(),
                    fileName,
                    new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadFailed(Exception e) {
                            dismissLoading();
                            showToast("\u4e0b\u8f7d\u5931\u8d25");
                            Logger2.error(e.getMessage());
                        }

                        @Override
                        public void onDownloadSuccess(File savedFile) {
                            // Order matters: the dialog closes first, then the saved file is
                            // copied into the media store, then the status request is sent.
                            runOnUiThread(() -> {
                                dismissLoading();
                                FileUtil.saveToMediaStore(savedFile, VideoWorkActivity.this);
                                queryWorkStatus();
                            });
                        }

                        @Override
                        public void onDownloading(final int progress) {
                            runOnUiThread(new Runnable() {
                                @SuppressLint("DefaultLocale")
                                @Override
                                public void run() {
                                    // Skips progress text once the activity is finishing, so the
                                    // dialog isn't updated after the screen starts closing.
                                    if (!isFinishing()) {
                                        if (downloadDialog != null) {
                                            downloadDialog.showMessage("\u4e0b\u8f7d\u4e2d:" + progress + "%");
                                        }
                                    }
                                }
                            });
                        }
                    }
            );
        } catch (Exception e) {
            Logger2.log(e.getMessage());
        }
    }

    /**
     * Sends the task id with request code "1073", parses the reply as BaseNetBean<VideoEditBean>
     * and hands workInfo plus getData() to the editor; the loading view closes on every path.
     */
    private void openEditor() {
        showLoading("\u8bf7\u7a0d\u540e...");
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("taskId", workInfo.getId());
        ApiClient.requestTweetWithBean(this, "1073", mParams, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                BaseNetBean<VideoEditBean> resultBean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetBean<VideoEditBean>>() {}.getType());
                // Only a null bean triggers the failure toast (Gson returns null for an empty
                // body), so a bean whose data is null still opens the editor.
                if (resultBean != null) {
                    VideoWorkEditorActivity.start(VideoWorkActivity.this, workInfo, resultBean.getData());
                } else {
                    showToast("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
                    dismissLoading();
                    return;
                }
                dismissLoading();
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
                dismissLoading();
            }
        });
    }

    /**
     * Posted to the player so that getWidth and getHeight return measured sizes instead of 0
     * before layout.
     */
    private void adjustVideoSize() {
        detailPlayer.post(new Runnable() {
            @Override
            public void run() {
                videoWidth = workInfo.getVideoWidth();
                videoHeight = workInfo.getVideoHeight();

                Logger2.log("mVideoWidth = " + videoWidth);
                Logger2.log("mVideoHeight = " + videoHeight);

                // 计算缩放比例
                double widthRatio = (double) detailPlayer.getWidth() / videoWidth;
                double heightRatio = (double) detailPlayer.getHeight() / videoHeight;
                // Fit-inside scaling: a 1080×600 player and a 1920×1080 video give ratios 0.5625
                // and about 0.5556, the smaller wins, and the player becomes 1066×600.
                double minRatio = Math.min(widthRatio, heightRatio);

                // 计算缩放后的尺寸
                float cutWidth = (int) (videoWidth * minRatio);
                float cutHeight = (int) (videoHeight * minRatio);
                Logger2.log("cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) detailPlayer.getLayoutParams();
                // A zero or negative source dimension leaves the player's layout params as
                // inflated, since dividing by 0 would produce infinite ratios.
                if (videoWidth > 0 && videoHeight > 0) {
                    layoutParams.width = (int) cutWidth;
                    layoutParams.height = (int) cutHeight;
                    detailPlayer.setLayoutParams(layoutParams);
                }


                // After 300 ms, loads a bitmap of the result URL into the cover view with the
                // options from getVideoOptionBuilder. The guard drops the load if the activity is
                // finishing or destroyed.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed() || coverImageView == null) return;

                        Glide.with(VideoWorkActivity.this)
                                .asBitmap()
                                .load(workInfo.getResult())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .apply(getVideoOptionBuilder())
                                .error(R.drawable.default_image)
                                .into(coverImageView);
                    }
                }, 300);
            }
        });
    }

    /**
     * Without MANAGE_EXTERNAL_STORAGE, hands a rationale message and the permission to
     * Utils.goPermission and returns without launching. Otherwise the picker opens with mode 100
     * and up to 10 items, though the callback uses only the first.
     */
    private void pickMedia() {
        // ... check if has permission
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msgList = new ArrayList<>();
            msgList.add("\u5b58\u50a8\u6743\u9650\u7528\u4e8e\u9009\u62e9\u56fe\u7247\u7d20\u6750");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msgList, permissionList);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 10);
        pickerLauncher.launch(intent);
    }

    /**
     * Registered in initView; androidx requires registration before the activity reaches STARTED,
     * so launching before initView has run would fail.
     */
    private ActivityResultLauncher<Intent> pickerLauncher;

    /**
     * Routes the three buttons by view id. Click tracking runs at the end of every path, and the
     * permission branch calls it before its early return so that path is tracked too.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.modify_video_tv) {
            // 编辑视频
            openEditor();
        } else if (id == R.id.tv_set_frame) {
            // 选择封面
            pickMedia();
        } else if (id == R.id.tv_video) {
            // 保存视频
            // ... check if has permission
            if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> msgList = new ArrayList<>();
                msgList.add("\u5b58\u50a8\u6743\u9650\u7528\u4e8e\u4fdd\u5b58\u89c6\u9891\u5230\u672c\u5730sd\u5361");
                ArrayList<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(this, msgList, permissionList);
                GravityEngineAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // The download starts only when isNotGenerating() returns false; otherwise isError()
            // picks one of two toasts.
            if (workInfo != null) {
                // 检查作品生成状态
                if (workInfo.isNotGenerating()) {
                    if (workInfo.isError()) {
                        showToast("\u8d44\u6e90\u5df2\u635f\u574f\uff0c\u8bf7\u91cd\u65b0\u5236\u4f5c");
                    } else {
                        showToast("\u5236\u4f5c\u4e2d\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85");
                    }
                } else {
                    downloadVideo();
                }
            }
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_work;
    }

    @Override
    protected void initView() {
        // Views are bound and listeners set before workInfo is read.
        m_title_tv = findViewById(R.id.m_title_tv);
        detailPlayer = findViewById(R.id.video_player);
        mModifyVideoTv = findViewById(R.id.modify_video_tv);
        mSetFrameTv = findViewById(R.id.tv_set_frame);
        mVideoTv = findViewById(R.id.tv_video);
        setTitleBarImmersion(findViewById(R.id.include_title));
        mModifyVideoTv.setOnClickListener(this::onViewClicked);
        mSetFrameTv.setOnClickListener(this::onViewClicked);
        mVideoTv.setOnClickListener(this::onViewClicked);

        // Read before adjustVideoSize, whose posted runnable and the later Glide load both
        // dereference workInfo.
        workInfo = (WorkTaskBean3) getIntent().getSerializableExtra("key");
        Logger2.log("mDbWorkInfo = " + GsonUtils.beanToJson(workInfo));
        m_title_tv.setText("\u89c6\u9891\u8be6\u60c5");
        // Must exist before adjustVideoSize's delayed load and createVideoBuilder use it as a
        // target and thumb view.
        coverImageView = new ImageView(this);

        //init player
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);

        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        // 设置预览图，默认缩放类型（可选 ：CENTER_CROP）
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        adjustVideoSize();

        initVideo2();

        // 初始化 ActivityResultLauncher
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only the picker's result code 19901026 is handled; cancels and other
                        // codes are ignored.
                        if (result.getResultCode() == 19901026) {
                            Intent data = result.getData();
                            ArrayList<Media> mMediaList = data.getParcelableArrayListExtra("select_result");
                            if (mMediaList != null) {
                                Logger2.log(GsonUtils.beanToJson(mMediaList));
                                if (!mMediaList.isEmpty()) {
                                    // ... 释放视频播放资源
                                    detailPlayer.release();

                                    // The player is released first, then the picked path is loaded
                                    // into coverImageView, which as the thumb view shows it as the
                                    // preview.
                                    selectedMedia = mMediaList.get(0);

                                    // ... 设置封面图
                                    Glide.with(VideoWorkActivity.this)
                                            .load(selectedMedia.path)
                                            .placeholder(android.R.color.darker_gray)
                                            .into(coverImageView);
                                }
                            }
                        }
                    }
                }
        );

        // The edit button is visible only when the work reports getCanEdit() as true.
        if (workInfo.getCanEdit()) {
            mModifyVideoTv.setVisibility(View.VISIBLE);
        } else {
            mModifyVideoTv.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        // GSYVideoType's show type is static, so it is reset here with all players released to
        // keep this screen's settings from carrying into other screens.
        super.onDestroy();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public SampleCoverVideo getVideoPlayer() {
        return detailPlayer;
    }

    /**
     * Left empty, so fullscreen clicks do nothing extra on this screen.
     */
    @Override
    public void onFullscreenClicked() {
    }

    /**
     * The three option models, each with value 0, are set on the shared GSYVideoManager instance
     * rather than on the builder. The builder plays the result URL with the cover view as
     * thumbnail, caching while playing.
     */
    @Override
    public GSYVideoOptionBuilder createVideoBuilder() {
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(new VideoOptionModel(4, "mediacodec", 0));
        list.add(new VideoOptionModel(4, "mediacodec-auto-rotate", 0));
        list.add(new VideoOptionModel(4, "mediacodec-handle-resolution-change", 0));
        GSYVideoManager.instance().setOptionModelList(list);

        String proxyUrl = workInfo.getResult();
        Logger2.log("proxyUrl = " + proxyUrl);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImageView)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)//边播边缓存
                .setVideoTitle(workInfo.getTaskName())
                .setIsTouchWiget(true)//滑动调整
                .setAutoFullWithSize(true)//横屏切换
                .setRotateViewAuto(false)//自动旋转
                .setLockLand(false)
                .setShowFullAnimation(false)//横屏切换的动画
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1);//控制seek的速度
    }

    /**
     * Returning false keeps the base class from rotating the screen with the device.
     */
    @Override
    public boolean canAutoRotate() {
        return false;
    }

    /**
     * Runs the base dismissal, then closes the download dialog unless the activity is already
     * finishing.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (!isFinishing()) {
            if (downloadDialog != null) {
                downloadDialog.dismissLoading();
            }
        }
    }
}

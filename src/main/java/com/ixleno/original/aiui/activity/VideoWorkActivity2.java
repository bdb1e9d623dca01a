/*
 * Shows one finished video work. It reads the WorkTaskBean3 passed in the launch intent under
 * "key", fits the player to the video's aspect ratio, and plays the work's result URL with a
 * code-made ImageView as the cover. Three buttons route through onViewClicked. Modify fetches edit
 * data and opens the editor. Set-frame opens a media picker whose first item replaces the cover.
 * Save checks storage permission, the work's state and VIP status, then downloads the result to
 * the temp folder and copies it into the MediaStore. workInfo is set in initView and read by most
 * later steps, so it must be present in the intent.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.GSYBaseActivityDetail;
import com.ixleno.original.aiui.activity.tuiwen.SampleCoverVideo;
import com.ixleno.original.aiui.activity.tuiwen.VideoWorkEditorActivity2;
import com.ixleno.original.aiui.dialog.LoadingDialog;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.VideoEditBean;
import com.ixleno.original.network.bean.WorkTaskBean3;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.video.VideoFixer;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.ixleno.original.LogPrinter.Logger2;

public class VideoWorkActivity2 extends GSYBaseActivityDetail<SampleCoverVideo> {
    SampleCoverVideo videoPlayer;
    TextView modifyVideoTv;
    TextView setFrameTv;
    TextView saveVideoTv;
    TextView titleTv;

    /**
     * Cover shown as the player's thumbnail; it is created in code, not taken from the layout, and
     * a picked image can later be loaded into it.
     */
    private ImageView coverImage;

    /**
     * Source video size in pixels, copied from workInfo inside the runnable that adjustPlayerSize
     * posts.
     */
    private float videoWidth;
    private float videoHeight;

    /**
     * The work being shown, read from the launch intent; it must be non-null, since initView
     * dereferences it when it checks getCanEdit.
     */
    private WorkTaskBean3 workInfo;

    /**
     * Download progress dialog, created on the first download and reused after that; the
     * overridden dismissLoading closes it too.
     */
    LoadingDialog downloadDialog;

    /**
     * Registered in initView and launched by pickMedia.
     */
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Latest item chosen in the picker; only its path is used, to load the cover.
     */
    private Media pickedMedia;

    /**
     * Fetches this work's edit data by its id with request "1073" and, on success, opens the
     * editor with both the work and the returned data; the loading indicator is dismissed on every
     * path.
     */
    private void loadVideoEditData() {
        showLoading("请稍后...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskId", workInfo.getId());
        ApiClient.requestTweetWithBean(this, "1073", params, new app.callback.RequestCallback() {
            @Override
            public void onFailed(String msg) {
                showToast(msg);
                dismissLoading();
            }

            @Override
            public void onSuccess(String jsonStr) {
                BaseNetBean<VideoEditBean> resultBean = GsonUtils.buildGson().fromJson(
                        jsonStr,
                        new TypeToken<BaseNetBean<VideoEditBean>>() {
                        }.getType()
                );
                // A null parse result, as Gson returns for an empty body, stops here instead of
                // opening the editor.
                if(null == resultBean) {
                    showToast("获取数据失败");
                    dismissLoading();
                    return;
                }
                VideoWorkEditorActivity2.startWithTaskBean3(VideoWorkActivity2.this, workInfo, resultBean.getData());
                dismissLoading();
            }
        });
    }

    /**
     * Finds the views in activity_video_work and routes each button through its click wrapper to
     * onViewClicked; this must run before any of these fields is used.
     */
    private void bindViews() {
        titleTv = findViewById(R.id.m_title_tv);
        videoPlayer = findViewById(R.id.video_player);
        modifyVideoTv = findViewById(R.id.modify_video_tv);
        setFrameTv = findViewById(R.id.tv_set_frame);
        saveVideoTv = findViewById(R.id.tv_video);

        modifyVideoTv.setOnClickListener(view -> onModifyClick(view));
        setFrameTv.setOnClickListener(view -> onSetFrameClick(view));
        saveVideoTv.setOnClickListener(view -> onVideoClick(view));
    }

    /**
     * Stores the work as a Serializable extra under "key", the same key initView reads back.
     */
    public static void launch(Context context, WorkTaskBean3 dbWorkInfo) {
        Intent intent = new Intent(context, VideoWorkActivity2.class);
        intent.putExtra("key", dbWorkInfo);
        context.startActivity(intent);
    }

    /**
     * Reports to the server with request "1094" that this work was saved; only onSuccess is
     * overridden and it ignores the response.
     */
    private void reportSaveRecord() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", workInfo.getId());
        ApiClient.requestTweetWithBean(this, "1094", params, new app.callback.RequestCallback() {
            @Override
            public void onSuccess(String jsonStr) {
            }
        });
    }

    private void downloadVideo() {
        try{
            // Users without VIP are sent to the VIP center and nothing is downloaded.
            if(!VipManager2.getInstance().isVip()) {
                showToast("请开通会员");
                Utils.goVipCenter(this, 0);
                return;
            }
            // File name is the current time in milliseconds when the work has no id; otherwise it
            // is the id, an underscore and VideoFixer's timestamp name, e.g. "42_<name>.mp4".
            String downloadVideoName = "";
            if(TextUtils.isEmpty(workInfo.getId())) {
                downloadVideoName = System.currentTimeMillis() + ".mp4";
            } else {
                downloadVideoName = workInfo.getId() + "_" + VideoFixer.INSTANCE.generateTimestampName() + ".mp4";
            }
            // The dialog is created and first shown only when it is null; later downloads reuse
            // the same instance.
            if(null == downloadDialog) {
                downloadDialog = new LoadingDialog(this);
                downloadDialog.showMessage("下载中:0%");
            }
            // The result URL is both the download source and the playback URL; a malformed URL
            // throws here and lands in the catch below, so no download starts.
            DownloadUtil.get().download(new URL(workInfo.getResult()), CommonConfig.getTmpPath(), downloadVideoName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // The save runs on the UI thread because it dismisses dialogs and touches the
                    // activity.
                    runOnUiThread(() -> saveDownloadedFile(file));
                }

                @Override
                public void onDownloading(int progress) {
                    runOnUiThread(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            // Progress updates stop once the activity is finishing, so a closing
                            // screen's dialog is not updated.
                            if(!isFinishing() && downloadDialog != null) downloadDialog.showMessage("下载中:" + progress + "%");
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // Closes both the base loading and the download dialog through the overridden
                    // dismissLoading, then logs the error.
                    dismissLoading();
                    showToast("下载失败");
                    Logger2.Companion.error(e.getMessage());
                }

                // Closes the dialogs, copies the downloaded file into the MediaStore, then reports
                // the save to the server.
                private void saveDownloadedFile(File file) {
                    dismissLoading();
                    FileUtil.saveToMediaStore(file, VideoWorkActivity2.this);
                    reportSaveRecord();
                }
            });
        } catch (Exception e) {
            Logger2.Companion.debug(e.getMessage());
        }
    }

    // Shrinks the player to the video's aspect ratio inside its laid-out bounds, then loads the cover frame
    private void adjustPlayerSize() {
        // Posted so the player has been measured first; before layout its getWidth and getHeight
        // return zero.
        videoPlayer.post(new Runnable() {
            @Override
            public void run() {
                videoWidth = workInfo.getVideoWidth();
                videoHeight = workInfo.getVideoHeight();
                Logger2.Companion.debug("mVideoWidth = " + videoWidth);
                Logger2.Companion.debug("mVideoHeight = " + videoHeight);

                // Fit-inside scaling: the smaller ratio wins so both sides stay within the player.
                // Example: player 1080x1500, video 720x1280 gives 1.5 and about 1.17; 1.17 wins,
                // so the result is 843x1500. A zero video dimension gives a zero size, so the
                // player keeps its size when the work has no video size.
                double rateWidth = (double) videoPlayer.getWidth() / videoWidth;
                double rateHeight = (double) videoPlayer.getHeight() / videoHeight;
                double defaultRatio = Math.min(rateWidth, rateHeight);
                double tmpWidth = videoWidth * defaultRatio;
                double tmpHeight = videoHeight * defaultRatio;
                // Scaled sizes are truncated to whole pixels, e.g. 843.75 becomes 843.
                float cutWidth = (int) tmpWidth;
                float cutHeight = (int) tmpHeight;
                Logger2.Companion.debug("cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                if (videoWidth > 0 && videoHeight > 0) {
                    layoutParams2.width = (int) cutWidth;
                    layoutParams2.height = (int) cutHeight;
                    videoPlayer.setLayoutParams(layoutParams2);
                }

                // The cover loads 300 ms later as a bitmap of the result URL, with the options
                // from getVideoOptionBuilder applied and default_image on error. It only loads
                // while the activity is alive and coverImage exists.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && !isDestroyed() && coverImage != null) {
                            Glide.with(VideoWorkActivity2.this)
                                    .asBitmap()
                                    .load(workInfo.getResult())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(false)
                                    .apply(getVideoOptionBuilder())
                                    .error(R.drawable.default_image)
                                    .into(coverImage);
                        }
                    }
                }, 300);
            }
        });
    }

    /**
     * Dispatches by view id through onViewClicked, then records the click with the GravityEngine
     * auto-track helper; the other two wrappers do the same.
     */
    private void onSetFrameClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onModifyClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Without the all-files storage permission it hands off to Utils.goPermission with a prompt
     * and returns, so the user has to tap again once it is granted.
     */
    private void pickMedia() {
        if(!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> prompts = new ArrayList<>();
            prompts.add("存储权限用于选择图片素材");
            ArrayList<String> perms = new ArrayList<>();
            perms.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, prompts, perms);
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        // Picker extras are mode 100 and at most 10 items, though the result handler uses only the
        // first.
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 10);
        pickerLauncher.launch(intent);
    }

    private void onVideoClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Order matters: views are bound before use, workInfo is read before adjustPlayerSize and
     * initVideo2 run, and coverImage exists before the delayed cover load targets it.
     */
    @Override
    protected void initView() {
        bindViews();
        setTitleBarImmersion(findViewById(R.id.include_title));

        workInfo = (WorkTaskBean3) getIntent().getSerializableExtra("key");
        Logger2.Companion.debug("mDbWorkInfo = " + GsonUtils.beanToJson(workInfo));
        titleTv.setText("视频详情");

        coverImage = new ImageView(this);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Sets a static show type on GSYVideoType; onDestroy sets the same value again.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        adjustPlayerSize();

        initVideo2();

        // Registered during creation, as the activity result API requires registration before the
        // activity is started.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // 19901026 is the result code the media picker returns with a selection
                if (result.getResultCode() == 19901026) {
                    Intent data = result.getData();
                    ArrayList<Media> out = data.getParcelableArrayListExtra("select_result");
                    if (null != out) {
                        Logger2.Companion.debug(GsonUtils.beanToJson(out));
                        if(out.isEmpty()) return;
                        // The player is released and the first picked item is loaded into
                        // coverImage; an empty selection returns first and leaves both untouched.
                        videoPlayer.release();
                        pickedMedia = out.get(0);
                        Glide.with(VideoWorkActivity2.this)
                                .load(pickedMedia.path)
                                .placeholder(android.R.color.darker_gray)
                                .into(coverImage);
                    }
                }
            }
        });

        // The modify button shows only for works whose getCanEdit is true.
        if (workInfo.getCanEdit()) {
            modifyVideoTv.setVisibility(View.VISIBLE);
        } else {
            modifyVideoTv.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the static show type and releases every player held by the shared GSYVideoManager,
     * since both are static and outlive this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    /**
     * Left empty, so a fullscreen click does nothing on this screen.
     */
    @Override
    public void onFullscreenClicked() {

    }

    /**
     * Auto-rotation is off, in line with setRotateViewAuto(false) in createVideoBuilder.
     */
    @Override
    public boolean canAutoRotate() {
        return false;
    }

    /**
     * Extends the base dismissal to the download dialog, so success and failure paths of a
     * download both close it.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (!isFinishing() && downloadDialog != null) {
            downloadDialog.dismissLoading();
        }
    }

    /**
     * Gives the base detail class the player it drives.
     */
    @Override
    public SampleCoverVideo getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * The codec options go on the shared GSYVideoManager instance, so they affect every player
     * that uses it, and they are set before the builder is returned.
     */
    @Override
    public GSYVideoOptionBuilder createVideoBuilder() {
        List<VideoOptionModel> params = new ArrayList<>();
        params.add(new VideoOptionModel(4, "mediacodec", 0));
        params.add(new VideoOptionModel(4, "mediacodec-auto-rotate", 0));
        params.add(new VideoOptionModel(4, "mediacodec-handle-resolution-change", 0));
        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setOptionModelList(params);

        // Plays the work's result URL, the same URL used for downloading and for the cover bitmap.
        String proxyUrl = workInfo.getResult();
        Logger2.Companion.debug("proxyUrl = " + proxyUrl);
        // coverImage is the thumbnail, so whatever adjustPlayerSize or the picker loads into it
        // appears on the player.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImage)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(workInfo.getTaskName())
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
    protected int getLayoutId() {
        return R.layout.activity_video_work;
    }

    /**
     * Routes the three buttons by id. Save needs storage permission, a non-null work and a passing
     * state check before downloadVideo, which then checks VIP.
     */
    public void onViewClicked(View view) {
        if(view.getId() == R.id.modify_video_tv) {
            loadVideoEditData();
        } else if(view.getId() == R.id.tv_set_frame) {
            pickMedia();
        } else if(view.getId() == R.id.tv_video) {
            if(!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> prompts = new ArrayList<>();
                prompts.add("存储权限用于保存视频到本地sd卡");
                ArrayList<String> perms = new ArrayList<>();
                perms.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(this, prompts, perms);
                return;
            }
            if(null == workInfo)  return;
            // A work whose isNotGenerating is true stops here with a toast chosen by isError.
            if(workInfo.isNotGenerating()) {
                if(workInfo.isError()) {
                    showToast("资源已损坏，请重新制作");
                } else {
                    showToast("制作中，请耐心等待");
                }
                return;
            }
            downloadVideo();
        }
    }
}

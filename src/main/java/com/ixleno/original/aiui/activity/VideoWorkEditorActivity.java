/*
 * Edits an existing video work. It plays the finished video above a horizontal strip of storyboard
 * frames, and the user can redraw one selected frame from a typed prompt and then resubmit the
 * whole storyboard. start() packs the task and edit data into the intent, and initView reads them
 * back, fills the strip and sets up the player. Clicking a frame shows its picture in place of the
 * player and selects it. Redraw sends request "13017" and swaps in the new picture, and only after
 * that succeeds does the generate button send "13019" with every frame and return to
 * WorksActivity. Both requests share requestDisposable, which dismissLoading and onDestroy
 * release.
 */
package com.ixleno.original.aiui.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.GSYBaseActivityDetail;
import com.ixleno.original.aiui.activity.tuiwen.SampleCoverVideo;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.StoryboardBean;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.VideoEditBean;
import com.ixleno.original.network.bean.WorkTaskBean3;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.widget.ChineseNumberEditText;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.ixleno.original.LogPrinter.Log;

/**
 * The type argument is the player class that getVideoPlayer returns and that the base class drives
 * with the builder from createVideoBuilder.
 */
public class VideoWorkEditorActivity extends GSYBaseActivityDetail<SampleCoverVideo> {
    RecyclerView imageRecyclerView;
    ImageView previewImageView;
    LinearLayout rootLayout;
    SampleCoverVideo videoPlayer;
    TextView generateVideoTextView;
    TextView titleTextView;
    TextView redrawTextView;
    ChineseNumberEditText promptEditText;

    private WorkTaskBean3 workTask;
    private Media media;

    /**
     * Built in code rather than taken from the layout, because createVideoBuilder hands it to the
     * player as the thumbnail shown before playback.
     */
    private ImageView coverImageView;
    com.ixleno.original.aiui.adapter.rv.StoryboardAdapter2 storyboardAdapter;

    Disposable requestDisposable;
    VideoEditBean videoEditBean;

    ArrayList<StoryboardBean> storyboardList;

    /**
     * Label attached to every analytics event sent from both request callbacks.
     */
    private final String eventLabel = "修改视频-制作";

    /**
     * Compares the base activity of each of the app's tasks with the class name and returns true
     * on the first match. An exception while reading one task's info is printed and that task is
     * skipped. It returns false when no task matches or the app has no tasks.
     */
    private boolean isActivityRunning(Class aClass) {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> taskList = activityManager.getAppTasks();
        for (ActivityManager.AppTask task : taskList) {
            try {
                ComponentName componentName;
                componentName = task.getTaskInfo().baseActivity;
                if (componentName != null && componentName.getClassName().equals(aClass.getName())) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    /**
     * Shows the tapped frame's picture in place of the video and marks that position as selected,
     * which makes it the target of the next redraw.
     */
    private void onStoryboardItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 将点击的图片设置到顶部图片
        GlideImageLoader.with(this).placeholder(R.drawable.default_image).
                load(storyboardAdapter.getItem(position).getPicUrl())
                .into(previewImageView);
        videoPlayer.setVisibility(View.GONE);
        previewImageView.setVisibility(View.VISIBLE);
        storyboardAdapter.selectItem(position);
    }

    /**
     * Gates submission. It is cleared at the start of every redraw, so a failed or empty redraw
     * blocks submitting until a later redraw succeeds.
     */
    private boolean previewReady = false;
    /**
     * Sends the prompt together with the frame's own screen words. The role, size and style keys
     * are always sent, as null unless the resolution below is set.
     */
    private void regenerateStoryboard(int position) {
        StoryboardBean bean = storyboardAdapter.getData().get(position);
        previewReady = false;
        showLoading("正在生成");
        Map<String, Object> params = new HashMap<>();
        params.put("screenPrompt", promptEditText.getText().toString());
        params.put("screenWords", bean.getScreenWords());
        params.put("roleDesc", null);
        params.put("roleDesclist", null);
        params.put("size", null);
        params.put("style", null);

        Map<String, String> dimension = new HashMap<>();
        // The ratio entry is looked up by the video ratio position stored in the common settings.
        // When that entry has no resolution, style stays null.
        TextBean bean2 = DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition());
        if (!TextUtils.isEmpty(bean2.resolution)) {
            dimension.put("resolution", bean2.resolution.replace("x", ":")); // 如"1280x720" -> 1280:720
            params.put("style", dimension);
        }

        // Both failure callbacks hide the loading view and report the problem. The sensitivity
        // variant shows the first flagged word.
        requestDisposable = ApiClient.requestWithMap(this, "13017", params, new app.callback.SensitivityCallback() {
            @Override
            public void onFailed(String failCode, List<String> wordsNotes) {
                dismissLoading();
                showToast("注意敏感词：" + wordsNotes.get(0));
                UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + wordsNotes.get(0), eventLabel);
            }

            @Override
            public void onFailed(String msg) {
                dismissLoading();
                showToast(msg);
                UmengUtil.useEventMapUserUse("-1", LoginManager.userid, msg, eventLabel);
            }

            @Override
            public void onSuccess(String response) {
                UmengUtil.useEventMapUserUse(LoginManager.userid, "成功", eventLabel);
                BaseNetBean<StoryboardBean> netBean = GsonUtils.buildGson().fromJson(response, new TypeToken<BaseNetBean<StoryboardBean>>() {
                }.getType());
                // The new URL is written into the bean from the adapter's data, and the preview
                // then reloads from the adapter item at the same position, so the preview and the
                // strip show the same picture.
                if (netBean != null && netBean.getData() != null) {
                    bean.setPicUrl(netBean.getData().getPicUrl());
                    GlideImageLoader.with(VideoWorkEditorActivity.this).placeholder(R.drawable.default_image).
                            load(storyboardAdapter.getItem(position).getPicUrl())
                            .into(previewImageView);
                    storyboardAdapter.notifyItemChanged(position);

                    // Only a response that carries data unlocks submitting, and the generate
                    // button's selected state shows that it is now available.
                    previewReady = true;
                    generateVideoTextView.setSelected(true);
                }
                else
                    showToast("生成失败");

                // This also disposes requestDisposable through the override below.
                dismissLoading();
            }
        });
    }

    /**
     * Sends the adapter's full frame list, including any redrawn pictures, under the same task id.
     * All other settings are passed back unchanged from the edit data received at launch.
     */
    private void submitVideoWork() {
        Map<String, Object> params = new HashMap<>();
        params.put("list", storyboardAdapter.getData());
        params.put("taskId", workTask.getId());
        params.put("enableSrt", videoEditBean.isEnableSrt());
        params.put("fontParam", videoEditBean.getFontParam());
        params.put("ratio", videoEditBean.getRatio());
        params.put("appendBgId", videoEditBean.getAppendBgId());
        params.put("appendBgUrl", videoEditBean.getAppendBgUrl());
        params.put("voicePath", videoEditBean.getVoicePath());
        params.put("workPath", videoEditBean.getWorkPath());

        requestDisposable = ApiClient.requestWithMap(this, "13019", params, new app.callback.SensitivityCallback() {
            @Override
            public void onFailed(String failCode, List<String> wordsNotes) {
                dismissLoading();
                showToast("注意敏感词：" + wordsNotes.get(0));
                UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + wordsNotes.get(0), eventLabel);
            }

            @Override
            public void onFailed(String msg) {
                dismissLoading();
                showToast(msg);
                UmengUtil.useEventMapUserUse("-1", LoginManager.userid, msg, eventLabel);
            }

            @Override
            public void onSuccess(String response) {
                UmengUtil.useEventMapUserUse(LoginManager.userid, "成功", eventLabel);
                // 刷新列表
                RxBus.get().post("refresh", new CreativeWorkState("REFRESH_WORK_LIST"));

                dismissLoading();
                Intent intent = new Intent(VideoWorkEditorActivity.this, WorksActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing WorksActivity in the back stack has
                // the activities above it removed and receives this intent, instead of a new
                // instance being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("key", 0);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * The extra keys must match the reads in initView: "key" is read back as Serializable and
     * "key2" as Parcelable.
     */
    public static void start(Context context, WorkTaskBean3 dbWorkInfo, VideoEditBean editBean) {
        Intent intent = new Intent(context, VideoWorkEditorActivity.class);
        intent.putExtra("key", dbWorkInfo);
        intent.putExtra("key2", editBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);
        videoPlayer = findViewById(R.id.video_player);
        imageRecyclerView = findViewById(R.id.img_rv);
        promptEditText = findViewById(R.id.input_et);
        generateVideoTextView = findViewById(R.id.tv_video);
        previewImageView = findViewById(R.id.ivPreView);

        redrawTextView = findViewById(R.id.redraw_tv);
        redrawTextView.setOnClickListener(this::onViewClicked);
        generateVideoTextView.setOnClickListener(this::onViewClicked);

        setImmersionBar(rootLayout, true, true);

        workTask = (WorkTaskBean3) getIntent().getSerializableExtra("key");
        videoEditBean = getIntent().getParcelableExtra("key2");
        // Missing edit data closes the screen with a toast before any view is filled.
        if (videoEditBean == null) {
            showToast("数据异常");
            finish();
            return;
        }

        storyboardList = videoEditBean.getList();

        Log.log("mDbWorkInfo.status = "+ workTask.getStatus());

        titleTextView.setText("编辑视频");

        coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The player's own title and back button are hidden because the activity's title bar
        // already provides them.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        GlideImageLoader.with(this).placeholder(R.drawable.default_image).
                load(workTask.getCoverUrl()).into(coverImageView);

        initVideo2();

        // Limits the redraw prompt to 200 characters.
        promptEditText.setMaxLength(200);

        storyboardAdapter = new com.ixleno.original.aiui.adapter.rv.StoryboardAdapter2();
        storyboardAdapter.setList(storyboardList);
        storyboardAdapter.setOnItemClickListener(this::onStoryboardItemClick);

        imageRecyclerView.setAdapter(storyboardAdapter);
        // Horizontal layout gives a single scrolling strip of frames under the preview.
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending request keeps its callbacks from touching the finished activity,
        // and every video player is released.
        ApiClient.dispose(requestDisposable);
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Redraw requires a non-blank prompt and a selected frame, where a selected index of -1 means
     * none is selected. Generate requires a completed redraw. Each early return records the click
     * itself, so every path records it exactly once.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.redraw_tv) {
            if (StringUtil.isEmpty(Objects.requireNonNull(promptEditText.getText()).toString().trim())) {
                showToast("请输入提示词");
                GravityEngineAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            if (storyboardAdapter.getSelectedIndex() == -1) {
                showToast("请选择需要调整的分镜");
                GravityEngineAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            regenerateStoryboard(storyboardAdapter.getSelectedIndex());
        }
        else if (id == R.id.tv_video) {
            if (!previewReady) {
                showToast("请先填写提示词并重新绘制");
                GravityEngineAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            submitVideoWork();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_work_editor;
    }

    /**
     * Full-screen clicks are deliberately ignored on this screen.
     */
    @Override
    public void onFullscreenClicked() {
    }

    /**
     * Rotation is disabled, which matches the builder below turning off automatic rotation and
     * orientation utilities.
     */
    @Override
    public boolean canAutoRotate() {
        return false;
    }

    /**
     * Hiding the loading view also cancels the current request, so each callback that ends a
     * request releases it by calling this.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        ApiClient.dispose(requestDisposable);
    }

    @Override
    public SampleCoverVideo getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * The task's result serves as the video URL, played while it is cached. The cover view built
     * in initView is the thumbnail and the task name is the title.
     */
    @Override
    public GSYVideoOptionBuilder createVideoBuilder() {
        String proxyUrl = workTask.getResult();
        Log.log("proxyUrl = " + proxyUrl);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImageView)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(workTask.getTaskName())
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1);
    }
}

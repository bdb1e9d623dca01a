/*
 * Lets a user rework an already generated video: it plays the current video over its cover image,
 * shows the video's storyboard frames in a horizontal list, regenerates the picture of one chosen
 * frame from a typed prompt, and then submits the whole frame list to build a new video. The two
 * intent extras written by start or startWithTaskBean3 are read in initView, which fills the
 * adapter and sets up the player. Any request that is waiting for a reply is held in
 * requestDisposable, and pictureReady gates the submit button. A frame redraw must succeed before
 * submitting does anything, and a successful submit broadcasts a refresh and opens the main
 * screen.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.adapter.rv.StoryboardAdapter;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.LogPrinter.Logger2;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VideoWorkManager;
import com.ixleno.original.network.ChatApi;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.StoryboardBean;
import com.ixleno.original.network.bean.VideoEditBean;
import com.ixleno.original.network.bean.WorkTaskBean;
import com.ixleno.original.network.bean.WorkTaskBean3;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.widget.ChineseNumberEditText;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the player hooks of the base class: getVideoPlayer returns the view found in
 * bindViews, and createVideoBuilder returns the playback options.
 */
public class VideoWorkEditorActivity2 extends GSYBaseActivityDetail<SampleCoverVideo> {

    private LinearLayout rootLayout;
    private TextView titleTextView;
    private SampleCoverVideo videoPlayer;
    private RecyclerView imageRecyclerView;
    private ChineseNumberEditText inputEditText;
    private TextView redrawTv;
    private TextView videoButton;

    private ImageView coverImageView;
    private WorkTaskBean workTaskBean;

    /**
     * Carries the frame list and the render settings (subtitles, font, ratio, voice and work
     * paths) that submitVideoEdit sends back unchanged.
     */
    VideoEditBean videoEditBean;
    ArrayList<StoryboardBean> storyboardList;
    StoryboardAdapter storyboardAdapter;
    private Media media;
    /**
     * Used as the page label on every analytics event this screen sends.
     */
    private final String umengPageName = "修改视频-制作";
    /**
     * Starts false and turns true only after a redraw returns data, so the video button ignores
     * taps until at least one frame has been regenerated.
     */
    private boolean pictureReady = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_work_editor;
    }

    @Override
    protected void initView() {
        bindViews();
        setImmersionBar(rootLayout, true, true);
        // The "key" extra is read as a WorkTaskBean, the type that start puts there.
        workTaskBean = (WorkTaskBean) getIntent().getSerializableExtra("key");
        videoEditBean = getIntent().getParcelableExtra("key_2");
        // Only the edit bean is checked here; returning right after finish skips the rest of the
        // setup, which reads this bean.
        if(videoEditBean == null){
            showToast("数据异常");
            finish();
            return;
        }
        storyboardList = videoEditBean.getList();
        Logger2.print("mDbWorkInfo.status = " + workTaskBean.getStatus());
        titleTextView.setText("编辑视频");
        // createVideoBuilder passes this view to the player as its preview, so it is created here
        // in code and its cover load is started before initVideo2.
        coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // 加载封面图
        GlideImageLoader.with(this)
                .placeholder(R.drawable.default_image)
                .load(workTaskBean.getCoverUrl())
                .into(coverImageView);
        initVideo2();
        // Caps the redraw prompt at 200 characters.
        inputEditText.setMaxLength(200);

        storyboardAdapter = new StoryboardAdapter();
        storyboardAdapter.setList(storyboardList);
        // A tap only records which frame is selected; the redraw button reads that selection
        // later.
        storyboardAdapter.setOnItemClickListener((adapter, view, position) -> {
            onStoryboardItemClick(adapter, view, position);
        });
        imageRecyclerView.setAdapter(storyboardAdapter);
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

    }

    // Looks up the views and wires the two buttons to onViewClicked
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);
        videoPlayer = findViewById(R.id.video_player);
        imageRecyclerView = findViewById(R.id.img_rv);
        inputEditText = findViewById(R.id.input_et);
        videoButton = findViewById(R.id.tv_video);
        redrawTv = findViewById(R.id.redraw_tv);
        redrawTv.setOnClickListener(view -> onRedrawClick(view));
        videoButton.setOnClickListener(view -> onVideoClick(view));
    }

    /**
     * Holds the latest request. Each send overwrites it, and it is disposed in dismissLoading and
     * in onDestroy.
     */
    Disposable requestDisposable;

    /**
     * Dispatches on the view id. A redraw needs no active task, a non-empty prompt and a selected
     * frame, checked in that order. The video button returns silently until a picture is ready,
     * then checks for an active task.
     */
    private void onViewClicked(View view){
        int id = view.getId();
        if(id == R.id.redraw_tv){
            if (VideoWorkManager.getInstance().hasActiveTask()) {
                showToast("已有作品正在生成");
                return;
            }
            if(StringUtil.isEmpty(inputEditText.getText().toString())){
                showToast("请输入提示词");
                return;
            }
            if (storyboardAdapter.getSelectedPosition() == -1) {
                showToast("请选择需要调整的分镜");
            } else {
                redrawStoryboard(storyboardAdapter.getSelectedPosition());
            }
        }else if(id == R.id.tv_video){
            if (!pictureReady) {
                return;
            }
            if (VideoWorkManager.getInstance().hasActiveTask()) {
                showToast("已有作品正在生成");
                return;
            }
            submitVideoEdit();

        }
    }

    /**
     * Runs the shared handler first and then reports the tap to the click tracker; onVideoClick
     * does the same.
     */
    private void onRedrawClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onVideoClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The frame list is taken from the adapter, so any picture URL updated by a redraw goes into
     * the payload.
     */
    private void submitVideoEdit() {
        Map<String, Object> map = new HashMap<>();
        map.put("list", storyboardAdapter.getData());
        map.put("taskId", workTaskBean.getId());
        map.put("enableSrt", videoEditBean.isEnableSrt());
        map.put("fontParam", videoEditBean.getFontParam());
        map.put("ratio", videoEditBean.getRatio());
        map.put("voicePath", videoEditBean.getVoicePath());
        map.put("workPath", videoEditBean.getWorkPath());

        // Sent as request code 1074. Each callback path calls dismissLoading, which also disposes
        // this request.
        requestDisposable = ChatApi.sendRequestBean(this, "1074", map, new app.callback.RequestCallback() {
            @Override
            public void onSuccess(String result) {


                UmengUtil.useEventMapUserUse(LoginManager.userid, "成功", umengPageName);
                // Subscribers to the "refresh" tag get a REFRESH_WORK_LIST state so they can
                // reload the work list.
                RxBus.get().post("refresh", new CreativeWorkState("REFRESH_WORK_LIST"));
                dismissLoading();
                Intent intent = new Intent(VideoWorkEditorActivity2.this, MainActivity.class);
                // The main screen receives index 2 as an extra.
                intent.putExtra("index", 2);
                startActivity(intent);
            }

            @Override
            public void onFailed(String code, List<String> arrayList) {
                dismissLoading();
                // Only the first entry of the returned word list is shown and logged.
                showToast("注意敏感词：" + arrayList.get(0));
                UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + arrayList.get(0), umengPageName);

            }

            @Override
            public void onFailed(String msg) {
                dismissLoading();
                showToast(msg);
                UmengUtil.useEventMapUserUse("-1", LoginManager.userid, msg, umengPageName);
            }


        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any request still waiting for a reply and releases the player.
        ChatApi.disposeQuietly(requestDisposable);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean canAutoRotate() {
        // Returning false keeps the screen from rotating with the device.
        return false;
    }

    @Override
    public void onFullscreenClicked() {

    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // Because every request callback ends here, the held request is disposed as soon as it
        // finishes, as well as whenever loading is hidden.
        ChatApi.disposeQuietly(requestDisposable);
    }

    @Override
    public SampleCoverVideo getVideoPlayer() {
        return videoPlayer;

    }

    @Override
    public GSYVideoOptionBuilder createVideoBuilder() {
        // The task's result field is used as the video URL to play.
        String proxyUrl = workTaskBean.getResult();
        Logger2.print("proxyUrl = " + proxyUrl);

        return new GSYVideoOptionBuilder()
                //设置预览图
                .setThumbImageView(coverImageView)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(workTaskBean.getTaskName())
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1)
                ;
    }

    /**
     * Puts the two extras under "key" and "key_2", which initView reads back.
     */
    public static void start(Context context, WorkTaskBean workTaskBean, VideoEditBean videoEditBean) {
        Intent intent = new Intent(context, VideoWorkEditorActivity2.class);
        intent.putExtra("key", workTaskBean);
        intent.putExtra("key_2", videoEditBean);
        context.startActivity(intent);
    }


    /**
     * Only the position is used; the adapter and view arguments are ignored.
     */
    private void onStoryboardItemClick(BaseQuickAdapter adapter, View view, int position) {
        storyboardAdapter.setSelectedPosition(position);
    }

    /**
     * Called only after onViewClicked has ruled out a position of -1.
     */
    private void redrawStoryboard(int position) {
        StoryboardBean storyboardBean = storyboardAdapter.getData().get(position);
        // Cleared before the request, so submit stays blocked while generating and after a failed
        // generation.
        pictureReady = false;
        showLoading("正在生成");
        Map<String, Object> map = new HashMap<>();
        map.put("screenPrompt", inputEditText.getText().toString());
        map.put("screenWords", storyboardBean.getScreenWords());
        // These keys are sent as explicit nulls. "style" is then replaced with a map holding only
        // the resolution.
        map.put("roleDesc", null);
        map.put("roleDesclist", null);
        map.put("size", null);
        map.put("style", null);
        Map<String, Object> m = new HashMap<>();
        // The resolution comes from the ratio list entry at the video ratio position saved in the
        // settings, converted with getResolutionToPoint.
        m.put("resolution", DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).getResolutionToPoint());
        map.put("style", m);

        // Sent as request code 1080.
        requestDisposable = ChatApi.sendRequestBean(this, "1080", map, new app.callback.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                UmengUtil.useEventMapUserUse(LoginManager.userid, "成功", umengPageName);
                Gson gson = GsonUtils.buildGson();
                Type type = new TypeToken<BaseNetBean<StoryboardBean>>() {
                }.getType();
                // Parses the reply into a BaseNetBean wrapping one StoryboardBean.
                BaseNetBean<StoryboardBean> baseNetBean = gson.fromJson(result, type);

                if (baseNetBean != null && baseNetBean.getData() != null) {
                    // Only the new picture URL is copied into the existing frame, so its words and
                    // other fields stay as they were. notifyItemChanged then redraws just that
                    // cell.
                    storyboardBean.setPicUrl(baseNetBean.getData().getPicUrl());
                    storyboardAdapter.notifyItemChanged(position);
                    pictureReady = true;
                    // Puts the video button in its selected state once a picture is ready.
                    videoButton.setSelected(true);
                } else {
                    showToast("生成失败");
                }
                dismissLoading();


            }

            @Override
            public void onFailed(String code, List<String> arrayList) {
                dismissLoading();
                showToast("注意敏感词：" + arrayList.get(0));
                UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + arrayList.get(0), umengPageName);

            }

            @Override
            public void onFailed(String msg) {
                dismissLoading();
                showToast(msg);
                UmengUtil.useEventMapUserUse("-1", LoginManager.userid, msg, umengPageName);
            }

        });

    }

    /**
     * Builds the same two extras as start, but puts a WorkTaskBean3 under "key".
     */
    public static void startWithTaskBean3(Context context, WorkTaskBean3 workTaskBean3, VideoEditBean videoEditBean) {
        Intent intent = new Intent(context, VideoWorkEditorActivity2.class);
        intent.putExtra("key", workTaskBean3);
        intent.putExtra("key_2", videoEditBean);
        context.startActivity(intent);
    }
}

/*
 * Builds the image-to-video screen: a picked picture path, a text prompt and a template id go into
 * a request map that OssUploader sends after uploading the picture. The template id comes from the
 * opening intent and can be replaced by later refresh events, so the last pick wins. The screen
 * registers with RxBus in initView and unregisters in onDestroy, and hideLoading dismisses the
 * loading shown by create().
 */
package com.ixleno.original.creativeVideo.ui.activity;

import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.CreatveVideoItem;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;

import app.ui.binding.ActivityImageToVideoBinding;

/**
 * 图生视频: one picture and a description become a video task (tool type 3); the result is
 * listed under the creative works.
 */
public class ImageToVideoActivity extends BaseVBActivity<ActivityImageToVideoBinding> {

    /**
     * Empty until a picture is picked; create() refuses to start while it is empty.
     */
    private String picPath = "";
    /** The creative effect a hot card opened the screen with, or one picked in 创意特效 (its id): the task's template. */
    private String childTypeId = "";

    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar.titleBar);
        getBinding().titleBar.titleTv.setText("图生视频");
        getBinding().titleBar.backIv.setOnClickListener(v -> finish());
        // Both upload views share one picker; the chosen local path is also shown as the tip text.
        View.OnClickListener pickPicture = pickOnePicture(path -> {
            picPath = path;
            getBinding().tvSelectTip.setText(picPath);
        });
        getBinding().viewUpload.setOnClickListener(pickPicture);
        getBinding().selectPicView.setOnClickListener(pickPicture);
        getBinding().tvClear.setOnClickListener(v -> getBinding().etContent.setText(""));
        getBinding().tvMore.setOnClickListener(v -> ImageToVideoPreviewLauncherKt.startImageToVideoPreview(this));
        getBinding().btnCreate.setOnClickListener(v -> create());
        // Applies the template the screen was opened with; either extra may be missing, and
        // useTemplate skips each null on its own.
        useTemplate(getIntent().getStringExtra("childtypeid"), (CreatveVideoItem) getIntent().getSerializableExtra("extra_creative_video_item"));
        // Registered after the views are set up; onDestroy unregisters it.
        RxBus.get().register(this);
    }

    /** The effect picked in 创意特效 (更多) becomes the task's template, as a hot card's does. */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState state) {
        // Events of other types on the refresh tag are ignored, as are those with no video item.
        if ("videoCreative".equals(state.type) && state.videoItem != null) {
            useTemplate(state.videoItem.getId(), state.videoItem);
        }
    }

    private void useTemplate(String id, CreatveVideoItem template) {
        // A null id keeps the previous template and a null item leaves the tip unchanged, so an
        // intent carrying only one of the two still applies that one.
        if (id != null) {
            childTypeId = id;
        }
        if (template != null) {
            getBinding().tvCreatveTip.setText(template.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed screen.
        RxBus.get().unregister(this);
    }

    private void create() {
        // Sign-in comes first, so a signed-out user goes to login even with no picture picked.
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        if (picPath.isEmpty()) {
            showToast("请先上传图片");
            return;
        }
        showLoading("上传中");
        // The prompt may be empty and childtypeid is sent as an empty string when no template was
        // set; only the picture is required.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tooltype", 3);
        map.put("prompt", getBinding().etContent.getText().toString().trim());
        map.put("childtypeid", childTypeId);
        OssUploader.getInstance().uploadThenRequest(this, picPath, "17403", map, new ImageToVideoCallback(this));
    }

    public void hideLoading() {
        dismissLoading();
    }
}

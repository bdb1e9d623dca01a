/*
 * Lets the user enter narration text, choose one material source (a saved template, one album
 * video or several album images) and submit a mixed video-generation task. Tabs in the type list
 * decide which adapter fills the shared material RecyclerView, and the selected tab later decides
 * the request type and how media are gathered. Submitting validates the input, uploads local media
 * through OssUploader, keeps the returned URLs in fields, then re-enters submitTweet to run a
 * sensitivity check and send the full synthesis request. Voice, music, subtitle and ratio settings
 * come from shared singletons and are redrawn when RxBus "refresh" events arrive.
 */
package com.ixleno.original.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.activity.LocalMaterialActivity;
import com.ixleno.original.aiui.activity.SelectDubbingActivity;
import com.ixleno.original.aiui.activity.VideoSettingActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.activity.tuiwen.MusicActivity;
import com.ixleno.original.aiui.adapter.CartoonCopySampleAdapter;
import com.ixleno.original.aiui.adapter.rv.MontageTweetMaterialAdapter;
import com.ixleno.original.aiui.adapter.rv.MontageTweetMaterialAdapter2;
import com.ixleno.original.aiui.adapter.rv.VideoDurationAdapter;
import com.ixleno.original.aiui.dialog.LoadingDialog;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.manager.AnchorManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.FontManager;
import com.ixleno.original.manager.RecentItemCache;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.MaterialManager;
import com.ixleno.original.network.bean.DBMaterialBean;
import com.ixleno.original.network.bean.MaterialBean;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.VideoTextExampleBean;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.tts.AnchorVoiceConfig;
import com.ixleno.original.tts.TtsSynthesizer;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.LogUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.utils.VideoSettingRatioDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.ixleno.original.LogPrinter.Logger2;
import app.callback.ApiCallback;
import app.callback.OnConfirmListener;
import app.callback.RequestCallback;
import app.ui.binding.ActivityMontageTweetStepBinding;

/**
 * The three material adapters all feed the same materialRv and share one horizontal layoutManager,
 * so switching tabs swaps adapters rather than views.
 */
public class MontageTweetActivity2 extends BaseVBActivity<ActivityMontageTweetStepBinding> {

    /**
     * Read once when the activity object is built; the counter and the EditText length cap use it,
     * while checkAndSubmit reads RemoteConfig again at submit time.
     */
    private final int maxTextLength = RemoteConfig.getInstance().getMaxTextSize();
    CartoonCopySampleAdapter sampleAdapter;
    VideoDurationAdapter textTypeAdapter;
    /**
     * Comes from the "key" intent extra and falls back to "0"; it selects which example texts are
     * loaded.
     */
    private String           categoryId = null;
    List<TextBean> textBeans = null;
    MontageTweetMaterialAdapter2 commonlyUsedAdapter;
    /**
     * Backing list for the template tab, refilled by showCommonlyUsed and also saved to
     * preferences.
     */
    private final List<MaterialBean>   commonlyUsedMaterials = new ArrayList<>();
    MontageTweetMaterialAdapter videoAdapter;
    /**
     * Holds at most one picked video at index 0, followed by the "add" placeholder item.
     */
    private final List<DBMaterialBean> videoMaterials        = new ArrayList<>();
    MontageTweetMaterialAdapter imageAdapter;
    /**
     * Picked images come first and the "add" placeholder always stays last, so the real image
     * count is getItemCount() minus one.
     */
    private final List<DBMaterialBean> imageMaterials        = new ArrayList<>();
    LoadingDialog uploadDialog;
    /**
     * URL of the last uploaded album video; while it is set, a new submit skips the upload.
     * Picking another video resets it to null.
     */
    private String     uploadedVideoUrl     = null;
    /**
     * One slot per image, filled by upload index. It is set to null when any image upload fails,
     * which makes the remaining callbacks ignore their results.
     */
    private List<String> uploadedImageUrls  = new ArrayList<>();
    /**
     * Image uploads still outstanding. uploadImages sets it to the image count, and each
     * successful upload lowers it by one.
     */
    int pendingUploadCount = 0;
    /**
     * Chosen in submitTweet from the selected tab and sent as "fcode" in the request.
     */
    String fCode;
    private static final String TAG              = "MontageTweetActivity2";
    public static final String EVENT_LABEL = "混剪推文";
    /**
     * Created lazily by whichever material list is shown first, then reused for the others.
     */
    private LinearLayoutManager layoutManager;
    private ActivityResultLauncher<Intent> aiCopyLauncher;
    private ActivityResultLauncher<Intent> multiImagePickerLauncher;
    private ActivityResultLauncher<Intent> videoPickerLauncher;
    private ActivityResultLauncher<Intent> localMaterialLauncher;

    /**
     * Only the placeholder reacts to a tap; tapping the chosen video does nothing here. It is
     * removed through its child view instead.
     */
    private void onVideoItemClick(BaseQuickAdapter a, View v, int p) {
        DBMaterialBean item = videoAdapter.getItem(p);
        // -99 marks the "add" placeholder item
        if (item.getId() == MontageTweetMaterialAdapter.ADD_ITEM_ID)
            pickVideo();
    }

    private void openVideoSetting(View v) {
        startActivity(new Intent(this, VideoSettingActivity.class));
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the screen with no starting text, so the "key2" extra is absent and the input starts
     * empty.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MontageTweetActivity2.class));
    }

    /**
     * When the input can scroll vertically, the parent is told not to intercept touches so the
     * drag scrolls the text, not the page. The ACTION_UP releases that request.
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        if (Utils.canVerticalScroll(getBinding().inputEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles cursor
        // placement and scrolling itself.
        return false;
    }

    private void pickVideo() {
        // Without the permission, the permission flow is opened and no picker is launched; the
        // user has to tap the placeholder again afterwards.
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> permissionExplain = new ArrayList<>();
            permissionExplain.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(MontageTweetActivity2.this, permissionExplain, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        // A single video is allowed, matching the one-video slot at index 0 of videoAdapter.
        intent.putExtra("max_select_count", 1);
        videoPickerLauncher.launch(intent);
    }

    private void pickImages() {
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> permissionExplain = new ArrayList<>();
            permissionExplain.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(MontageTweetActivity2.this, permissionExplain, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // The adapter count includes the "add" item, which is not counted. With a limit of 9 and 3
        // images plus the add item, the picker allows 9 - 3 = 6 more.
        intent.putExtra("max_select_count", RemoteConfig.getInstance().getMaxImageCount() - (imageAdapter.getItemCount() - 1));
        multiImagePickerLauncher.launch(intent);
    }

    private void initVideoList() {
        // The adapter and its placeholder are built only on the first visit to the video tab, so a
        // picked video survives switching tabs.
        if (videoAdapter == null) {
            videoMaterials.clear();
            DBMaterialBean addBtn = new DBMaterialBean();
            addBtn.setId(MontageTweetMaterialAdapter.ADD_ITEM_ID);
            addBtn.setTitle("选择视频");
            videoMaterials.add(addBtn);
            videoAdapter = new MontageTweetMaterialAdapter();
            videoAdapter.setSelectedPosition(-1);
            videoAdapter.setMode(1);
            videoAdapter.setList(videoMaterials);
            videoAdapter.setOnItemChildClickListener(this::onVideoChildClick);
            videoAdapter.setOnItemClickListener(this::onVideoItemClick);
        }
        // Attached on every call because another tab may have replaced materialRv's adapter in the
        // meantime.
        getBinding().materialRv.setAdapter(videoAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        }
        getBinding().materialRv.setLayoutManager(layoutManager);
    }

    private void showBackgroundMusic() {
        String musicName = CommonSetting.instance().getBackgroundMusicName();
        // "无" is shown when no name is stored or when background music is turned off, even if a
        // name remains saved.
        boolean hasBgMusic = !StringUtil.isEmpty(musicName) && CommonSetting.instance().getIsBackgroundMusic();
        musicName = hasBgMusic ? musicName : "无";
        getBinding().audioTv.setSelected(true);
        getBinding().audioTv.setText(musicName);
    }

    /**
     * Uploads one image under a random UUID name and stores its URL at index pos. The upload that
     * drops pendingUploadCount to zero calls submitTweet again, which then finds every slot
     * filled.
     */
    private void uploadImage(String text, DBMaterialBean imageBean, int pos) {
        OssUploader.getInstance().uploadFile(imageBean.getLocalPath(), "generate_video", UUID.randomUUID().toString(), "png",
                null, new UploadListener() {
                    @Override
                    public void onProgress(float progress) {
                    }

                    @Override
                    public void onUploadFinish(boolean state, String info, String url) {
                        // Results arriving after the screen has begun finishing are dropped, so no
                        // toast or resubmit happens on a closing screen.
                        if (isFinishing()) return;
                        if (!state) {
                            showToast("上传失败，请重试");
                            dismissLoading();
                            // After a failure the list is nulled; later successes hit the null
                            // check below and stop, and the next submit starts every upload again.
                            uploadedImageUrls = null;
                        } else if (uploadedImageUrls != null) {
                            uploadedImageUrls.set(pos, url);
                            if (--pendingUploadCount <= 0) {
                                submitTweet(text);
                            }
                        }
                    }
                });
    }

    /**
     * Maps the selected tab to a request type: tab 1 sends template type 4 with the template URL,
     * tab 2 sends type 2 with the uploaded video URL, tab 3 sends type 1 with the uploaded image
     * URLs, and any other tab sends type 3 with an empty URL list. Tabs 2 and 3 may first return
     * early to upload and come back here once their URLs exist.
     */
    private void submitTweet(String text) {
        List<String> tweetUrllist = new ArrayList<>();
        int type;
        TextBean textBean = textTypeAdapter.getSelectedItem();
        // getSelectedItem must return a tab here; checkAndSubmit has already validated the
        // material for the same tab.
        if (textBean.id == 1) {
            fCode = "fvid0201";
            type = 4;//模板
            MaterialBean tweetMaterialBean = commonlyUsedAdapter.getSelectedItem();
            if (tweetMaterialBean == null) {
                showToast("请选择视频素材");
                return;
            }
            tweetUrllist.add(tweetMaterialBean.template_url);
        } else if (textBean.id == 2) {
            fCode = "fvid0202";
            type = 2;
            DBMaterialBean item = videoAdapter.getItem(0);
            if (item == null || StringUtil.isEmpty(item.getLocalPath())) {
                showToast("请选择相册视频");
                return;
            }
            String videoPath = item.getLocalPath();
            // First pass uploads and returns; the upload callback stores the URL and calls
            // submitTweet again, which then takes the else branch and sends the cached URL.
            if (StringUtil.isEmpty(uploadedVideoUrl)) {
                showUploadProgress();
                OssUploader.getInstance().uploadFile(videoPath, "generate_video", UUID.randomUUID().toString(), "mp4",
                        null, new UploadListener() {
                            private void updateProgress(float f) {
                                if (!isFinishing() && uploadDialog != null) {
                                    // Progress arrives as a fraction; 0.42 becomes (int)(42.0) and
                                    // shows as 42%.
                                    uploadDialog.showMessage("上传中:" + ((int) (f * 100f)) + "%");
                                }
                            }

                            @Override
                            public void onProgress(float progress) {
                                // Progress callbacks are moved onto the UI thread before the
                                // dialog is touched.
                                runOnUiThread(() -> updateProgress(progress));
                            }

                            @Override
                            public void onUploadFinish(boolean state, String info, String url) {
                                // A null uploadDialog or a finishing screen ends the chain, so no
                                // request is sent after the screen closes.
                                if (isFinishing() || uploadDialog == null) return;
                                if (!state) {
                                    showToast("上传失败，请重试");
                                    dismissLoading();
                                } else {
                                    uploadedVideoUrl = url;
                                    submitTweet(text);
                                }
                            }
                        });
                return;
            } else {
                tweetUrllist.add(uploadedVideoUrl);
            }
        } else if (textBean.id == 3) {
            fCode = "fvid0203";
            type = 1;
            // Subtract one for the trailing placeholder: an adapter with four items holds three
            // images.
            int imageCount = imageAdapter.getItemCount() - 1;
            if (imageCount < 1) {
                showToast("请选择图片");
                return;
            }
            // Re-uploads when no URLs are cached or when their count no longer matches the images,
            // for example after one is deleted or added.
            if (uploadedImageUrls == null || uploadedImageUrls.size() != imageCount) {
                uploadImages(text, imageCount);
                return;
            } else {
                tweetUrllist.addAll(uploadedImageUrls);
            }
        } else {
            // fCode is not assigned on this path, so the request carries whatever value the field
            // already holds.
            type = 3;
        }
        showLoading("请稍后...");
        // The flag passed here is true only when the selected tab id is 0; the synthesis request
        // is built only after this check succeeds.
        SensitivityCheckUtils.tweetSensitivityCheck(MontageTweetActivity2.this, text,
                textBean.id == 0, new RequestCallback() {
                    @Override
                    public void onFailed(String code, List<String> list) {
                        dismissLoading();
                        // The list holds the flagged words; only the first one is shown and
                        // reported, and errors from marking them in the input are caught and
                        // printed.
                        if (list != null) {
                            try {
                                if (!list.isEmpty()) {
                                    showToast("敏感词：" + list.get(0));
                                    Utils.illegalMessageCode(list, getBinding().inputEt, text);
                                    UmengUtil.useEventMapUserUse("-1", UserInfoManager.userid,
                                            "敏感词" + list.get(0), EVENT_LABEL);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        dismissLoading();
                        showToast(error);
                    }

                    @Override
                    public void onSuccess(String s) {
                        Map<String, Object> requestData = new HashMap<>();
                        Map<String, Object> synthRequest = new HashMap<>();
                        Map<String, Object> advance = new HashMap<>();
                        Map<String, Object> fontParam = new HashMap<>();
                        // bgMusic is included only when background music is enabled; the other
                        // synthesis fields are always sent.
                        if (CommonSetting.instance().getIsBackgroundMusic())
                            synthRequest.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                        // This chain assumes a current anchor with detail and anchor set;
                        // refreshAnchor checks the same chain for null, but this line does not.
                        synthRequest.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getDetail().getAnchor().getId());
                        synthRequest.put("isEmotion", "0");
                        synthRequest.put("degree", "0");
                        synthRequest.put("style", "0");
                        synthRequest.put("speed", AnchorManager.getInstance().getAnchorSpeed() + "");
                        synthRequest.put("isNewText", "1");
                        synthRequest.put("anchorVolume", AnchorManager.getInstance().getAnchorVolume() + "");
                        synthRequest.put("isSrt", "1");
                        // Newlines are stripped from the text before it goes into the speech
                        // request.
                        synthRequest.put("text", TtsSynthesizer.stripNewlines(text));

                        advance.put("textInterval", "3");
                        advance.put("musicStartTime", "0");
                        advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                        advance.put("textVolumeRatio", "1");
                        advance.put("musicEndTime", "-1");
                        advance.put("afterTextTime", "0");
                        advance.put("beforeTextTime", "2");
                        advance.put("loopTime", "1");


                        int subTitlesAnim = CommonSetting.instance().getSubTitlesAnim();
                        // Subtitle animation types 0 and 1 send no highlight colour; any other
                        // type adds the saved highlighting colour.
                        if (subTitlesAnim != 0 && subTitlesAnim != 1) {
                            fontParam.put("highlightColor", CommonSetting.instance().getHighlightingColor());
                        }
                        fontParam.put("subtitleType", subTitlesAnim);
                        fontParam.put("fontSize", CommonSetting.instance().getSrtSize());
                        fontParam.put("fontColor", CommonSetting.instance().getSrtColor());
                        fontParam.put("fontName", FontManager.getInstance().getFontName());
                        fontParam.put("fontCode", FontManager.getInstance().getFontCode());
                        fontParam.put("fontPosition", "25");
                        fontParam.put("shadow", "false");
                        fontParam.put("box", "true");

                        synthRequest.put("advance", advance);

                        requestData.put("synthRequest", synthRequest);

                        requestData.put("fontParam", fontParam);
                        requestData.put("type", type);
                        // URL list built above: one template URL, one video URL, the image URLs in
                        // picker order, or empty for other tabs.
                        requestData.put("url", tweetUrllist);
                        if (type == 4) {//模板
                            // templateId is read from the adapter's selected position, the same
                            // item whose template_url was put in the URL list.
                            requestData.put("templateId", commonlyUsedAdapter.getItem(commonlyUsedAdapter.getSelectedPosition()).id);
                        }

                        // The ratio id is looked up by the saved ratio index in DataManager's
                        // list; refreshSettingsText shows the same entry's title.
                        requestData.put("ratio", DataManager.getInstance().getRatioList()
                                .get(CommonSetting.instance().getVideoRadioPosition()).id);

                        requestData.put("enableSrt", CommonSetting.instance().getIsSrt());
                        requestData.put("isEffect", Boolean.TRUE);
                        requestData.put("fcode", fCode);


                        // Sends the assembled map as request "13010"; the loading dialog shown
                        // before the sensitivity check stays up until one of these callbacks
                        // closes it.
                        ApiClient.requestWithMap(MontageTweetActivity2.this, "13010", requestData, new RequestCallback() {
                            @Override
                            public void onFailed(String code, List<String> list) {
                                dismissLoading();
                                if (list != null && !list.isEmpty()) {
                                    showToast("注意敏感词：" + list.get(0));
                                    LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + list.get(0));
                                    UmengUtil.useEventMapUserUse("-1", UserInfoManager.userid,
                                            "敏感词" + list.get(0), EVENT_LABEL);
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                dismissLoading();
                                showToast(error);
                                LogUtils.saveLogFile2("1306 onFailed:: " + error);
                                UmengUtil.useEventMapUserUse("-1", UserInfoManager.userid,
                                        error, EVENT_LABEL);
                            }

                            @Override
                            public void onSuccess(String s) {
                                UmengUtil.useEventMapUserUse(UserInfoManager.userid,
                                        "成功", EVENT_LABEL);
                                dismissLoading();
                                showToast("任务创建成功");

                                // On success the works screen opens on its video tab; this screen
                                // itself stays open.
                                Intent worksIntent = new Intent(MontageTweetActivity2.this, WorksActivity.class);
                                worksIntent.putExtra("key", WorksActivity.TAB_VIDEO);
                                startActivity(worksIntent);
                            }
                        });
                    }
                });
    }



    /**
     * Reuses one dialog across uploads and resets its message to 0% before the first progress
     * update.
     */
    private void showUploadProgress() {
        if (uploadDialog == null) {
            uploadDialog = new LoadingDialog(MontageTweetActivity2.this);
        }
        uploadDialog.showMessage("上传中:0%");
    }

    private void openMusic(View v) {
        startActivity(new Intent(this, MusicActivity.class));
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void clearText(View v) {
        getBinding().inputEt.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Marks the tab as selected, then shows that tab's material list; other tab ids keep whatever
     * list is on screen.
     */
    private void onTextItemClick(BaseQuickAdapter a, View v, int p) {
        textTypeAdapter.setSelectedPosition(p);
        TextBean textTypeBean = textTypeAdapter.getItem(p);
        switch (textTypeBean.id) {
            case 1:
                loadCommonlyUsedMaterials();
                break;
            case 2:
                initVideoList();
                break;
            case 3:
                showImageList();
                break;
            default:
                break;
        }
    }

    // =================================================================
    // UI 更新
    // =================================================================
    private void updateTextCount() {
        // Guards against a call before the binding exists. Example: 12 characters with a cap of
        // 2000 show as "12/2000".
        if (getBinding() == null) return;
        int length = getBinding().inputEt.getText().toString().length();
        getBinding().textNumTv.setText(length + "/" + maxTextLength);
    }

    // =================================================================
    // RxBus
    // =================================================================
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView, so refresh events stop reaching this screen
        // once it is destroyed.
        RxBus.get().unregister(this);
    }

    /**
     * Delivered on the main thread, so each branch can touch views directly. The type string
     * chooses which part of the screen is redrawn.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        String type = refresh.type;
        if (type.equals("anchor")) {
            refreshAnchor();
        } else if (type.equals("music")) {
            showBackgroundMusic();
        } else if (type.equals("srt")) {
            refreshSettingsText();
        } else if (type.equals("textChange")) {
            // For "textChange" events the new text travels in the tradeNo field; an empty value
            // leaves the input unchanged.
            String text = refresh.getTradeNo();
            if (StringUtil.isNotEmpty(text)) {
                getBinding().inputEt.setText(text);
            }
        }
    }

    /**
     * Converts a picked local material into the template-list type. The numeric id becomes a
     * string, and template_url prefers the sample URL and falls back to the video URL.
     */
    private MaterialBean toMaterialBean(DBMaterialBean item) {
        if (item == null) return null;
        MaterialBean material = new MaterialBean();
        material.id = String.valueOf(item.getId());
        material.name = item.getTitle();
        material.cover_url = item.getCorverurl();
        material.work_path = item.getLocalPath();
        material.template_url = StringUtil.isNotEmpty(item.getSampleurl())
                ? item.getSampleurl()
                : item.getVideourl();
        material.type = item.getType();
        return material;
    }

    /**
     * The first call builds the list from the JSON saved in preferences. When RecentItemCache says
     * there is room, page 1 of category "1" is fetched and merged with it; on a fetch error the
     * saved list is shown alone. Later calls only reattach the existing adapter.
     */
    private void loadCommonlyUsedMaterials() {
        if (commonlyUsedAdapter == null) {
            String json = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", "");
            List<MaterialBean> local;
            if (StringUtil.isEmpty(json)) {
                local = new ArrayList<>();
            } else {
                local = GsonUtils.jsonToList(json, MaterialBean.class);
            }
            // No room left means the saved list is shown without a network request.
            if (!RecentItemCache.hasRoomForMaterials(local)) {
                showCommonlyUsed(local);
                return;
            }
            List<MaterialBean> cachedList = local;
            MaterialManager.getInstance().getMaterials(this, "1", 1,
                    new ApiCallback<List<MaterialBean>>() {
                        @Override
                        public void onSuccess(List<MaterialBean> remoteData) {
                            List<MaterialBean> combined = RecentItemCache.mergeMaterials(cachedList, remoteData);
                            showCommonlyUsed(combined);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            showCommonlyUsed(cachedList);
                        }
                    });
        } else {
            getBinding().materialRv.setAdapter(commonlyUsedAdapter);
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            }
            getBinding().materialRv.setLayoutManager(layoutManager);
        }
    }

    private void openDubbing(View v) {
        startActivity(new Intent(MontageTweetActivity2.this, SelectDubbingActivity.class));
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSubmitClick(View v) {
        checkAndSubmit();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Tapping the delete view removes that image; clearing the cached URLs makes the next submit
     * upload every image again.
     */
    private void onImageChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            if (uploadedImageUrls != null) {
                uploadedImageUrls.clear();
            }
            imageAdapter.removeAt(position);
        }
    }

    private void showImageList() {
        // Built once, like the video list, so picked images survive tab switches.
        if (imageAdapter == null) {
            imageMaterials.clear();
            DBMaterialBean addBtn = new DBMaterialBean();
            addBtn.setId(MontageTweetMaterialAdapter.ADD_ITEM_ID);
            addBtn.setTitle("选择图片");
            imageMaterials.add(addBtn);
            imageAdapter = new MontageTweetMaterialAdapter();
            imageAdapter.setSelectedPosition(-1);
            imageAdapter.setMode(1);
            imageAdapter.setList(imageMaterials);
            imageAdapter.setOnItemChildClickListener(this::onImageChildClick);
            imageAdapter.setOnItemClickListener(this::onImageItemClick);
        }
        getBinding().materialRv.setAdapter(imageAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        }
        getBinding().materialRv.setLayoutManager(layoutManager);
    }

    /**
     * Checks run in order: non-blank text, login, the length cap, then the material for the
     * selected tab. The first failure shows a toast or opens login and stops; only when all pass
     * does the text tip dialog appear.
     */
    private void checkAndSubmit() {
        String inputString = getBinding().inputEt.getText().toString();
        if (StringUtil.isEmpty(inputString.trim())) {
            showToast("请输入文案");
            return;
        }
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.goLogin(MontageTweetActivity2.this);
            return;
        }
        int maxTextSize = RemoteConfig.getInstance().getMaxTextSize();
        // Compared against a fresh RemoteConfig value rather than the maxTextLength field read at
        // construction.
        if (inputString.length() > maxTextSize) {
            showToast("字符超限了");
            return;
        }
        TextBean textBean = textTypeAdapter.getSelectedItem();
        switch (textBean.id) {
            case 1:
                if (commonlyUsedAdapter == null || commonlyUsedAdapter.getSelectedItem() == null) {
                    showToast("请选择视频素材");
                    return;
                }
                break;
            case 2:
                // Fewer than two items means only the placeholder is present, so no video has been
                // picked.
                if (videoAdapter == null || videoAdapter.getItemCount() < 2) {
                    showToast("请选择相册视频");
                    return;
                }
                DBMaterialBean item = videoAdapter.getItem(0);
                if (item == null || StringUtil.isEmpty(item.getLocalPath())) {
                    showToast("请选择相册视频");
                    return;
                }
                break;
            case 3:
                // Same placeholder rule: two or more items means at least one image.
                if (imageAdapter == null || imageAdapter.getItemCount() < 2) {
                    showToast("请选择图片");
                    return;
                }
                break;
            default:
                break;
        }

        // Confirming submits the text as entered; cancelling opens AI copy generation, whose
        // result replaces the input through aiCopyLauncher.
        Utils.showInputTextTip(this, TAG, inputString, new OnConfirmListener() {
            @Override
            public void onCancel() {
                aiCopyLauncher.launch(new Intent(MontageTweetActivity2.this, AICopyGenerationActivity.class));
            }

            @Override
            public void onConfirm() {
                submitTweet(inputString);
            }
        });
    }

    private void uploadImages(String inputStr, int itemCount) {
        showLoading("请稍后...");
        // Pre-sizes the list with nulls so callbacks finishing out of order can each set their own
        // index. With three images it starts as [null, null, null] with three uploads pending.
        uploadedImageUrls = new ArrayList<>(Collections.nCopies(itemCount, null));
        pendingUploadCount = itemCount;
        // Items 0 to itemCount-1 are the real images, since the placeholder sits at the last
        // index.
        for (int i = 0; i < itemCount; i++) {
            uploadImage(inputStr, imageAdapter.getItem(i), i);
        }
    }

    private void refreshSettingsText() {
        TextBean ratio = DataManager.getInstance().getRatioList().get
                (CommonSetting.instance().getVideoRadioPosition());
        getBinding().videoTv.setText(ratio.title);
        int srtSize = CommonSetting.instance().getSrtSize();
        boolean isSrt = CommonSetting.instance().getIsSrt();
        // With subtitles on and size 40 the label reads "40px"; with subtitles off it shows "关".
        getBinding().paceTv.setText(isSrt ? srtSize + "px" : "关");
    }

    private void onImageItemClick(BaseQuickAdapter a, View v, int p) {
        DBMaterialBean item = imageAdapter.getItem(p);
        if (item.getId() == MontageTweetMaterialAdapter.ADD_ITEM_ID) pickImages();
    }

    /**
     * Each row opens its own screen or dialog, and tvNext starts the submit checks.
     */
    private void bindClickListeners() {
        getBinding().delTv.setOnClickListener(v -> clearText(v));
        getBinding().editLl.setOnClickListener(v -> openAiCopy(v));
        getBinding().anchorLl.setOnClickListener(v -> openDubbing(v));
        getBinding().videoLl.setOnClickListener(v -> showRatioDialog(v));
        getBinding().audioLl.setOnClickListener(v -> openMusic(v));
        getBinding().dubbingPaceLl.setOnClickListener(v -> openVideoSetting(v));
        getBinding().tvNext.setOnClickListener(v -> onSubmitClick(v));
    }

    private static void showRatioDialog(View v) {
        VideoSettingRatioDialog.INSTANCE.showSettingBgDialog();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Looks up the current anchor again by name and shows that entry's name and round icon, or the
     * default image when the icon is empty. Any missing link in either chain leaves the views
     * untouched.
     */
    @SuppressLint("SetTextI18n")
    private void refreshAnchor() {
        AnchorVoiceConfig cur = AnchorManager.getInstance().getCurrentAnchor();
        if (cur == null || cur.getDetail() == null || cur.getDetail().getAnchor() == null) return;
        String name = cur.getDetail().getAnchor().getName();
        AnchorVoiceConfig found = AnchorManager.getInstance().findAnchorByName(name);
        if (found == null || found.getDetail() == null || found.getDetail().getAnchor() == null) return;
        getBinding().dubbingTv.setText(found.getDetail().getAnchor().getName());
        String icon = found.getDetail().getAnchor().getIcon();
        if (icon != null && !icon.isEmpty()) {
            GlideImageLoader.with(BaseApplication.getInstance())
                    .setShape("circle").load(icon).into(getBinding().anchorIv);
        } else {
            getBinding().anchorIv.setImageResource(R.mipmap.icon_default_draw_pic);
        }
    }

    /**
     * Rebuilds the template adapter from the list passed through RecentItemCache with no remote
     * data, shows it, and saves that list back to preferences for the next load.
     */
    private void showCommonlyUsed(List<MaterialBean> localList) {
        commonlyUsedMaterials.clear();
        commonlyUsedMaterials.addAll(RecentItemCache.mergeMaterials(localList, null));
        // A new adapter is made on each call, so any earlier selection is lost.
        commonlyUsedAdapter = new MontageTweetMaterialAdapter2();
        commonlyUsedAdapter.setList(commonlyUsedMaterials);
        commonlyUsedAdapter.setOnItemClickListener(this::onCommonlyUsedItemClick);
        getBinding().materialRv.setAdapter(commonlyUsedAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        }
        getBinding().materialRv.setLayoutManager(layoutManager);
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(commonlyUsedMaterials));
    }

    private void onCommonlyUsedItemClick(BaseQuickAdapter a, View v, int p) {
        Logger2.debug("initMontageTweetBeans");
        MaterialBean item = commonlyUsedAdapter.getItem(p);
        // Ids are compared as strings; the placeholder opens the local material picker, while any
        // other item becomes the selection.
        if (item.id.equals(MontageTweetMaterialAdapter2.ADD_ITEM_ID)) {
            Intent intent = new Intent();
            intent.setClass(this, LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        } else {
            commonlyUsedAdapter.setSelectedPosition(p);
        }
    }

    /**
     * The text passed here arrives as the "key2" extra and fills the input in initInputs.
     */
    public static void startWithText(Context context, String text) {
        Intent i = new Intent(context, MontageTweetActivity2.class);
        i.putExtra("key2", text);
        context.startActivity(i);
    }

    private void openAiCopy(View v) {
        aiCopyLauncher.launch(new Intent(MontageTweetActivity2.this, AICopyGenerationActivity.class));
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sets the counter and length cap first, then fills the input from the intent, so the counter
     * shows the starting text's length.
     */
    private void initInputs() {
        getBinding().textNumTv.setText("0/" + maxTextLength);
        getBinding().inputEt.setMaxLength(maxTextLength);
        Intent intent = getIntent();
        categoryId = intent.getStringExtra("key");
        if (StringUtil.isEmpty(categoryId)) {
            categoryId = "0";
        }
        String text = intent.getStringExtra("key2");
        if (StringUtil.isNotEmpty(text)) {
            getBinding().inputEt.setText(text);
            updateTextCount();
        }
        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTextCount();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getBinding().inputEt.setOnTouchListener(this::onEditTouch);
        // Example texts load asynchronously; their row is shown only when the list is non-empty,
        // and an error leaves it hidden.
        DataManager.getInstance().loadExampleVideos(MontageTweetActivity2.this.categoryId,
                new ApiCallback<List<VideoTextExampleBean>>() {
                    @Override
                    public void onSuccess(List<VideoTextExampleBean> exampleList) {
                        if (exampleList == null || exampleList.isEmpty()) return;
                        getBinding().exampleLl.setVisibility(View.VISIBLE);
                        sampleAdapter = new CartoonCopySampleAdapter();
                        sampleAdapter.setList(exampleList);
                        sampleAdapter.setOnItemClickListener((a, v, p) -> onExampleClick(exampleList, a, v, p));
                        getBinding().exampleRv.setAdapter(sampleAdapter);
                        getBinding().exampleRv.setLayoutManager(
                                new LinearLayoutManager(MontageTweetActivity2.this,
                                        RecyclerView.HORIZONTAL, false));
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }

                    private void onExampleClick(List<VideoTextExampleBean> exampleList,
                                                BaseQuickAdapter a, View v, int p) {
                        // Tapping an example replaces the whole input with its text, and the text
                        // watcher updates the counter.
                        VideoTextExampleBean item = exampleList.get(p);
                        getBinding().inputEt.setText(item.getExample_text());
                    }
                });
    }

    /**
     * Removing the video also removes it from index 0, leaving only the placeholder, so
     * checkAndSubmit will ask for a video again.
     */
    private void onVideoChildClick(BaseQuickAdapter a, View v, int p) {
        if (v.getId() == R.id.tv) {
            videoAdapter.removeAt(p);
        }
    }

    /**
     * Builds the tab list from DataManager and starts on the template materials, then fills the
     * anchor, music and settings labels from their saved values.
     */
    private void initContent() {
        textBeans = DataManager.getInstance().getVideoSourceTypes();
        textTypeAdapter = new VideoDurationAdapter();
        textTypeAdapter.setList(textBeans);
        textTypeAdapter.setOnItemClickListener(this::onTextItemClick);
        getBinding().materialTabRv.setAdapter(textTypeAdapter);
        getBinding().materialTabRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        loadCommonlyUsedMaterials();
        refreshAnchor();
        showBackgroundMusic();
        refreshSettingsText();
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})


    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleBar);
        getBinding().includeTitle.titleTv.setText("混剪推文");
        RxBus.get().register(this);
        initInputs();
        registerLaunchers();
        bindClickListeners();
        initContent();
    }

    private void registerLaunchers() {
        // Accepts either material type from the picker, converting a DBMaterialBean first. The
        // item is prepended only when the template adapter exists, and the adapter's data is then
        // saved to preferences.
        localMaterialLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Serializable extra = result.getData().getSerializableExtra("key");
                        MaterialBean material;
                        if (extra instanceof DBMaterialBean) {
                            material = toMaterialBean((DBMaterialBean) extra);
                        } else if (extra instanceof MaterialBean) {
                            material = (MaterialBean) extra;
                        } else {
                            material = null;
                        }
                        if (material != null && commonlyUsedAdapter != null) {
                            RecentItemCache.prependMaterial(commonlyUsedAdapter, material);
                            SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2",
                                    GsonUtils.beanToJson(commonlyUsedAdapter.getData()));
                        }
                    }
                });
        // 19901026 is the result code returned by PickerActivity
        videoPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == PickerConfig.RESULT_CODE && result.getData() != null) {
                        ArrayList<Media> mediaList = result.getData()
                                .getParcelableArrayListExtra("select_result");
                        if (mediaList != null && !mediaList.isEmpty()) {
                            Media selectedMedia = mediaList.get(0);
                            DBMaterialBean materialBean = new DBMaterialBean();
                            materialBean.setVideourl(selectedMedia.path);
                            materialBean.setLocalPath(selectedMedia.path);
                            materialBean.setTitle(selectedMedia.name);
                            // With only the placeholder present the video is inserted at 0;
                            // otherwise it replaces the old video, so the list never holds more
                            // than one.
                            if (videoAdapter.getItemCount() < 2) {
                                videoAdapter.addData(0, materialBean);
                            } else {
                                videoAdapter.setData(0, materialBean);
                            }
                            // The previous upload belongs to the old video, so the next submit
                            // uploads the new one.
                            uploadedVideoUrl = null;
                        }
                    }
                });
        multiImagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == PickerConfig.RESULT_CODE && result.getData() != null) {
                        ArrayList<Media> mediaList = result.getData()
                                .getParcelableArrayListExtra("select_result");
                        if (mediaList != null && !mediaList.isEmpty()) {
                            for (Media media : mediaList) {
                                DBMaterialBean imageItem = new DBMaterialBean();
                                imageItem.setLocalPath(media.path);
                                imageItem.setTitle(media.name);
                                // insert before the trailing "add" item
                                imageAdapter.addData(imageAdapter.getItemCount() - 1, imageItem);
                            }
                        }
                    }
                });
        // A RESULT_OK result replaces the input with the chosen text under the "key" extra.
        aiCopyLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        String selectedText = result.getData().getStringExtra("key");
                        getBinding().inputEt.setText(selectedText);
                    }
                });
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // The upload dialog is closed only while the screen is alive. The base class loading
        // state is always hidden first.
        if (!isFinishingOrDestroyed()) {
            if (uploadDialog != null) {
                uploadDialog.dismissLoading();
            }
        }
    }

}

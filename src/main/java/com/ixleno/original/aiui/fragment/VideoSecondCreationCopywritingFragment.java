/*
 * Turns a pasted link into a generated video. It gets the link's spoken text from a saved link
 * history or from a server transcription, then submits a video-generation request built from that
 * text and the chosen material type. A horizontal tab list (durationAdapter) picks the material
 * type, and each tab swaps which adapter fills the shared materialRecycler: painting styles,
 * common video templates, one album video, or several images. generateVideo checks the text and
 * login, uploads the album video or images first when needed, and re-enters itself once they
 * finish; it then runs a sensitivity check before posting the request. RxBus "refresh" events
 * update the anchor, music and subtitle labels, and setupListeners, called from initView, binds
 * every view, launcher and adapter that the other handlers use.
 */
package com.ixleno.original.aiui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.callback.ApiCallback;
import app.callback.RecordCallback;
import app.callback.RequestCallback;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.LocalMaterialActivity;
import com.ixleno.original.aiui.activity.SelectDubbingActivity;
import com.ixleno.original.aiui.activity.VideoSettingActivity;
import com.ixleno.original.aiui.activity.tuiwen.MusicActivity;
import com.ixleno.original.aiui.adapter.rv.CartoonTweetStyleAdapter;
import com.ixleno.original.aiui.adapter.rv.MontageTweetMaterialAdapter;
import com.ixleno.original.aiui.adapter.rv.MontageTweetMaterialAdapter2;
import com.ixleno.original.aiui.adapter.rv.VideoDurationAdapter;
import com.ixleno.original.aiui.dialog.LoadingDialog2;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.manager.AnchorManager;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.FontManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.MaterialManager;
import com.ixleno.original.manager.RecentItemCache;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.bean.DBMaterialBean;
import com.ixleno.original.network.bean.MaterialBean;
import com.ixleno.original.network.bean.PaintingStyleBean;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.tts.AnchorVoiceConfig;
import com.ixleno.original.tts.TtsSynthesizer;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.HandlerUtils;
import com.ixleno.original.utils.LogUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.ServerRecordTrans;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.utils.VideoSettingRatioDialog;

import app.ui.binding.FragmentVideoSecondCreationCopywritingBinding;

import com.ixleno.original.LogPrinter.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment for extracting copy from a link and generating a new video from it; the view binding
 * comes from the BaseVBFragment type parameter.
 */
public class VideoSecondCreationCopywritingFragment extends BaseVBFragment<FragmentVideoSecondCreationCopywritingBinding> {
    private static final String FRAGMENT_NAME = "VideoSecondCreationCopywritingFragment";
    /**
     * SPUtils key under which the link history is kept as a JSON array of objects with "link" and
     * "content" fields.
     */
    private static final String LINK_DATA_KEY = "LINK_DATA";
    /**
     * 功能名字
     */
    private final String featureName = "提取文案二创";

    /**
     * Common video templates shown for tab id 1. It stays null until a template list with at least
     * one item has loaded, and generateVideo treats null as no template chosen.
     */
    MontageTweetMaterialAdapter2 templateAdapter;
    /**
     * Album-video list for tab id 2: the picked video sits at position 0, in front of the picker
     * tile with id -99.
     */
    MontageTweetMaterialAdapter videoMaterialAdapter;
    /**
     * Image list for tab id 3: picked images come first and the picker tile with id -99 stays
     * last, so the item count minus one is the number of images.
     */
    MontageTweetMaterialAdapter imageAdapter;
    /**
     * Replaced on every successful loadStyles; whenever it exists, its selected item is sent as
     * the request's "style", whatever the tab.
     */
    CartoonTweetStyleAdapter styleAdapter;
    /**
     * Material-type tabs; the id of the selected tab picks both the recycler contents and the
     * request type in generateVideo.
     */
    VideoDurationAdapter durationAdapter;
    String extraText;
    /**
     * Set in generateVideo according to the tab, and sent as the request's "fcode" field.
     */
    String videoCode;

    /**
     * Opens the single-video picker from openCoverPicker; its result fills slot 0 of
     * videoMaterialAdapter.
     */
    private ActivityResultLauncher<Intent> coverPickerLauncher;
    /**
     * Opens LocalMaterialActivity from the template "more" tile; its result is prepended to the
     * template list.
     */
    private ActivityResultLauncher<Intent> localMaterialLauncher;
    /**
     * Opens the multi-select picker from openImagePicker; its result appends images to
     * imageAdapter before the picker tile.
     */
    private ActivityResultLauncher<Intent> videoPickerLauncher;
    /**
     * Material-type tabs read from DataManager in setupListeners.
     */
    List<TextBean> durationList = null;
    /**
     * At most four templates, the last one turned into the "more" tile by setupTemplateList.
     */
    private final List<MaterialBean> templateList = new ArrayList<>();
    private final List<DBMaterialBean> videoMaterialList = new ArrayList<>();
    private final List<DBMaterialBean> imageMaterialList = new ArrayList<>();
    // 存储视频上传后的URL
    private String uploadedImageUrl = null;
    /**
     * One slot per picked image, in adapter order. It becomes null after a failed upload and is
     * cleared when an image is deleted, so its size no longer matches the image count and
     * generateVideo uploads again.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Decremented by each successful image upload; when it reaches zero, generateVideo runs again
     * with the same text.
     */
    private int pendingCount = 0; // 待上传的图片数量
    TextView anchorNameText, backgroundMusicText;
    TextView subtitleView, ratioText;
    /**
     * Created on first use by showUploadLoading and hidden by dismissLoading.
     */
    LoadingDialog2 uploadDialog;
    RecyclerView durationRecycler;
    /**
     * Single recycler shared by every tab; the tab handlers swap its adapter.
     */
    RecyclerView materialRecycler;
    /**
     * Horizontal layout manager shared by the tab adapters; loadStyles replaces it with a new one
     * on each success.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Server transcription of a link; its callback, set in setupListeners, feeds the result into
     * handleCopywritingResult.
     */
    ServerRecordTrans recordTrans;
    /**
     * Link passed to loadCopywriting, saved together with its transcript once transcription
     * succeeds.
     */
    String currentVideoUrl;
    /**
     * Set before a transcription starts and cleared in its callback, so loadCopywriting does not
     * start a second one while the first is running.
     */
    boolean isRecording = false;
    /**
     * In-memory copy of the link history, reloaded from SPUtils on each loadCopywriting call and
     * written back by saveLinkHistory.
     */
    private String linkHistoryJson = "[]";
    /**
     * Last text obtained, either from history or from transcription.
     */
    String extractedContent;
    private String cachedText = null;

    public VideoSecondCreationCopywritingFragment() {
        // Required empty public constructor
    }

    /**
     * Opens the background settings dialog, then reports the click to the tracking helper.
     */
    private static void onBgSettingClick(View view) {
        //背景设置
        VideoSettingRatioDialog.INSTANCE.showSettingBgDialog();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private static void showNoCopywritingToast() {
        ToastUtils.show("该资源无文案");
    }

    /**
     * Builds the template list only once. It first tries the JSON cached in SPUtils, otherwise
     * fetches page 1 of material type "1". Later calls just reattach the existing adapter and
     * layout manager.
     */
    private void loadCommonVideoMaterials() {
        //常用视频素材
        if (templateAdapter == null) {
            List<MaterialBean> materialBeans = new ArrayList<>();
            String json = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", "");
            if (StringUtil.isEmpty(json)) {
                // On error nothing is set, so templateAdapter stays null and the next tap on this
                // tab fetches again.
                MaterialManager.getInstance().getMaterials(requireActivity(), "1", 1, new ApiCallback<List<MaterialBean>>() {
                    @Override
                    public void onSuccess(List<MaterialBean> result) {
                        // 处理成功结果
                        materialBeans.addAll(result);
                        setupTemplateList(materialBeans);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            } else {
                // SPUtils 无法直接存储 List
                // 当从 SharedPreferences 读取字符串并使用 GsonUtils 转换回列表
                List<MaterialBean> materials = GsonUtils.jsonToList(json, MaterialBean.class);
                materialBeans.addAll(materials);
                setupTemplateList(materialBeans);
            }
        } else {
            // Reattaching keeps the earlier selection, because the adapter object is reused.
            materialRecycler.setAdapter(templateAdapter);
            if (linearLayoutManager == null) {
                linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            }
            materialRecycler.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * Shows the current ratio title and the subtitle state. For example, subtitles on with size 40
     * show "字幕：40px", and subtitles off show "字幕：关". The ratio is read at the saved position in
     * DataManager's ratio list.
     */
    private void refreshSubtitleAndRatio() {
        TextBean textBean = DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition());
        int srtSize = CommonSetting.instance().getSrtSize();
        boolean isSrt = CommonSetting.instance().getIsSrt();
        subtitleView.setText(String.format("字幕：%s", isSrt ? srtSize + "px" : "关"));
        ratioText.setText(textBean.title);
    }

    /**
     * On first use, builds a list that holds only the picker tile, with no item selected. Later
     * calls reuse the adapter, so images picked earlier stay in place.
     */
    private void setupImageAdapter() {
        //图片
        if (imageAdapter == null) {
            imageMaterialList.clear();
            DBMaterialBean uploadBtn = new DBMaterialBean();
            uploadBtn.setId(-99);
            uploadBtn.setTitle("选择图片");
            imageMaterialList.add(uploadBtn);
            imageAdapter = new MontageTweetMaterialAdapter();
            imageAdapter.setSelectedPosition(-1);
            imageAdapter.setMode(1);
            imageAdapter.setList(imageMaterialList);
            imageAdapter.setOnItemChildClickListener((adapter, view, position) -> onImageDeleteClick(adapter, view, position));
            imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
        }
        materialRecycler.setAdapter(imageAdapter);
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        materialRecycler.setLayoutManager(linearLayoutManager);
    }

    /**
     * Validates the text and the chosen material, then sends the generation request. For an album
     * video or images it may start uploads and return early; the upload callbacks call it again
     * with the same text once the remote URLs exist. An empty text, text over the remote limit, or
     * a logged-out user stop it before any upload.
     */
    private void generateVideo(String text) {
        if (StringUtil.isEmpty(text)) {
            showToast("未识别到内容");
            return;
        }
        // Length is counted in chars; with a limit of 2000, a 2001-character text is rejected.
        if (text.length() > RemoteConfig.getInstance().getMaxTextSize()) {
            showToast("字符超限了");
            return;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            // Opens the login screen instead of generating; the user has to start again after
            // logging in.
            Utils.goLogin(requireActivity());
            return;
        }
        List<String> list = new ArrayList<>();
        int type;
        // Each branch sets type and fills list for one tab id: id 1 gives type 4, id 2 type 2, id
        // 3 type 1, id 4 type 5, and any other id type 3.
        itemClick:
        {
            TextBean textBean = durationAdapter.getSelectedItem();
            // Default fcode, kept for tab id 0 and any other id without a branch of its own.
            videoCode = "fvid0121";
            if (textBean.id == 1) {
                //类型为短视频
                MaterialBean materialBean = templateAdapter == null ? null : templateAdapter.getSelectedItem();
                if (materialBean == null) {
                    showToast("请选择视频素材");
                    return;
                }
                videoCode = "fvid0122";//插短视频
                type = 4;
                // The template URL is the only entry of the request's url list.
                list.add(materialBean.template_url);
            } else if (textBean.id == 2) {
                //相册视频
                DBMaterialBean materialBean = videoMaterialAdapter.getItem(0);
                if (materialBean == null || StringUtil.isEmpty(materialBean.getLocalPath())) {
                    showToast("请选择相册视频");
                    return;
                }
                String url = materialBean.getLocalPath();
                // The album video is uploaded once per pick. After uploadedImageUrl is set, later
                // calls skip the upload and go straight to the type 2 request.
                if (StringUtil.isEmpty(uploadedImageUrl)) {
                    // Shows the dialog at 0% before the upload starts, so the progress callbacks
                    // have a dialog to update.
                    showUploadLoading();
                    UUID uuid = UUID.randomUUID();
                    OssUploader.getInstance()
                            .uploadFile(url, "generate_video", uuid.toString(), "mp4", null, new UploadListener() {

                                // Converts the fraction to a whole percent: 0.456 becomes 45.6,
                                // shown as 45%.
                                private void updateProgress(float progress) {
                                    if (!shouldSkipVisibility() && uploadDialog != null) {
                                        uploadDialog.showDialogWithText("上传中:" + (int) (progress * 100.0F) + "%");
                                    }
                                }

                                @Override
                                public void onProgress(float progress) {
                                    // Hands the update to post() instead of touching the dialog
                                    // directly from the upload callback.
                                    post(() -> updateProgress(progress));
                                }

                                @Override
                                public void onUploadFinish(boolean result, String msg, String url) {
                                    // Drops the result when shouldSkipVisibility() is true or no
                                    // upload dialog exists.
                                    if (shouldSkipVisibility() || uploadDialog == null) return;
                                    if (!result) {
                                        showToast("上传失败，请重试");
                                        dismissLoading();
                                        return;
                                    }
                                    uploadedImageUrl = url; // 保存上传后的URL
                                    generateVideo(text); // 递归调用generateVideo方法
                                }
                            });
                    // Stops here; the request continues from onUploadFinish once the URL is
                    // stored.
                    return;
                }
                videoCode = "fvid0123";//插相册视频
                type = 2;
                // The remote URL replaces the local path in the request.
                list.add(uploadedImageUrl);
            } else if (textBean.id == 3) {
                //类型为图片
                int itemCount = imageAdapter.getItemCount();
                // Removes the picker tile from the count: three images plus the tile give 4 items,
                // so 3.
                itemCount -= 1;
                if (itemCount < 1) {
                    showToast("请选择图片");
                    return;
                }

                // 如果uploadedUrls为空或者不完整，重新上传
                if (uploadedUrls == null || uploadedUrls.size() != itemCount) {
                    // uploadImages fills one slot per image and calls generateVideo again after
                    // the last one succeeds.
                    uploadImages(text, itemCount);
                    return;
                }

                // Each upload writes its URL into its own index, so the URLs stay in the same
                // order as the images in the adapter.
                list.addAll(uploadedUrls);
                videoCode = "fvid0124";
                type = 1;
            } else if (textBean.id == 4){
                // Types 5 and 3 send an empty url list, since they have no media to upload.
                videoCode = "fvid0125";
                type = 5;
            } else {
                type = 3;
            }
        }
        // Stays up through the sensitivity check and the request; every result path below
        // dismisses it.
        showLoading("请稍后...");

        // The third argument is true only for types 3 and 5, the ones that carry no uploaded
        // media.
        SensitivityCheckUtils.tweetSensitivityCheck(requireActivity(), text, (type == 3 || type == 5), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                // The anchor is checked here rather than earlier, so even a failure at this point
                // comes after any uploads.
                AnchorVoiceConfig anchorVoiceConfig = AnchorManager.getInstance().getCurrentAnchor();
                if (anchorVoiceConfig == null || anchorVoiceConfig.getDetail() == null || anchorVoiceConfig.getDetail().getAnchor() == null) {
                    dismissLoading();
                    showToast("主播配置异常，请重新选择主播");
                    return;
                }

                // data holds synthRequest with advance nested inside it, fontParam, and the
                // top-level material, ratio and flag fields.
                Map<String, Object> data = new HashMap<>(); // 请求
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                Map<String, Object> fontParam = new HashMap<>();

                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    // The background music path is sent only while background music is switched
                    // on.
                    synthRequest.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                }
                synthRequest.put("anchor", anchorVoiceConfig.getDetail().getAnchor().getId());
                synthRequest.put("isEmotion", "0");
                synthRequest.put("degree", "0");
                synthRequest.put("style", "0");
                synthRequest.put("speed", AnchorManager.getInstance().getAnchorSpeed() + "");
                synthRequest.put("isNewText", "1");
                synthRequest.put("anchorVolume", AnchorManager.getInstance().getAnchorVolume() + "");
                synthRequest.put("isSrt", "1");
                // Newlines are removed from the text before it is sent for speech synthesis.
                synthRequest.put("text", TtsSynthesizer.stripNewlines(text));

                advance.put("textInterval", "3");
                advance.put("musicStartTime", "0");
                advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                advance.put("textVolumeRatio", "1");
                advance.put("musicEndTime", "-1");
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");
                advance.put("loopTime", "1");

                int subtitleStyle = CommonSetting.instance().getSubTitlesAnim();
                // A highlight colour is added only for subtitle styles other than 0 and 1.
                if (subtitleStyle != 0 && subtitleStyle != 1) {
                    fontParam.put("highlightColor", CommonSetting.instance().getHighlightingColor());
                }
                fontParam.put("subtitleType", subtitleStyle);
                fontParam.put("fontSize", CommonSetting.instance().getSrtSize());
                fontParam.put("fontColor", CommonSetting.instance().getSrtColor());
                fontParam.put("fontName", FontManager.getInstance().getFontName());
                fontParam.put("fontCode", FontManager.getInstance().getFontCode());
                fontParam.put("fontPosition", "25");
                fontParam.put("shadow", "false");
                fontParam.put("box", "true");

                synthRequest.put("advance", advance);
                data.put("synthRequest", synthRequest);
                data.put("fontParam", fontParam);
                if (styleAdapter != null) {
                    data.put("style", styleAdapter.getSelectedItem());
                }
                data.put("type", type);
                data.put("url", list);
                if (type == 4) {
                    // The template ID is read at the selected position; the earlier check in this
                    // method already guaranteed a selection exists.
                    MaterialBean materialBean = templateAdapter.getItem(templateAdapter.getSelectedPosition());
                    data.put("templateId", materialBean.id);
                }
                // Uses the same ratio position as refreshSubtitleAndRatio, so the request matches
                // the ratio label on screen.
                data.put("ratio", DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).id);
                data.put("enableSrt", CommonSetting.instance().getIsSrt());
                data.put("isEffect", true);
                data.put("fcode", videoCode);
                // Posts the assembled map to API "13010".
                ApiClient.requestWithMap(requireActivity(), "13010", data, new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoading();
                        UmengUtil.useEventMapUserUse(LoginManager.userid, "成功", featureName);
                        // On success, opens the works screen before showing the toast.
                        Utils.goWorks(requireContext(), "WorkFragmentV3");
                        showToast("任务创建完成");
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        dismissLoading();
                        showToast(errorMessage);
                        LogUtils.saveLogFile2("提取文案二创 onFailed:: " + errorMessage);
                        UmengUtil.useEventMapUserUse("-1", LoginManager.userid, errorMessage, featureName);
                    }

                    @Override
                    public void onFailed(String errorMessage, List<String> sensitiveWord) {
                        dismissLoading();
                        // Only the first sensitive word reported is shown, logged and tracked.
                        showToast("注意敏感词：" + sensitiveWord.get(0));
                        LogUtils.saveLogFile2("提取文案二创 onFailed 注意敏感词:: " + sensitiveWord.get(0));
                        UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + sensitiveWord.get(0), featureName);
                    }
                });
            }

            @Override
            public void onFailed(String error) {
                // A plain check failure only dismisses the loading, with no toast.
                dismissLoading();
            }

            @Override
            public void onFailed(String errorMessage, List<String> sensitiveWord) {
                dismissLoading();
                try {
                    // The list is checked for null and emptiness before the first word is read.
                    if (sensitiveWord != null && !sensitiveWord.isEmpty()) {
                        showToast("敏感词：" + sensitiveWord.get(0));
                        UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + sensitiveWord.get(0), featureName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Only the child view with id tv removes the item; taps on the rest of the row go to
     * onVideoItemClick.
     */
    private void onVideoDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            videoMaterialAdapter.removeAt(position);
        }
    }

    /**
     * Creates the dialog lazily and always restarts it at 0%.
     */
    private void showUploadLoading() {
        if (uploadDialog == null) {
            uploadDialog = new LoadingDialog2(requireContext());
        }
        uploadDialog.showDialogWithText("上传中:0%");
    }

    /**
     * Appends the newest link at the end and drops the oldest from the front until the array fits
     * the remote limit. For example, with a limit of 5, five saved entries plus the new one make
     * 6, so index 0 is removed. A parse or JSON error leaves both the memory copy and storage
     * unchanged.
     */
    private void saveLinkHistory(String link, String content) {
        int maxSize = RemoteConfig.getInstance().getRecognizerNumbers();

        try {
            JSONArray linkArray = new JSONArray(linkHistoryJson);

            JSONObject newLinkObject = new JSONObject();
            newLinkObject.put("link", link);
            newLinkObject.put("content", content);
            linkArray.put(newLinkObject);
            while (linkArray.length() > maxSize) {
                linkArray.remove(0);
            }
            linkHistoryJson = linkArray.toString();

            // Persists the history, so a later loadCopywriting call for the same link skips
            // transcription.
            SPUtils.putLink(LINK_DATA_KEY, linkHistoryJson);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without the storage permission it opens the permission screen and returns, so the user has
     * to tap the tile again once permission is granted.
     */
    private void openImagePicker() {
        boolean hasPermission = PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if (!hasPermission) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), tips, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // The picker tile is not counted. With a maximum of 9 and three images chosen, the
        // adapter holds 4 items and up to 6 more can be picked.
        intent.putExtra("max_select_count", (RemoteConfig.getInstance().getMaxImageCount() - (imageAdapter.getItemCount() - 1)));
        videoPickerLauncher.launch(intent);
    }

    /**
     * Fetches painting styles for the key. On success it installs a new style adapter and a new
     * layout manager in the shared recycler and selects the first style. Errors are ignored, so
     * the recycler keeps whatever adapter it had.
     */
    private void loadStyles(String styleKey) {
        DataManager.getInstance().loadPaintingStyles(styleKey, new ApiCallback<List<PaintingStyleBean>>() {
            private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {
                styleAdapter.setSelectedPosition(position);
            }

            @Override
            public void onSuccess(List<PaintingStyleBean> result) {
                // 处理成功结果
                if (TextUtils.equals("tuiWenImgStyle3Pro", styleKey)) {
                    // For the "Pro" key, every returned style is tagged with type "3" before
                    // display.
                    for (PaintingStyleBean x : result) {
                        x.setStyleType("3");
                    }
                }
                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setList(result);
                materialRecycler.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener((adapter, view, position) -> onStyleItemClick(adapter, view, position));
                linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
                materialRecycler.setLayoutManager(linearLayoutManager);
                // Selecting position 0 means a style is always chosen once the list loads.
                styleAdapter.setSelectedPosition(0);
            }

            @Override
            public void onError(String error) {
                // 处理错误结果
            }
        });
    }

    /**
     * Binds the four settings rows: dubbing, music, video settings and background settings.
     */
    private void bindClickListeners() {
        //配音
        getBinding().anchorLl.setOnClickListener(v -> onDubbingClick(v));
        //启生音乐
        getBinding().audioLl.setOnClickListener(v -> onMusicClick(v));
        getBinding().videoLl.setOnClickListener(v -> onSettingClick(v));
        //背景设置
        getBinding().dubbingPaceLl.setOnClickListener(v -> onBgSettingClick(v));
    }

    /**
     * 上传所选图片
     * 但凡有一个失败直接返回错误
     */
    private void uploadImages(String text, int itemCount) {
        // Resets every slot to null and sets the pending count before any upload starts, so
        // callbacks that finish quickly count against the right total. For example, 3 images give
        // [null, null, null] and a count of 3. Indexes 0 to itemCount - 1 are all images, because
        // the picker tile is last.
        showLoading("请稍后...");
        uploadedUrls = new ArrayList<>(Collections.nCopies(itemCount, null));
        pendingCount = itemCount;
        for (int i = 0; i < itemCount; i++) {
            DBMaterialBean materialBean = imageAdapter.getItem(i);
            uploadImage(text, materialBean, i);
        }
    }

    private void onSettingClick(View view) {
        VideoSettingActivity.start(requireActivity());
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only the picker tile opens the picker; tapping the picked video does nothing.
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger2.log("initMaterial2");
        DBMaterialBean item = this.videoMaterialAdapter.getItem(position);
        if (item.getId() == -99) {
            //如果是选择视频 则从相册选择
            openCoverPicker();
        }
    }

    private void onMusicClick(View view) {
        Intent intent = new Intent(requireActivity(), MusicActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Uploads one image and stores its URL at the given index. A failure sets uploadedUrls to
     * null, so later callbacks from the same batch stop at the null check and the next
     * generateVideo call uploads every image again.
     */
    private void uploadImage(String text, DBMaterialBean materialBean, int position) {
        UUID uuid = UUID.randomUUID();
        OssUploader.getInstance()
                .uploadFile(materialBean.getLocalPath(), "generate_video", uuid.toString(), "png", null, new UploadListener() {
                    @Override
                    public void onProgress(float progress) {

                    }

                    @Override
                    public void onUploadFinish(boolean result, String msg, String url) {
                        if (shouldSkipVisibility()) return;
                        //如果失败
                        if (!result) {
                            showToast("上传失败，请重试");
                            dismissLoading();
                            uploadedUrls = null;
                            return;
                        }
                        if (uploadedUrls == null) return;
                        uploadedUrls.set(position, url);
                        // When the last upload lands the count reaches zero, and generateVideo now
                        // finds as many URLs as images and goes on to the request.
                        pendingCount--;
                        if (pendingCount <= 0) {
                            generateVideo(text);
                        }
                    }
                });
    }

    /**
     * Marks the tab as selected, then swaps the recycler contents by tab id. An unknown id leaves
     * the previous adapter in place, while generateVideo still treats that tab as type 3.
     */
    private void onDurationClick(BaseQuickAdapter adapter, View view, int position) {
        //类型选择
        durationAdapter.setSelectedPosition(position);
        TextBean material = durationAdapter.getItem(position);
        switch (material.id) {
            default: {

            }
            break;
            // Ids 4 and 0 both show painting styles, loaded from different keys.
            case 4: {
                loadStyles("tuiWenImgStyle3Pro");
            }
            break;
            case 0: {
                loadStyles("tuiWenImgStyle");
            }
            break;
            //常用视频素材
            case 1: {
                loadCommonVideoMaterials();
            }
            break;
            case 2: {
                //相册视频
                setupVideoAdapter();
            }
            break;
            case 3: {
                //图片
                setupImageAdapter();
            }
            break;
        }
    }

    /**
     * Clearing the stored URLs makes their count differ from the images left, so the next
     * generateVideo call uploads again.
     */
    private void onImageDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            if (uploadedUrls != null) {
                uploadedUrls.clear();
            }
            imageAdapter.removeAt(position);
        }
    }

    private void onDubbingClick(View view) {
        SelectDubbingActivity.start(requireActivity());
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Any text other than empty or the "no copy" marker goes on to generateVideo. Otherwise the
     * loading is dismissed and the toast is posted through HandlerUtils. A result equal to the
     * marker text counts as having no copy.
     */
    private void handleCopywritingResult(String result) {
        if (!TextUtils.isEmpty(result) && !TextUtils.equals("该资源无文案", result)) {
            generateVideo(result);
        } else {
            dismissLoading();
            HandlerUtils.post(VideoSecondCreationCopywritingFragment::showNoCopywritingToast); // UI 操作
        }
    }

    /**
     * Keeps at most the first four templates and turns the last one kept into the "more" tile with
     * id -99. For example, 10 fetched templates keep 4, with the fourth becoming the tile; 2
     * fetched keep 2, leaving one selectable template.
     */
    private void setupTemplateList(List<MaterialBean> materialBeans) {
        //常用视频素材
        this.templateList.clear();
        if (materialBeans.size() < 4) {
            this.templateList.addAll(materialBeans);
        } else {
            for (int i = 0; i < 4; i++) {
                MaterialBean materialBean = materialBeans.get(i);
                this.templateList.add(materialBean);
            }
        }
        // An empty list leaves the adapter unset and stores nothing, so the next visit asks again.
        // The bean is changed in place, so the caller's object becomes the tile too.
        if (this.templateList.isEmpty()) return;
        MaterialBean materialBean = this.templateList.get(this.templateList.size() - 1);
        materialBean.id = "-99";
        materialBean.name = "更多视频";

        templateAdapter = new MontageTweetMaterialAdapter2();
        templateAdapter.setList(this.templateList);
        templateAdapter.setOnItemClickListener((adapter, view, position) -> onTemplateClick(adapter, view, position));
        materialRecycler.setAdapter(templateAdapter);
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        materialRecycler.setLayoutManager(linearLayoutManager);
        // The stored list includes the tile, so a cached load rebuilds the same four items.
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(this.templateList));
    }

    /**
     * The "more" tile opens LocalMaterialActivity; any other template becomes the selected one.
     */
    private void onTemplateClick(BaseQuickAdapter adapter, View view, int position) {
        Logger2.log("initMontageTweetBeans");
        MaterialBean item = templateAdapter.getItem(position);
        if (item.id.equals("-99")) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        } else {
            templateAdapter.setSelectedPosition(position);
        }
    }

    /**
     * Same permission gate as openImagePicker, but the picker is limited to a single video.
     */
    private void openCoverPicker() {
        boolean hasPermission = PermissionUtils.checkPermission(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if (!hasPermission) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), tips, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_count", 1);
        coverPickerLauncher.launch(intent);
    }

    /**
     * On first use, builds a list that holds only the picker tile, with no item selected; later
     * calls reuse the adapter, keeping the picked video.
     */
    private void setupVideoAdapter() {
        //相册视频
        if (videoMaterialAdapter == null) {
            videoMaterialList.clear();
            DBMaterialBean uploadBtn = new DBMaterialBean();
            uploadBtn.setId(-99);
            uploadBtn.setTitle("选择视频");
            videoMaterialList.add(uploadBtn);
            videoMaterialAdapter = new MontageTweetMaterialAdapter();
            videoMaterialAdapter.setSelectedPosition(-1);
            videoMaterialAdapter.setMode(1);
            videoMaterialAdapter.setList(videoMaterialList);
            videoMaterialAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoDeleteClick(adapter, view, position));
            videoMaterialAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));
        }
        materialRecycler.setAdapter(videoMaterialAdapter);
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        materialRecycler.setLayoutManager(linearLayoutManager);

    }

    /**
     * Shows "无" when the music name is empty or background music is off; otherwise it shows the
     * name.
     */
    private void refreshMusicName() {
        String backgroundMusicName = CommonSetting.instance().getBackgroundMusicName();
        backgroundMusicName = StringUtil.isEmpty(backgroundMusicName) || !CommonSetting.instance().getIsBackgroundMusic() ? "无" : backgroundMusicName;
        backgroundMusicText.setText(backgroundMusicName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in setupListeners, so refresh events stop reaching a
        // destroyed view.
        RxBus.get().unregister(this);
    }

    /**
     * Dispatches on the event type. "textChange" is accepted with no action, and other types are
     * ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState creativeWorkState) {
        if (creativeWorkState.type.equals("anchor")) {
            refreshAnchorName();
        } else if (creativeWorkState.type.equals("music")) {
            refreshMusicName();
        } else if (creativeWorkState.type.equals("srt")) {
            refreshSubtitleAndRatio();
        } else if (creativeWorkState.type.equals("textChange")) {
        }
    }

    @Override
    protected void initView() {
        setupListeners();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // The upload dialog is hidden only when shouldSkipVisibility() is false.
        if (!shouldSkipVisibility()) {
            if (uploadDialog != null) {
                uploadDialog.hideDialog();
            }
        }
    }

    @Override
    protected void setupListeners() {
        // Registration here is paired with the unregister call in onDestroyView.
        RxBus.get().register(this);
        subtitleView = getBinding().videoTv;
        backgroundMusicText = getBinding().audioTv;
        anchorNameText = getBinding().dubbingTv;
        ratioText = getBinding().paceTv;
        durationRecycler = getBinding().materialTabRv;
        materialRecycler = getBinding().materialRv;
        // Launchers are registered here; the pickers and the "more" tile later call launch on
        // them.
        localMaterialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Intent data = result.getData();
                    // The picked material arrives as the serializable extra "key" and is placed at
                    // the front of the template list; the updated list is then cached.
                    MaterialBean beans = (MaterialBean) data.getSerializableExtra("key");
                    RecentItemCache.prependMaterial(templateAdapter, beans);
                    SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(templateAdapter.getData()));
                }
            }
        });
        coverPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only this picker result code is handled; any other code leaves the list
                // unchanged.
                if (result.getResultCode() == 19901026) {
                    Intent intent = result.getData();
                    if (intent == null) return;
                    ArrayList<Media> select = intent.getParcelableArrayListExtra("select_result");
                    if (select != null) {
                        Logger2.log(GsonUtils.beanToJson(select));
                        if (!select.isEmpty()) {
                            Media media = select.get(0);
                            DBMaterialBean materialBean = new DBMaterialBean();
                            materialBean.setVideourl(media.path);
                            materialBean.setLocalPath(media.path);
                            materialBean.setTitle(media.name);
                            // A newly picked video clears the stored URL, so the next
                            // generateVideo call uploads it.
                            uploadedImageUrl = null;
                            Logger2.log(GsonUtils.beanToJson(materialBean));
                            // Two or more items mean a video already sits in slot 0, so it is
                            // replaced. With only the tile present, the new video is inserted in
                            // front of it, giving 2 items.
                            if (videoMaterialAdapter.getItemCount() < 2) {
                                videoMaterialAdapter.addData(0, materialBean);
                            } else {
                                videoMaterialAdapter.setData(0, materialBean);
                            }
                        }
                    }
                }
            }
        });
        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 19901026) {
                    Intent intent = result.getData();
                    if (intent == null) return;
                    ArrayList<Media> select = intent.getParcelableArrayListExtra("select_result");
                    if (select != null) {
                        Logger2.log(GsonUtils.beanToJson(select));
                        if (!select.isEmpty()) {
                            for (int i = 0; i < select.size(); i++) {
                                Media media = select.get(i);
                                DBMaterialBean materialBean = new DBMaterialBean();
                                materialBean.setCorverurl(media.path);
                                materialBean.setLocalPath(media.path);
                                materialBean.setTitle(media.name);
                                // Each image is inserted just before the tile: with 1 item it goes
                                // to index 0, the next to index 1, and so on, keeping the tile
                                // last.
                                imageAdapter.addData(imageAdapter.getItemCount() - 1, materialBean);
                            }
                        }
                    }
                }
            }
        });
        // Tabs come from DataManager's material types; their ids decide the type branches in
        // onDurationClick and generateVideo.
        durationList = DataManager.getInstance().getMaterialTypes();
        durationAdapter = new VideoDurationAdapter(R.layout.item_video_duration_select);
        durationAdapter.setList(durationList);
        durationAdapter.setOnItemClickListener((adapter, view, position) -> onDurationClick(adapter, view, position));
        durationRecycler.setAdapter(durationAdapter);
        durationRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        //录音工作
        recordTrans = new ServerRecordTrans(getActivity(), new RecordCallback() {
            @Override
            public void onRecordResult(int code, String msg) {
                isRecording = false;
                if (code == 2) {
                    UmengUtil.useEventMapUserUse(LoginManager.userid, "成功", featureName);
                    // One coin is deducted only for a successful transcription; results taken from
                    // history cost nothing.
                    CoinManager.getInstance().deductOne(true);
                    // The transcript is stored under the link before it is used, so repeating the
                    // same link reads from history.
                    saveLinkHistory(currentVideoUrl, msg);
                    extractedContent = msg;
                    handleCopywritingResult(msg);
                } else if (code == 3 || code == 4) {
                    dismissLoading();
                    showToast(msg);
                    UmengUtil.useEventMapUserUse("-1", LoginManager.userid, msg, featureName);
                }
            }
        });

        // Loads styles for the key used by tab id 0.
        loadStyles("tuiWenImgStyle");
        refreshAnchorName();
        refreshMusicName();
        refreshSubtitleAndRatio();
        //初始化点击事件
        bindClickListeners();
    }

    @SuppressLint("SetTextI18n")
    private void refreshAnchorName() {
        String anchorName;
        AnchorVoiceConfig anchorVoiceConfig = AnchorManager.getInstance().getCurrentAnchor();
        if (anchorVoiceConfig != null && anchorVoiceConfig.getDetail() != null && anchorVoiceConfig.getDetail().getAnchor() != null) {
            anchorName = anchorVoiceConfig.getDetail().getAnchor().getName();
            anchorVoiceConfig = AnchorManager.getInstance().findAnchorByName(anchorName);
            anchorName = anchorVoiceConfig != null && anchorVoiceConfig.getDetail() != null && anchorVoiceConfig.getDetail().getAnchor() != null && StringUtil.isNotEmpty(anchorVoiceConfig.getDetail().getAnchor().getName()) ? anchorVoiceConfig.getDetail().getAnchor().getName() : anchorName;
            anchorNameText.setText(anchorName);
        }
    }

    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger2.log("initMaterial3");
        DBMaterialBean item = this.imageAdapter.getItem(position);
        if (item.getId() == -99) {
            //如果是选择图片 则从相册选择
            openImagePicker();
        }
    }

    /**
     * Public entry point: checks the album video or images for tabs 2 and 3 (only once the tabs
     * exist), then looks the link up in the saved history. A hit reuses the stored text; a miss
     * starts a transcription unless one is already running.
     */
    public void loadCopywriting(String url) {
        if (durationAdapter != null) {
            TextBean item = durationAdapter.getSelectedItem();
            if (item.id == 2) {
                DBMaterialBean materialBean = videoMaterialAdapter.getItem(0);
                if (materialBean == null || StringUtil.isEmpty(materialBean.getLocalPath())) {
                    showToast("请选择相册视频");
                    return;
                }
            }
            if (item.id == 3) {
                //类型为图片
                int itemCount = imageAdapter.getItemCount();
                itemCount -= 1;
                if (itemCount < 1) {
                    showToast("请选择图片");
                    return;
                }
            }
        }

        currentVideoUrl = url;
        // Reloads from storage, because saveLinkHistory may have written entries since the last
        // call.
        linkHistoryJson = (String) SPUtils.getLink(LINK_DATA_KEY, "[]"); // 更新链接历史

        showLoading("请稍后");
        try {
            JSONArray linkArray = new JSONArray(linkHistoryJson);
            JSONObject foundObject = null;

            // 遍历 linkArray 查找匹配链接
            for (int i = 0; i < linkArray.length(); i++) {
                JSONObject linkObject = linkArray.getJSONObject(i);
                // Only the stored link is trimmed; the given url is compared exactly as passed.
                String storedLink = linkObject.getString("link").trim();
                if (url.equals(storedLink)) {
                    foundObject = linkObject;
                    break;
                }
            }
            if (foundObject != null) {
                String content = foundObject.getString("content");
                extractedContent = content;
                handleCopywritingResult(extractedContent);
            } else {
                // A second call while a transcription runs starts nothing new; the running one's
                // callback handles the result.
                if (!isRecording){
                    UmengUtil.useEvent("","文案提取,短视频链接-提取文案");
                    startTranscription(url);
                }
            }
        } catch (Exception e) {
            // Any JSON error, including an entry without a "link" key, dismisses the loading
            // without a toast.
            dismissLoading();
        }
    }


    private void startTranscription(String url) {
        // The flag is set before starting, so a call to loadCopywriting during the start is
        // already blocked.
        isRecording = true;
        recordTrans.startRecordTrans(url, false);
    }

}

/*
 * Runs the text-to-video screen: the user enters or pastes copy, picks a source tab, and submits a
 * video synthesis request. The source can be a painting style, a saved video template, one gallery
 * video or several gallery images. Every tab shares one horizontal list, materialRv, and each tab
 * click swaps in its own adapter. Local videos and images are uploaded first, and their callbacks
 * call submitTask again once URLs are cached. The remaining fields show the anchor, music, ratio
 * and subtitle settings, and they refresh on RxBus "refresh" events.
 */
package com.ixleno.original.aiui.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.LogPrinter.Logger2;
import app.callback.ApiCallback;
import app.callback.OnConfirmListener;
import app.callback.RequestCallback;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;
import app.guide.GuideBuilderKt;
import app.guide.GuideHelper;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.activity.LocalMaterialActivity;
import com.ixleno.original.aiui.activity.SelectDubbingActivity;
import com.ixleno.original.aiui.activity.VideoSettingActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.activity.tools.AICopyGenerationActivity;
import com.ixleno.original.aiui.activity.tuiwen.MusicActivity;
import com.ixleno.original.aiui.adapter.rv.CartoonTweetStyleAdapter;
import com.ixleno.original.aiui.adapter.rv.MontageTweetMaterialAdapter;
import com.ixleno.original.aiui.adapter.rv.MontageTweetMaterialAdapter2;
import com.ixleno.original.aiui.adapter.rv.VideoDurationAdapter;
import com.ixleno.original.aiui.dialog.LoadingDialog;
import com.ixleno.original.aiui.extract.ExtractCopyActivity;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.manager.AnchorManager;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.FontManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.MaterialManager;
import com.ixleno.original.manager.RecentItemCache;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.VideoWorkManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.bean.DBMaterialBean;
import com.ixleno.original.network.bean.MaterialBean;
import com.ixleno.original.network.bean.PaintingStyleBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.TextBean;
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
import com.ixleno.original.video.VideoDialogKt;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GalleryFilmActivity2 extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery_film;
    }

    private static final String TAG = "GalleryFilmActivity2";

    private final String pageName = "图文成片-输入文案";
    //宣言控件-----------------------------------
    private TextView titleTv;//保存标题
    private RecyclerView materialRv;//素材
    private NestedScrollView scrollView;//可滚动视图
    private LinearLayout videoLayout;//设置视频布局，点击跳转到设置视图
    private LinearLayout audioLayout;//设置音频布局，点击跳转到音频设置
    private LinearLayout anchorLayout;//设置播音员布局，点击获取当前播音员
    private TextView audioTv;//显示音频的文本
    private TextView videoTv;//显示视频的文本
    private TextView dubbingTv;//显示播音员的文本
    private LinearLayout dubbingPaceLayout;//语速跳转
    private TextView paceTv;//语速文本内容显示
    private View delTv;//删除录入内容
    private TextView linkDropTv;
    private TextView tvAudioDrop;

    //Adapter
    CartoonTweetStyleAdapter styleAdapter;
    //输入弹窗控件
    private RelativeLayout inputMenuLayout;
    private ChineseNumberEditText inputEditText;
    private TextView textNumTv;
    private TextView oneClickTv;
    private TextView applyTv;
    private LinearLayout createTextLayout;
    private RecyclerView materialTabRv;
    VideoDurationAdapter durationAdapter;
    MontageTweetMaterialAdapter2 materialAdapter;
    MontageTweetMaterialAdapter videoAdapter;
    MontageTweetMaterialAdapter imageAdapter;
    private LinearLayoutManager layoutManager;
    private ImageView anchorIv;
    //引导
    Controller guideBuilder;
    //其他--------------------------------------
    ActivityResultLauncher<Intent> guideResultLauncher;
    private ActivityResultLauncher<Intent> copyLauncher;
    //本地素材结果启动器
    private ActivityResultLauncher<Intent> localMaterialLauncher;
    //选择视频结果启动器
    private ActivityResultLauncher<Intent> videoPickerLauncher;
    //选择图片结果启动器
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    /**
     * Text shown while the input panel is open: showInputMenu copies it into the editor, and the
     * apply button reads it back before submitting; initView seeds it from the launching intent's
     * "key" extra.
     */
    private String inputText = "";//文本
    /**
     * Editor text set aside when showInputMenu opens the panel and written back by hideInputMenu;
     * the one-click button also stores the current editor text here.
     */
    private String savedText = "";//文本
    /**
     * Request code chosen per tab in submitTask (default "fvid0001") and sent as the "fcode"
     * field.
     */
    private String fcode;
    /**
     * Editor length cap, read from RemoteConfig when the activity is built; showInputMenu re-reads
     * it and hideInputMenu sets 1000, and the counter text divides by whichever value is current.
     */
    private int maxTextLength = RemoteConfig.getInstance().getMaxTextSize();//字符最大长度

    //引导
    private final List<GuidePage> guideHighlights = new ArrayList<>();

    /**
     * Created lazily by showUploadDialog for the video upload progress text and closed again in
     * dismissLoading.
     */
    LoadingDialog loadingDialog;
    /**
     * Source tabs from DataManager; each TextBean id selects the branch in onDurationClick and in
     * submitTask.
     */
    List<TextBean> durationList = null;

    /**
     * Holds at most four saved templates, and its last entry is turned into the "more" placeholder
     * with id "-99".
     */
    private final List<MaterialBean> commonlyUsedMaterials = new ArrayList<>();//常用模板
    private final List<DBMaterialBean> videoMaterials = new ArrayList<>();
    private final List<DBMaterialBean> imageMaterials = new ArrayList<>();

    /**
     * URL of the gallery video already uploaded; a non-empty value lets submitTask skip a second
     * upload, and picking a new video clears it.
     */
    private String uploadedVideoUrl = null;//缓存上传成功的视频 URL
    /**
     * One slot per picked image, filled by index as uploads finish; null after any failed upload,
     * so the next submit uploads every image again.
     */
    private List<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Image uploads still in flight; the upload that brings it to zero triggers submitTask.
     */
    int pendingUploads = 0;


    /**
     * Gate for the one-click button: needs non-blank text, no running VideoWorkManager task and a
     * logged-in user, then opens the confirmation screen with the text wrapped in ParamsInfos.
     */
    private void startConfirmation() {
        String inputtext = inputEditText.getText().toString();
        if (StringUtil.isEmpty(inputtext.trim())) {
            ToastUtils.show("请输入文本");
            return;
        }

        if (VideoWorkManager.getInstance().hasActiveTask()) {
            ToastUtils.show("已有正在执行的任务");
            return;
        }

        boolean isLogin = LoginManager.getInstance().isLoggedIn();
        if (isLogin) {
            Utils.toolUsedSuccessfully();
            ParamsInfos paramsInfos = new ParamsInfos();
            paramsInfos.content = inputtext;
            paramsInfos.promptId = "31";

            Intent intent = new Intent(this, GalleryFilmConfirmationActivity.class);
            intent.putExtra("key", "14038");
            intent.putExtra("key_type", "图文成片-AI写文案");
            intent.putExtra("key_index", paramsInfos);
            // Launched through copyLauncher, so any text the confirmation screen returns under
            // "key" lands in onKeyResult and is loaded into the input panel.
            copyLauncher.launch(intent);
        } else {
            Utils.goLogin(this);
        }
    }

    /**
     * Handles a result from the guide launcher: RESULT_OK with GUIDE_KEY 2 moves the guide to page
     * 3, while any other key (the default -1 included) or a cancel closes the guide; RESULT_OK
     * without data leaves it as it is.
     */
    private void onGuideResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();

        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int key = data.getIntExtra("GUIDE_KEY",-1);
                if(key == 2){
                    guideBuilder.showPage(3);
                }else {
                    guideBuilder.remove();
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            guideBuilder.remove();
        }
    }

    /**
     * Starts one upload for each of the first size items in the image adapter, which are the
     * picked images ahead of the trailing placeholder.
     */
    private void uploadImages(String text, int size) {
        showLoading("请稍后...");
        // Pre-sizes the list with nulls so each callback can set its own slot, in any order: for 3
        // images the list is [null, null, null] and pendingUploads is 3.
        uploadedImageUrls = new ArrayList<>(Collections.nCopies(size, null));
        pendingUploads = size;
        for (int i = 0; i < size; i++) {
            DBMaterialBean item = imageAdapter.getItem(i);
            // The index is passed through so the URL ends up in the same position as its image,
            // keeping the submitted order equal to the on-screen order.
            uploadMaterial(text, item, i);
        }
    }

    /**
     * Opens the media picker in video mode for a single file, or first routes to the storage
     * permission screen if MANAGE_EXTERNAL_STORAGE is not granted, in which case nothing is picked
     * this time.
     */
    private void pickVideo() {
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> instructions = new ArrayList<>();
            instructions.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, instructions, permissions);
            return;
        }

        Intent intent1 = new Intent();
        intent1.setClass(this, PickerActivity.class);
        // Picker mode 102 is used here for videos and 100 in pickImages for images; the result
        // arrives in videoPickerLauncher.
        intent1.putExtra("select_mode", 102);
        intent1.putExtra("max_select_count", 1);
        videoPickerLauncher.launch(intent1);
    }

    /**
     * Same permission gate as pickVideo, then opens the picker in image mode; chosen files are
     * appended in imagePickerLauncher.
     */
    private void pickImages() {
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> instructions = new ArrayList<>();
            instructions.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, instructions, permissions);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // itemCount includes the placeholder, which is not counted: with a maximum of 9 and 2
        // images picked, 9 - 2 = 7 more may be chosen.
        intent.putExtra("max_select_count",
                RemoteConfig.getInstance().getMaxImageCount() - (imageAdapter.getItemCount() - 1));
        imagePickerLauncher.launch(intent);
    }

    /**
     * Keeps the first four templates at most, turns the last kept one into the "more" entry, binds
     * them to materialRv and saves the list in SPUtils so initMaterialList can rebuild it later
     * without a network call.
     */
    private void showCommonMaterials(List<MaterialBean> materialList) {
        commonlyUsedMaterials.clear();
        // Worked cases: 6 templates keep items 0–3 and item 3 becomes "更多视频"; 2 templates keep
        // both and the second becomes the placeholder; a single template is replaced by the
        // placeholder entirely.
        if (materialList.size() < 4) {
            commonlyUsedMaterials.addAll(materialList);
        } else {
            for (int i = 0; i < 4; i++) {
                commonlyUsedMaterials.add(materialList.get(i));
            }
        }

        // The bean is changed in place, so the same entry in the caller's list changes too. An
        // empty list leaves the adapter unset and stores nothing, so the next visit asks again.
        if (commonlyUsedMaterials.isEmpty()) return;
        MaterialBean materialBean = commonlyUsedMaterials.get(commonlyUsedMaterials.size() - 1);
        materialBean.id = "-99";
        materialBean.name = "更多视频";

        materialAdapter = new MontageTweetMaterialAdapter2();
        materialAdapter.setNewData(commonlyUsedMaterials);
        materialAdapter.setOnItemClickListener((adapter, view, position) -> onMaterialItemClick(adapter, view, position));
        materialRv.setAdapter(materialAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        materialRv.setLayoutManager(layoutManager);

        // The saved JSON includes the placeholder, so a list rebuilt from it already ends with the
        // "-99" entry.
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(commonlyUsedMaterials));
    }

    /**
     * Shows the title of the selected video ratio and the subtitle size, or "关" while subtitles
     * are off.
     */
    private void refreshSettings() {
        // The ratio position from CommonSetting indexes DataManager's ratio list directly, so it
        // must be in range for that list.
        String ratioName = DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).title;
        videoTv.setText(ratioName);

        int srtSize = CommonSetting.instance().getSrtSize();
        boolean isSrt = CommonSetting.instance().getIsSrt();
        // For example, with a size of 40 and subtitles enabled the text is "40px".
        paceTv.setText(isSrt ? srtSize + "px" : "关");
    }

    /**
     * Uploads one local image under a random UUID name and records its download URL at the given
     * index; the finish callback drives the success count and the failure reset shared through
     * uploadedImageUrls and pendingUploads.
     */
    private void uploadMaterial(String text, DBMaterialBean dbMaterialBean, int index) {
        UUID uuid = UUID.randomUUID();
        OssUploader.getInstance().uploadFile(dbMaterialBean.getLocalPath(),
                "generate_video",
                uuid.toString(),
                "png",
                null, new UploadListener() {
                    @Override
                    public void onProgress(float progress) {
                    }

                    @Override
                    public void onUploadFinish(boolean success, String message, String downloadUrl) {
                        // Late callbacks after the activity starts finishing are dropped, so no
                        // toast or resubmit happens on a closing screen.
                        if (isFinishing()) return;
                        if (!success) {
                            showToast("上传失败，请重试");
                            dismissLoading();
                            // Nulling the list makes later successful callbacks return early, and
                            // it makes the next submitTask see a size mismatch and upload every
                            // image again.
                            uploadedImageUrls = null;
                        } else {
                            // 之前已有图片上传失败，已提示过
                            if (uploadedImageUrls == null) return;
                            uploadedImageUrls.set(index, downloadUrl);
                            // Only successes decrement the counter, so after a failure the total
                            // never reaches zero and submitTask does not run from this batch.
                            pendingUploads--;
                            if (pendingUploads <= 0) {
                                submitTask(text);
                            }
                        }
                    }
                });


    }

    /**
     * The "-99" entry opens the local template screen, whose result is prepended to this list in
     * localMaterialLauncher; any other entry just becomes the selected template used by
     * submitTask.
     */
    private void onMaterialItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger2.log("initMontageTweetBeans");
        MaterialBean item = materialAdapter.getItem(position);
        if (item.id.equals("-99")) {
            Intent intent = new Intent();
            intent.setClass(this, LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        } else {
            materialAdapter.setSelectedPosition(position);
        }
    }

    /**
     * Only a tap on the item's R.id.tv child removes the video; taps elsewhere go to
     * onVideoItemClick.
     */
    private void onVideoChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            videoAdapter.removeItem(position);
        }
    }

    /**
     * Marks the tab as selected and swaps materialRv to that tab's content: id 0 and 4 load style
     * lists of two kinds, 1 the saved templates, 2 the single-video list, 3 the image list; other
     * ids only change the selection.
     */
    private void onDurationClick(BaseQuickAdapter adapter, View view, int position) {
        durationAdapter.setSelectedPosition(position);

        TextBean item = durationAdapter.getItem(position);
        int id = item.id;
        switch (id) {
            case 0:
            {
                loadStyles("tuiWenImgStyle");
                break;
            }
            case 1: {
                initMaterialList();
                break;
            }
            case 2: {
                initVideoAdapter();
                break;
            }
            case 3: {
                initImageAdapter();
                break;
            }
            case 4: {
                loadStyles("tuiWenImgStyle3Pro");
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Looks up every view used by this screen and routes all clickable ones to onViewClicked,
     * which tells them apart by view id; it must run before anything else in initView touches
     * these fields.
     */
    private void bindViews() {
        // 基础信息
        titleTv = findViewById(R.id.m_title_tv);
        // 输入菜单相关
        inputEditText = findViewById(R.id.et);
        inputMenuLayout = findViewById(R.id.rl_intput_menu);
        textNumTv = findViewById(R.id.tv_text_num);
        oneClickTv = findViewById(R.id.tv_one_click);
        applyTv = findViewById(R.id.tv_apply);
        // 其他配置
        videoTv = findViewById(R.id.video_tv);
        audioTv = findViewById(R.id.audio_tv);
        dubbingTv = findViewById(R.id.dubbing_tv);
        dubbingPaceLayout = findViewById(R.id.dubbing_pace_ll);
        paceTv = findViewById(R.id.pace_tv);
        materialTabRv = findViewById(R.id.material_tab_rv);
        materialRv = findViewById(R.id.material_rv);
        scrollView = findViewById(R.id.gallery_film_scroll);
        delTv = findViewById(R.id.del_tv);
        linkDropTv = findViewById(R.id.tv_link_drop);
        tvAudioDrop = findViewById(R.id.tv_audio_drop);
        anchorLayout = findViewById(R.id.anchor_ll);
        audioLayout = findViewById(R.id.audio_ll);
        videoLayout = findViewById(R.id.video_ll);
        createTextLayout = findViewById(R.id.ll_create_text);
        anchorIv = findViewById(R.id.anchor_iv);
        delTv.setOnClickListener(this::onViewClicked);
        linkDropTv.setOnClickListener(this::onViewClicked);
        tvAudioDrop.setOnClickListener(this::onViewClicked);
        dubbingPaceLayout.setOnClickListener(this::onViewClicked);
        anchorLayout.setOnClickListener(this::onViewClicked);
        audioLayout.setOnClickListener(this::onViewClicked);
        videoLayout.setOnClickListener(this::onViewClicked);
        oneClickTv.setOnClickListener(this::onViewClicked);
        applyTv.setOnClickListener(this::onViewClicked);
        createTextLayout.setOnClickListener(this::onViewClicked);
    }

    /**
     * Builds the image adapter once, holding only the "选择图片" placeholder (id -99), and on every
     * later visit reattaches the same adapter, so picked images survive switching tabs.
     */
    private void initImageAdapter() {
        if (null == imageAdapter) {
            imageMaterials.clear();
            // The placeholder always stays last: the picker result inserts before it, and
            // submitTask counts images as itemCount - 1.
            DBMaterialBean temp = new DBMaterialBean();
            temp.setId(-99);
            temp.setTitle("选择图片");
            imageMaterials.add(temp);
            imageAdapter = new MontageTweetMaterialAdapter();
            // -1 leaves no item selected; images are all used, not chosen one by one.
            imageAdapter.setSelectedPosition(-1);
            imageAdapter.setMode(1);
            imageAdapter.setNewData(imageMaterials);
            imageAdapter.setOnItemChildClickListener((adapter, view, position) -> onImageChildClick(adapter, view, position));
            imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
        }
        // materialRv is shared by all tabs, so the adapter has to be set again on each visit.
        materialRv.setAdapter(imageAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        materialRv.setLayoutManager(layoutManager);
    }

    /**
     * Removing an image by its R.id.tv child also clears the cached URLs, so their size no longer
     * matches the image count and the next submit uploads again.
     */
    private void onImageChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            if (uploadedImageUrls != null) {
                uploadedImageUrls.clear();
            }
            imageAdapter.removeItem(position);
        }
    }

    /**
     * Handles text returned by the copy confirmation and AI copy generation screens: the "key"
     * string becomes inputText and showInputMenu puts it in the editor; a cancelled or empty
     * result changes nothing.
     */
    private void onKeyResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            inputText = data.getStringExtra("key");
            showInputMenu();
        }
    }

    /**
     * Reuses one LoadingDialog, starting at 0%; onProgress in submitTask then updates the
     * percentage on the UI thread.
     */
    private void showUploadDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showMessage("上传中:0%");
    }

    /**
     * Shows the background music name, or "无" when no name is stored or music is turned off.
     */
    private void refreshMusic() {
        String musicName = CommonSetting.instance().getBackgroundMusicName();
        boolean isBgMusic = CommonSetting.instance().getIsBackgroundMusic();
        if (StringUtil.isEmpty(musicName) || !isBgMusic) {
            musicName = "无";
        }
        audioTv.setText(musicName);
    }

    /**
     * Used by the RxBus "textChange" event to replace the editor contents.
     */
    private void setInputText(String value) {
        inputEditText.setText(value);
    }

    /**
     * Builds a three-step guide for this screen (the tab strip, the material list, then the apply
     * button) and shows it; the guide controller must exist before addGuidePage, because its click
     * handlers read guideBuilder.
     */
    private void initGuide() throws IllegalAccessException, NoSuchFieldException {
        // Created through GuideHelper with this class's simple name as the guide key.
        guideBuilder = GuideHelper.createGuideAt(this, GalleryFilmActivity2.class.getSimpleName(), 3);

        addGuidePage(materialTabRv, R.layout.layout_gallery_film_guide0, 1);
        addGuidePage(materialRv, R.layout.layout_gallery_film_guide1, 2);
        addGuidePage(applyTv, R.layout.layout_gallery_film_guide4, -1);

        GuideBuilderKt.attachGuidePages(guideBuilder, guideHighlights);

        guideBuilder.show();// 显示引导
    }

    /**
     * Adds one dimmed guide page that highlights view with a rounded rectangle of radius 13 and
     * padding 13; a tap on the guide layout jumps to pageIndexToShow, and -1 marks the last page.
     */
    private void addGuidePage(View view, int layoutId, int pageIndexToShow) {
        RelativeGuide relativeGuide = new RelativeGuide(layoutId, Gravity.TOP) {
            @Override
            protected void onLayoutInflated(View guideView) {
                // 点击引导布局时跳到指定页
                guideView.setOnClickListener(clickedView -> guideBuilder.showPage(pageIndexToShow));
            }
        };

        // Options used only for the last page: tapping the highlight closes the guide and opens
        // the sample video dialog.
        HighlightOptions.Builder tempB = new HighlightOptions.Builder();
        // This RelativeGuide carries no page-jump listener, so on the last page only the
        // highlight's own click does anything.
        tempB.setRelativeGuide(new RelativeGuide(layoutId, Gravity.TOP));
        //视频解读
        tempB.setOnClickListener(clickedView -> {
            // The guide is removed before the video dialog opens, so the dialog is not drawn under
            // the dimmed layer.
            guideBuilder.remove();
            VideoDialogKt.showVipVideoDialog("https://media.example/Assets/tw/samples/%E6%8E%A8%E6%96%87%E8%A7%86%E9%A2%91%E7%A4%BA%E4%BE%8B/%E9%9C%B8%E9%81%93%E6%80%BB%E8%A3%81/%E7%88%B1%E5%A6%82%E7%83%9F%E7%81%AB%E6%95%A3%E8%90%BD/%E7%88%B1%E5%A6%82%E7%83%9F%E7%81%AB%E6%95%A3%E8%90%BD.mp4");
            GravityEngineAutoTrackHelper.trackViewOnClick(clickedView, "");
        });
        GuidePage tempGuide = GuidePage.newInstance()
                .setBackgroundColor(Color.parseColor("#99181818"))
                .setEverywhereCancelable(false);
        // For example, applyTv is added with -1 and gets the video-dialog options, while
        // materialTabRv with 1 gets a layout whose tap shows page 1.
        if (pageIndexToShow == -1) {
            tempGuide.addHighLightWithOptions(view,
                    com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE,
                    13, 13,
                    tempB.build());
        } else {
            tempGuide.addHighLight(view,
                    com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE,
                    13, 13,
                    relativeGuide);
        }
        // Pages are kept in call order, and attachGuidePages receives them in that order.
        guideHighlights.add(tempGuide);
    }

    /**
     * Shows the saved video templates: the first visit reads the SPUtils cache, or fetches page 1
     * of type "1" from MaterialManager when the cache is empty, and later visits reattach the
     * existing adapter.
     */
    private void initMaterialList() {
        Logger2.log("视频素材---");
        if (null == materialAdapter) {
            List<MaterialBean> data = new ArrayList<>();
            // A non-empty cache avoids the request entirely, and the cached list is rebuilt
            // through showCommonMaterials like fresh data.
            String videoList = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", "");
            if (StringUtil.isEmpty(videoList)) {
                // On error nothing is shown and materialAdapter stays null, so the next tab visit
                // tries again, and submitTask on this tab toasts "请选择视频素材".
                MaterialManager.getInstance().getMaterials(this, "1", 1, new ApiCallback<List<MaterialBean>>() {
                    @Override
                    public void onSuccess(List<MaterialBean> materials) {
                        data.addAll(materials);
                        showCommonMaterials(data);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            } else {
                // The cached list already ends with a placeholder, so showCommonMaterials marks
                // the last entry again and keeps at most four.
                data.addAll(GsonUtils.jsonToList(videoList, MaterialBean.class));
                showCommonMaterials(data);
            }

        } else {
            // Later visits keep the previous selection, because the same adapter instance is put
            // back.
            materialRv.setAdapter(materialAdapter);
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            }
            materialRv.setLayoutManager(layoutManager);
        }
    }

    /**
     * Only the "-99" placeholder reacts, by opening the image picker; taps on picked images do
     * nothing here.
     */
    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger2.log("initMaterial3");
        DBMaterialBean item = imageAdapter.getItem(position);
        if (item.getId() == -99) {
            pickImages();
        }
    }

    /**
     * Reloads the current anchor by name from AnchorManager to get its latest data, then shows its
     * name and a circular icon, or the default picture when the icon path is empty; if any step of
     * the lookup is null the views keep their old content.
     */
    @SuppressLint("SetTextI18n")
    private void refreshAnchor() {
        AnchorVoiceConfig anchor = AnchorManager.getInstance().getCurrentAnchor();
        if (anchor != null && anchor.getDetail() != null && anchor.getDetail().getAnchor() != null) {
            String anchorName = anchor.getDetail().getAnchor().getName();
            //得到最新数据
            AnchorVoiceConfig currentAnchor = AnchorManager.getInstance().findAnchorByName(anchorName);
            // The fresh lookup is checked as carefully as the current anchor, because
            // findAnchorByName can return a different object.
            if (currentAnchor != null && currentAnchor.getDetail() != null && currentAnchor.getDetail().getAnchor() != null) {
                dubbingTv.setText(currentAnchor.getDetail().getAnchor().getName());
                String iconPath = currentAnchor.getDetail().getAnchor().getIcon();
                //设置icon
                if (iconPath != null && !iconPath.isEmpty()) {
                    GlideImageLoader.with(BaseApplication.getInstance())
                            .setType("circle")
                            .load(iconPath)
                            .into(anchorIv);  // 设置圆形
                } else {
                    anchorIv.setImageResource(R.mipmap.icon_default_draw_pic);
                }
            }
        }
    }

    /**
     * Fetches painting styles of the given type and makes them the materialRv content; the
     * resulting styleAdapter also supplies the "style" field in submitTask, whichever tab is
     * active.
     */
    private void loadStyles(String type) {
        DataManager.getInstance().loadPaintingStyles(type, new ApiCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> paintingStyleBeans) {
                // Styles of the "3Pro" type are tagged with style type "3" before they are bound,
                // so the selected item carries that tag into the request.
                if (TextUtils.equals("tuiWenImgStyle3Pro", type)) {
                    for (PaintingStyleBean bean : paintingStyleBeans) {
                        bean.setStyleType("3");
                    }
                }
                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setNewData(paintingStyleBeans);
                materialRv.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener((adapter, view, position) -> onStyleClick(adapter, view, position));
                // A new LinearLayoutManager is created on each load, unlike the other tabs, which
                // reuse the shared layoutManager field.
                layoutManager = new LinearLayoutManager(GalleryFilmActivity2.this, LinearLayoutManager.HORIZONTAL, false);
                materialRv.setLayoutManager(layoutManager);

                // Each load starts with the first style selected, so a selection made earlier is
                // lost when the tab is tapped again.
                styleAdapter.setSelectedPosition(0);
            }

            private void onStyleClick(BaseQuickAdapter adapter, View view, int position) {
                styleAdapter.setSelectedPosition(position);
            }

            @Override
            public void onError(String error) {
            }
        });
    }


    /**
     * Opens the extract-copy screen; index 0 comes from the link button and 1 from the audio
     * button.
     */
    private void openExtractCopy(int i) {
        Intent intent = new Intent(this, ExtractCopyActivity.class);
        intent.putExtra("index", i);
        startActivity(intent);
    }

    /**
     * Closes the input panel: the cap becomes 1000, the panel text goes back into inputText, the
     * editor gets savedText back and the one-click button replaces the apply button.
     */
    private void hideInputMenu() {
        // Unlike showInputMenu, this path does not read RemoteConfig: it uses the fixed value
        // 1000.
        maxTextLength = 1000;
        inputEditText.setMaxLength(maxTextLength);
        // Each call adds another watcher next to those already attached; all of them write the
        // same counter string, and only while the panel is visible.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (inputMenuLayout.getVisibility() == View.VISIBLE) {
                    textNumTv.setText(inputEditText.getText().toString().length() + "/" + maxTextLength);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        inputMenuLayout.setVisibility(View.GONE);
        inputEditText.setHint(getString(R.string.string_ai_hint));
        // The text is read before the editor is overwritten with savedText, so the panel's text is
        // kept for the next showInputMenu.
        inputText = inputEditText.getText().toString();
        //赋值输入文本
        inputEditText.setText(savedText);
        //设置输入框光标在文本末尾
        if (!StringUtil.isEmpty(savedText)) {
            inputEditText.setSelection(savedText.length());
        }
        //一键成片设置为可见
        oneClickTv.setVisibility(View.VISIBLE);
        applyTv.setVisibility(View.GONE);
    }




    /**
     * Only the "-99" placeholder reacts, by opening the video picker.
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger2.log("initMaterial2");
        DBMaterialBean item = videoAdapter.getItem(position);
        if (item.getId() == -99) {
            pickVideo();
        }
    }

    /**
     * Opens the input panel: the cap is re-read from RemoteConfig, the current editor text is
     * parked in savedText, inputText is loaded with the cursor at its end, and the apply button
     * replaces one-click.
     */
    private void showInputMenu() {
        maxTextLength = RemoteConfig.getInstance().getMaxTextSize();
        inputEditText.setMaxLength(maxTextLength);
        // Adds one more counter watcher on each call, like hideInputMenu.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (inputMenuLayout.getVisibility() == View.VISIBLE) {
                    textNumTv.setText(inputEditText.getText().toString().length() + "/" + maxTextLength);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        inputMenuLayout.setVisibility(View.VISIBLE);
        inputEditText.setHint(getString(R.string.string_input_hint));
        // 保存当前输入框文本
        savedText = inputEditText.getText().toString();
        //赋值输入文本
        inputEditText.setText(inputText);
        //设置输入框光标在文本末尾
        if (StringUtil.isNotEmpty(inputText)) {
            // Set directly, because the watcher fires before the panel becomes visible only when
            // text changes, and the counter must be right when the panel opens.
            textNumTv.setText(inputText.length() + "/" + maxTextLength);
            if (!StringUtil.isEmpty(inputText)) {
                inputEditText.setSelection(inputText.length());
            }
        }

        //应用按钮设置为可见
        oneClickTv.setVisibility(View.GONE);
        applyTv.setVisibility(View.VISIBLE);
    }


    /**
     * Validates the text and the active tab, uploads local media first when needed (the upload
     * callbacks call this method again), enforces the VIP rule, runs the sensitivity check and
     * then posts request "13010" with the synthesis, subtitle and style settings.
     */
    private void submitTask(String text) {
        // Checked against the RemoteConfig limit on every pass, the re-entries after uploads
        // included.
        if (text.length() > RemoteConfig.getInstance().getMaxTextSize()) {
            showToast("字符超限了");
            return;
        }

        boolean isLogin = LoginManager.getInstance().isLoggedIn();
        if (!isLogin) {
            Utils.goLogin(this);
        } else {
            // Collects the media URLs for the chosen tab; it stays empty for the style tabs 0 and
            // 4.
            List<String> urls = new ArrayList<>();
            fcode = "fvid0001";
            int type = 3; // 默认为3
            // Tab ids map to types as 0→3, 1→4, 2→2, 3→1 and 4→5, each with its own fcode.
            TextBean selectedItem = durationAdapter.getSelectedItem();
            int selectedId = selectedItem.id;
            switch (selectedId) {
                case 0:
                    break;
                case 1:
                    // materialAdapter is null until the template tab has loaded, and that case is
                    // reported the same way as having no selection.
                    MaterialBean materialBean = materialAdapter == null ? null : materialAdapter.getSelectedItem();
                    if (materialBean == null) {
                        showToast("请选择视频素材");
                        return;
                    }
                    type = 4;
                    fcode = "fvid0003";
                    urls.add(materialBean.template_url);
                    break;
                case 2:
                    type = 2;
                    fcode = "fvid0004";
                    // Item 0 is the picked video, or the placeholder, which has no local path set
                    // here, and that case gives the "请选择相册视频" toast.
                    DBMaterialBean itemVideo = videoAdapter.getItem(0);
                    if (itemVideo == null || StringUtil.isEmpty(itemVideo.getLocalPath())) {
                        showToast("请选择相册视频");
                        return;
                    }
                    String localPath = itemVideo.getLocalPath();
                    // Without a cached URL this pass only starts the upload and returns; the
                    // finish callback stores the URL and calls submitTask again, and that second
                    // pass reaches urls.add below.
                    if (StringUtil.isEmpty(uploadedVideoUrl)) {
                        showUploadDialog();
                        UUID uuid = UUID.randomUUID();
                        OssUploader.getInstance().uploadFile(localPath,
                                "generate_video",
                                uuid.toString(),
                                "mp4",
                                null, new UploadListener() {
                                    @Override
                                    public void onProgress(float progress) {
                                        runOnUiThread(new Runnable() {
                                            @SuppressLint("DefaultLocale")
                                            @Override
                                            public void run() {
                                                if (isFinishing()) return;
                                                if (loadingDialog != null) {
                                                    // For example, a progress of 0.375 shows "上传中:37%",
                                                    // because the cast truncates.
                                                    loadingDialog.showMessage("上传中:" + (int) (progress * 100) + "%");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onUploadFinish(boolean success, String message, String downloadUrl) {
                                        if (isFinishing()) return;
                                        // loadingDialog was created by showUploadDialog just
                                        // before the upload, so this check passes on this path.
                                        if (loadingDialog != null) {
                                            if (!success) {
                                                showToast("上传失败，请重试");
                                                dismissLoading();
                                                return;
                                            }
                                            //缓存视频地址后重新提交
                                            uploadedVideoUrl = downloadUrl;
                                            submitTask(text);
                                        }
                                    }
                                });
                        // Returning here keeps the request from being built before the video URL
                        // exists.
                        return;
                    }
                    urls.add(uploadedVideoUrl);
                    break;
                case 3:
                    type = 1;
                    fcode = "fvid0005";
                    // For example, 3 picked images plus the placeholder give count 4, so
                    // realImageCount is 3.
                    int count = imageAdapter.getItemCount();
                    int realImageCount = count - 1;//总数量-1为被选择的图片数量：如果不足一张那么就提示选择图片
                    if (realImageCount < 1) {
                        showToast("请选择图片");
                        return;
                    }
                    //图片都已上传时直接使用地址，否则先上传，上传完成后会再次调用submitTask
                    if (uploadedImageUrls != null && uploadedImageUrls.size() == realImageCount) {
                        // The cached URLs are used in slot order, so the images go out in the
                        // order they appear on screen.
                        urls.addAll(uploadedImageUrls);
                    } else {
                        // The last successful upload calls submitTask again, and by then the list
                        // size equals realImageCount.
                        uploadImages(text, realImageCount);
                        return;
                    }
                    break;
                case 4:
                    type = 5;
                    fcode = "fvid0002";
                    break;
                default:
                    break;
            }
            // Non-VIP users are sent to the VIP center for the style types 3 and 5 (tabs 0 and 4),
            // unless DocumentConfig.cachedPayload equals the literal compared below; the media
            // tabs go ahead.
            if (!VipManager2.getInstance().isVip()) {
                if (!DocumentConfig.cachedPayload.equals("huawei")) {
                    if (type == 3 || type == 5) {
                        Utils.goVipCenter(this, 0);
                        return;
                    }
                }
            }
            showLoading("请稍后...");
            boolean temp = false;
            // The flag given to the sensitivity check is true only for tab 0.
            if (selectedItem.id == 0) {
                temp = true;
            }

            int finalType = type;
            // finalType copies type, because the anonymous callback can only capture an
            // effectively final local.
            SensitivityCheckUtils.tweetSensitivityCheck(this, text, temp, new RequestCallback() {
                @Override
                public void onSuccess(String msg) {
                    // A style is required on every tab, so the request fails here if no style list
                    // has loaded yet.
                    if (styleAdapter == null) {
                        showToast("绘画风格错误,请选择绘画风格!");
                        dismissLoading();
                        return;
                    }
                    Map param = new HashMap();
                    Map synthRequest = new HashMap();
                    Map advance = new HashMap();
                    Map fontParam = new HashMap();
                    if (CommonSetting.instance().getIsBackgroundMusic()) {
                        synthRequest.put("bgMusic",
                                CommonSetting.instance().getBackgroundMusicPath2());
                    }
                    // 获取字幕动画设置
                    int subTitlesAnim = CommonSetting.instance().getSubTitlesAnim();
                    // 字幕动画不为0和1时才传高亮颜色
                    if ((subTitlesAnim == 0) || (subTitlesAnim == 1)) {
                    } else {
                        // 高亮颜色
                        fontParam.put("highlightColor",
                                CommonSetting.instance().getHighlightingColor());
                    }
                    fontParam.put("subtitleType", subTitlesAnim);
                    // Requires a current anchor with detail and anchor data; this chain has no
                    // null checks, unlike refreshAnchor.
                    synthRequest.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getDetail().getAnchor().getId());
                    synthRequest.put("isEmotion", "0");
                    synthRequest.put("degree", "0");
                    synthRequest.put("style", "0");
                    synthRequest.put("speed",
                            AnchorManager.getInstance().getAnchorSpeed() + "");
                    synthRequest.put("isNewText", "1");
                    synthRequest.put("anchorVolume",
                            AnchorManager.getInstance().getAnchorVolume() + "");//主播音量
                    synthRequest.put("isSrt", "1");
                    // Newlines are stripped from the text before it goes into the synthesis
                    // request.
                    synthRequest.put("text", TtsSynthesizer.stripNewlines(text));
                    /*advance*/
                    advance.put("textInterval", "3");
                    advance.put("musicStartTime", "0");
                    advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                    advance.put("textVolumeRatio", "1");
                    advance.put("musicEndTime", "-1");
                    advance.put("afterTextTime", "0");
                    advance.put("beforeTextTime", "2");
                    advance.put("loopTime", "1");
                    //fontParam
                    fontParam.put("fontSize", CommonSetting.instance().getSrtSize());//字幕大小
                    fontParam.put("fontColor", CommonSetting.instance().getSrtColor());
                    fontParam.put("fontName", FontManager.getInstance().getFontName()); //字体名称
                    fontParam.put("fontCode", FontManager.getInstance().getFontCode()); //字体code
                    fontParam.put("fontPosition", "25");  //位置
                    fontParam.put("shadow", "false");
                    fontParam.put("box", "true");
                    //synthRequest
                    synthRequest.put("advance", advance);
                    param.put("synthRequest", synthRequest);
                    //fontParam
                    param.put("fontParam", fontParam);//字幕设置
                    //style
                    param.put("style", styleAdapter.getSelectedItem());
                    //type
                    param.put("type", finalType);
                    //urls
                    /*
                     * 成片使用的素材地址：
                     * type为1时为图片列表，
                     * type为2时为视频列表，
                     * type为4时为所选视频素材的模板地址*/
                    param.put("url", urls);

                    // Only the template tab sends templateId, taken from the adapter's selected
                    // position.
                    if (finalType == 4) {
                        param.put("templateId",
                                materialAdapter.getItem(materialAdapter.getSelectedPosition()).id);//模版ID
                    }
                    // Sends the ratio id from the same list and position that refreshSettings
                    // shows as the title.
                    param.put("ratio", DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).id);
                    param.put("enableSrt", CommonSetting.instance().getIsSrt());//是否启用字幕
                    param.put("isEffect", true);
                    /*
                     * 活动视频代码
                     * fvid0001 输入文案
                     * fvid0002  自定义提示词成片  ---输入文案
                     * fvid0003 选择视频素材
                     * fvid0004 选择相册视频
                     * fvid0005 选择图片*/
                    param.put("fcode", fcode);

                    // On success the user is taken to the works screen; the failure overloads hide
                    // the loading state and toast either the message or the first sensitive
                    // keyword.
                    NetRequestHelper.requestWithMap(GalleryFilmActivity2.this, "13010", param, new RequestCallback() {
                        @Override
                        public void onSuccess(String result) {
                            UmengUtil.useEventMapUserUse(LoginManager.userid, "成功", "图文成片-输入文案");
                            LogUtils.saveLogFile2("图文成片-输入文案 1035:: " + result);
                            dismissLoading();
                            showToast("任务创建成功");

                            // "key" 0 is passed to WorksActivity on its own; this screen stays
                            // open underneath.
                            Intent worksIntent = new Intent(GalleryFilmActivity2.this, WorksActivity.class);
                            worksIntent.putExtra("key", 0);
                            startActivity(worksIntent);
                        }

                        @Override
                        public void onFailed(String msg) {
                            dismissLoading();
                            showToast(msg);
                            LogUtils.saveLogFile2("图文成片-输入文案 1035 onFailed 注意敏感词:: " + msg);
                            UmengUtil.useEventMapUserUse("-1", LoginManager.userid, msg, "图文成片-输入文案");
                        }

                        @Override
                        public void onFailed(String code, List<String> keys) {
                            dismissLoading();
                            showToast("注意敏感词：" + keys.get(0));
                            LogUtils.saveLogFile2("图文成片-输入文案 1035 onFailed 注意敏感词:: " + keys.get(0));
                            UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + keys.get(0), "图文成片-输入文案");
                        }
                    });
                }

                @Override
                public void onFailed(String error) {
                    dismissLoading();
                    showToast(error);
                }

                @Override
                public void onFailed(String code, List<String> keys) {
                    dismissLoading();
                    try {
                        if (keys != null && !keys.isEmpty()) {
                            showToast("敏感词：" + keys.get(0));
                            Utils.illegalMessageCode(keys, inputEditText, text);
                            UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + keys.get(0), "图文成片-输入文案");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Same pattern as initImageAdapter, with a "选择视频" placeholder; the list holds the placeholder
     * plus at most one picked video.
     */
    private void initVideoAdapter() {
        if (null == videoAdapter) {
            videoMaterials.clear();
            DBMaterialBean temp = new DBMaterialBean();
            temp.setId(-99);
            temp.setTitle("选择视频");
            videoMaterials.add(temp);
            videoAdapter = new MontageTweetMaterialAdapter();
            videoAdapter.setSelectedPosition(-1);
            videoAdapter.setMode(1);
            videoAdapter.setNewData(videoMaterials);
            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoChildClick(adapter, view, position));
            videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));
        }
        materialRv.setAdapter(videoAdapter);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        materialRv.setLayoutManager(layoutManager);
    }





    /**
     * Binds the views, registers for RxBus, sets up every result launcher and the editor, builds
     * the tab strip and loads the defaults; the launchers are registered here, before the activity
     * starts, because the androidx result API needs that.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        bindViews();//绑定控件

        setTitleBarImmersion(findViewById(R.id.include_title));

        titleTv.setText("图文成片");
        // Matched by the unregister call in onDestroy; while registered, onRefresh receives
        // "refresh" events.
        RxBus.get().register(this);

        Intent intent = getIntent();    //接受传参数
        if (intent != null) {
            // A text passed in under "key" becomes inputText, and the showInputMenu call at the
            // end of this method puts it in the editor.
            inputText = intent.getStringExtra("key");   //接受传输的关键字
        }

        guideResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onGuideResult(result)
        );

        copyLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onKeyResult(result)
        );


        // Called after the "more" entry in the template list; the returned template is put at the
        // front of the list and the whole list is saved again, so the next cold start shows it.
        localMaterialLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            MaterialBean selectedMaterial =
                                    (MaterialBean) data.getSerializableExtra("key");
                            // materialAdapter exists here, because this launcher is only started
                            // from a click inside that adapter.
                            RecentItemCache.prependMaterial(materialAdapter, selectedMaterial);
                            SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(materialAdapter.getData()));
                        }
                    }
                }
        );

        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only the picker's own result code is accepted; RESULT_OK and cancels are
                // ignored.
                if (result.getResultCode() == 19901026 && result.getData() != null) {
                    Intent data = result.getData();
                    ArrayList<Media> files = data.getParcelableArrayListExtra("select_result");
                    if (files != null) {
                        Logger2.log(GsonUtils.beanToJson(files));
                        if (!files.isEmpty()) {
                            Media media = files.get(0);
                            DBMaterialBean material = new DBMaterialBean();
                            material.setVideourl(media.path);
                            material.setLocalPath(media.path);
                            material.setTitle(media.name);
                            uploadedVideoUrl = null;
                            // With only the placeholder the video goes in front of it; otherwise
                            // it replaces slot 0, so at most one video is kept.
                            if (videoAdapter.getItemCount() < 2) {
                                videoAdapter.addData(0, material);
                            } else {
                                videoAdapter.setData(0, material);
                            }
                        }
                    }
                }
            }
        });

        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 19901026 && result.getData() != null) {
                    Intent data = result.getData();
                    ArrayList<Media> files = data.getParcelableArrayListExtra("select_result");
                    if (files != null) {
                        Logger2.log(GsonUtils.beanToJson(files));
                        if (!files.isEmpty()) {
                            for (int i = 0; i < files.size(); i++) {
                                Media media = files.get(i);
                                DBMaterialBean material = new DBMaterialBean();
                                material.setCorverurl(media.path);
                                material.setLocalPath(media.path);
                                material.setTitle(media.name);
                                // Each image goes just before the placeholder: with [A, +], adding
                                // B gives [A, B, +].
                                imageAdapter.addData(imageAdapter.getItemCount() - 1, material);
                            }
                        }
                    }
                }
            }
        });

        // Applies the cap read at construction; showInputMenu later re-reads it.
        inputEditText.setMaxLength(maxTextLength);

        inputEditText.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (inputMenuLayout.getVisibility() == View.VISIBLE) {
                    textNumTv.setText(inputEditText.getText().toString().length() + "/" + maxTextLength);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // When the editor's text can scroll, asks the parent not to intercept the touch so the
        // editor scrolls itself, and releases that on ACTION_UP.
        inputEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (v.getId() == R.id.et) {
                    if (Utils.canVerticalScroll(inputEditText)) {
                        //获取EditText的焦点，滚动事件后续由EditText处理
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        //松开时拦截父类onTouch实现
                        if (ev.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });
        //一键成片设置为可见
        oneClickTv.setVisibility(View.VISIBLE);
        applyTv.setVisibility(View.GONE);

        // The source tabs come from DataManager, and each tab's id picks the branch in
        // onDurationClick and in submitTask.
        durationList = DataManager.getInstance().getMaterialTypes();
        durationAdapter = new VideoDurationAdapter(R.layout.item_video_duration_select2);
        durationAdapter.setNewData(durationList);
        durationAdapter.setOnItemClickListener((adapter, view, position) -> onDurationClick(adapter, view, position));
        materialTabRv.setAdapter(durationAdapter);
        materialTabRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Loads the default style list, so styleAdapter is normally ready before any submit; the
        // tab adapter is not marked as selected here.
        loadStyles("tuiWenImgStyle");
        refreshAnchor();
        refreshMusic();
        refreshSettings();
        // Opens the input panel at start, so the apply path is what shows first.
        showInputMenu();

        // setOnTouchListener keeps a single listener, so this one takes the place of the identical
        // one set above.
        inputEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (v.getId() == R.id.et) {
                    if (Utils.canVerticalScroll(inputEditText)) {
                        //获取EditText的焦点，滚动事件后续由EditText处理
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        //松开时拦截父类onTouch实现
                        if (ev.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops RxBus delivery to this instance once it is destroyed.
        RxBus.get().unregister(this);
    }



    /**
     * Receives "refresh" events on the main thread and updates only the part named by type:
     * anchor, music, subtitle settings, or the editor text.
     */
    @Subscribe(tags = {@Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        String action = refresh.type;
        if (action.equals("anchor")) {
            refreshAnchor();
        } else if (action.equals("music")) {
            refreshMusic();
        } else if (action.equals("srt")) {
            refreshSettings();
        } else if (action.equals("textChange")) {
            // For "textChange" the new text is carried in the event's trade number field.
            setInputText(refresh.getTradeNo());
        }
    }

    /**
     * Dispatches every click registered in bindViews by view id; the setting rows open their
     * screens, and changes there come back through onRefresh.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.del_tv) {
            // Clearing inputText as well keeps the next showInputMenu from putting the old text
            // back.
            inputText = "";
            inputEditText.setText("");
        } else if (id == R.id.tv_link_drop) {
            openExtractCopy(0);
        } else if (id == R.id.tv_audio_drop) {
            openExtractCopy(1);
        } else if (id == R.id.ll_create_text) {
            // Goes through copyLauncher, so the generated text comes back through onKeyResult.
            copyLauncher.launch(new Intent(this, AICopyGenerationActivity.class));
        } else if (id == R.id.dubbing_pace_ll) {
            startActivity(new Intent(this, VideoSettingActivity.class));
        } else if (id == R.id.audio_ll) {
            startActivity(new Intent(GalleryFilmActivity2.this, MusicActivity.class));
        } else if (id == R.id.anchor_ll) {
            startActivity(new Intent(this, SelectDubbingActivity.class));
        } else if (id == R.id.video_ll) {
            VideoSettingRatioDialog.INSTANCE.showSettingBgDialog();
        } else if (id == R.id.tv_one_click) {
            //一键成片
            savedText = inputEditText.getText().toString();
            // Stores the editor text before the blank check, so savedText is updated even when the
            // check fails.
            if (StringUtil.isEmpty(savedText.trim())) {
                showToast("请输入文本");
                return;
            }

            boolean isLogin = LoginManager.getInstance().isLoggedIn();
            if (!isLogin) {
                Utils.goLogin(this);
            } else {
                // startConfirmation runs only after Utils.userTools confirms.
                Utils.userTools(this, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        startConfirmation();
                    }
                });
            }
        } else if (id == R.id.tv_apply) {
            //提交内容应用
            inputText = inputEditText.getText().toString();
            if (StringUtil.isEmpty(inputText.trim())) {
                showToast("请输入文本");
                return;
            }
            // The tip dialog's cancel opens AI copy generation instead, and its confirm submits
            // the text that was read here.
            Utils.showInputTextTip(this
                    , "GalleryFilmActivity2"
                    , inputText
                    , new OnConfirmListener() {
                        @Override
                        public void onCancel() {
                            Intent intent = new Intent(GalleryFilmActivity2.this, AICopyGenerationActivity.class);
                            copyLauncher.launch(intent);
                        }

                        @Override
                        public void onConfirm() {
                            submitTask(inputText);
                        }
                    }
            );
        }
    }

    /**
     * Also closes the upload progress dialog, which the base class does not own.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // The extra dialog is skipped once the activity is dead, so it is not dismissed on a
        // destroyed window.
        if (!isActivityDead()) {
            if (loadingDialog != null) {
                loadingDialog.dismissLoading();
            }
        }
    }

}

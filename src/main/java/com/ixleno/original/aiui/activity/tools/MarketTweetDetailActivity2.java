/*
 * Collects a script text, a picture style and a background for a picture-to-video screen, then
 * submits one video creation task to the server. initView reads the "from" and "key" extras,
 * registers with RxBus and two result launchers, and ends with loadStyles, which fetches the style
 * and background lists for the current tab and fills the two horizontal adapters. Text comes back
 * from the editor launcher into inputEdit. A picked picture is checked, uploaded and inserted into
 * bgList. The create button runs generateTweet, which performs guard checks and a sensitivity
 * check, then builds a nested parameter map from saved settings and the two adapter selections.
 * RxBus "refresh" events redraw the dubbing, music and subtitle labels until onDestroy unregisters
 * the activity.
 */
package com.ixleno.original.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.activity.SelectDubbingActivity;
import com.ixleno.original.aiui.activity.VideoSettingActivity;
import com.ixleno.original.aiui.activity.tuiwen.MusicActivity;
import com.ixleno.original.aiui.adapter.rv.MarketTweetStyleAdapter;
import com.ixleno.original.aiui.adapter.rv.VideoBgRVAdapter;
import com.ixleno.original.manager.AiDocumentManager;
import com.ixleno.original.manager.AnchorManager;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.FontManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VideoWorkManager;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.bean.MarketStyleAndBgsBean;
import com.ixleno.original.network.bean.MarketStyleAndBgsResult;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.tts.AnchorVoiceConfig;
import com.ixleno.original.tts.TtsSynthesizer;
import com.ixleno.original.LogPrinter.AppLog;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.LogUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.PicCheckUtils;
import com.ixleno.original.utils.RecyclerViewManagerKt;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 图文转视频页面：选择风格、背景和文案后创建视频任务
 */
public class MarketTweetDetailActivity2 extends BaseActivity {

    /**
     * Log tag passed to the Logger2 debug calls in loadStyles and checkExistingBg.
     */
    private static final String TAG = "MarketTweetDetailActivi2";

    private ImageView backIv;
    private TextView titleTv, addTv,rightTv;
    private ChineseNumberEditText inputEdit;
    private ImageView bgImageView;
    private RecyclerView styleRv, backgroundRv;
    /**
     * Both launchers are assigned in initView; launching either one before that assignment would
     * dereference a null field.
     */
    private ActivityResultLauncher<Intent> pickerLauncher;
    private ActivityResultLauncher<Intent> editLauncher;
    /**
     * Holds the last script text, either returned by the editor or read from inputEdit on create;
     * the editor callback shows it again when the result carries no data.
     */
    private String content;
    /**
     * Taken from the "from" extra, shown as the page title, passed to the editor as "key", and
     * matched against five literal titles in generateTweet to pick fcode, so it must be non-null
     * before a task is created.
     */
    private String fromTitle;
    private ImageView anchorIv;
    private TextView dubbingTv, audioText, videoText;
    private LinearLayout changeTxtLayout;

    /**
     * Taken from the "key" extra; sent as type_id and joined into the load key in loadStyles.
     */
    private String typeId;
    private String fcode; // fvid0301、fvid0302、fvid0303、fvid0304、fvid0305
    private TextView tvDraw, tvDrawPro;
    /**
     * Replaced on every successful loadStyles response; bgList also receives uploaded backgrounds
     * at index 1 in uploadBackground.
     */
    private List<MarketStyleAndBgsBean> styleList, proStyleList, bgList;
    /**
     * Written at the start of loadStyles and read inside its callback to decide which list to show
     * and whether to mark items as type "3".
     */
    private String currentStyle; // 当前选中的风格类型
    private HashMap<String, MarketStyleAndBgsResult> marketStyleResultMap = new HashMap<>();

    // 适配器
    MarketTweetStyleAdapter styleAdapter;
    VideoBgRVAdapter bgAdapter;

    /**
     * 启动图文转视频页面
     *
     * @param ac       Activity
     * @param type     从哪里收纳而来（书单带货、情感语录等）
     * @param typeCode 类型代码
     */
    public static void start(Activity ac, String type, String typeCode) {
        // The two extras written here are the ones initView reads back into fromTitle and typeId.
        Intent intent = new Intent(ac, MarketTweetDetailActivity2.class);
        intent.putExtra("from", type);
        intent.putExtra("key", typeCode);
        ac.startActivity(intent);
    }

    /**
     * Single dispatcher keyed on view id; the small on...Click wrappers call it and then report
     * the click to GravityEngine.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvDraw) {
            tvDraw.setSelected(true);
            tvDrawPro.setSelected(false);
            // Switching tabs reloads both the style and the background lists, which also resets
            // both selections.
            loadStyles("tuiWenImgStyle");
        } else if (id == R.id.tvDrawPro) {
            tvDraw.setSelected(false);
            tvDrawPro.setSelected(true);
            loadStyles("tuiWenImgStyle3Pro");
        } else if (id == R.id.m_add_tv) {
            // The add button opens the editor with only the title, while the change-text row below
            // also passes the current text so the editor can start from it.
            Intent intent = new Intent();
            intent.setClass(this, CreateForMarketActivity.class);
            intent.putExtra("key", fromTitle);
            editLauncher.launch(intent);
        } else if (id == R.id.m_change_txt_ll) {
            Intent intent = new Intent();
            intent.setClass(this, CreateForMarketActivity.class);
            intent.putExtra("key", fromTitle);
            intent.putExtra("content", inputEdit.getText().toString());
            editLauncher.launch(intent);
        } else if (id == R.id.anchor_ll) {
            SelectDubbingActivity.start(this);
        } else if (id == R.id.audio_ll) {
            startActivity(new android.content.Intent(this, MusicActivity.class));
        } else if (id == R.id.video_ll) {
            VideoSettingActivity.start(this);
        } else if (id == R.id.m_create_tv) {
            // generateTweet checks login again but sends the user to the login page; this earlier
            // check only shows a toast.
            if (!LoginManager.getInstance().isLoggedIn()) {
                showToast("请先登录");
                return;
            }
            // Reading the field here picks up edits typed directly into inputEdit after the editor
            // returned.
            content = inputEdit.getText().toString();
            if (StringUtil.isEmpty(content)) {
                showToast("请生成文案");
                return;
            }
            generateTweet(content);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_tweet_detail2;
    }

    @Override
    protected void initView() {
        setTitleBarImmersion(findViewById(R.id.include_title));

        // Registration here pairs with the unregister call in onDestroy; onRefresh receives events
        // only between the two.
        RxBus.get().register(this);
        backIv = findViewById(R.id.m_back_iv);
        titleTv = findViewById(R.id.m_title_tv);
        rightTv = findViewById(R.id.m_right_tv2);
        bgImageView = findViewById(R.id.bg_iv);
        inputEdit = findViewById(R.id.m_input_et);
        addTv = findViewById(R.id.m_add_tv);
        styleRv = findViewById(R.id.m_style_rv);
        backgroundRv = findViewById(R.id.m_backgroud_rv);

        anchorIv = findViewById(R.id.anchor_iv);
        dubbingTv = findViewById(R.id.dubbing_tv);
        audioText = findViewById(R.id.audio_tv);
        videoText = findViewById(R.id.video_tv);
        changeTxtLayout = findViewById(R.id.m_change_txt_ll);

        tvDraw = findViewById(R.id.tvDraw);
        tvDrawPro = findViewById(R.id.tvDrawPro);
        View anchorLl = findViewById(R.id.anchor_ll);
        View audioLl = findViewById(R.id.audio_ll);
        View videoLl = findViewById(R.id.video_ll);
        View createTv = findViewById(R.id.m_create_tv);
        View changeTxtLl = findViewById(R.id.m_change_txt_ll);

        // Each listener routes through a wrapper so that onViewClicked and the GravityEngine click
        // tracking both run.
        backIv.setOnClickListener(view -> onBackClick(view));

        addTv.setOnClickListener(view -> onAddClick(view));
        anchorLl.setOnClickListener(view -> onAnchorLlClick(view));
        audioLl.setOnClickListener(view -> onAudioLlClick(view));
        videoLl.setOnClickListener(view -> onVideoLlClick(view));
        createTv.setOnClickListener(view -> onCreateClick(createTv, view));
        changeTxtLl.setOnClickListener(view -> onChangeTxtClick(view));
        tvDraw.setOnClickListener(view -> onTvDrawClick(view));
        tvDrawPro.setOnClickListener(view -> onTvDrawProClick(view));

        // Either extra may be null when the page is opened without start; typeId is then sent as a
        // null type_id.
        fromTitle = getIntent().getStringExtra("from");
        typeId = getIntent().getStringExtra("key");

        titleTv.setText(fromTitle);

        // 初始化照片选择器
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only the picker's own result code is handled; other codes, missing data
                        // or an empty list leave the background unchanged.
                        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                            Intent data = result.getData();
                            if (data != null) {
                                ArrayList<Media> mediaList = data.getParcelableArrayListExtra("select_result");
                                if (mediaList != null) {
                                    AppLog.Logger2.e(GsonUtils.beanToJson(mediaList));
                                    if (!mediaList.isEmpty()) {
                                        // The picker is opened with max_select_count 1, so the
                                        // first entry is the only one used.
                                        Media media = mediaList.get(0);
                                        String path = media.path;

                                        // The loading dialog stays up during the picture check and
                                        // is dismissed in the callback whatever the result; only a
                                        // passed picture goes on to uploadBackground.
                                        showLoading("图片检测中...");
                                        PicCheckUtils.INSTANCE.detectPicture(MarketTweetDetailActivity2.this, path, new Function1<Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(Boolean passed) {
                                                dismissLoading();
                                                if (passed) {
                                                    uploadBackground(path);
                                                }
                                                return null;
                                            }
                                        });

                                    }
                                }
                            }
                        }
                    }
                }
        );

        // 初始化编辑器/返回
        editLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // If no data comes back, content keeps its previous value and is shown
                        // again.
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                content = data.getStringExtra("key");
                            }
                            inputEdit.setVisibility(View.VISIBLE);
                            changeTxtLayout.setVisibility(View.VISIBLE);
                            addTv.setVisibility(View.GONE);
                            inputEdit.setText(content);
                            showToast("文案应用成功！");
                        }
                    }
                }
        );

        // Starting state: the normal style tab is selected and the text field is hidden until the
        // editor first returns text.
        tvDraw.setSelected(true);
        tvDrawPro.setSelected(false);
        inputEdit.setVisibility(View.GONE);
        addTv.setVisibility(View.VISIBLE);
        changeTxtLayout.setVisibility(View.GONE);
        // 解决 EditText 在 ScrollView 中的滚动问题
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    // 如果 EditText 可以垂直滚动，则请求父容器不拦截触摸事件
                    if (Utils.canVerticalScroll(inputEdit)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        // 初始化适配器
        initAdapters();
        // 加载风格列表（默认加载普通风格）
        loadStyles("tuiWenImgStyle");
    }

    /**
     * 初始化适配器（风格列表和背景列表）
     */
    private void initAdapters() {
        // 初始化风格列表适配器
        styleAdapter = new MarketTweetStyleAdapter();
        // Item clicks go to onStyleItemClick and onBgItemClick.
        styleAdapter.setOnItemClickListener((adapter, view, position) -> {
            MarketTweetDetailActivity2.this.onStyleItemClick(adapter, view, position);
        });
        styleRv.setAdapter(styleAdapter);
        styleRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // 初始化背景列表适配器
        bgAdapter = new VideoBgRVAdapter();
        bgAdapter.setOnItemClickListener((adapter, view, position) -> {
            MarketTweetDetailActivity2.this.onBgItemClick(adapter, view, position);
        });
        backgroundRv.setAdapter(bgAdapter);
        backgroundRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // 更新配音、字幕和背景音乐显示
        updateAnchorInfo();
        updateSrtText();
        updateMusicLabel();

    }

    /**
     * 加载风格列表
     *
     * @param type 风格类型（tuiWenImgStyle 或 tuiWenImgStyle3Pro）
     */
    private void loadStyles(String type) {
        // Setting the tab before the request lets the callback compare against the most recent
        // tab.
        currentStyle = type;

        // Request parameters carry the app id and the type_id taken from the "key" extra.
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "your_app_id");
        params.put("type_id", typeId);

        AppLog.Logger2.d(TAG, "initDrawStyleAndBgs type: " + type + ", typeId: " + typeId);
        // 加载风格和背景列表
        String typeKey = type + "_" + typeId;
        DataManager.getInstance().loadMarketStyle(typeKey, params, new app.callback.ApiCallback<MarketStyleAndBgsResult>() {
            @Override
            public void onSuccess(MarketStyleAndBgsResult marketStyleAndBgsResult) {
                AppLog.Logger2.d(TAG, "onSuccess marketStyleAndBgsResult: " + (marketStyleAndBgsResult != null ? "not null" : "null"));
                if (marketStyleAndBgsResult != null && marketStyleAndBgsResult.getData() != null) {
                    // 处理风格列表
                    styleList = marketStyleAndBgsResult.getData().getStyles();
                    proStyleList = marketStyleAndBgsResult.getData().getThirdprostyles();
                    AppLog.Logger2.d(TAG, "mMarketStyleList size: " + (styleList != null ? styleList.size() : 0));
                    AppLog.Logger2.d(TAG, "mMarketStyleListPro size: " + (proStyleList != null ? proStyleList.size() : 0));
                    // 处理专业风格列表
                    if (TextUtils.equals("tuiWenImgStyle3Pro", currentStyle) && proStyleList != null) {
                        for (MarketStyleAndBgsBean item : proStyleList) {
                            item.setStyleType("3");
                        }
                    }
                    // 处理背景列表
                    bgList = marketStyleAndBgsResult.getData().getBgs();
                    AppLog.Logger2.d(TAG, "mMarketBgsList size: " + (bgList != null ? bgList.size() : 0));

                    // The list shown follows currentStyle when the response arrives, not this
                    // call's type, so if both tabs are tapped quickly the last tab requested
                    // decides what is displayed. The "3" marking above follows currentStyle as
                    // well.
                    List<MarketStyleAndBgsBean> list = TextUtils.equals("tuiWenImgStyle3Pro", currentStyle) ? proStyleList : styleList;
                    // A missing list is replaced by an empty one so the adapter is never handed
                    // null.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // 更新风格适配器
                    styleAdapter.setNewData(list);
                    // The first style is selected by default; generateTweet and getStyleParams
                    // read the selected item when the task is built.
                    styleAdapter.setSelectedPosition(0);

                    // 初始化背景显示
                    if (bgList != null && bgList.size() > 1) {
                        String bgUrl = bgList.get(1).getBg_url();
                        AppLog.Logger2.d(TAG, "bgUrl: " + bgUrl);
                        Glide.with(getApplicationContext())
                                .load(bgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .placeholder(R.drawable.default_image)
                                .error(R.drawable.default_image)
                                .into(bgImageView);
                    } else {
                        AppLog.Logger2.d(TAG, "背景列表为空或只有1个元素");
                        bgImageView.setImageResource(R.drawable.default_image);
                    }

                    // 更新背景适配器
                    bgAdapter.setNewData(bgList);
                    // A local entry whose id is "上传背景" is prepended at position 0; onBgItemClick
                    // recognises it by that id and opens the picker instead of selecting it.
                    MarketStyleAndBgsBean bgsBean = new MarketStyleAndBgsBean();
                    bgsBean.setId("上传背景");
                    bgAdapter.addData(0, bgsBean);
                    // Selection matches the preview loaded from index 1, which is now at index 2
                    // after the upload entry was inserted at position 0.
                    bgAdapter.setSelectedPosition(bgAdapter.getData().size() > 2 ? 2 : 1);

                } else {
                    AppLog.Logger2.d(TAG, "marketStyleAndBgsResult or getData() is null");
                }
            }

            @Override
            public void onError(String msg) {
                AppLog.Logger2.d(TAG, "onError: " + msg);
                showToast(msg);
            }
        });
    }

    /**
     * 更新配音主播信息显示
     */
    @SuppressLint("SetTextI18n")
    private void updateAnchorInfo() {
        // The current anchor's name is used to look up its full configuration; the label and icon
        // change only when both lookups have a detail with an anchor, otherwise the previous label
        // stays.
        AnchorVoiceConfig cachedAnchorVoiceConfig = AnchorManager.getInstance().getCurrentAnchor();

        if (cachedAnchorVoiceConfig != null &&
                cachedAnchorVoiceConfig.getDetail() != null &&
                cachedAnchorVoiceConfig.getDetail().getAnchor() != null) {

            String name = cachedAnchorVoiceConfig.getDetail().getAnchor().getName();
            // 按名称查找主播配置
            AnchorVoiceConfig data = AnchorManager.getInstance().findAnchorByName(name);
            if (data != null && data.getDetail() != null && data.getDetail().getAnchor() != null) {
                dubbingTv.setText(data.getDetail().getAnchor().getName());
                String icon = data.getDetail().getAnchor().getIcon();
                // An empty or missing icon URL falls back to the default picture.
                if (icon != null && !icon.isEmpty()) {
                    GlideImageLoader.with(BaseApplication.getInstance())
                            .setStyle("circle")
                            .load(icon)
                            .into(anchorIv);
                } else {
                    anchorIv.setImageResource(R.mipmap.icon_default_draw_pic);
                }
            }

        }
    }

    /**
     * 更新音乐标签显示
     */
    private void updateMusicLabel() {
        String backgroundMusicName = CommonSetting.instance().getBackgroundMusicName();
        String text;
        // Shows "无" when no music name is saved or background music is switched off, even if a
        // name exists.
        if (StringUtil.isEmpty(backgroundMusicName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            text = "无";
        } else {
            text = backgroundMusicName;
        }

        audioText.setSelected(true);
        audioText.setText(text);
    }

    /**
     * 更新字幕文本显示
     */
    private void updateSrtText() {
        int srtSize = CommonSetting.instance().getSrtSize();
        boolean isSrt = CommonSetting.instance().getIsSrt();

        // With subtitles on and size 40 the label reads "40px"; with subtitles off it reads "关".
        videoText.setText(isSrt ? srtSize + "px" : "关");
    }

    /**
     * 风格项点击处理
     */
    private void onStyleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A style click only moves the selection; the chosen style is read when the task is
        // created.
        styleAdapter.setSelectedPosition(position);
    }

    /**
     * 背景项点击处理
     */
    private void onBgItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The upload entry is matched by its id and opens the picker without changing the
        // selection; any other item is selected and previewed from the entry at the same position
        // in bgList.
        if (TextUtils.equals(bgAdapter.getItem(position).getId(), "上传背景")) {
            pickBackground();
        } else {
            bgAdapter.setSelectedPosition(position);
            Glide.with(getApplicationContext())
                    .load(bgList.get(position).getBg_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .error(R.drawable.default_image)
                    .into(bgImageView);
        }
    }

    /**
     * 启动照片选择器
     */
    private void pickBackground() {
        // Without MANAGE_EXTERNAL_STORAGE the description and permission lists go to
        // Utils.goPermission and the picker is not opened, so the user must tap the upload entry
        // again afterwards.
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList permissionDescriptions = new ArrayList<String>();
            permissionDescriptions.add("存储权限用于选择图片素材");
            ArrayList permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, permissionDescriptions, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(MarketTweetDetailActivity2.this, com.dmcbig.mediapicker.PickerActivity.class);
        // Single-image mode with a limit of one; the result returns through pickerLauncher.
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 1);
        pickerLauncher.launch(intent);
    }

    /**
     * 上传背景图片
     *
     * @param newPath 新选择的图片路径
     */
    private void uploadBackground(String newPath) {
        // Upload runs only when checkExistingBg returns true; a path that was already uploaded is
        // selected in the list instead of being uploaded again.
        if (checkExistingBg(newPath, bgAdapter, backgroundRv)) {
            // 上传新的背景图
            // A random UUID gives every upload its own name, so two uploads never share one.
            String newName = UUID.randomUUID().toString();
            AiDocumentManager.getInstance(this).exportAiDraw(this, newPath, newName, new app.callback.RequestCallback() {
                @Override
                @SuppressLint("NotifyDataSetChanged")
                public void onSuccess(String result) {
                    // 图片上传成功，添加到背景列表
                    MarketStyleAndBgsBean bean = new MarketStyleAndBgsBean();
                    // Uploaded entries get id "已传背景" and keep the local path in localPath, which
                    // is the field checkExistingBg compares for duplicates.
                    bean.setId("已传背景");
                    bean.setBg_url(result);
                    bean.localPath = newPath;
                    // The new entry goes in at index 1, and the preview and selection both use
                    // index 1 so they stay in step with it.
                    bgList.add(1, bean);
                    // Glide展示背景图
                    Glide.with(getApplicationContext())
                            .load(bgList.get(1).getBg_url())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .error(R.drawable.default_image)
                            .into(bgImageView);
                    bgAdapter.setSelectedPosition(1);
                    // The list was changed directly rather than through the adapter's add methods,
                    // so a full redraw is requested.
                    bgAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(String info) {
                    // A failed upload is only logged; the preview and the selection keep their
                    // previous values.
                    AppLog.Logger2.e(info);
                }
            });
        }
    }

    /**
     * Returns true when the picture should be uploaded. It returns false for a null adapter or
     * path, true for an empty list, and otherwise scans each entry's localPath for an equal path,
     * stopping at the first match; for example, a match at index 2 shows a toast, scrolls index 2
     * to the centre, selects it and returns false.
     */
    public boolean checkExistingBg(String newPath, VideoBgRVAdapter adapter, RecyclerView recyclerView) {
        if (adapter == null || newPath == null) {
            return false;
        }

        List<MarketStyleAndBgsBean> data = adapter.getData();
        if (data.isEmpty()) {
            return true;
        }

        int existIndex = -1;
        for (int i = 0; i < data.size(); i++) {
            MarketStyleAndBgsBean item = data.get(i);
            AppLog.Logger2.d(TAG, "checkAndUpload newPath : " + item.localPath);

            if (TextUtils.equals(newPath, item.localPath)) {
                existIndex = i;
                AppLog.Logger2.d(TAG, "checkAndUpload existIndex : " + existIndex);

                break;
            }
        }

        // 找到了，选中已存在的背景
        if (existIndex != -1) {
            showToast("当前选择的背景已上传");
            RecyclerViewManagerKt.scrollToCenter(recyclerView, existIndex);
            adapter.setSelectedPosition(existIndex);
            return false;
        }
        return true;

    }

    /**
     * 生成图文视频
     */
    private void generateTweet(String editText) {
        // Guards run in order: a running task stops here with a toast, then a missing login sends
        // the user to log in, and only then is the loading dialog shown; each callback below
        // dismisses it.
        if (VideoWorkManager.getInstance().hasActiveTask()) {
            com.hjq.toast.ToastUtils.show("已有正在执行的任务");
            return;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        showLoading("请稍后...");

        // An empty list is sent as the "url" parameter.
        List<String> url = new ArrayList<>();
        // The task parameters are built only after the sensitivity check succeeds, so the settings
        // are read at that moment rather than when the button was pressed.
        SensitivityCheckUtils.tweetSensitivityCheck(MarketTweetDetailActivity2.this, editText, true,
                new app.callback.RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Map<String, Object> params = new HashMap<>();

                        Map<String, Object> synthRequest = new HashMap<>();
                        Map<String, Object> advance = new HashMap<>();
                        Map<String, Object> fontParam = new HashMap<>();

                        // 合成配音的参数
                        if (CommonSetting.instance().getIsBackgroundMusic()) {
                            // The background music path is added only when music is switched on;
                            // otherwise the key is absent.
                            synthRequest.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                        }
                        // Assumes a current anchor with detail and anchor set; updateAnchorInfo
                        // checks for their absence, but this line reads them directly.
                        synthRequest.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getDetail().getAnchor().getId());
                        synthRequest.put("isEmotion", "0");
                        synthRequest.put("degree", "0");
                        synthRequest.put("style", "0");
                        synthRequest.put("speed", AnchorManager.getInstance().getAnchorSpeed() + "");
                        synthRequest.put("isNewText", "1");
                        synthRequest.put("anchorVolume", AnchorManager.getInstance().getAnchorVolume() + "");
                        // 字幕设置
                        synthRequest.put("isSrt", "1");
                        // Newlines are stripped only from the text sent for synthesis; the
                        // sensitivity check above used the unstripped editText.
                        String processedText = TtsSynthesizer.stripNewlines(editText);
                        synthRequest.put("text", processedText);

                        // 字幕 进阶设置
                        advance.put("textInterval", "3");
                        // Apart from musicVolumeRatio, these advanced timing and volume values are
                        // fixed strings.
                        advance.put("musicStartTime", "0");
                        advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                        advance.put("textVolumeRatio", "1");
                        advance.put("musicEndTime", "-1");
                        advance.put("afterTextTime", "0");
                        advance.put("beforeTextTime", "2");
                        advance.put("loopTime", "1");
                        int subTitlesAnim = CommonSetting.instance().getSubTitlesAnim();
                        // The highlight colour is sent only for animation types other than 0 and
                        // 1; for type 2 the saved highlight colour is included.
                        if (subTitlesAnim != 0 && subTitlesAnim != 1) {
                            fontParam.put("highlightColor", CommonSetting.instance().getHighlightingColor());
                        }
                        fontParam.put("subtitleType", subTitlesAnim);    // 字幕类型
                        fontParam.put("fontSize", CommonSetting.instance().getSrtSize());
                        fontParam.put("fontColor", CommonSetting.instance().getSrtColor());
                        fontParam.put("fontName", FontManager.getInstance().getFontName());
                        fontParam.put("fontCode", FontManager.getInstance().getFontCode());
                        fontParam.put("fontPosition", "25");
                        fontParam.put("shadow", "false");
                        fontParam.put("box", "true");
                        synthRequest.put("advance", advance);
                        params.put("synthRequest", synthRequest);
                        params.put("fontParam", fontParam);

                        // The task type is the string "5" for styles marked "3" and the integer 3
                        // for all others.
                        if (TextUtils.equals(styleAdapter.getSelectedItem().getStyleType(), "3")) {
                            params.put("type", "5");
                        } else {
                            params.put("type", 3);
                        }
                        params.put("url", url);

                        // 获取风格参数
                        params.put("style", getStyleParams());

                        // 获取背景URL
                        String bgUrl = bgAdapter.getItem(bgAdapter.getSelectedPosition()).getBg_url();
                        params.put("appendBgUrl", bgUrl);
                        // The ratio is looked up in DataManager's ratio list at the position saved
                        // in CommonSetting, and its id is sent.
                        TextBean objBg = DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition());
                        params.put("ratio", objBg.id);

                        params.put("enableSrt", CommonSetting.instance().getIsSrt());
                        params.put("isEffect", true);

                        // Each of the five titles maps to one fcode; a title matching none of them
                        // leaves fcode at its earlier value, which is null on the first call.
                        if (fromTitle.equals("书单带货")) {
                            fcode = "fvid0301";
                        } else if (fromTitle.equals("情感语录")) {
                            fcode = "fvid0302";
                        } else if (fromTitle.equals("儿童绘本")) {
                            fcode = "fvid0303";
                        } else if (fromTitle.equals("知识科普")) {
                            fcode = "fvid0304";
                        } else if (fromTitle.equals("励志鸡汤")) {
                            fcode = "fvid0305";
                        }

                        params.put("fcode", fcode);

                        // The task is submitted under request code "13010"; on success the works
                        // page is opened with "WorkFragmentV3" and a completion toast is shown.
                        ApiClient.requestWithMap(
                                MarketTweetDetailActivity2.this,
                                "13010",
                                params,
                                new app.callback.RequestCallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        dismissLoading();
                                        Utils.goWorks(MarketTweetDetailActivity2.this, "WorkFragmentV3");
                                        showToast(("任务创建完成"));
                                    }

                                    @Override
                                    public void onFailed(String info) {
                                        dismissLoading();
                                        showToast(info);
                                        LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + info);
                                    }

                                    @Override
                                    public void onFailed(String code, List<String> result) {
                                        dismissLoading();
                                        showToast("注意敏感词：" + result.get(0));
                                        LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + result.get(0));
                                    }
                                }
                        );
                    }

                    @Override
                    public void onFailed(String info) {
                        dismissLoading();
                        // The standard sensitive-word message is not shown as a toast here, while
                        // every other failure message is.
                        if (!TextUtils.equals(info, "内容包含敏感词，文本检测不通过！")) {
                            showToast(info);
                        }
                    }

                    @Override
                    public void onFailed(String code, List<String> result) {
                        dismissLoading();
                        // The first flagged word is shown and the list is passed with inputEdit
                        // and its text to Utils.illegalMessageCode; any exception from that
                        // handling is caught and printed so the page stays open.
                        try {
                            if (result != null && !result.isEmpty()) {
                                showToast("敏感词：" + result.get(0));
                                Utils.illegalMessageCode(result, inputEdit, inputEdit.getText().toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取风格参数
     */
    private Map<String, Object> getStyleParams() {
        // Builds the "style" sub-map from the selected style; with no selection the map is sent
        // empty.
        Map<String, Object> style = new HashMap<>();

        // 获取当前选中的风格
        MarketStyleAndBgsBean selectedStyle = styleAdapter.getSelectedItem();

        if (selectedStyle != null) {
            style.put("styles", selectedStyle.getStyles());
            style.put("styleName", selectedStyle.getStyle_name());
            style.put("promptWords", selectedStyle.getPrompt_words());
            // styleType is added only when it is non-empty, so styles without a type, such as
            // those from the normal tab unless the server supplied one, omit the key.
            if (!TextUtils.isEmpty(selectedStyle.getStyleType())) {
                style.put("styleType", selectedStyle.getStyleType());
            }
        }

        return style;
    }

    /**
     * 添加按钮点击 - 打开编辑器
     */
    private void onAddClick(View view) {
        // The m_add_tv view is looked up again rather than passed through, which still reaches the
        // add branch of onViewClicked.
        onViewClicked(findViewById(R.id.m_add_tv));
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 字幕点击 - 打开字幕设置
     */
    private void onVideoLlClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 音频点击 - 打开音乐设置
     */
    private void onAudioLlClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 配音点击 - 打开配音选择
     */
    private void onAnchorLlClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops RxBus from delivering refresh events to a destroyed page.
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread for the "refresh" tag; the event type picks which label to redraw,
     * and any other type is ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        String key = refresh.type;
        if (key.equals("anchor")) {
            updateAnchorInfo();
        } else if (key.equals("music")) {
            updateMusicLabel();
        } else if (key.equals("srt")) {
            updateSrtText();
        }
    }

    private void onTvDrawProClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onTvDrawClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onChangeTxtClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCreateClick(View createButton, View clickedView) {
        // Dispatch uses the captured create button while tracking reports the view that was
        // actually clicked.
        onViewClicked(createButton);
        GravityEngineAutoTrackHelper.trackViewOnClick(clickedView);
    }

    private void onBackClick(View view) {
        // The page is finished first and the click is tracked afterwards.
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
}

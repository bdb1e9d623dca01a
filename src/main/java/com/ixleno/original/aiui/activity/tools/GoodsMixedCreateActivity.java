/*
 * Activity screen where the user writes a voice-over script, picks a voice, background music,
 * subtitle style and video ratio, and then submits a goods-mix video task. initView reads the
 * intent extras (material ids, an optional sample object, optional URLs and prefilled text), sizes
 * the input from remote config, loads sample scripts, wires the clicks and fills every label from
 * the shared setting singletons. Other screens change those settings, and "refresh" RxBus events
 * are routed by onRefresh to the matching refresh method; the bus registration in initView is
 * undone in onDestroy. Submitting runs a sensitivity check first, then sends a nested parameter
 * map as request "13008", and on success finishes and opens the works list.
 */
package com.ixleno.original.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.activity.SelectDubbingActivity;
import com.ixleno.original.aiui.activity.VideoSettingActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.activity.tuiwen.MusicActivity;
import com.ixleno.original.aiui.adapter.GoodMixedSampleAdapter;
import com.ixleno.original.manager.AnchorManager;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.FontManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.bean.GoodMixedeSampleInfoRsp;
import com.ixleno.original.network.bean.GoodMixeds;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.tts.AnchorVoiceConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.utils.VideoSettingRatioDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.ui.binding.GoodsMixedCreateBinding;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import androidx.activity.result.contract.ActivityResultContracts;

public class GoodsMixedCreateActivity extends BaseVBActivity<GoodsMixedCreateBinding> {
    /**
     * Shows sample script strings in a horizontal list; it is attached to the RecyclerView only
     * after the sample load succeeds.
     */
    GoodMixedSampleAdapter adapter;
    /**
     * Optional URL list from URLS_EXTRA; when non-empty the preview button is hidden, and whenever
     * non-null it is sent as "urls".
     */
    private ArrayList<String> urls;
    public static final String URLS_EXTRA = "URLS";

    public static final String ANCHOR_TAG = "GoodsMixedCreateAnchor";

    /**
     * Holds the same text as the literal key that start writes and initView reads, so a change
     * here must also be made there.
     */
    public static final String RESOURCE_IDS_EXTRA = "resource_ids";

    private static final String TAG = "GoodsMixedCreateActivity";
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private String key = null;
    private String key2 = null;
    /**
     * May be null when launched without it; requestSynthesis replaces null with an empty list so
     * "shotids" is always sent as a list.
     */
    private ArrayList<Integer> resourceIds;
    /**
     * When this has a sample id it drives both the sample script loading and the submitted title.
     */
    private GoodMixeds goodMixeds;
    /**
     * Default only; initView replaces it with the remote-config limit before any text is shown,
     * and it feeds both the counter and the input's max length.
     */
    private int maxLength = 1000;

    /**
     * Re-resolves the current anchor through a lookup by its name and shows that entry's name and
     * icon; if any link in either chain is null the labels are left unchanged. An empty icon falls
     * back to a default image, otherwise Glide loads it cropped to a circle.
     */
    @SuppressLint("SetTextI18n")
    private void refreshAnchor() {
        AnchorVoiceConfig currentAnchor = AnchorManager.getInstance().getCurrentAnchor();
        if (currentAnchor != null && currentAnchor.getDetail() != null && currentAnchor.getDetail().getAnchor() != null) {
            String name = currentAnchor.getDetail().getAnchor().getName();
            AnchorVoiceConfig byName = AnchorManager.getInstance().findAnchorByName(name);
            if (byName != null && byName.getDetail() != null && byName.getDetail().getAnchor() != null) {
                getBinding().dubbingTv.setText(byName.getDetail().getAnchor().getName());
                // 设置icon
                String icon = byName.getDetail().getAnchor().getIcon();
                if (icon == null || icon.isEmpty()) {
                    getBinding().anchorIv.setImageResource(R.mipmap.icon_default_draw_pic);
                } else {
                    GlideImageLoader.with(BaseApplication.getInstance()).setTransformType("circle").load(icon).into(getBinding().anchorIv);
                }
            }
        }
    }

    /**
     * Used as the analytics label when a task is created; getDefaultTitle repeats the same text
     * literally.
     */
    public static final String GOODS_MIXED_LABEL = "好物混剪";

    public static final String GOODS_MIXED_EXTRA = "goodMixeds";

    /**
     * Opens music selection; the label here changes only when a "music" refresh event arrives.
     */
    private void onMusicClick(View view) {
        Intent intent = new Intent(this, MusicActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void refreshMusic() {
        String backgroundMusicName = CommonSetting.instance().getBackgroundMusicName();
        // "无" is shown both when no track name is stored and when background music is turned off,
        // even if a name exists.
        if (StringUtil.isEmpty(backgroundMusicName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            backgroundMusicName = "无";
        }
        getBinding().audioTv.setText(backgroundMusicName);

    }

    /**
     * Preview replaces empty input with "0" so the check and request still get text; with
     * isPreview true the payload leaves out the whole synthrequest block, including the text.
     */
    private void onPreviewClick(View view) {
        String s = getBinding().inputEt.getText().toString();
        if (StringUtil.isEmpty(s)) {
            s = "0";
        }
        requestSynthesis(s, true);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onVideoSettingClick(View view) {
        VideoSettingActivity.start(this);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called for "textChange" events; setText fires the TextWatcher, so the counter updates too.
     */
    private void updateText(String s) {
        getBinding().inputEt.setText(s);
    }

    private void onSubmitClick(View view) {
        String text = getBinding().inputEt.getText().toString();
        // Only whitespace is rejected here, but the untrimmed text is what gets sent; analytics
        // tracking runs on both paths.
        if (StringUtil.isEmpty(text.trim())) {
            showToast("请输入文案");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        requestSynthesis(text, false);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateWordCount() {
        // Guards against calls before the binding exists or after teardown. The count is in UTF-16
        // units, e.g. 12 characters with a limit of 1000 shows "12/1000".
        if (getBinding() == null) return;
        int size = getBinding().inputEt.getText().toString().length();
        getBinding().textNumTv.setText(size + "/" + maxLength);
    }

    /**
     * The container views map to actions as follows: audioLl clears the text, anchorLl opens voice
     * selection, dubbingPaceLl opens music, videoLl opens the ratio dialog, bottomLl opens video
     * settings, tvDelaudio previews and tvApply submits.
     */
    private void bindClickListeners() {
        getBinding().audioLl.setOnClickListener(this::onClearClick);
        getBinding().anchorLl.setOnClickListener(this::onDubbingClick);
        getBinding().dubbingPaceLl.setOnClickListener(this::onMusicClick);
        getBinding().videoLl.setOnClickListener(GoodsMixedCreateActivity::onRatioClick);
        getBinding().bottomLl.setOnClickListener(this::onVideoSettingClick);
        getBinding().tvDelaudio.setOnClickListener(this::onPreviewClick);
        getBinding().tvApply.setOnClickListener(this::onSubmitClick);
    }

    private boolean onScrollTouch(View view, MotionEvent event) {
        // When the input itself can scroll, the parent is told not to steal the gesture until
        // ACTION_UP, so the text scrolls inside an outer scrolling container; returning false lets
        // the EditText still handle the touch normally.
        if (Utils.canVerticalScroll(getBinding().inputEt)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * 外部传入 ArrayList<String> urls 可直接启动
     */
    public static void startWithUrls(Context context, ArrayList<String> urls) {
        // Launches without material ids or a sample object, so the submitted title falls back to
        // getDefaultTitle and "shotids" is an empty list.
        Intent intent = new Intent(context, GoodsMixedCreateActivity.class);
        intent.putExtra(URLS_EXTRA, urls);
        context.startActivity(intent);
    }

    private void requestSynthesis(String inputText, boolean isPreview) {
        // Every failure path of both callbacks dismisses this loading dialog; the success path
        // keeps it until the second request finishes.
        showLoading("提交中...");
        SensitivityCheckUtils.tweetSensitivityCheck(this, inputText, true, new app.callback.RequestCallback() {
            @Override
            public void onFailed(String code, List<String> words) {
                // A sensitive-word hit shows only the first returned word; a null or empty list
                // only dismisses the loading.
                dismissLoading();
                if (words != null) {
                    try {
                        if (!words.isEmpty()) {
                            showToast("敏感词：" + words.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String failMsg) {
                showToast(failMsg);
                dismissLoading();
            }

            @Override
            public void onSuccess(String responseDate) {
                // The top-level map carries fontparam, shotids, ratio, enablesrt, title, optional
                // urls, fcode and keepAudio, plus synthrequest only when not previewing.
                // synthrequest holds the voice, text and speed and nests the advance timing map.
                Map<String, Object> map = new HashMap<>();
                HashMap<String, Object> synthRequestMap = new HashMap<>();
                HashMap<String, Object> advanceMap = new HashMap<>();
                HashMap<String, Object> fontParamMap = new HashMap<>();
                // The music path is sent only when background music is enabled; otherwise the key
                // is absent.
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    synthRequestMap.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                }
                synthRequestMap.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getDetail().getAnchor().getId());
                // Volume and speed are sent as strings by concatenating with an empty string.
                synthRequestMap.put("anchorVolume", AnchorManager.getInstance().getAnchorVolume() + "");
                synthRequestMap.put("text", inputText);
                synthRequestMap.put("buildType", 0);
                synthRequestMap.put("isEmotion", "0");
                synthRequestMap.put("isSrt", "1");
                synthRequestMap.put("speed", AnchorManager.getInstance().getAnchorSpeed() + "");
                synthRequestMap.put("videoType", 0);
                synthRequestMap.put("isNewText", "1");
                advanceMap.put("textInterval", "3");
                advanceMap.put("musicStartTime", "0");
                advanceMap.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                advanceMap.put("textVolumeRatio", "1");
                advanceMap.put("musicEndTime", "-1");
                advanceMap.put("afterTextTime", "0");
                advanceMap.put("beforeTextTime", "2");
                advanceMap.put("loopTime", "1");
                int subTitlesAnim = (CommonSetting.instance().getSubTitlesAnim());
                // Subtitle animation types 0 and 1 send no highlight colour; any other type, such
                // as 2, adds highlightColor to the font parameters.
                if (subTitlesAnim != 0 && subTitlesAnim != 1) {
                    fontParamMap.put("highlightColor", CommonSetting.instance().getHighlightingColor());
                }
                fontParamMap.put("subtitleType", subTitlesAnim);
                fontParamMap.put("fontSize", CommonSetting.instance().getSrtSize());
                fontParamMap.put("fontColor", CommonSetting.instance().getSrtColor());
                fontParamMap.put("fontName", FontManager.getInstance().getFontName());
                fontParamMap.put("fontCode", FontManager.getInstance().getFontCode());
                fontParamMap.put("fontPosition", "25");
                fontParamMap.put("shadow", "false");
                fontParamMap.put("box", "true");
                synthRequestMap.put("advance", advanceMap);
                if (!isPreview) {
                    map.put("synthrequest", synthRequestMap);
                }
                map.put("fontparam", fontParamMap);


                // 素材
                if (GoodsMixedCreateActivity.this.resourceIds == null) {
                    GoodsMixedCreateActivity.this.resourceIds = new ArrayList<>();
                }
                map.put("shotids", resourceIds);
                // The saved ratio position indexes DataManager's list, so it must be within that
                // list's range; refreshSubtitleStyle relies on the same lookup.
                map.put("ratio", DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).id);
                map.put("enablesrt", CommonSetting.instance().getIsSrt());
                // A sample-based launch uses the sample's name as the title; any other launch uses
                // the generated default.
                if (goodMixeds != null && goodMixeds.getSampleid() != null) {
                    map.put("title", goodMixeds.getName());
                } else {
                    map.put("title", getDefaultTitle());
                }

                //网址
                if (urls != null) {
                    map.put("urls", urls);
                }

                map.put("fcode", "fvid0211");
                // The value is read from preferences under "AUDIO_OPEN_KEY", defaulting to false,
                // and cast to Boolean, so the stored value must be a boolean.
                boolean keepAudio = (Boolean) SPUtils.get("AUDIO_OPEN_KEY", false);

                map.put("keepAudio", keepAudio);
                NetRequestHelper.requestWithMap(GoodsMixedCreateActivity.this, "13008", map, new app.callback.RequestCallback() {
                    @Override
                    public void onFailed(String code, List<String> words) {
                        dismissLoading();
                        showToast("注意敏感词：" + words.get(0));
                    }

                    @Override
                    public void onFailed(String failMsg) {
                        dismissLoading();
                        showToast(failMsg);
                    }

                    @Override
                    public void onSuccess(String responseDate) {
                        // On success the works list is told to reload through a "refresh" event
                        // with REFRESH_WORK_LIST. This screen finishes, and the works screen opens
                        // on its video tab; the activity is still a valid context for
                        // startActivity right after finish.
                        dismissLoading();
                        UmengUtil.useEventMapUserUse(LoginManager.userid, "成功", GOODS_MIXED_LABEL);
                        RxBus.get().post("refresh", new CreativeWorkState("REFRESH_WORK_LIST"));
                        finish();
                        showToast("任务创建成功");
                        Intent intent = new Intent(GoodsMixedCreateActivity.this, WorksActivity.class);
                        intent.putExtra("key", WorksActivity.TAB_VIDEO);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * The voice label here changes only when an "anchor" refresh event arrives.
     */
    private void onDubbingClick(View view) {
        Intent intent = new Intent(this, SelectDubbingActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void refreshSubtitleStyle() {
        // Shows the subtitle size as e.g. "36px" when subtitles are on, or "关" when off. The ratio
        // title is refreshed here too, so a single "srt" event updates both labels.
        int srtSize = CommonSetting.instance().getSrtSize();
        boolean srt = CommonSetting.instance().getIsSrt();
        getBinding().paceTv.setText(srt ? srtSize + "px" : "关");
        String title = DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).title;
        getBinding().videoTv.setText(title);
    }

    /**
     * Static because it needs nothing from this instance; the dialog is opened through its
     * singleton and its result comes back through the refresh event path.
     */
    private static void onRatioClick(View view) {
        VideoSettingRatioDialog.INSTANCE.showSettingBgDialog();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onClearClick(View view) {
        getBinding().inputEt.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * @param resourceIds 素材
     */
    public static void start(Context context, ArrayList<Integer> resourceIds, GoodMixeds goodMixeds ) {
        // These extra keys must stay equal to those read in initView; the sample object is read
        // back with getSerializableExtra and cast to GoodMixeds.
        Intent intent = new Intent(context, GoodsMixedCreateActivity.class);
        intent.putExtra(GOODS_MIXED_EXTRA, goodMixeds);
        intent.putIntegerArrayListExtra("resource_ids", resourceIds);
        context.startActivity(intent);
    }

    /**
     * Setup order matters: the bus is registered before the labels are filled, and maxLength is
     * applied before any prefilled text is set. The TextWatcher is attached only after the "key2"
     * prefill, which is why updateWordCount is called explicitly there.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleBar);
        getBinding().includeTitle.titleText.setText("台词配音");

        RxBus.get().register(this);

        maxLength = RemoteConfig.getInstance().getGoodMaxedMaxTextSize();
        getBinding().textNumTv.setText("0/" + maxLength);
        getBinding().inputEt.setMaxLength(maxLength);

        Intent intent = getIntent();
        key = intent.getStringExtra("key");
        key2 = intent.getStringExtra("key2");
        resourceIds = intent.getIntegerArrayListExtra("resource_ids");
        goodMixeds = (GoodMixeds) intent.getSerializableExtra("goodMixeds");
        urls = intent.getStringArrayListExtra(URLS_EXTRA);

        // URL-based launches cannot preview; the preview button is removed from the layout
        // entirely.
        if (urls != null && !urls.isEmpty()) {
            getBinding().tvDelaudio.setVisibility(View.GONE);
        }

        if (StringUtil.isEmpty(key)) {
            key = "0";
        }
        if (StringUtil.isNotEmpty(key2)) {
            getBinding().inputEt.setText(key2);
            updateWordCount();
        }
        // A successful result replaces the input text with the result's "key" extra.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    getBinding().inputEt.setText(data.getStringExtra("key"));
                }
            }
        });

        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateWordCount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        getBinding().inputEt.setOnTouchListener((view, event) -> onScrollTouch(view, event));

        adapter = new GoodMixedSampleAdapter();
        getBinding().exampleRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 监听
        if (goodMixeds != null && goodMixeds.getSampleid() != null) {
            DataManager.getInstance().loadMixedSample(goodMixeds.getSampleid(), new app.callback.ApiCallback<GoodMixedeSampleInfoRsp>() {
                @Override
                public void onSuccess(GoodMixedeSampleInfoRsp data) {
                    if (data != null && data.getData() != null && data.getData().getText() != null) {
                        // Raw list of sample texts; each item is cast to CharSequence when
                        // clicked, and a click replaces the whole input with that sample.
                        List list = data.getData().getText();
                        getBinding().exampleRv.setAdapter(adapter);
                        adapter.setNewData(list);
                        adapter.setOnItemClickListener((quickAdapter, view, position) -> onStyleItemClick(list, quickAdapter, view, position));
                    }
                }

                @Override
                public void onError(String errorMessage) {

                }

                private void onStyleItemClick(List list, BaseQuickAdapter adapter, View view, int position) {
                    getBinding().inputEt.setText((CharSequence) list.get(position));
                }
            });

        }

        bindClickListeners();

        // Labels are filled last, after all listeners exist, from the current shared settings.
        refreshAnchor();

        refreshSubtitleStyle();

        refreshMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus stops delivering events to this
        // finished screen.
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState state) {
        String type = state.type;
        if ("anchor".equals(type)) {
            refreshAnchor();
        } else if ("music".equals(type)) {
            refreshMusic();
        } else if ("srt".equals(type)) {
            refreshSubtitleStyle();
        } else if ("textChange".equals(type)) {
            updateText(state.getTradeNo());
        }
    }

    public String getDefaultTitle() {
        // The title is the fixed prefix, the current date as eight digits in yyyyMMdd form and the
        // logged-in user id, joined with no separators.
        String date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        return "好物混剪" + "自定义素材" + date + LoginManager.userid;
    }

}

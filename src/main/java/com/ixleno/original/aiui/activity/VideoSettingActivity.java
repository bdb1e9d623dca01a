/*
 * Lets the user set up video subtitles and preview them: a show/hide switch, text size, a
 * colour-and-stroke style, a downloadable font and a video aspect ratio. initView binds the views,
 * restores each choice from CommonSetting, and wires the lists and the seek bar, while
 * setupStyleAndFontLists fills the style grid and asynchronously loads the font list. Picked fonts
 * go to downloadFont, which caches each file in the temp folder and applies it to the sample
 * StrokeTextView. The preview and save buttons, and each ratio tap, write the current choices back
 * to CommonSetting and post a "refresh" CreativeWorkState on RxBus; save then closes the screen.
 */
package com.ixleno.original.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chenyang.wzzyy.ui.view.StrokeTextView;
import com.hwangjr.rxbus.RxBus;
import com.mingyang.common.utils.PreviewUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.SampleCoverVideo;
import com.ixleno.original.aiui.adapter.rv.FontListAdapter;
import com.ixleno.original.aiui.adapter.rv.VideoRatioAdapter2;
import com.ixleno.original.aiui.adapter.TextColorAdapter;
import com.ixleno.original.aiui.dialog.ColorPickerDialog;
import com.ixleno.original.aiui.dialog.LoadingDialog3;
import com.ixleno.original.manager.FontManager;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.network.bean.BaseNetListBean;
import com.ixleno.original.network.bean.DBWorkInfo;
import com.ixleno.original.network.bean.FontBean;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.TextColorStyle;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.colorpicker.ColorPickerListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;

import app.callback.ApiCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.ixleno.original.LogPrinter.Logger2;

public class VideoSettingActivity extends BaseActivity {
    public static final String GUIDE_KEY = "GUIDE_KEY";
    public static final int REQUEST_SRT_FONT = 1;
    public static final int REQUEST_SRT_COLOR = 2;

    /**
     * Launches this screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoSettingActivity.class));
    }

    View rootView;
    /**
     * Starts at 30, but initView replaces it with the stored size; it then follows the seek bar
     * and is written to CommonSetting on stop-tracking, preview and save.
     */
    private int srtSize = 30;
    private TextColorAdapter styleAdapter = new TextColorAdapter();

    ImageView switchImage;
    StrokeTextView strokeTextView;
    LinearLayout captionLayout;
    View fontView;
    TextView titleText8;
    TextView captionSizeText;
    SeekBar captionSizeSeekBar;
    LinearLayout captionColorLayout;
    RecyclerView radioRecycler;
    RecyclerView fontRecycler;
    RecyclerView textStyleRecycler;
    TextView previewButton;
    ImageView switchButton;
    private VideoRatioAdapter2 radioAdapter;
    private FontListAdapter fontAdapter;
    private List<TextBean> radioItems = new ArrayList<>();
    /**
     * In-memory switch state; toggling it only changes visibility, and it is persisted only on a
     * ratio tap, preview or save.
     */
    private boolean srtEnabled = true;
    SampleCoverVideo videoPlayer;
    TextView saveButton;
    private DBWorkInfo workInfo;
    TextView previewText;
    /**
     * Path of the font file last chosen or downloaded, built as temp path plus name plus
     * extension.
     */
    private String fontPath = "";
    private ColorPickerDialog colorDialog;
    /**
     * Prefix that downloadFont adds to each font URL; it is set from the font list response, so
     * downloads rely on that response coming first.
     */
    private String urlPrefix;
    private ImageView previewImage;

    /**
     * Restores the saved stroke style onto the sample text, then requests the font list;
     * styles.get requires the stored stroke position to be inside the style list, and
     * Color.parseColor throws on a malformed colour string.
     */
    private void setupStyleAndFontLists() {
        List<TextColorStyle> styles = DataManager.getInstance().getTextColorStyles();
        int strokePos = CommonSetting.instance().getStrokePosition();
        TextColorStyle selected = styles.get(strokePos);
        strokeTextView.setStrokeScale(selected.strokeWidth);
        strokeTextView.setStrokeColor(Color.parseColor(selected.strokeColor));
        strokeTextView.setTextColor(Color.parseColor(selected.textColor));
        strokeTextView.setTextSize(CommonSetting.instance().getSrtSize());
        styleAdapter.setSelectedPosition(strokePos);
        styleAdapter.setList(styles);
        textStyleRecycler.setAdapter(styleAdapter);
        // A tap only changes the preview; the chosen style is written to CommonSetting only when
        // save is pressed.
        styleAdapter.setOnItemClickListener((adapter, view, position) -> onStyleItemClick(adapter, view, position));

        FontManager.getInstance().loadFontList(this, new ApiCallback<BaseNetListBean<FontBean>>() {
            @Override
            public void onSuccess(BaseNetListBean<FontBean> fontListResp) {
                // The callback can arrive after the screen has closed, so it stops before touching
                // views when finishing.
                if (fontRecycler == null || isFinishing()) return;
                if (fontListResp == null) return;
                if (fontListResp.getCode() != 200) return;

                // The prefix is stored before any download starts, because downloadFont joins it
                // with each relative font URL.
                fontAdapter = new FontListAdapter();
                urlPrefix = fontListResp.getData().getPrefixUrl();
                if (fontListResp.getData() != null && fontListResp.getData().getRecord() != null && !fontListResp.getData().getRecord().isEmpty()) {
                    // Uses the saved subtitle font index to load the current font at once; the
                    // index must be within the returned record list.
                    FontBean fontBean = fontListResp.getData().getRecord().get(CommonSetting.instance().getSrtPosition());
                    downloadFont(fontBean.getFontUrl(), fontBean.getName());
                }
                fontAdapter.setPrefixUrl(fontListResp.getData().getPrefixUrl());
                fontAdapter.setList(fontListResp.getData().getRecord());
                fontAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                        Logger2.log(GsonUtils.beanToJson(fontAdapter.getItem(i)));
                        downloadFont(fontAdapter.getItem(i).getFontUrl(), fontAdapter.getItem(i).getName());
                        fontAdapter.setSelectedPosition(i);
                    }
                });

                fontRecycler.setAdapter(fontAdapter);
                // Four-column grid; the decoration below leaves a 12dp gap on the left and top of
                // each cell and nothing on the right or bottom.
                fontRecycler.setLayoutManager(new GridLayoutManager(VideoSettingActivity.this,4));
                fontRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int spacing = Utils.dip2px(VideoSettingActivity.this, 12);
                        outRect.set(spacing, spacing, 0, 0);
                    }
                });
                // Re-applies the saved index after setList so the highlight matches the font that
                // was just loaded.
                fontAdapter.setSelectedPosition(CommonSetting.instance().getSrtPosition());
            }
        });
    }
    /**
     * Each click wrapper below sends the view to onViewClicked, which branches on the view id, and
     * then reports the click to the tracking helper.
     */
    private void onCaptionColorClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    private void onSwitchClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    private void onPreviewClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    private void onSaveClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Looks up every view from the given root and attaches the click listeners; initView calls it
     * first because every other step reads these fields.
     */
    private void bindViews(View bindSource) {
        rootView = bindSource.findViewById(R.id.rootView);
        titleText8 = bindSource.findViewById(R.id.m_title_tv);
        strokeTextView = bindSource.findViewById(R.id.tvTextStyle);
        textStyleRecycler = bindSource.findViewById(R.id.rvTextStyle);
        captionSizeSeekBar = bindSource.findViewById(R.id.caption_size_sb);
        radioRecycler = bindSource.findViewById(R.id.rv_radio);
        fontRecycler = bindSource.findViewById(R.id.rv_font);
        captionSizeText = bindSource.findViewById(R.id.caption_size_tv);
        switchImage = bindSource.findViewById(R.id.m_switch_iv);
        captionLayout = bindSource.findViewById(R.id.caption_ll);
        fontView = bindSource.findViewById(R.id.flFontView);
        videoPlayer = bindSource.findViewById(R.id.video_player);
        previewText = bindSource.findViewById(R.id.tv_preview);
        previewImage = bindSource.findViewById(R.id.iv);
        // switchButton and switchImage refer to the same view, as do previewButton and
        // previewText, so either field can be used.
        switchButton = bindSource.findViewById(R.id.m_switch_iv);
        previewButton = bindSource.findViewById(R.id.tv_preview);
        saveButton = bindSource.findViewById(R.id.tv_save);
        captionColorLayout = bindSource.findViewById(R.id.caption_color_ll);
        switchButton.setOnClickListener(view -> onSwitchClick(view));
        previewButton.setOnClickListener(view -> onPreviewClick(view));
        saveButton.setOnClickListener(view -> onSaveClick(view));
        captionColorLayout.setOnClickListener(view -> onCaptionColorClick(view));
    }

    /**
     * Moves the highlight and redraws the list, then copies the tapped style's stroke width,
     * stroke colour and text colour onto the sample text.
     */
    private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {
        styleAdapter.setSelectedPosition(position);
        styleAdapter.notifyDataSetChanged();
        TextColorStyle item = styleAdapter.getItem(position);
        strokeTextView.setStrokeScale(item.strokeWidth);
        strokeTextView.setStrokeColor(Color.parseColor(item.strokeColor));
        strokeTextView.setTextColor(Color.parseColor(item.textColor));
    }

    @Override
    protected void initView() {
        // The decor view is the window root, so the id lookups in bindViews search the whole
        // layout.
        bindViews(getWindow().getDecorView());
        previewImage = findViewById(R.id.iv);
        setTitleBarImmersion(rootView);
        titleText8.setText("字幕设置");
        srtEnabled = CommonSetting.instance().getIsSrt();
        int savedSize = CommonSetting.instance().getSrtSize();
        // The same on/off rule drives the icon and both sections, so a disabled subtitle hides the
        // caption and font areas together.
        switchImage.setImageResource(srtEnabled ? R.mipmap.switch_on : R.mipmap.switch_off);
        captionLayout.setVisibility(srtEnabled ? View.VISIBLE : View.GONE);
        fontView.setVisibility(srtEnabled ? View.VISIBLE : View.GONE);
        Log.e("##############", "srtSize==" + savedSize);
        this.srtSize = savedSize;
        captionSizeText.setText(srtSize + "");
        captionSizeSeekBar.setProgress(srtSize);
        // Progress changes resize the sample text live; the size is stored only when the drag
        // ends, so a half-finished drag isn't saved.
        captionSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                srtSize = progress;
                captionSizeText.setText(srtSize + "");
                strokeTextView.setTextSize(progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommonSetting.instance().setSrtSize(srtSize);
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar,"");
            }
        });
        // The ratio list is indexed by the saved radio position, which must stay within this list.
        radioItems = DataManager.getInstance().getRatioIconList();
        int ratioPos = CommonSetting.instance().getVideoRadioPosition();
        radioAdapter = new VideoRatioAdapter2();
        radioAdapter.setList(radioItems);
        radioAdapter.setSelectedPosition(ratioPos);
        radioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                radioAdapter.setSelectedPosition(i);
                CommonSetting.instance().setVideoRadioPosition(radioAdapter.getSelectedPosition());
                if (fontAdapter != null){
                    CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                }
                CommonSetting.instance().setIsSrt(srtEnabled);
                CommonSetting.instance().setSrtSize(srtSize);
                RxBus.get().post("refresh",new CreativeWorkState("srt"));
                saveAndRefresh(false);
            }
        });
        radioRecycler.setAdapter(radioAdapter);
        radioRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Adds an 8dp gap to the right of each ratio item in the horizontal row.
        radioRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int dp8 = Utils.dip2px(VideoSettingActivity.this, 8);
                outRect.set(0, 0, dp8, 0);
            }
        });
        // Runs after the seek bar setup, since it reads the stored size again to size the sample
        // text.
        setupStyleAndFontLists();
        // Restores the last preview payload stored as JSON under "video_preview"; with an empty
        // default both the parsed workInfo and the preview have no data to work from.
        String info = (String) SPUtils.get("video_preview", "");
        workInfo = GsonUtils.jsonToBean(info, DBWorkInfo.class);
        PreviewUtils.applyPreview(info);
        // A bad stored colour only logs an error, so the screen still opens.
        try {
            PreviewUtils.applyColor(CommonSetting.instance().getSrtColor2());
        } catch (Exception e) {
            Logger2.error("initFont", e.getMessage());
        }
    }

    /**
     * Unregisters from RxBus, returns the player's global display type to the default and releases
     * all players, so other screens start from a clean player state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * The switch branch only flips local state and visibility; preview and save are the branches
     * that persist choices.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_switch_iv) {
            srtEnabled = !srtEnabled;
            switchImage.setImageResource(srtEnabled ? R.mipmap.switch_on : R.mipmap.switch_off);
            captionLayout.setVisibility(srtEnabled ? View.VISIBLE : View.GONE);
            fontView.setVisibility(srtEnabled ? View.VISIBLE : View.GONE);
        } else if (view.getId() == R.id.tv_preview) {
            // Preview persists the ratio, font and switch choices but not the colour style, which
            // is written only by save.
            CommonSetting.instance().setVideoRadioPosition(radioAdapter.getSelectedPosition());
            if (fontAdapter != null) {
                CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                FontManager.getInstance().setFontName(fontAdapter.getSelectedFontName());
                FontManager.getInstance().setFontCode(fontAdapter.getSelectedCode());
                FontManager.getInstance().setName(fontAdapter.getSelectedName());
            }
            CommonSetting.instance().setIsSrt(srtEnabled);
            CommonSetting.instance().setSrtSize(srtSize);
            RxBus.get().post("refresh",new CreativeWorkState("srt"));
            // Passes false, and the screen stays open after preview.
            saveAndRefresh(false);
        } else if (view.getId() == R.id.tv_save) {
            if (fontAdapter != null) {
                CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                FontManager.getInstance().setFontName(fontAdapter.getSelectedFontName());
                FontManager.getInstance().setFontCode(fontAdapter.getSelectedCode());
                FontManager.getInstance().setName(fontAdapter.getSelectedName());
            }
            // styleAdapter is created when its field is declared, so this branch runs whenever
            // save is pressed.
            if (styleAdapter != null) {
                TextColorStyle selected = styleAdapter.getItem(styleAdapter.getSelectedPosition());
                // Colours are stored with the leading "#" removed; for example "#FFFFFF" is saved
                // as "FFFFFF".
                CommonSetting.instance().setSrtColor(selected.textColor.replace("#", ""));
                CommonSetting.instance().setStrokeColor(selected.strokeColor.replace("#", ""));
                CommonSetting.instance().setStrokePosition(styleAdapter.getSelectedPosition());
                CommonSetting.instance().setIsSrt(srtEnabled);
            }
            CommonSetting.instance().setSrtSize(srtSize);
            // Save posts the same refresh event as preview and then closes the screen; the ratio
            // is not written here because each ratio tap already stored it.
            RxBus.get().post("refresh",new CreativeWorkState("srt"));
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_setting;
    }


    /**
     * Runs on the UI thread so it can be called from any thread; the dialog is made on first use,
     * then reused with only its title changed, and nothing is shown once the screen is finishing.
     */
    public void showMessageDialog(String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isFinishing())
                    return;
                if(loadingDialog==null){
                    loadingDialog = new LoadingDialog3(VideoSettingActivity.this,str, new LoadingDialog3.BackClickListener() {
                        @Override
                        public void onBackClick() {

                        }

                        public void onCancelClick() {

                        }
                    });
                }

                loadingDialog.setTitle(str);
                loadingDialog.show();
            }
        });

    }


    /**
     * Requires the font list to have loaded; without it only a toast is shown.
     */
    public void saveAndRefresh(boolean finishAfterSave) {
        if (fontAdapter != null) {
            showLoading("请稍后...");
            // Builds the font parameters from values already written to CommonSetting, so callers
            // store the size and colour before calling; position, shadow and box are fixed values.
            Map<String, Object> fontParamMap = new HashMap<>();
            fontParamMap.put("fontSize", CommonSetting.instance().getSrtSize());
            fontParamMap.put("fontColor", CommonSetting.instance().getSrtColor());
            fontParamMap.put("fontName", fontAdapter.getSelectedName());
            fontParamMap.put("fontCode", fontAdapter.getSelectedCode());
            fontParamMap.put("fontPosition", "25");
            fontParamMap.put("shadow", "false");
            fontParamMap.put("box", "true");
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("fontParam", fontParamMap);
            // The ratio id comes from the ratio list at the saved radio position, so that position
            // must be within the list.
            paramMap.put("ratio", DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).id);
        } else {
            showToast("字体数据获取失败");
        }
    }
    /**
     * The URL is compared in lower case: "Fonts/A.OTF" gives ".otf", while a URL ending in ".woff"
     * or with no extension gives ".ttf".
     */
    private static String getFontExtension(String fontUrl) {
        String lower = fontUrl.toLowerCase();
        if (lower.endsWith(".otf")) return ".otf";
        if (lower.endsWith(".ttf")) return ".ttf";
        // default to ttf if unknown
        return ".ttf";
    }

    /**
     * The local file name is the font name plus the URL's extension, so a font with the same name
     * and extension is read from the temp folder instead of being downloaded again.
     */
    private void downloadFont(String fontUrl, String fileName) {
        fileName = fileName + getFontExtension(fontUrl);
        fontPath = CommonConfig.getTmpPath() + fileName;
        File file = new File(fontPath);


        // An empty URL resets the sample to the default typeface and closes any loading dialog.
        if (TextUtils.isEmpty(fontUrl)) {
            try{
                strokeTextView.setTypeface(Typeface.DEFAULT);
            }catch (Exception e){
                Log.e("TAG", "downloadFont: "+e.getMessage() );
            }
            dismissLoading();

            return;
        }
        // A cached file is applied directly; a file that can't be read as a font only logs,
        // leaving the previous typeface.
        if (file.exists()){
            try{

                strokeTextView.setTypeface(Typeface.createFromFile(file));

            }catch (Exception e){
                Log.e("TAG", "downloadFont: "+e.getMessage() );
            }
            dismissLoading();

            return;
        }
        // A malformed URL or a failure while starting the download lands in the outer catch, which
        // closes the loading dialog.
        try {
            showLoading("正在生成预览字幕");
            DownloadUtil.get().download(new URL(urlPrefix + fontUrl), CommonConfig.getTmpPath(), fileName, new DownloadUtil.OnDownloadListener() {
                // Skips the update if the view is gone or the file is missing, and records the
                // downloaded file's absolute path as the current font path.
                private void applyTypeface(File file) {
                    try {

                        if (strokeTextView == null) return;
                        if (file != null && file.exists()) {
                            fontPath = file.getAbsolutePath();
                            strokeTextView.setTypeface(Typeface.createFromFile(file));
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "downloadFont: " + e.getMessage());
                    }
                }

                @Override
                public void onDownloadSuccess(File file) {
                    dismissLoading();

                    // The typeface is applied through runOnUiThread so the view is changed on the
                    // main thread.
                    runOnUiThread(() -> applyTypeface(file));
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // On failure the loading dialog closes and the sample keeps its current
                    // typeface.
                    dismissLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoading();
        }
    }

    /**
     * Stores the picker's hex colour as the subtitle colour as soon as one is selected; cancelling
     * or dragging changes nothing.
     */
    private ColorPickerListener colorListener = new ColorPickerListener() {
        @Override
        public void onColorSelected(ColorPickerDialog dialog, int selete_color) {
            String colorHex = colorDialog.getColor();
            Logger2.log(colorHex);

            CommonSetting.instance().setSrtColor(colorHex);
        }
        @Override
        public void onCancel(ColorPickerDialog dialog) {

        }
        @Override
        public void onColorChanged(ColorPickerDialog dialog, int color) {
        }
    };

}

/*
 * Lets the user configure a video text watermark: turn it on or off, enter its text, and pick its
 * size, opacity, colour and stroke style, font and position, with a live preview in tvTextStyle.
 * initView reads the stored values from CommonSetting and FontManager, clamps them into range and
 * wires the seek bars, lists and listeners. The controls write into fields or into an adapter's
 * selected position, and most of them restyle the preview straight away. Font files are fetched
 * asynchronously: a chosen font comes from a cached file in the temp path or is downloaded using
 * fontPrefixUrl. Saving sends the text to a remote sensitivity check and persists every choice
 * only if it passes, then posts a "refresh" event on RxBus and finishes.
 */
package com.ixleno.original.aiui.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.TextColorAdapter;
import com.ixleno.original.aiui.adapter.rv.FontListAdapter;
import com.ixleno.original.aiui.adapter.rv.MarkPosAdapter;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.FontManager;
import com.ixleno.original.network.bean.BaseNetListBean;
import com.ixleno.original.network.bean.FontBean;
import com.ixleno.original.network.bean.SettingMarkPosItem;
import com.ixleno.original.network.bean.TextColorStyle;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.Utils;

import app.ui.binding.VideoSecondCreationSettingBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.callback.ApiCallback;
import app.callback.RequestCallback;

import java.io.File;
import java.net.URL;
import java.util.List;

public class VideoSecondCreatSettingActivity extends BaseVBActivity<VideoSecondCreationSettingBinding> {

    /**
     * Bounds used by clamp for the caption size and the opacity, so stored values or seek bar
     * progress outside them never reach the preview or the saved settings.
     */
    private static final int MIN_TEXT_SIZE = 15;
    private static final int MAX_TEXT_SIZE = 50;
    /**
     * Opacity is kept as a percentage from 1 to 100 and divided by 100 for View alpha, so the
     * preview never goes fully transparent (lowest 0.01f).
     */
    private static final int MIN_ALPHA = 1;
    private static final int MAX_ALPHA = 100;
    private static final String LOG_TAG = "VideoSecondCreatSet";

    private final TextColorAdapter colorAdapter = new TextColorAdapter();
    private FontListAdapter fontAdapter;
    private MarkPosAdapter markPosAdapter;
    /**
     * Working copies of the settings: they change freely while the screen is open and are written
     * back only by saveWatermarkText.
     */
    private boolean markEnabled;
    private int srtSize;
    private int srtAlpha;
    /**
     * Base URL from the font list response, prepended to each font's relative URL when
     * downloading; it stays null until the list loads.
     */
    private String fontPrefixUrl;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().rootView.getRoot());
        getBinding().rootView.tvTitle.setText("视频加水印");
        loadSettings();
        applyPreviewStyle();
        initSeekBars();
        initColorList();
        loadFontList();
        initMarkPosList();
        initTextWatcher();
        initClickListeners();
    }

    private void loadSettings() {
        markEnabled = CommonSetting.instance().getIsMark();
        // Out-of-range stored values are pulled into bounds, e.g. a stored size of 60 becomes 50
        // and 0 becomes 15; an alpha of 0 becomes 1.
        srtSize = clamp(CommonSetting.instance().getSrtMarkSize(), MIN_TEXT_SIZE, MAX_TEXT_SIZE);
        srtAlpha = clamp(CommonSetting.instance().getSrtMarkAlpha(), MIN_ALPHA, MAX_ALPHA);

        getBinding().captionSizeTv.setText(String.valueOf(srtSize));
        // Progress is set before initSeekBars attaches the listeners, so these calls fire no
        // change callback.
        getBinding().captionSizeSb.setProgress(srtSize);
        getBinding().tvTransparency.setText(String.valueOf(srtAlpha));
        getBinding().sbTransparency.setProgress(srtAlpha);
        getBinding().etMarkName.setText(FontManager.getInstance().getWatermarkName());
        refreshSwitchState();
    }

    private void applyPreviewStyle() {
        getBinding().tvTextStyle.setTextSize(srtSize);
        // An alpha of 40 gives a view alpha of 0.4f.
        getBinding().tvTextStyle.setAlpha(srtAlpha / 100f);
        updatePreviewText();
    }

    private void initSeekBars() {
        getBinding().captionSizeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress below the minimum is lifted, e.g. progress 3 gives size 15, so the
                // label and preview never show a size under 15.
                srtSize = clamp(progress, MIN_TEXT_SIZE, MAX_TEXT_SIZE);
                getBinding().captionSizeTv.setText(String.valueOf(srtSize));
                getBinding().tvTextStyle.setTextSize(srtSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Dragging has already updated the state, so releasing the bar only reports an
                // analytics event.
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });

        getBinding().sbTransparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                srtAlpha = clamp(progress, MIN_ALPHA, MAX_ALPHA);
                getBinding().tvTransparency.setText(String.valueOf(srtAlpha));
                getBinding().tvTextStyle.setAlpha(srtAlpha / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });
    }

    private void initColorList() {
        List<TextColorStyle> styles = DataManager.getInstance().getTextColorStyles();
        if (styles == null || styles.isEmpty()) {
            return;
        }
        // The saved colour index is clamped to the list, e.g. index 9 with 6 styles selects 5; the
        // preview is styled before the adapter is attached.
        int index = clamp(CommonSetting.instance().getMarkStrokePosition(), 0, styles.size() - 1);
        applyColorStyle(styles.get(index));
        colorAdapter.setSelectedPosition(index);
        colorAdapter.setNewData(styles);
        getBinding().rvTextStyle.setAdapter(colorAdapter);
        getBinding().rvTextStyle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Adds the spacing decoration only once, so repeated setup does not stack offsets.
        if (getBinding().rvTextStyle.getItemDecorationCount() == 0) {
            getBinding().rvTextStyle.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int pos = parent.getChildAdapterPosition(view);
                    int gap = Utils.dip2px(12.0f);
                    // The first item gets a full 12dp left gap; every item adds 6dp on each side,
                    // so neighbouring items end up 12dp apart.
                    outRect.left = pos == 0 ? gap : gap / 2;
                    outRect.right = gap / 2;
                }
            });
        }
        colorAdapter.setOnItemClickListener((adapter, view, position) -> onColorItemClick(adapter, view, position));
    }

    private void initTextWatcher() {
        getBinding().etMarkName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePreviewText();
            }
        });
    }

    private void initClickListeners() {
        getBinding().mSwitchIv.setOnClickListener(this::onMarkToggle);
        getBinding().tvSave.setOnClickListener(this::onSaveClick);
    }

    private void onColorItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        colorAdapter.setSelectedPosition(position);
        // All rows are rebound so the selection change shows up in the list.
        colorAdapter.notifyDataSetChanged();
        TextColorStyle style = colorAdapter.getItem(position);
        if (style != null) {
            applyColorStyle(style);
        }
    }

    private void initMarkPosList() {
        markPosAdapter = new MarkPosAdapter();
        getBinding().rvPosition.setAdapter(markPosAdapter);
        // Positions are shown in a four-column grid.
        getBinding().rvPosition.setLayoutManager(new GridLayoutManager(this, 4));
        markPosAdapter.setNewData(markPosAdapter.createPosItems());
        // Skips restoring the selection when there are no items, since clamp(v, 0, -1) would
        // return the invalid index 0.
        if (!markPosAdapter.getData().isEmpty()) {
            int currentIndex = clamp(CommonSetting.instance().getMarkPosition(), 0, markPosAdapter.getData().size() - 1);
            markPosAdapter.setSelectedPosition(currentIndex);
        }
        markPosAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the selection changes here; the position is persisted by saveMarkPosition
                // on save.
                markPosAdapter.setSelectedPosition(position);
            }
        });
    }

    private void onMarkToggle(View v) {
        // Only the local flag and the visible sections change; nothing is stored until save.
        markEnabled = !markEnabled;
        refreshSwitchState();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSaveClick(View v) {
        saveWatermarkText();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void applyColorStyle(TextColorStyle style) {
        // Colour strings must be in a form Color.parseColor accepts, such as "#RRGGBB". Size and
        // alpha are set again so the preview keeps the current values after a style change.
        getBinding().tvTextStyle.setStrokeScale(style.strokeWidth);
        getBinding().tvTextStyle.setStrokeColor(Color.parseColor(style.strokeColor));
        getBinding().tvTextStyle.setTextColor(Color.parseColor(style.textColor));
        getBinding().tvTextStyle.setTextSize(srtSize);
        getBinding().tvTextStyle.setAlpha(srtAlpha / 100f);
    }

    private void loadFontList() {
        FontManager.getInstance().loadFontList(this, new ApiCallback<BaseNetListBean<FontBean>>() {
            @Override
            public void onSuccess(BaseNetListBean<FontBean> result) {
                // An unusable response leaves fontAdapter null, and saveFontSelection then leaves
                // the stored font settings alone.
                if (isFinishing() || result == null || result.getCode() != 200 || result.getData() == null
                        || result.getData().getRecord() == null || result.getData().getRecord().isEmpty()) {
                    return;
                }

                fontAdapter = new FontListAdapter();
                // Stored before loadFont is first called, because downloads build their URL from
                // this prefix.
                fontPrefixUrl = result.getData().getPrefixUrl();
                fontAdapter.setPrefixUrl(fontPrefixUrl);
                fontAdapter.setNewData(result.getData().getRecord());
                getBinding().rvFont.setAdapter(fontAdapter);
                getBinding().rvFont.setLayoutManager(new GridLayoutManager(VideoSecondCreatSettingActivity.this, 4));
                if (getBinding().rvFont.getItemDecorationCount() == 0) {
                    getBinding().rvFont.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            int gap = Utils.dip2px(VideoSecondCreatSettingActivity.this, 12.0f);
                            // Each cell gets 12dp of space on its left and top and none on its
                            // right or bottom.
                            outRect.set(gap, gap, 0, 0);
                        }
                    });
                }

                // The selected font index is stored in the srt mark position setting
                int selectedIndex = clamp(CommonSetting.instance().getSrtMarkPosition(), 0, result.getData().getRecord().size() - 1);
                // The stored index is clamped to the record count, e.g. 7 with 4 fonts selects
                // index 3.
                fontAdapter.setSelectedPosition(selectedIndex);
                FontBean selected = result.getData().getRecord().get(selectedIndex);
                // The restored font is applied to the preview straight away, from cache or by
                // download.
                loadFont(selected.getFontUrl(), selected.getName());
                fontAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        FontBean bean = fontAdapter.getItem(position);
                        if (bean == null) {
                            return;
                        }

                        fontAdapter.setSelectedPosition(position);
                        loadFont(bean.getFontUrl(), bean.getName());
                    }
                });
            }
        });
    }

    private void loadFont(String fontUrl, String fontName) {
        // The file extension comes from the URL, while the file name comes from the font's name.
        String extension = fontExtension(fontUrl);
        String realName = fontName + extension;
        // Cached files are keyed by font name plus extension, so any font with the same name and
        // extension reuses the same file on disk.
        String filePath = CommonConfig.getTmpPath() + realName;
        File localFile = new File(filePath);
        // An empty URL resets the preview to the default typeface without touching the disk or
        // network.
        if (TextUtils.isEmpty(fontUrl)) {
            getBinding().tvTextStyle.setTypeface(Typeface.DEFAULT);
            return;
        }

        // A cached file is used without downloading. If it cannot be read, the error is logged and
        // the preview keeps its previous typeface.
        if (localFile.exists()) {
            try {
                getBinding().tvTextStyle.setTypeface(Typeface.createFromFile(localFile));
            } catch (Exception e) {
                Log.e(LOG_TAG, "load local font failed", e);
            }
            return;
        }

        try {
            showLoading("正在加载字体...");
            DownloadUtil.get().download(
                    new URL(fontPrefixUrl + fontUrl),
                    CommonConfig.getTmpPath(),
                    realName,
                    new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            dismissLoading();
                            // The typeface is applied through runOnUiThread, so the view is
                            // changed on the UI thread no matter which thread reports success.
                            runOnUiThread(() -> applyFont(file));
                        }

                        @Override
                        public void onDownloading(int progress) {
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            dismissLoading();
                            Log.e(LOG_TAG, "download font failed", e);
                        }

                        private void applyFont(File file) {
                            // Nothing is applied if the file is missing or the screen is closing
                            // by the time the download ends.
                            if (file == null || !file.exists() || isFinishing()) {
                                return;
                            }
                            try {
                                getBinding().tvTextStyle.setTypeface(Typeface.createFromFile(file));
                            } catch (Exception e) {
                                Log.e(LOG_TAG, "apply font failed", e);
                            }
                        }
                    });
        } catch (Exception e) {
            dismissLoading();
            Log.e(LOG_TAG, "start download font failed", e);
        }
    }

    private void saveWatermarkText() {
        // With the watermark off, only the disabled flag is stored; any other edits on the screen
        // are dropped.
        if (!markEnabled) {
            CommonSetting.instance().setIsMark(false);
            RxBus.get().post("refresh", new CreativeWorkState("srt"));
            finish();
            return;
        }

        String markText = getBinding().etMarkName.getText().toString().trim();
        // Text that is empty after trimming stops the save with a prompt and keeps the screen
        // open.
        if (TextUtils.isEmpty(markText)) {
            showToast("请输入水印名称");
            return;
        }

        showLoading("请稍后...");
        // The check runs asynchronously; the settings are written only in onSuccess, so a rejected
        // text leaves every stored value unchanged.
        SensitivityCheckUtils.tweetSensitivityCheck(this, markText, false, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                FontManager.getInstance().setWatermarkName(markText);
                saveFontSelection();
                saveMarkColor();
                saveMarkPosition();
                // Size and alpha are saved as their clamped values, so they stay within 15–50 and
                // 1–100.
                CommonSetting.instance().setMarkSrtSize(srtSize);
                CommonSetting.instance().setSrtMarkAlpha(srtAlpha);
                CommonSetting.instance().setIsMark(true);
                RxBus.get().post("refresh", new CreativeWorkState("srt"));
                finish();
            }

            @Override
            public void onFailed(String errorMsg) {
                dismissLoading();
                showToast(errorMsg);
            }

            @Override
            public void onFailed(String errorCode, List<String> sensitivityWords) {
                dismissLoading();
                if (sensitivityWords != null && !sensitivityWords.isEmpty()) {
                    showToast("敏感词：" + sensitivityWords.get(0));
                    Utils.illegalMessageCode(sensitivityWords, getBinding().etMarkName, markText);
                }
            }
        });
    }

    private void saveFontSelection() {
        // The font index is saved into the srt mark position setting, which loadFontList reads
        // back to restore the selection.
        if (fontAdapter != null && fontAdapter.getSelectedPosition() >= 0) {
            CommonSetting.instance().setSrtMarkPosition(fontAdapter.getSelectedPosition());
            FontManager.getInstance().setFontMarkName(fontAdapter.getSelectedFontName());
            FontManager.getInstance().setFontMarkCode(fontAdapter.getSelectedCode());
        }
    }

    private void saveMarkColor() {
        if (colorAdapter.getData() == null || colorAdapter.getData().isEmpty()) {
            return;
        }

        // The colour index is clamped to the list size before lookup, so a stale selection still
        // maps to an existing style.
        int index = clamp(colorAdapter.getSelectedPosition(), 0, colorAdapter.getData().size() - 1);
        TextColorStyle style = colorAdapter.getItem(index);
        if (style == null) {
            return;
        }

        CommonSetting.instance().setMarkSrtColor(style.textColor);
        CommonSetting.instance().setMarkStrokeColor(style.strokeColor);
        // The colour index is stored as the mark stroke position, which initColorList reads back
        // to restore the highlight.
        CommonSetting.instance().setMarkStrokePosition(index);
    }

    private void saveMarkPosition() {
        if (markPosAdapter == null || markPosAdapter.getSelectedPosition() < 0) {
            return;
        }

        int index = markPosAdapter.getSelectedPosition();
        SettingMarkPosItem item = markPosAdapter.getItem(index);
        if (item == null) {
            return;
        }

        CommonSetting.instance().setMarkPosition(index);
        // The grid index is stored to restore the selection, and the item's request value is
        // stored separately for later use.
        CommonSetting.instance().setMarkReqPosition(item.getReqValue());
    }

    private void refreshSwitchState() {
        getBinding().mSwitchIv.setImageResource(markEnabled ? R.mipmap.switch_on : R.mipmap.switch_off);
        // Turning the watermark off hides the font and caption sections, while the text field
        // stays visible.
        int visibility = markEnabled ? View.VISIBLE : View.GONE;
        getBinding().flFontView.setVisibility(visibility);
        getBinding().captionLl.setVisibility(visibility);
    }

    private void updatePreviewText() {
        String markText = getBinding().etMarkName.getText().toString().trim();
        // With no text entered, the preview shows a placeholder instead of an empty view.
        getBinding().tvTextStyle.setText(TextUtils.isEmpty(markText) ? "水印样式预览" : markText);
    }

    private int clamp(int value, int min, int max) {
        // Keeps value within bounds, e.g. clamp(60, 15, 50) is 50 and clamp(-2, 0, 5) is 0; if max
        // is below min, it returns min.
        return Math.max(min, Math.min(value, max));
    }

    private static String fontExtension(String fontUrl) {
        // A null URL, or one that does not end in ".otf" (case-insensitive), gives ".ttf";
        // "Font.OTF" gives ".otf".
        if (fontUrl == null) {
            return ".ttf";
        }
        String lower = fontUrl.toLowerCase();
        if (lower.endsWith(".otf")) {
            return ".otf";
        }
        if (lower.endsWith(".ttf")) {
            return ".ttf";
        }
        return ".ttf";
    }
}

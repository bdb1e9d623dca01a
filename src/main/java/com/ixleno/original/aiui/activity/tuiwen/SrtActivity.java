/*
 * Lets the user edit video settings: whether captions are shown, the caption size and color, and
 * the video aspect ratio. initView loads the stored values from CommonSetting into the switch, the
 * seek bar and the ratio list. Edits stay in fields and in the adapter's selection until the save
 * click writes them back, posts a "refresh_srt" event and closes the screen. The caption color is
 * the exception: it is stored as soon as the color dialog reports a choice. Every click goes
 * through a tracking wrapper into onViewClicked, which dispatches on the view id.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.adapter.rv.VideoRatioAdapter;
import com.ixleno.original.aiui.dialog.ColorPickerDialog;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.colorpicker.ColorPickerListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.ixleno.original.LogPrinter.Logger2;

/**
 * 界面: 视频设置（字幕与画面比例）
 */
public class SrtActivity extends BaseActivity {

    /**
     * 自定义状态栏
     */
    private LinearLayout m_root_ll;
    private TextView m_title_tv;


    private ImageView m_switch_iv;
    private SeekBar caption_size_sb;
    private ImageView caption_color_iv;
    private TextView caption_size_tv;
    private RecyclerView rv_radio;
    private LinearLayout caption_ll;
    private View switchButton;
    private View saveButton;
    private View captionColorButton;

    /**
     * Caption size shown and saved; the 30 only lasts until initView replaces it with the stored
     * size.
     */
    private int srtSize = 30;   //字幕大小
    private VideoRatioAdapter radioAdapter;
    /**
     * Replaced in initView by the list from DataManager, so the empty list is never shown.
     */
    private List<TextBean> radioList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_srt;
    }

    private void bindViews() {
        m_root_ll = findViewById(R.id.m_root_ll);
        m_title_tv = findViewById(R.id.m_title_tv);
        caption_size_sb = findViewById(R.id.caption_size_sb);
        rv_radio = findViewById(R.id.rv_radio);
        caption_size_tv = findViewById(R.id.caption_size_tv);
        m_switch_iv = findViewById(R.id.m_switch_iv);
        caption_color_iv = findViewById(R.id.caption_color_iv);
        caption_ll = findViewById(R.id.caption_ll);
        // Same view id as m_switch_iv, so both fields reference one view; the click listener is
        // attached through this one.
        switchButton = findViewById(R.id.m_switch_iv);
        saveButton = findViewById(R.id.m_save_tv);
        captionColorButton = findViewById(R.id.caption_color_ll);
        // Each listener runs onViewClicked before the tracking report, and onViewClicked picks its
        // branch by id, so these three ids must match its branches.
        switchButton.setOnClickListener(view -> onSwitchClicked(view));
        saveButton.setOnClickListener(view -> onSaveClicked(view));
        captionColorButton.setOnClickListener(view -> onCaptionColorClicked(view));
    }

    // 点击处理后上报埋点
    private void onCaptionColorClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSwitchClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSaveClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        // Must run first, since every step below uses the bound fields.
        bindViews();
        setTitleBarImmersion(m_root_ll);
        m_title_tv.setText("视频设置");
        // The switch icon and the caption controls' visibility below both follow this flag, so the
        // size and color rows start hidden when captions are off.
        srtState = CommonSetting.instance().getIsSrt();
        int srtSize2 = CommonSetting.instance().getSrtSize();
        srtSize = srtSize2;
        m_switch_iv.setImageResource(srtState ? R.mipmap.switch_on : R.mipmap.switch_off);
        caption_ll.setVisibility(srtState ? View.VISIBLE : View.GONE);
        caption_size_tv.setText("" + srtSize2);
        // The listener is attached only after this call, so the initial value does not go through
        // onProgressChanged; srtSize and the label were set directly above.
        caption_size_sb.setProgress(srtSize2);
        caption_size_sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the field and label change while dragging; the size is stored only by the
                // save click.
                srtSize = progress;
                caption_size_tv.setText("" + srtSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Tracking is reported once per drag, when the finger lifts, not on every progress
                // step.
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });

        radioList = DataManager.getInstance().getRatioList();
        int videoRadioPosition = CommonSetting.instance().getVideoRadioPosition();
        radioAdapter = new VideoRatioAdapter();
        radioAdapter.setNewData(radioList);
        // Restores the stored ratio; item clicks below only move this highlight, and the save
        // click stores it.
        radioAdapter.setSelectedPosition(videoRadioPosition);
        radioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                radioAdapter.setSelectedPosition(position);
            }
        });
        rv_radio.setAdapter(radioAdapter);
        rv_radio.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_radio.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds an 8dp gap to the right of every item, the last one included.
                outRect.set(0, 0, Utils.dip2px(SrtActivity.this, 8), 0);
            }
        });

        // Color.parseColor throws on a string it cannot read; the catch logs it and leaves the
        // preview's default background. An empty stored value skips the parse.
        try {
            String srtColor2 = CommonSetting.instance().getSrtColor2();
            if (StringUtil.isNotEmpty(srtColor2)) {
                caption_color_iv.setBackgroundColor(Color.parseColor(srtColor2));
            }
        } catch (Exception e) {
            Logger2.error("initFont", e.getMessage());
        }

    }


    /**
     * Captions default to on, but initView overwrites this with the stored flag before the screen
     * is used.
     */
    private boolean srtState = true;

    /**
     * Kept so the listener can read the chosen color back as a string.
     */
    private ColorPickerDialog colorDialog;


    private ColorPickerListener colorListener = new ColorPickerListener() {
        @Override
        public void onColorSelected(ColorPickerDialog d, int select_color) {
            // The string from the dialog is stored at once, without waiting for save, while the
            // int passed in paints the preview.
            String color = colorDialog.getColor();
            Logger2.debug(colorDialog.getColor());
            CommonSetting.instance().setSrtColor(color);
            caption_color_iv.setBackgroundColor(select_color);
        }

        @Override
        public void onCancel(ColorPickerDialog dialog) {

        }

        @Override
        public void onColorChanged(ColorPickerDialog dialog, int color) {

        }
    };

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_switch_iv) {
            // Flips only the field and the UI; the new state is stored by the save click.
            srtState = !srtState;
            m_switch_iv.setImageResource(srtState ? R.mipmap.switch_on : R.mipmap.switch_off);
            caption_ll.setVisibility(srtState ? View.VISIBLE : View.GONE);
        } else if (id == R.id.m_save_tv) {
            // The three pending values are written before the event is posted, so listeners of
            // "refresh_srt" read the new settings.
            CommonSetting.instance().setVideoRadioPosition(radioAdapter.getSelectedPosition());
            CommonSetting.instance().setIsSrt(srtState);
            CommonSetting.instance().setSrtSize(srtSize);
            RxBus.get().post("refresh", new CreativeWorkState("refresh_srt"));
            finish();
        } else if (id == R.id.caption_color_ll) {
            // The dialog always opens at the theme's primary color, not the stored caption color;
            // the shown dialog is kept in colorDialog for the listener.
            colorDialog = new ColorPickerDialog(SrtActivity.this, SrtActivity.this.getResources().getColor(R.color.colorPrimary), false, colorListener).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from RxBus after the base teardown.
        RxBus.get().unregister(this);
    }
}

/*
 * Lets the user choose between local upload and AI drawing, and for AI drawing a style from a grid
 * loaded through DataManager. Every mode change goes through switchMode, which swaps the two tab
 * backgrounds, shows or hides the style panel, posts a CreativeWorkState tagged refresh_draw on
 * the RxBus refresh channel and stores the choice in CommonSetting. When the style load succeeds
 * or fails, the stored mode is restored. Picking a style forces AI mode and closes the screen.
 * styleAdapter stays null until the load succeeds.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.adapter.rv.DrawStyleAdapter;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.network.bean.DrawStylesInfo;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;

import java.util.List;

import androidx.annotation.NonNull;

import app.callback.ApiCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class DrawActivity extends BaseActivity {
    private LinearLayout rootLl;
    private TextView titleTv;
    private TextView aiDrawTv;
    private TextView uploadTv;
    private LinearLayout paintingStyleLl;
    private RecyclerView stylesRv;
    private TextView uploadClickTv;

    DrawStyleAdapter styleAdapter;

    private void onAiDrawClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onUploadClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void initViews() {
        rootLl = this.findViewById(R.id.m_root_ll);
        titleTv = this.findViewById(R.id.m_title_tv);
        aiDrawTv = this.findViewById(R.id.ai_draw_tv);
        uploadTv = this.findViewById(R.id.tv_upload);
        paintingStyleLl = this.findViewById(R.id.painting_style_ll);
        stylesRv = this.findViewById(R.id.m_styles_rv);
        // Same id as uploadTv, so both fields hold the same view; uploadTv is used for styling and
        // this one for the listener.
        uploadClickTv = this.findViewById(R.id.tv_upload);
        aiDrawTv.setOnClickListener(this::onAiDrawClick);
        uploadClickTv.setOnClickListener(this::onUploadClick);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            // The screen stays open; the toast tells the user the choice is saved and the next
            // step is on the previous screen.
            case R.id.tv_upload://本地上传
                switchMode(true);
                showToast("已选择本地上传,返回上级进行下一步!");
                break;
            case R.id.ai_draw_tv://AI绘画
                switchMode(false);
                showToast("已选择AI绘画,返回上级进行下一步!");
                break;
            default:
                break;
        }
    }

    /**
     * With true, the upload tab is highlighted, the styles are hidden and the posted event carries
     * no style. With false, the AI tab is highlighted, the styles are shown and the event carries
     * the selected style. The setting is stored in both cases.
     */
    private void switchMode(boolean isPaintingSettingsLocal) {
        if (isPaintingSettingsLocal) {//设置为本地模式
            aiDrawTv.setBackgroundResource(R.color.transparent);
            uploadTv.setBackgroundResource(R.drawable.rect_white_7);
            paintingStyleLl.setVisibility(View.GONE);
            RxBus.get().post("refresh", new CreativeWorkState("refresh_draw"));
        } else {    //设为AI模式
            aiDrawTv.setBackgroundResource(R.drawable.rect_white_7);
            uploadTv.setBackgroundResource(R.color.transparent);
            paintingStyleLl.setVisibility(View.VISIBLE);
            // Before loadDrawStyles succeeds the adapter is null, so choosing AI mode then updates
            // the views and the setting but posts no event.
            if (styleAdapter != null) {
                CreativeWorkState workState = new CreativeWorkState("refresh_draw");
                workState.setDataInfo(styleAdapter.getSelectedItem());
                RxBus.get().post("refresh", workState);
            }
        }
        CommonSetting.instance().setIsPaintingSettingsLocal(isPaintingSettingsLocal);
    }

    @Override
    protected void initView() {
        initViews();
        setTitleBarImmersion(rootLl);
        titleTv.setText("绘画设置");
        loadDrawStyles();
    }

    public void loadDrawStyles() {
        // The adapter is created only inside onSuccess, so the style grid and any style-carrying
        // event depend on this call succeeding.
        DataManager.getInstance().loadDrawStyles(new ApiCallback<List<DrawStylesInfo.DataInfo>>() {
            @Override
            public void onSuccess(List<DrawStylesInfo.DataInfo> dataInfoList) {
                /**
                 * 配置适配器
                 */
                styleAdapter = new DrawStyleAdapter();
                styleAdapter.setList(dataInfoList);
                styleAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The selection is recorded before switchMode so that getSelectedItem
                        // returns the tapped style in the posted event; finish then leaves the
                        // screen.
                        styleAdapter.setSelectedPosition(position);
                        switchMode(false);
                        finish();
                    }
                });
                stylesRv.setAdapter(styleAdapter);
                // Four styles per row.
                stylesRv.setLayoutManager(new GridLayoutManager(DrawActivity.this, 4));
                boolean isLocal = CommonSetting.instance().getIsPaintingSettingsLocal();
                // Restored only after the adapter is attached, so a saved AI mode posts the
                // current selection instead of skipping the event.
                switchMode(isLocal);
            }

            @Override
            public void onFailed(String msg) {
                // Restore the saved mode even without styles, and tell the user loading failed.
                switchMode(CommonSetting.instance().getIsPaintingSettingsLocal());
                showToast("绘画风格加载失败");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw;
    }
}

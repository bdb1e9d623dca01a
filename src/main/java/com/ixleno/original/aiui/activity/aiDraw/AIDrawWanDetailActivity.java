/*
 * Shows one creative item passed in the intent as a Serializable under "item": its image, its name
 * as the title, and its prompt text, which collapses to three lines with an expand/collapse toggle
 * when longer. The action button does one of two things. When launched with isHome true it opens
 * AIDrawHbActivity with the item. Otherwise it posts the item on RxBus under "refresh" inside a
 * CreativeWorkState and closes. The activity registers with RxBus in initView and unregisters in
 * onDestroy.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.network.bean.WanCyBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GlideUtils;

import app.ui.binding.ActivityWanCyDetailBinding;

public class AIDrawWanDetailActivity extends BaseVBActivity<ActivityWanCyDetailBinding> {

    /**
     * Line limit for the collapsed prompt. It is also the threshold above which the toggle is
     * shown.
     */
    private static final int collapsedMaxLines = 3;

    /**
     * False means collapsed, so the first tap on the toggle expands to the full text.
     */
    private boolean expanded = false;

    private WanCyBean.ItemChuangyiList item;
    /**
     * Set from the "isHome" extra. start never puts that extra, so it stays false on that path.
     */
    private boolean fromHome = false;

    /**
     * Guards updateExpandButton so the line count is measured once. Later toggles only change
     * maxLines without measuring again.
     */
    private boolean lineCountChecked = false;

    public static void start(Context context, WanCyBean.ItemChuangyiList item) {
        Intent starter = new Intent(context, AIDrawWanDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    public static void startWithHome(Context context, WanCyBean.ItemChuangyiList item, boolean isHome){
        Intent starter = new Intent(context, AIDrawWanDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        bundle.putBoolean("isHome",isHome);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }


    private void showItem() {
        setTitleText(item.getName());
        GlideUtils.INSTANCE.loadImage(this, item.getResulturl(), getBinding().ivImg, R.mipmap.icon_export_doc, false);

        getBinding().tvTitle.setText(item.getPrompt());
        // Unlimited lines are set first so getLineCount reports the full prompt length rather than
        // a clipped count.
        getBinding().tvTitle.setMaxLines(Integer.MAX_VALUE);
        // Posting defers the measurement until after layout. Before layout, getLineCount returns
        // 0, so the toggle would always be hidden.
        getBinding().tvTitle.post(this::updateExpandButton);
    }

    private void setListeners() {
        getBinding().tvOpen.setOnClickListener(this::onExpandClicked);
        getBinding().mExportTv.setOnClickListener(this::onActionClicked);
    }

    private void onActionClicked(View v) {
        if (fromHome) {
            AIDrawHbActivity.launchWithItem(this, item);
        } else {
            // Outside the home flow, the item is handed back in a CreativeWorkState built with
            // "CYWF", and this screen closes.
            CreativeWorkState creativeWorkState = new CreativeWorkState("CYWF");
            creativeWorkState.chuangyiItem = item;
            RxBus.get().post("refresh", creativeWorkState);
            finish();
        }
        // Tracking runs after either branch, including after finish() has been called.
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onExpandClicked(View v) {
        toggleExpanded();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Flips the state and sets the line limit and label to match. The first tap on a clipped
     * prompt shows all lines and the label "收起".
     */
    private void toggleExpanded() {
        expanded = !expanded;
        if (expanded) {
            getBinding().tvTitle.setMaxLines(Integer.MAX_VALUE);
            getBinding().tvOpen.setText("收起");
        } else {
            getBinding().tvTitle.setMaxLines(collapsedMaxLines);
            getBinding().tvOpen.setText("展开");
        }
    }

    private void updateExpandButton() {
        if (lineCountChecked) return;

        // Example: a five-line prompt exceeds 3, so the toggle appears and the text clips to three
        // lines while expanded stays false. A two-line prompt hides the toggle.
        if (getBinding().tvTitle.getLineCount() > collapsedMaxLines) {
            getBinding().tvOpen.setVisibility(View.VISIBLE);
            getBinding().tvTitle.setMaxLines(collapsedMaxLines);
        } else {
            getBinding().tvOpen.setVisibility(View.GONE);
            getBinding().tvTitle.setMaxLines(Integer.MAX_VALUE);
        }
        lineCountChecked = true;
    }

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.ivImg);
        RxBus.get().register(this);
        item = (WanCyBean.ItemChuangyiList) getIntent().getSerializableExtra("item");
        fromHome = getIntent().getBooleanExtra("isHome", false);
        // Without an item nothing is shown and no click listeners are attached, so the buttons do
        // nothing.
        if (item != null) {
            showItem();
            setListeners();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, which runs even when item is null.
        RxBus.get().unregister(this);
    }
}

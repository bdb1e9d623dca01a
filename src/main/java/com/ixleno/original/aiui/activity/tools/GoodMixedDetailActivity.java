/*
 * Shows one material, passed in the intent as the serializable "goodMixeds" extra, and forwards it
 * with an empty path list to GoodsMixedCreateActivity on confirm.
 */
package com.ixleno.original.aiui.activity.tools;

import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.network.bean.GoodMixeds;

import java.util.ArrayList;

import app.ui.binding.GoodMixedDetailBinding2;

/**
 * 素材详情: the material's name and prompt; confirming goes on to the dubbing step with this
 * material.
 */
public class GoodMixedDetailActivity extends BaseVBActivity<GoodMixedDetailBinding2> {

    private GoodMixeds goodMixeds;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleBar);
        getBinding().includeTitle.titleText.setText("素材详情");
        getBinding().includeTitle.backIv.setOnClickListener(v -> finish());
        goodMixeds = (GoodMixeds) getIntent().getSerializableExtra("goodMixeds");
        // Without the extra, the screen closes before any field or listener uses the null
        // material.
        if (goodMixeds == null) {
            finish();
            return;
        }
        getBinding().tvName.setText(goodMixeds.getName());
        getBinding().tvDesc.setText(goodMixeds.getPrompt());
        // Passes an empty path list together with the material, whereas the customize screen
        // passes clip paths.
        getBinding().tvConfirm.setOnClickListener(v ->
                GoodsMixedCreateActivity.start(this, new ArrayList<>(), goodMixeds));
    }
}

/*
 * Shows the points explanation screen and only sets the title of the bound title bar.
 */
package com.ixleno.original.aiui.activity;

import app.ui.binding.PointsExplanationBinding;

public class PointsExplanationActivity extends BaseVBActivity<PointsExplanationBinding> {
    @Override
    protected void initView() {
        // 初始化标题
        getBinding().includeTitle.titleTextView.setText("积分说明");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

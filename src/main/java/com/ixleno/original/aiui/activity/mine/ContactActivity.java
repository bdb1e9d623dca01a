/*
 * Shows a static "联系我们" page whose only action is a back button, which closes the activity and
 * reports the click.
 */
package com.ixleno.original.aiui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.utils.Utils;

/**
 * 联系我们
 */
public class ContactActivity extends BaseActivity {


    LinearLayout rootLayout;
    private View backView;
    TextView titleTextView;


    /**
     * Only the back button id is handled; any other view id does nothing.
     */
    void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();
        }

    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initView() {

        // Views must be looked up first, because setStatusBar needs rootLayout.
        initViews();
        Utils.setStatusBar(this, rootLayout);
        titleTextView.setText("联系我们");
    }

}

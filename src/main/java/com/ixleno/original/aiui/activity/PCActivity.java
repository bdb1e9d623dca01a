/*
 * Shows a PC link taken from RemoteConfig and lets the user copy it. The copy handler reads
 * linkTextView, so it copies whatever text initView placed there.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.RemoteConfig;

public class PCActivity extends BaseActivity {
    TextView linkTextView;
    TextView copyLinkView;
    TextView pcNameView;

    private void onBackClick(View view) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCopyLinkClick(View view) {
        // Copies the displayed text rather than reading RemoteConfig again, using
        // ClipboardHelper's permission-aware copy with this activity.
        ClipboardHelper.getInstance().copyWithPermission(this, linkTextView.getText().toString());
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        // Applies title bar immersion to the root layout before the other views are wired.
        setTitleBarImmersion(findViewById(R.id.m_root_ll));
        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.m_title_tv)).setText("电脑版");
        pcNameView = findViewById(R.id.pc_name_tv);
        linkTextView = findViewById(R.id.link_tv);
        linkTextView.setText(RemoteConfig.getInstance().getPcLink());
        pcNameView.setText("PC电脑端");
        copyLinkView = findViewById(R.id.copy_link_tv);
        copyLinkView.setOnClickListener(this::onCopyLinkClick);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pc;
    }
}

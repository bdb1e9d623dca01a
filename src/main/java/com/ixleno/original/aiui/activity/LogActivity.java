/*
 * Lets the user share or delete two log files whose paths come from LogUtils. Each clickable view
 * has its own wrapper, which first runs the shared onClick dispatcher and then reports the click
 * through GravityEngineAutoTrackHelper. The dispatcher picks the action by view id. Sharing wraps
 * a file in a FileProvider URI and sends it with an explicit send intent, while clearing deletes
 * whichever of the two files exist.
 */
package com.ixleno.original.aiui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.LogUtils;

import java.io.File;

public class LogActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleText;
    private View backView;
    private View alLogView;
    private View logView;
    private View clearView;

    /**
     * Any id not matched by a branch does nothing.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_al_log_ll) {
            shareFile(LogUtils.alFilePath, "debug.txt");

        } else if (id == R.id.m_log_ll) {
            shareFile(LogUtils.sFilePath, "log.txt");
        } else if (id == R.id.m_clear_ll) {
            // Each file is checked on its own, so clearing works when only one file exists. The
            // toast appears even if neither file existed.
            if (FileUtil.isExist(LogUtils.alFilePath)) {
                //清空日志
                FileUtil.delFile(LogUtils.alFilePath);
            }
            if (FileUtil.isExist(LogUtils.sFilePath)) {
                //清空日志
                FileUtil.delFile(LogUtils.sFilePath);
            }
            ToastUtils.show(this, "日志已清除!");
        }
    }

    /**
     * Returns early with a toast when no file is at the path, so no intent is built for a missing
     * file.
     */
    private void shareFile(String sFilePath, String name) {
        File file = new File(sFilePath);
        if (!file.exists()) {
            ToastUtils.show(this, "文件不存在");
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The authority is the package name plus .fileprovider. It must match a FileProvider
        // declared for this app, and the file must lie under that provider's configured paths, or
        // getUriForFile throws.
        Uri u = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, u);
        shareIntent.setType("text/plain");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // Both the package and the component are fixed, so the share goes straight to that one
        // external activity without a chooser.
        shareIntent.setPackage("com.tencent.mm");
        ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        shareIntent.setComponent(componentName);
        startActivity(shareIntent);
    }

    private void onLogClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void findViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        backView = findViewById(R.id.m_back_iv);
        alLogView = findViewById(R.id.m_al_log_ll);
        logView = findViewById(R.id.m_log_ll);
        clearView = findViewById(R.id.m_clear_ll);
        // Each lambda routes its view to a matching wrapper. All four wrappers have the same body
        // and differ only in which view they serve.
        backView.setOnClickListener(view -> onBackClick(view));
        alLogView.setOnClickListener(view -> onAlLogClick(view));
        logView.setOnClickListener(view -> onLogClick(view));
        clearView.setOnClickListener(view -> onClearClick(view));
    }

    private void onBackClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAlLogClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onClearClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        findViews();
        titleText.setText("日志");
        setTitleBarImmersion(rootLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }
}

/*
 * Checks whether a newer build is advertised through RemoteConfig, offers it in a dialog, and
 * downloads the APK on a background thread into the external Download folder while a progress bar
 * updates. When the download ends, it passes the file to the system installer through a
 * FileProvider URI. The download thread and the main-thread handler share the progress, cancelled
 * and savePath fields plus the dialog and progressBar views. Those views must be assigned before
 * startDownload runs, which is why both dialog builders call it last. The flow is checkUpdate,
 * then showUpdateDialog, then showDownloadDialog; showDownloadProgress starts the download
 * directly.
 */
package com.ixleno.original.manager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AppUpdateManager {

    /**
     * Message codes for the handler: progress refreshes the bar from the progress field, and
     * install launches the installer once the stream has ended.
     */
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_INSTALL = 2;

    private Context context;
    private Dialog dialog;
    private ProgressBar progressBar;
    /**
     * Percentage written by the download thread; the progress message carries no value, so the bar
     * shows whatever this field holds when the message is handled.
     */
    private int progress;
    /**
     * Set by the cancel button or by cancelling the dialog; the download loop reads it after each
     * written chunk and then stops without sending the install message.
     */
    private boolean cancelled = false;
    /**
     * Set by the download thread; installApk resolves tmp.apk against it, so installing only works
     * after a download has run.
     */
    private String savePath;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /**
     * A Handler built without a Looper binds to the constructing thread's Looper, so this manager
     * must be created on the main thread for the UI updates to land there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    progressBar.setProgress(progress);
                    break;
                case MSG_INSTALL:
                    installApk();
                    break;
            }
        }
    };

    /**
     * The cancel button and the cancel listener both set cancelled, covering both the button and
     * the back or outside-touch path.
     */
    private void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("正在更新");

        View v = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
        progressBar = v.findViewById(R.id.update_progress);

        builder.setView(v);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelled = true;
                GravityEngineAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        dialog = builder.create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelled = true;
            }
        });
        dialog.show();

        startDownload();
    }

    /**
     * Returns 0 when the package is not found, so any positive remote code then counts as newer.
     */
    private int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo("com.ixleno.original", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Does nothing if tmp.apk is absent.
     */
    private void installApk() {
        File apkFile = new File(savePath, "tmp.apk");
        if (!apkFile.exists()) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context may not be an Activity.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The authority is the package name plus ".updatefileprovider" and must match a
        // FileProvider declared in the manifest; the read grant lets the installer open the
        // content URI.
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".updatefileprovider", apkFile);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    private void startDownload() {
        new DownloadThread().start();
    }

    /**
     * Integer.valueOf throws NumberFormatException for a null or non-numeric remote value. For
     * example, installed 12 with remote "13" gives true, and remote "12" gives false.
     */
    private boolean hasNewVersion() {
        int nowVersionCode = getVersionCode(context);
        String newCode = RemoteConfig.getInstance().getNewVersionCode();
        int newVersionCode = Integer.valueOf(newCode);
        return newVersionCode > nowVersionCode;
    }

    private void showUpdateDialog() {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogStyle)
                .setTitle("")
                .setMessage("").create();

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        dialog.setView(v);
        dialog.show();
        dialog.getWindow().setLayout(Utils.getScreenW(context) * 1, ViewGroup.LayoutParams.MATCH_PARENT);
        // The content is set on the window after show(), so the views below are looked up through
        // the window rather than through v.
        dialog.getWindow().setContentView(R.layout.dialog_update);
        TextView tv = dialog.getWindow().findViewById(R.id.desc);
        // An empty remote description falls back to a generic "several bugs fixed" text.
        if (StringUtil.isEmpty(RemoteConfig.getInstance().getNewVersionDesc())) {
            tv.setText("修复若干bug");
        } else {
            tv.setText(RemoteConfig.getInstance().getNewVersionDesc());
        }
        dialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        dialog.getWindow().findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Replaces this prompt with the progress dialog, which starts the download.
                showDownloadDialog();
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
    }

    /**
     * When no update exists, only resp == 2 shows the "already the latest version" toast; any
     * other value stays silent.
     */
    public void checkUpdate(int resp) {
        if (hasNewVersion()) {
            showUpdateDialog();
        } else {
            if (resp == 2) {
                ToastUtils.show(context, "已经是最新版本");
            }
        }
    }

    private class DownloadThread extends Thread {
        @Override
        public void run() {
            try {
                // If the permission check fails, nothing is downloaded and the thread goes
                // straight to dismissing the dialog.
                if (PermissionUtils.checkPermission(context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    String sdPath = Environment.getExternalStorageDirectory() + "/";
                    savePath = sdPath + "Download";
                    URL url = new URL(RemoteConfig.getInstance().getNewVersionUrl());
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                    connection.connect();

                    // A server without a length header yields -1 here. With a known length, 512 KB
                    // read of 2048 KB gives progress 25.
                    int length = connection.getContentLength();
                    is = connection.getInputStream();
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(savePath, "tmp.apk");
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buffer = new byte[1024];
                    // Reads 1024-byte chunks until read returns -1 at end of stream; that end
                    // sends the install message, and each pass sends a progress update.
                    while (true) {
                        int numRead = is.read(buffer);
                        count += numRead;
                        progress = (int) (((float) count / length) * 100);
                        handler.sendEmptyMessage(MSG_PROGRESS);
                        if (numRead <= 0) {
                            handler.sendEmptyMessage(MSG_INSTALL);
                            break;
                        }
                        fos.write(buffer, 0, numRead);
                        // Cancelling leaves the partly written tmp.apk in place and sends no
                        // install message.
                        if (cancelled) {
                            break;
                        }
                    }
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } finally {
                            if (is != null) {
                                is.close();
                            }
                            connection.disconnect();
                        }
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached after a normal end, a cancel or a caught IOException, closing the progress
            // dialog.
            dialog.dismiss();
        }
    }

    /**
     * Same download start as showDownloadDialog but styled with DialogStyle and with no cancel
     * button or cancel listener, so cancelled is not set from this dialog.
     */
    public void showDownloadProgress() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogStyle);
        builder.setTitle("正在更新");

        View v = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
        progressBar = v.findViewById(R.id.update_progress);

        builder.setView(v);
        dialog = builder.create();
        dialog.show();

        startDownload();
    }

    /**
     * Returns true when the remote next-release value is 0 or at least the installed code, or when
     * the remote new-version code is 0 or less. For example, installed 10 with next-release 12
     * gives true; next-release 8 with new code 11 gives false.
     */
    public boolean shouldSkipUpdate() {
        int dismissCode = Integer.valueOf(RemoteConfig.getInstance().getNextReleaseVersion());
        if (dismissCode == 0) {
            return true;
        }

        int nowVersionCode = getVersionCode(context);
        int dismissCodeInt = Integer.valueOf(RemoteConfig.getInstance().getNextReleaseVersion());

        return dismissCodeInt >= nowVersionCode
                || Integer.valueOf(RemoteConfig.getInstance().getNewVersionCode()) <= 0;
    }
}

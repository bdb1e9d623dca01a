/*
 * Downloads a list of image URLs one at a time into a temporary folder and copies each image into
 * the shared Pictures collection, showing a progress dialog that cannot be cancelled.
 * startDownload opens the dialog and starts the chain at index 0. Each successful download saves
 * the image, deletes the temporary file and calls downloadNext with the next index, so a request
 * starts only after the previous one has finished. The first failure dismisses the dialog, reports
 * that URL and ends the chain; reaching the end of the list dismisses it and reports success.
 */
package com.ixleno.original.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class ImageBatchDownloader {

    public interface Callback {
        void onAllSuccess();
        void onFailed(String url, Exception e);
    }

    /**
     * 开始顺序下载图片并保存到公共相册
     *
     * @param activity 用于显示进度
     * @param urls     图片 URL 列表
     * @param callback 成功/失败回调
     */
    public static void startDownload(Activity activity, List<String> urls, Callback callback) {
        // A null or empty list returns before the dialog is shown, and neither callback runs.
        if (urls == null || urls.isEmpty()) return;

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("准备下载...");
        progressDialog.show();

        downloadNext(activity, urls, 0, progressDialog, callback);
    }

    private static void downloadNext(Activity activity, List<String> urls, int index, ProgressDialog dialog, Callback callback) {
        // Ends the chain: with three URLs, the third success calls this with index 3, which equals
        // the size, so the dialog closes and onAllSuccess fires once.
        if (index >= urls.size()) {
            dialog.dismiss();
            if (callback != null) callback.onAllSuccess();
            return;
        }

        String url = urls.get(index);
        String fileName = System.currentTimeMillis() + "_play_" + FileUtil.getExtensionNameFromUrl(url);

        if (activity != null) {
            // index + 1 makes the count one-based, so index 0 of 2 URLs shows 1 of 2.
            activity.runOnUiThread(() -> dialog.setMessage("正在下载第 " + (index + 1) + " 张，共 " + urls.size() + " 张"));
        }

        try {
            DownloadUtil.get().download(new URL(url), CommonConfig.getTmpPath(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // saveFileToMediaStore catches its own errors, so a failed save still deletes
                    // the temporary file and moves on to the next URL.
                    saveFileToMediaStore(activity, file);
                    FileUtil.delFile(file.getAbsolutePath());  // 清理临时文件
                    downloadNext(activity, urls, index + 1, dialog, callback); // 下载下一张
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    dialog.dismiss();
                    if (callback != null) callback.onFailed(url, e);
                }

                @Override
                public void onDownloading(int progress) {
                }
            });
        } catch (MalformedURLException e) {
            // A URL that cannot be parsed stops the chain the same way a failed download does.
            e.printStackTrace();
            dialog.dismiss();
            if (callback != null) callback.onFailed(url, e);
        }
    }

    private static void saveFileToMediaStore(Activity activity, File file) {
        if (activity == null || file == null || !file.exists()) return;

        try {
            // 只解码边界以检测 MIME 类型
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            String mimeType = options.outMimeType != null ? options.outMimeType : "image/*";

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);

            // Places the entry in a subfolder of the public Pictures directory instead of a path
            // chosen by the system.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/AI 绘图");

            // Insert creates an empty entry; when it returns null, nothing is copied.
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (uri != null) {
                OutputStream out = activity.getContentResolver().openOutputStream(uri);
                if (out != null) {
                    // Binding out to o lets try-with-resources close the resolver's stream along
                    // with the input file.
                    try (OutputStream o = out; FileInputStream inputStream = new FileInputStream(file)) {
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            o.write(buffer, 0, len);
                        }
                        o.flush();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

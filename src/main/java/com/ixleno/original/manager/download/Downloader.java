/*
 * Wraps one download-utility call for a single url and path, turning its success, progress and
 * failure callbacks into Callback events keyed by url.
 */
package com.ixleno.original.manager.download;

import android.content.Context;

import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;

import java.io.File;

/** Downloads one url to a path and reports its start, progress, end or failure by url. */
public class Downloader {
    private final String url;
    private final String path;
    private final Callback callback;

    public interface Callback {
        void onFailed(String downloadURL);

        void onProgress(String downloadURL, float progress);

        void onPaused(String downloadURL);

        void onStart(String downloadURL, int totalLength, String extension);

        void onFinished(String downloadURL);
    }

    public Downloader(String url, String path, Context context, Callback callback) {
        this.url = url;
        this.path = path;
        this.callback = callback;
    }

    public void start() {
        File target = new File(path);
        // onStart fires before the transfer begins, with a total length of 0 and the extension
        // taken from the url, so the listener cannot learn the real size from it.
        callback.onStart(url, 0, FileUtil.getExtensionNameFromUrl(url));
        // A path with no parent folder is passed as an empty folder name, and the file name is the
        // last part of the path.
        DownloadUtil.get().download(url, target.getParent() == null ? "" : target.getParent(), target.getName(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                callback.onFinished(url);
            }

            @Override
            public void onDownloading(int progress) {
                callback.onProgress(url, progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                callback.onFailed(url);
            }
        });
    }
}

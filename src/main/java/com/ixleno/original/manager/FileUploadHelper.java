/*
 * Wraps OssUploader2 uploads and DownloadUtil downloads behind callbacks. uploadFile shows a
 * ConfirmDialog that tracks upload progress on the UI thread. Its cancel button aborts the
 * uploader. On success, uploadFile stores the returned key in CommonSetting according to the file
 * extension, then notifies the FileCallback. uploadAudio and uploadByType upload without a dialog
 * and report through a RequestCallback, while downloadFile reports through a FileCallback. Each
 * upload method casts its Context to Activity to run on the UI thread or show an error dialog, so
 * callers must pass an Activity.
 */
package com.ixleno.original.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.ixleno.original.R;
import com.ixleno.original.aiui.dialog.ConfirmDialog;
import com.ixleno.original.export.OssUploader2;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.DownloadUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;
import com.ixleno.original.LogPrinter.LogHelper;
import app.callback.RequestCallback;

public class FileUploadHelper {
    Context context;


    void uploadFile(final String type,final String mp3path, final String extension, final FileCallback callback,final Context context) {
        // The dialog goes into the progressDialog field, which the upload listener below reads
        // when progress or completion arrives.
        progressDialog = new ConfirmDialog(context, true, new ConfirmDialog.CancelListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                // Aborts the shared uploader instance. The error is reported only when a callback
                // was given.
                OssUploader2.getInstance(context).cancel();
                if (callback != null) {
                    callback.onError("取消上传");
                }
            }
        });
        progressDialog.setTexts(context.getString(R.string.UploadFileToCloud), "取消");
        progressDialog.setProgress(0);
        // A random UUID names the uploaded object, so repeated uploads of the same path get
        // distinct keys.
        UUID uuid = UUID.randomUUID();

        OssUploader2.getInstance(context).uploadByType(mp3path,type, uuid.toString(), extension, null, new UploadListener() {
            @Override
            public void onProgress(final float progress) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // progress is treated as a fraction of 100, so 0.42 shows as 42.
                        progressDialog.updateProgress(100, (int) (progress * 100));
                    }
                });
            }

            @Override
            public void onUploadFinish(boolean result, String info, String akk) {
                // The dialog is dismissed only while the Activity is still alive, so a closed
                // screen's window is never touched.
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    progressDialog.dismiss();
                }
                if (result) {
                    // Stores the returned key akk by extension: mp3 goes to the background music
                    // URL, png to the feedback URL, and anything else to the video URL.
                    if (extension.equals("mp3")) {
                        CommonSetting.instance().setBackgroundMusicUrl(akk);
                    } else if (extension.equals("png")) {
                        CommonSetting.instance().setFeedBackUrl(akk);
                    } else {
                        CommonSetting.instance().setVideoUrl(akk);
                    }
                    // Both onSuccess overloads fire. Here callback must be non-null, since it is
                    // not checked the way onCancel checks it.
                    callback.onSuccess();
                    callback.onSuccess(akk);
                } else {
                    // On failure the FileCallback is not notified; only an alert showing info
                    // appears, and only while the Activity is not finishing.
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context).setTitle(null).setMessage(info).setPositiveButton(context.getString(R.string.OK), null).show();
                    }
                }
            }
        });
    }


    /**
     * Downloads url into descDir under the name desc and reports the outcome to callback.
     */
    void downloadFile(final String url, String descDir, String desc, final FileCallback callback) {
        try {
            DownloadUtil.get().download(new URL(url), descDir, desc, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File mp3File) {
                    // A null or zero-length file counts as a failure even though the downloader
                    // reported success.
                    if (mp3File != null && mp3File.length() > 0) {
                        callback.onSuccess();
                    } else {
                        callback.onError("文件下载失败");
                    }
                    LogHelper.Logger2.log("onSuccess url = " + url);

                }

                @Override
                public void onDownloading(final int progress) {

                }

                @Override
                public void onDownloadFailed(Exception e) {
                    callback.onError(e.getMessage());
                }
            });
        } catch (MalformedURLException e) {
            // A malformed url is reported at once, before any download starts.
            callback.onError(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Every method has an empty default, so callers override only what they need. onFileSaved is
     * never invoked in this class.
     */
    public interface FileCallback {
        default void onSuccess() {
        }

        default void onSuccess(String info) {
        }

        default void onError(String info) {
        }


        default void onFileSaved(String fileKey, String filePath) {
        }
    }

    /**
     * Uploads through uploadTimeLimit. On failure only an alert is shown; the RequestCallback
     * hears about success only.
     */
    void uploadAudio(final Context context, final String mp3path, String name, final RequestCallback callback) {

        OssUploader2.getInstance(context).uploadTimeLimit(mp3path, name, "", new UploadListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onUploadFinish(boolean result, String info, String akk) {
                if (result) {
                    callback.onSuccess(akk);
                } else {
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context).setTitle(null).setMessage(info).setPositiveButton(context.getString(R.string.OK), null).show();
                    }
                }
            }
        });
    }

    /**
     * Same flow as uploadAudio, but the upload is routed by type with empty extra fields, and a
     * failure also reaches callback.onFailed.
     */
    void uploadByType(final String type, final String mp3path, String name, final RequestCallback callback,final Context context) {

        OssUploader2.getInstance(context).uploadByType(mp3path, type, name, "", "", new UploadListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onUploadFinish(boolean result, String info, String akk) {
                if (result) {
                    callback.onSuccess(akk);
                } else {
                    callback.onFailed(info);
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context).setTitle(null).setMessage(info).setPositiveButton(context.getString(R.string.OK), null).show();
                    }
                }
            }
        });
    }

    public interface SuccessCallback {
        void onSuccess();
    }
    /**
     * Holds the dialog from the most recent uploadFile call.
     */
    ConfirmDialog progressDialog;
    final static int STATE_IDLE = 0;
    final static int STATE_RUNNING = 1;
    final static int STATE_FINISHED = 2;
    /**
     * Lists export and share targets; each Export entry has a matching Real entry, as the trailing
     * comments show.
     */
    public enum ExportType {
        ExportVideoAlbumType,//视频写入相册
        ExportVideoType,//分享视频
        ExportFileType,//分享文件
        ExportLinkType,//复制链接
        ExportCardType,//分享名片
        ExportToQQ,//分享到qq
        ExportToWX,//分享到微信
        ExportToUStorage,//分享到U盘
        ExportToOther,//分享到其他软件
        RealCardType,//真的分享名片
        RealToQQ,//真的分享到qq
        RealToWX,//真的分享到微信
        RealToUStorage,//真的分享到U盘
        RealToOther,//真的分享到其他软件
        RealAlbumType,//真实导入相册
        RealVideoType//分享视频
    }

}

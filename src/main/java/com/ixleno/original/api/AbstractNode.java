/*
 * Shared base for download and upload helpers: it turns a URL string into a download through
 * DownloadUtil, and sends local files to OssUploader2, converting each upload listener result into
 * either a caller callback with the remote URL or an alert dialog. uploadToCloud also shows a
 * cancellable progress dialog, which it keeps in a field so the listener can update and dismiss
 * it. It then stores the returned URL in CommonSetting according to the file type. Every upload
 * method casts its context to Activity, so callers must pass an Activity.
 */
package com.ixleno.original.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.ixleno.original.R;
import app.callback.RequestCallback;
import com.ixleno.original.export.OssUploader2;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.DownloadUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class AbstractNode {
  final static int TYPE_FIRST=0;
  final static int TYPE_SECOND=1;
  final static int TYPE_THIRD=2;
  /**
   * Every method has an empty default, so implementers override only the signals they care about;
   * fetchToFile sends onSuccess(url) and then onComplete(url, path), while doDownload sends the
   * no-argument onSuccess.
   */
  public interface DownloadCallback {

    default void onComplete(String url, String localPath) {

    }

    default void onSuccess() {
    }

    default void onSuccess(String i) {

    }

    default void onError(String i) {
    }
  }
  public interface SuccessCallback {

    void onSuccess();
  }
  public enum ExportType{
    ExportVideoAlbumType,
    ExportVideoType,
    ExportFileType,
    ExportLinkType,
    ExportCardType,
    ExportToQQ,
    ExportToWX,
    ExportToUStorage,
    ExportToOther,
    RealCardType,
    RealToQQ,
    RealToWX,
    RealToUStorage,
    RealToOther,
    RealAlbumType,
    RealVideoType
  }
  /**
   * Used to resolve the OK button label in the failure alerts of all three upload methods.
   */
  Context context;

  /**
   * An unparseable URL is reported through onError synchronously, before any download starts;
   * progress ticks are ignored, and success carries no file or path.
   */
  void doDownload(String finalVideoUrl, String savePath, String s,
      DownloadCallback callback) {
    try {
      URL downloadUrl=new URL(finalVideoUrl);
      DownloadUtil.get().download(downloadUrl, savePath, s, new DownloadUtil.OnDownloadListener() {
        @Override
        public void onDownloadSuccess(File file) {
          callback.onSuccess();
        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onDownloadFailed(Exception e) {
          callback.onError(e.getMessage());
        }
      });
    } catch (MalformedURLException e) {
      callback.onError(e.getMessage());
      e.printStackTrace();
    }

  }
  /**
   * Shared by the dialog and listener callbacks of uploadToCloud; each call replaces it with a new
   * dialog.
   */
  com.ixleno.original.ui.dialog.CommonTipsDialog progressDialog;
  void uploadFile(final String filePath, String prefix, String fileName,
      final RequestCallback callback,Context context) {
    OssUploader2.getInstance(context).uploadByType(filePath, prefix, fileName, "", "", new UploadListener() {
      @Override
      public void onUploadFinish(boolean success, String msg, String url) {
       if(success){
         callback.onSuccess(url);
       }else {
         // The alert is skipped when the activity is finishing, so a failure after the screen
         // closes produces no visible result and the callback is not invoked.
         if(!((Activity) context).isFinishing()){
           new AlertDialog.Builder(context)
             .setTitle(null)
             .setMessage(msg)
             .setPositiveButton(AbstractNode.this.context.getString(R.string.OK),null)
             .show();
         }
       }
      }

      @Override
      public void onProgress(float v) {

      }
    });

  }
  /**
   * Same success and failure handling as uploadFile, but it goes through uploadTimeLimit with no
   * prefix or type.
   */
  void uploadFileWithDialog(Context context, final String filePath, String fileName,
      final RequestCallback callback) {
    OssUploader2.getInstance(context).uploadTimeLimit(filePath, fileName, "", new UploadListener() {
      @Override
      public void onUploadFinish(boolean success, String msg, String url) {
        if(success){
          callback.onSuccess(url);
        }else {
          if(!((Activity) context).isFinishing()){
            new AlertDialog.Builder(context)
              .setTitle(null)
              .setMessage(msg)
              .setPositiveButton(AbstractNode.this.context.getString(R.string.OK),null)
              .show();
          }
        }
      }

      @Override
      public void onProgress(float v) {

      }
    });
  
  }

  void uploadToCloud(String tempPath, final String prefix, final String type, final DownloadCallback callback,Context context) {
    progressDialog = new com.ixleno.original.ui.dialog.CommonTipsDialog(context, true, new com.ixleno.original.ui.dialog.CommonTipsDialog.DialogCallback() {
      @Override
      public void onDialogConfirm() {
        // Confirming the single-button dialog cancels the uploader and reports it as an error, so
        // the caller sees a cancel on the same path as a failure.
        OssUploader2.getInstance(context).cancel();
        if(callback!=null){
          callback.onError("取消上传");
        }


      }

      @Override
      public void onCancel() {

      }
    });
    progressDialog.showSingleButton(context.getString(R.string.UploadFileToCloud),"取消");
    progressDialog.showProgress(0);
    // A random UUID names the remote object, so repeated uploads of the same file never reuse a
    // name.
    UUID uuid = UUID.randomUUID();
    OssUploader2.getInstance(context).uploadByType(tempPath, prefix, uuid.toString(),type, null,new UploadListener() {
          @Override
          public void onProgress(float progress) {
           ((Activity) context).runOnUiThread(new Runnable() {
               @Override
               public void run() {
                 progressDialog.updateProgress(100,(int) (progress*100));
               }
           });

          }

          @Override
          public void onUploadFinish(boolean success, String msg, String url) {
            // Dismissing a dialog after its activity is gone can fail, so the dialog is left alone
            // in that case.
            if(!((Activity) context).isFinishing()&&!((Activity) context).isDestroyed()){
               progressDialog.dismissDialog();
            }
            if(success){
              // The type chooses which setting receives the URL: "mp3" sets the background music
              // URL, "png" sets the feedback URL, and any other type sets the video URL.
              if (type.equals("mp3")) {
                CommonSetting.instance().setBackgroundMusicUrl(url);
              }else if(type.equals("png")){
                CommonSetting.instance().setFeedBackUrl(url);
              } else {
                CommonSetting.instance().setVideoUrl(url);
              }
              // Both success overloads fire, so a callback can take either the bare signal or the
              // URL.
              callback.onSuccess();
              callback.onSuccess(url);
            }else {
              if(!((Activity) context).isFinishing()){
                new AlertDialog.Builder(context)
                  .setTitle(null)
                  .setMessage(msg)
                  .setPositiveButton(AbstractNode.this.context.getString(R.string.OK),null)
                  .show();
              }
            }
          }
        });

  }
}

/*
 * Downloads the files for a work item into local folders and reports once when the whole set is
 * finished. downloadImages and downloadTts build a pending list of sources, then start each fetch
 * through fetchToFile, or copy local images. Each success removes its source from the pending list
 * under a lock, and the caller's onSuccess(savePath) fires when that list becomes empty. Errors
 * are forwarded one at a time, with no cancelling of the other transfers. downloadFile passes
 * straight through to the inherited doDownload.
 */
package com.ixleno.original.api;

import android.annotation.SuppressLint;
import android.util.Log;

import app.callback.RequestCallback;
import com.ixleno.original.network.bean.DBWorkInfo;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.ixleno.original.LogPrinter;
import io.reactivex.rxjava3.disposables.Disposable;
import rxhttp.RxHttp;

public class DownloadManager extends AbstractNode {
  // 单例模式 DCL (Double Check Lock)双重校验锁。
  // volatile 关键词 避免指令重排发生 同时 保证可见性
  private static volatile DownloadManager instance;

  public static DownloadManager getInstance() {

    if (instance == null) {
      synchronized (DownloadManager.class) {
        if (instance == null) {
          instance = new DownloadManager();
        }
      }
    }
    return instance;
  }


  @SuppressLint("CheckResult")
  public void downloadImages(DBWorkInfo data, DownloadCallback callback) {
    String savePath = data.getSaveImagePath();
    File f = new File(savePath);
    if (!f.exists()) {
      if (!f.mkdirs()) {
        Log.d("CommonConfig", "initRootPath fail！");
      }
    } else {
      FileUtil.delFile(savePath);
      if (!f.mkdirs()) {
        Log.d("CommonConfig", "initRootPath fail！");
      }
    }
    List<String> images = data.getImages();
    // The copy holds the sources still pending; blank entries are dropped here because they are
    // never fetched and would otherwise keep the set from emptying.
    List<String> sourceImages = new ArrayList<>(images);
    for (int i = 0; i < images.size(); i++) {
      String imageUrl = images.get(i);
      if (StringUtil.isEmpty(imageUrl)) {
        synchronized (sourceImages) {
          sourceImages.remove(imageUrl);
        }
        continue;
      }
      // Sources starting with "http" are downloaded; anything else is treated as a local path and
      // copied. Both are saved as the index plus the source's extension.
      if (imageUrl.startsWith("http")) {
        fetchToFile(imageUrl, savePath, "" + i, new DownloadCallback() {
          @Override
          public void onSuccess(String i) {
            if (callback != null) {
              synchronized (sourceImages) {
                // fetchToFile reports the URL as its argument, so this removes that URL from the
                // pending list. Duplicate URLs are removed one occurrence per completion.
                sourceImages.remove(i);
                LogPrinter.log("剩余图片下载数量：： " + sourceImages.size());
                if (sourceImages.isEmpty()) {
                  callback.onSuccess(savePath);
                }
              }
            }
          }

          @Override
          public void onError(String msg) {
            if (callback != null) {
              callback.onError(msg);
            }
          }
        });
      } else {
        String t = FileUtil.getExtensionNameFromUrl(imageUrl);
        String type = "." + t;
        // Only the success of the copy is handled; the lock is taken because copies and downloads
        // may finish on different threads.
        FileUtil.copyFile(imageUrl, savePath + i + type, new RequestCallback() {
          @Override
          public void onSuccess(String i) {
            if (callback != null) {
              synchronized (sourceImages) {
                sourceImages.remove(imageUrl);
                LogPrinter.log("剩余图片下载数量：： " + sourceImages.size());
                if (sourceImages.isEmpty()) {
                  callback.onSuccess(savePath);
                }
              }
            }
          }
        });
      }
    }
  }

  public void downloadFile(String finalVideoUrl, String savePath, String s,
      DownloadCallback callback) {
    doDownload(finalVideoUrl, savePath, s, callback);
  }

  @SuppressLint("CheckResult")
  public void downloadTts(DBWorkInfo data, DownloadCallback callback) {
    String savePath = data.getSaveTtsPath();
    File f = new File(savePath);
    if (!f.exists()) {
      if (!f.mkdirs()) {
        Log.d("CommonConfig", "initRootPath fail！");
      }
    }
    List<String> ttsList = new ArrayList<>();
    ttsList.add(data.mp3Url);
    ttsList.add(data.srtUrl);
    List<String> sourceTts = new ArrayList<>(ttsList);
    for (int i = 0; i < ttsList.size(); i++) {
      // Each finished URL is removed from sourceTts; when both are gone, the caller gets the
      // folder path. Each error is passed on separately.
      fetchToFile(ttsList.get(i), savePath, "" + i, new DownloadCallback() {
        @Override
        public void onSuccess(String i) {
          if (callback != null) {
            synchronized (sourceTts) {
              sourceTts.remove(i);
              LogPrinter.log("剩余tts下载数量：： " + sourceTts.size());
              if (sourceTts.isEmpty()) {
                callback.onSuccess(savePath);
              }
            }
          }
        }

        @Override
        public void onError(String msg) {
          if (callback != null) {
            callback.onError(msg);
          }
        }
      });

    }
  }


  /**
   * Builds the target as savePath + index + "." + extension. For example, "/w/" with index "2" and
   * an extension of "jpg" gives "/w/2.jpg", so savePath must end with a separator. The returned
   * Disposable lets the caller stop the transfer.
   */
  public Disposable fetchToFile(String url,
      String savePath, String i, DownloadCallback callback) {
    LogPrinter.log("download i = " + i + ";url = " + url);
    String t = FileUtil.getExtensionNameFromUrl(url);
    String type = "." + t;
    LogPrinter.log("download save = " + savePath + i + type);
    String filePath = savePath + i + type;
    return RxHttp.get(url)
        .asDownload(filePath)
        .doOnSubscribe(ignored -> {
        })
        .subscribe(result -> {
          LogPrinter.log("success i = " + i + ";url = " + url);

          if (callback != null) {
            // onSuccess(url) comes before onComplete(url, filePath); the pending-list logic above
            // relies on the URL argument.
            callback.onSuccess(url);
            callback.onComplete(url, filePath);
          }
        }, throwable -> {
          if (callback != null) {
            callback.onError(throwable.getMessage());
          }
        });

  }


}

/*
 * Singleton wrapper over the upload helpers it inherits from DownloadHelper: each public method
 * passes its arguments to an inherited upload call, using a fixed tag ("Conf", "AIDraw",
 * "opinion") or the dialog variant, and relays the inner callback's result to the caller's
 * callback. processImage first resizes the image on CpuThreadPool and only then starts the upload.
 * The handler turns an MSG_OK message carrying a path into a toast shown with the stored context.
 */
package com.ixleno.original.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixleno.baseutils.toast.ToastUtils;
import app.callback.RequestCallback;
import com.ixleno.original.callback.ActivityCallback;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.Utils;

import com.ixleno.original.LogPrinter.LogUtil;

/**
 * 功能描述：媒体处理器，封装图片处理与上传等操作
 */
public class MediaProcessor extends DownloadHelper implements ActivityCallback {

    /**
     * Created once by getInstance; later calls return this object and ignore their context
     * argument.
     */
    private static MediaProcessor instance;
    private static final int MSG_OK = 0;

    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * constructs the object.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_OK) {
                // msg.obj must be a String path; any other object makes this cast throw
                // ClassCastException.
                String filePath = (String) msg.obj;
                ToastUtils.show(context, filePath);
            }
        }
    };

    /**
     * 私有构造，通过 getInstance 获取
     */
    private MediaProcessor(Context context) {
        // The context field is inherited from DownloadHelper and is what the handler's toast uses.
        this.context = context;
    }

    /**
     * 获取单例对象
     */
    public static MediaProcessor getInstance(Context context) {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner test stops two threads that both passed the outer test from building two
        // instances.
        if (instance == null) {
            synchronized (MediaProcessor.class) {
                if (instance == null) {
                    instance = new MediaProcessor(context);
                }
            }
        }
        return instance;
    }

    /**
     * Both success and failure are forwarded to callback.
     */
    public void fetchConfig(Context context, String tempPath, String tempContent, RequestCallback callback) {
        // Uploads under the fixed "Conf" tag; the anonymous wrapper only relays each result to
        // callback.
        super.uploadFile("Conf", tempPath, tempContent, new RequestCallback() {
            @Override
            public void onSuccess(String value) {
                callback.onSuccess(value);
            }

            @Override
            public void onFailed(String message) {
                callback.onFailed(message);
            }
        }, context);
    }

    public void requestData(Context context, String value, String value1, RequestCallback callback) {
        // Only onSuccess is overridden here, so only a success result is passed on to the caller's
        // callback.
        super.uploadFileWithDialog(context, value, value1, new RequestCallback() {
            @Override
            public void onSuccess(String value) {
                callback.onSuccess(value);
            }
        });
    }

    public void processImage(Context context, String uri, String desPath, RequestCallback callback) {
        // The resize runs on CpuThreadPool, so processImage returns before any callback fires.
        CpuThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Yields the path of the resized image; this path, not uri, is what gets uploaded.
                String resultPath = Utils.maximumResolutionOfOneSideOfAnImage(uri);

                // The upload is queued through the inherited post call rather than started
                // directly on the pool thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.log(desPath + "." + FileUtil.getExtensionName(resultPath));
                        // Uploads under "AIDraw" with the result file's extension as the third
                        // argument; desPath appears only in the log line above.
                        uploadToCloud("AIDraw", resultPath, FileUtil.getExtensionName(resultPath), new DownloadCallback() {
                            @Override
                            public void onError(String errorMsg) {
                                // A null callback is accepted, and the upload result is then
                                // discarded.
                                if (null == callback) {
                                    return;
                                }
                                callback.onFailed(errorMsg);
                            }

                            @Override
                            public void onSuccess(String fileName) {
                                if (null == callback) {
                                    return;
                                }
                                callback.onSuccess(fileName);
                            }
                        }, context);
                    }
                });
            }
        });
    }

    public void submitOpinion(Context context,String filePath,String input,SuccessCallback callback) {
        // Uploads under the "opinion" tag; only a success result reaches callback.
        super.uploadToCloud("opinion",filePath,input,new DownloadCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(String errorMsg) {

            }
        },context);
    }
}

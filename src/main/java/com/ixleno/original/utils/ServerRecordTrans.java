package com.ixleno.original.utils;

import android.app.Activity;

import com.alibaba.idst.nui.FileTranscriber;
import com.ixleno.original.export.OssUploader2;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.manager.RemoteConfig;

import java.io.File;
import java.util.UUID;

import app.callback.RecordCallback;

/**
 * Speech to text of a media file through the recognition service: a local file is uploaded first,
 * a link is sent as it is. The result reaches the callback on the UI thread: 2 with the text,
 * 3 with a message when the file can't be sent, 4 with a message when nothing was recognised.
 */
public class ServerRecordTrans {
    Activity context;
    RecordCallback callback;

    public ServerRecordTrans(Activity context, RecordCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** bIat: filePath is a local file (else a link). */
    public void startRecordTrans(String filePath, boolean bIat) {
        if (!bIat) {
            new Thread(() -> recognize(filePath)).start();
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            post(3, "文件不存在");
            return;
        }
        long maxSize = RemoteConfig.getInstance().getMaxFileSize();
        if (file.length() > maxSize) {
            post(3, "视频超出" + maxSize / (1024 * 1024) + "MB");
            return;
        }
        String name = file.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "mp3";
        OssUploader2.getInstance(context).uploadByType(filePath, "timelimit", UUID.randomUUID().toString(), ext, "", new UploadListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onUploadFinish(boolean result, String info, String url) {
                if (result) {
                    new Thread(() -> recognize(url)).start();
                } else {
                    post(3, "文件上传失败");
                }
            }
        });
    }

    private void recognize(String link) {
        String text = FileTranscriber.transcribe(link);
        if (StringUtil.isEmpty(text)) {
            post(4, "未识别到文字");
        } else {
            post(2, text);
        }
    }

    private void post(int state, String result) {
        context.runOnUiThread(() -> callback.onRecordResult(state, result));
    }
}

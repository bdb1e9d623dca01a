/*
 * Turns a finished synthesis request into a download of its mp3 to the tmp path, named after the
 * engine's current chunkTotal. Failed requests are ignored.
 */
package com.ixleno.original.tts;

import com.ixleno.original.api.DownloadManager;
import com.ixleno.original.utils.CommonConfig;

import app.callback.RequestCallback;

// 合成结果回调，下载合成的音频
class AudioDownloadListener implements RequestCallback {
    final SynthesizeTask task;

    AudioDownloadListener(final SynthesizeTask task) {
        this.task = task;
    }

    @Override
    public void onFailed(String errorCode) {}

    @Override
    public void onSuccess(String downloadUrl) {
        if (task.engine.stopped){
            return;
        }
        // Drops the result when the engine's sourceText no longer contains the text this request
        // was built from.
        if (!task.engine.sourceText.contains(task.textStr)){
            return;
        }
        DownloadManager.getInstance().downloadFile(downloadUrl,CommonConfig.getTmpPath(),
                "."+task.engine.chunkTotal+ ".mp3", new PlaybackCallback(this));
    }
}

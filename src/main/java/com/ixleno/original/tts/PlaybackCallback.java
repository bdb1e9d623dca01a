/*
 * Finishes one chunk after its mp3 downloads: reports it to the listener, clears running and
 * pending retries, sets totalParts, and continues through playNextChunk. Download errors are
 * ignored.
 */
package com.ixleno.original.tts;

import com.ixleno.original.api.AbstractNode;

// 音频下载完成回调
class PlaybackCallback implements AbstractNode.DownloadCallback {
    final AudioDownloadListener audioListener;

    PlaybackCallback(final AudioDownloadListener audioListener) {
        this.audioListener = audioListener;
    }

    @Override
    public void onSuccess() {
        if (audioListener.task.engine.chunkTotal == 0){
            audioListener.task.engine.listener.onError();
        }else {
            audioListener.task.engine.listener.onProgress(audioListener.task.engine.chunkTotal, audioListener.task.engine.getMp3Path(audioListener.task.engine.chunkTotal));
        }
        audioListener.task.engine.running = false;
        // 移除重试消息
        audioListener.task.engine.retryHandler.removeMessages(1);
        audioListener.task.engine.totalParts = audioListener.task.engine.chunkTotal + 1;
        audioListener.task.engine.playNextChunk();
    }

    @Override
    public void onError(String errorMessage) {}

}

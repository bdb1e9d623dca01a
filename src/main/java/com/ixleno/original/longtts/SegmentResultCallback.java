package com.ixleno.original.longtts;

import com.ixleno.original.api.DownloadManager;
import com.ixleno.original.utils.CommonConfig;

class SegmentResultCallback implements app.callback.RequestCallback {

        final TokenFetchTask fetchTask;

        SegmentResultCallback(TokenFetchTask fetchTask) {
            this.fetchTask = fetchTask;
        }

        @Override
        public void onSuccess(String obj) {
            //取消合成
            if (fetchTask.owner.isCanceled) {
                return;
            }
            //文本已更换，忽略旧的结果
            if (fetchTask.owner.text.contains(fetchTask.fullText) == false){
                return;
            }

            // The file name uses textOffset as read at callback time, under the tmp path.
            DownloadManager.getInstance().downloadFile(obj, CommonConfig.getTmpPath(), "." + fetchTask.owner.textOffset + ".mp3", new AudioSaveCallback(this));
        }

        @Override
        public void onFailed(String error) {
            //取消合成
            if (fetchTask.owner.isCanceled) {
                return;
            }
            //文本已更换，忽略旧的结果
            if (fetchTask.owner.text.contains(fetchTask.fullText) == false){
                return;
            }
            // The segment has no audio, so the synthesis stops and its listener is told.
            fetchTask.owner.isSynthesizing = false;
            // 1 is MSG_CHECK_TOKEN. Removing it keeps the pending check from restarting the run.
            fetchTask.owner.timeoutHandler.removeMessages(1);
            fetchTask.owner.listener.onError(110, "启动语音合成失败,请重试");
        }
    }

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


        }
    }

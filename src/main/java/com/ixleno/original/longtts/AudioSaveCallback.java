package com.ixleno.original.longtts;

import com.ixleno.original.api.AbstractNode;

class AudioSaveCallback implements AbstractNode.DownloadCallback {

        final SegmentResultCallback resultCallback;

        AudioSaveCallback(SegmentResultCallback resultCallback) {
            this.resultCallback = resultCallback;
        }

        @Override
        public void onSuccess() {
            if (resultCallback.fetchTask.owner.textOffset == 0){
                resultCallback.fetchTask.owner.listener.onStart2();
            }else {
                resultCallback.fetchTask.owner.listener.onSegmentDone(resultCallback.fetchTask.owner.textOffset, resultCallback.fetchTask.owner.getMp3Path(resultCallback.fetchTask.owner.textOffset));
            }
            // Cleared before playNextSegment, which may start the next synthesis.
            resultCallback.fetchTask.owner.isSynthesizing = false;
            // 1 is MSG_CHECK_TOKEN. Removing it stops the pending check from restarting synthesis.
            resultCallback.fetchTask.owner.timeoutHandler.removeMessages(1);
            resultCallback.fetchTask.owner.fileTotal = resultCallback.fetchTask.owner.textOffset +1;
            resultCallback.fetchTask.owner.playNextSegment();
        }

        @Override
        public void onError(String error) {
            //此处不处理
        }
    }

/*
 * Takes the result of saving one segment's audio file and either moves the owning LongTextTts run
 * on or stops it. It reaches the synthesizer through its SegmentResultCallback's TokenFetchTask,
 * whose owner holds all the shared state.
 */
package com.ixleno.original.longtts;

import com.ixleno.original.api.AbstractNode;

class AudioSaveCallback implements AbstractNode.DownloadCallback {

        final SegmentResultCallback resultCallback;

        AudioSaveCallback(SegmentResultCallback resultCallback) {
            this.resultCallback = resultCallback;
        }

        @Override
        public void onSuccess() {
            // Offset 0 is the first segment, so it is reported as a start rather than as a
            // finished segment.
            if (resultCallback.fetchTask.owner.textOffset == 0){
                resultCallback.fetchTask.owner.listener.onStart2();
            }else {
                resultCallback.fetchTask.owner.listener.onSegmentDone(resultCallback.fetchTask.owner.textOffset, resultCallback.fetchTask.owner.getMp3Path(resultCallback.fetchTask.owner.textOffset));
            }
            resultCallback.fetchTask.owner.isSynthesizing = false;
            // Drops the pending token check, so the handler cannot call synthesizeSegments again
            // after this segment has succeeded.
            resultCallback.fetchTask.owner.timeoutHandler.removeMessages(1);
            // fileTotal is one past the index just saved; for example, textOffset 2 gives 3.
            resultCallback.fetchTask.owner.fileTotal = resultCallback.fetchTask.owner.textOffset +1;
            resultCallback.fetchTask.owner.playNextSegment();
        }

        @Override
        public void onError(String error) {
            //取消合成
            if (resultCallback.fetchTask.owner.isCanceled) {
                return;
            }
            // The segment's audio could not be saved, so the synthesis stops and its listener is
            // told.
            resultCallback.fetchTask.owner.isSynthesizing = false;
            // 1 is MSG_CHECK_TOKEN. Removing it keeps the pending check from restarting the run.
            resultCallback.fetchTask.owner.timeoutHandler.removeMessages(1);
            resultCallback.fetchTask.owner.listener.onError(110, "启动语音合成失败,请重试");
        }
    }
